/*
 * Bottom-anchored, full-width chooser whose content is built entirely in code by the nested
 * Builder. show() creates the dialog, fills a white panel with an optional title and the items
 * separated by 1px dividers, puts the cancel row below it after a gap, and displays the result.
 * Each row's click hands the chooser to its listener. Nothing dismisses the dialog automatically,
 * so listeners close it themselves; outside taps also cancel it.
 */
package net.solroto.applibrary.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.R;

/**
 * 说明：底部选项框。标题、若干选项，底部单独一个取消项；点选项回调 OnItemClick(chooser)，
 * 是否关闭由回调决定
 */
public class AlertChooser extends Dialog {

    public interface OnItemClickListener {
        void OnItemClick(AlertChooser chooser);
    }

    /**
     * Private, so instances come only from Builder.show.
     */
    private AlertChooser(Context context) {
        super(context, R.style.AlertChooser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs while the dialog is first shown, after Builder.show has set the content, and moves
        // the window to the bottom at full width.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Kept parallel with itemListeners: addItem appends to both together, so index i in one
         * matches index i in the other.
         */
        private final List<String> itemTexts = new ArrayList<>();
        private final List<OnItemClickListener> itemListeners = new ArrayList<>();
        private String negativeText;
        private OnItemClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(String text, OnItemClickListener listener) {
            itemTexts.add(text);
            itemListeners.add(listener);
            return this;
        }

        public Builder setNegativeItem(String text, OnItemClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertChooser show() {
            AlertChooser chooser = new AlertChooser(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The same 8dp serves as the outer padding and as the space above the cancel row.
            int gap = dp(8);
            root.setPadding(gap, gap, gap, gap);

            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(Color.WHITE);
            root.addView(panel);
            if (title != null) {
                // The title is a gray 13sp row with no click handler.
                panel.addView(row(title, 0xFF999999, 13));
            }
            for (int i = 0; i < itemTexts.size(); i++) {
                // Dividers go only between rows. For example, a title with two items gives title,
                // line, item, line, item; with no title, the first item has no line above it.
                if (title != null || i > 0) {
                    panel.addView(divider());
                }
                panel.addView(item(chooser, itemTexts.get(i), itemListeners.get(i)));
            }
            if (negativeText != null) {
                TextView negative = item(chooser, negativeText, negativeListener);
                // The cancel row sits on root, outside the white panel, so it needs its own white
                // background to appear as a separate block.
                negative.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = gap;
                root.addView(negative, lp);
            }
            chooser.setContentView(root);
            // Touching outside the window cancels the chooser.
            chooser.setCanceledOnTouchOutside(true);
            chooser.show();
            return chooser;
        }

        private TextView item(final AlertChooser chooser, String text, final OnItemClickListener listener) {
            TextView tv = row(text, 0xFF333333, 16);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the row still takes clicks but does nothing, and the
                    // chooser stays open.
                    if (listener != null) {
                        listener.OnItemClick(chooser);
                    }
                }
            });
            return tv;
        }

        private TextView row(String text, int color, int sp) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setGravity(Gravity.CENTER);
            // Every row is at least 48dp tall.
            tv.setMinHeight(dp(48));
            return tv;
        }

        private View divider() {
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            // The height is 1 pixel, not 1dp.
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }

        private int dp(int dp) {
            // Truncates toward zero; for example, 48dp at density 2.625 gives 126px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
