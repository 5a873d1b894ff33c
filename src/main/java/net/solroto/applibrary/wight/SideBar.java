/*
 * Letter index bar that draws 27 labels spaced evenly down its height. A touch maps y to a row;
 * whenever the row changes, its letter is reported to the listener, shown in the optional hint
 * TextView, and drawn highlighted. Lifting or cancelling the touch clears the highlight and hides
 * the hint.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 说明：A–Z 与 # 的字母索引条。按住滑动时把所在字母报给监听，并显示在 setTextView 给的提示框里
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_CHOSEN = 0xFFFB5500;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no row is highlighted.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each row gets height / 27. At a height of 810px, rows are 30px tall and row i is
        // centered at 30i + 15.
        float itemHeight = (float) getHeight() / LETTERS.length;
        // Ascent is negative, so this offset centers each glyph on its row's middle.
        float offset = -(paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? COLOR_CHOSEN : COLOR_NORMAL);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2f + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Release or cancel only clears the highlight and hides the hint; the listener is not
        // called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(INVISIBLE);
            }
            invalidate();
            return true;
        }
        // At y = 100 and a height of 810, 100 / 810 * 27 = 3.33, which truncates to row 3, "D".
        // Positions past the bottom give 27 or more.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Repeated events within the same row do not fire again, and indexes outside the letter
        // range are dropped.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(VISIBLE);
            }
            invalidate();
        }
        // Consuming every event, including the down event, keeps the move events coming to this
        // view.
        return true;
    }
}
