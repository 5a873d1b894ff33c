/*
 * Expandable text block made of a content TextView and a toggle TextView stacked vertically. When
 * collapsed, the content shows at most minVisibleLines lines, ending in an ellipsis. Clicking the
 * toggle flips expanded and reapplies the line limit. The toggle's visibility is decided in
 * onMeasure, by laying out the full text at the available width and checking whether it needs more
 * lines than the limit. setContent always starts collapsed.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 说明：可展开的文本。收起时只显示 minVisibleLines 行，超出时下方出现“展开/收起”开关
 */
public class ExpandTextView extends LinearLayout {
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_COLLAPSE = "收起";

    private final TextView contentView;
    private final TextView toggleView;
    /**
     * Integer.MAX_VALUE means no limit, so the toggle never appears until setMinVisibleLines
     * lowers it.
     */
    private int minVisibleLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF666666);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // When the line limit cuts the text, the last visible line ends in an ellipsis.
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(0xFFFB5500);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setText(TEXT_EXPAND);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only flips the state; apply does the rest.
                expanded = !expanded;
                apply();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        contentView.setText(content);
        expanded = false;
        apply();
    }

    public void setMinVisibleLines(int lines) {
        minVisibleLines = lines;
        apply();
    }

    private void apply() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : minVisibleLines);
        toggleView.setText(expanded ? TEXT_COLLAPSE : TEXT_EXPAND);
        // Requests a new layout so onMeasure runs again and rechecks whether the toggle is needed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to the content inside this layout's padding. An unspecified spec
        // with size 0 gives no width, which leaves the toggle hidden.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int toggle = GONE;
        if (width > 0 && contentView.getText().length() > 0) {
            // The full text is laid out separately because contentView's own layout is already
            // capped by setMaxLines; only the line count is used.
            StaticLayout layout = new StaticLayout(contentView.getText(), contentView.getPaint(), width,
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            // For example, text that needs 5 lines with a limit of 3 shows the toggle. This also
            // holds while expanded, so the user can collapse again.
            if (layout.getLineCount() > minVisibleLines) {
                toggle = VISIBLE;
            }
        }
        // Visibility is changed only when it differs, and before super.onMeasure, so the children
        // are measured with the new state.
        if (toggleView.getVisibility() != toggle) {
            toggleView.setVisibility(toggle);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
