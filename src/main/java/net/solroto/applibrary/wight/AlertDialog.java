/*
 * Centered confirmation dialog whose view tree is built in code by Builder.create: a white
 * vertical column with an optional title and message, a 1px divider, then a row of up to two
 * equal-width buttons, negative before positive. create only builds the dialog; the caller must
 * show it. Each button calls its listener with the dialog and its BUTTON_ constant, then
 * dismisses.
 */
package net.solroto.applibrary.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.solroto.applibrary.R;

/**
 * 说明：居中确认框：标题、内容、取消/确定两个按钮；按钮先回调再关闭
 */
public class AlertDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create; it shares the AlertChooser style.
     */
    private AlertDialog(Context context) {
        super(context, R.style.AlertChooser);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current builder fields.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // The minimum width is four fifths of the screen; a 1080px-wide screen gives 864px.
            root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
            if (title != null) {
                TextView titleTv = text(title, 0xFF333333, 17);
                // The title has no bottom padding; the message's top padding supplies the gap
                // between them.
                titleTv.setPadding(pad, pad, pad, 0);
                root.addView(titleTv);
            }
            if (message != null) {
                TextView messageTv = text(message, 0xFF666666, 15);
                messageTv.setPadding(pad, pad, pad, pad);
                root.addView(messageTv);
            }
            // The divider and the button row are added even when no button text was set.
            View line = new View(context);
            line.setBackgroundColor(0xFFE5E5E5);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons);
            // The negative button is added first, so it sits on the left. With only one button
            // set, that button fills the row.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, 0xFF666666, negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, 0xFFFB5500, positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            dialog.setContentView(root);
            return dialog;
        }

        private TextView button(final AlertDialog dialog, String label, int color, final DialogInterface.OnClickListener listener, final int which) {
            TextView tv = text(label, color, 16);
            tv.setMinHeight(dp(48));
            // Zero width with weight 1 splits the row evenly among however many buttons exist.
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which lets a single listener tell the two buttons apart.
                        listener.onClick(dialog, which);
                    }
                    // Dismisses after the listener returns, and also when there is no listener.
                    dialog.dismiss();
                }
            });
            return tv;
        }

        private TextView text(String s, int color, int sp) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private int dp(int dp) {
            // Truncated to whole pixels.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
