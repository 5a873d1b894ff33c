/*
 * Draws a vertical wheel of strings and lets the user drag or fling it, keeping the position as
 * scrollPos in pixels, clamped between 0 and (count - 1) * itemHeight. Touch moves change
 * scrollPos directly. On release, a fast gesture starts a Scroller fling (MODE_FLING) that ends in
 * a short snap (MODE_SETTLE); a slow one snaps at once. computeScroll drives both animations and
 * calls finishSelect when the snap completes. moveTo keeps selected on the nearest row, so
 * selecting fires whenever that row changes and endSelect fires after the snap. setData and
 * setDefault abort any animation and reset the state.
 */
package net.solroto.applibrary.numberpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：竖向滚轮选择器。拖动、惯性滑动后停在最近的一项；滚动中经过的项报 selecting，
 * 停稳后报 endSelect
 */
public class ScrollerNumberPicker extends View {
    /**
     * Number of rows the default height asks for in onMeasure; with 40dp rows that is 200dp.
     */
    private static final int SHOW_COUNT = 5;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_LINE = 0xFFDDDDDD;
    /**
     * In MODE_IDLE computeScroll does nothing. When the scroller finishes in MODE_FLING, a snap
     * follows; when it finishes in MODE_SETTLE, the selection is finalized.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SETTLE = 2;

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private final List<String> data = new ArrayList<>();
    /**
     * Index of the row nearest the center line; moveTo updates it while the wheel is still moving,
     * not only at rest.
     */
    private int selected;
    /** 滚动位置（像素）；第 i 项居中时等于 i * itemHeight */
    private float scrollPos;
    private int mode = MODE_IDLE;
    private float lastY;

    private final int itemHeight;
    private final float textSizeNormal;
    private final float textSizeSelected;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Truncated to whole pixels, so every row position i * itemHeight is an integer, which
        // settle relies on for its snap targets.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        // At least 1px, otherwise scaled by density; for example, 3px at density 3.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Stops any running fling or snap so that computeScroll does not keep driving a position
        // taken from the old data.
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        selected = 0;
        scrollPos = 0;
        invalidate();
    }

    /**
     * An index outside the data, including any index when the data is empty, is ignored. No
     * listener is called here.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        selected = index;
        scrollPos = index * itemHeight;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        // With no data this returns an empty string instead of calling data.get(0).
        return data.isEmpty() ? "" : data.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Honors an exact height from the parent, caps the request at an at-most limit, and
        // otherwise asks for SHOW_COUNT rows.
        int height = resolveSize(itemHeight * SHOW_COUNT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        for (int i = 0; i < data.size(); i++) {
            // Row i sits at centerY + i * itemHeight - scrollPos. For example, with 120px rows and
            // scrollPos 240, row 2 is on the center line and row 3 is 120px below it.
            float y = centerY + i * itemHeight - scrollPos;
            // Rows more than one row height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The distance runs from 0 at the center to 1 at one row away, and the text shrinks
            // from 18sp to 15sp along it; half a row away gives 16.5sp.
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            textPaint.setTextSize(textSizeSelected - (textSizeSelected - textSizeNormal) * distance);
            textPaint.setColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            // Ascent is negative, so this offset places the glyphs vertically centered on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(data.get(i), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            // Returning false on the down event means this view receives none of the rest of the
            // gesture.
            return false;
        }
        if (velocityTracker == null) {
            // A tracker is obtained for each gesture and recycled on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops the wheel where it is. MODE_IDLE makes computeScroll ignore the
                // aborted scroller.
                scroller.forceFinished(true);
                mode = MODE_IDLE;
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps parent scroll containers from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (y decreasing) raises scrollPos, bringing later items to the
                // center.
                moveTo(scrollPos + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Cancel is handled like up. Below the minimum fling speed the wheel just snaps to
                // the nearest row.
                if (Math.abs(velocity) > minFlingVelocity) {
                    mode = MODE_FLING;
                    // The velocity is negated because scrollPos grows when the finger moves up.
                    // The bounds 0..maxPos make the fling stop at the first and last item.
                    scroller.fling(0, (int) scrollPos, 0, -velocity, 0, 0, 0, maxPos());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Nothing is animating in idle mode.
        if (mode == MODE_IDLE) {
            return;
        }
        // While the scroller is still running, apply its position and ask for the next frame.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            settle();
        } else {
            finishSelect();
        }
    }

    private int maxPos() {
        // The max with 0 gives 0 for empty data instead of -itemHeight.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void moveTo(float pos) {
        // Clamps, then rounds to the nearest row. With 120px rows, a scrollPos of 170 gives 1.42,
        // which rounds to row 1, while 190 gives 1.58, which rounds to row 2.
        scrollPos = Math.max(0, Math.min(maxPos(), pos));
        int index = Math.round(scrollPos / itemHeight);
        if (index != selected) {
            selected = index;
            if (onSelectListener != null) {
                onSelectListener.selecting(selected, data.get(selected));
            }
        }
        invalidate();
    }

    private void settle() {
        // With 120px rows and scrollPos 170, round(1.42) is 1, so the target is 120 and delta is
        // -50; the scroller then runs for 200ms from 170 to 120.
        int target = Math.round(scrollPos / itemHeight) * itemHeight;
        int delta = target - Math.round(scrollPos);
        // Already aligned, so skip the animation and finish directly.
        if (delta == 0) {
            finishSelect();
            return;
        }
        mode = MODE_SETTLE;
        scroller.startScroll(0, Math.round(scrollPos), 0, delta, 200);
        postInvalidateOnAnimation();
    }

    private void finishSelect() {
        mode = MODE_IDLE;
        // Recomputes the row from the final position and writes back an exact multiple of
        // itemHeight, removing any leftover fraction.
        selected = Math.round(scrollPos / itemHeight);
        scrollPos = selected * itemHeight;
        invalidate();
        // The empty check keeps data.get from throwing when there are no items.
        if (onSelectListener != null && !data.isEmpty()) {
            onSelectListener.endSelect(selected, data.get(selected));
        }
    }
}
