/*
 * Shows a bottom-anchored dialog with one ScrollerNumberPicker wheel over a list of strings, and
 * reports the chosen position and text to a listener. The Builder collects the title, items,
 * default index and cancel rules. show() clears isCall and runs create(), which inflates
 * picker_single and installs it on the Builder's single dialog. Confirm sets isCall and dismisses,
 * and the dismiss listener reads isCall to decide whether to report. Without a title, every
 * dismissal reports.
 */
package net.solroto.applibrary.numberpicker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

import net.solroto.applibrary.R;

public class AlertPickerSingle extends Dialog {

    /**
     * Uses the AlertChooser style and sets the owner activity, so the context must be an Activity.
     */
    protected AlertPickerSingle(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    /**
     * Takes a caller-chosen theme and sizes the window to the full width (-1) and the content's
     * height (-2).
     */
    protected AlertPickerSingle(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(-1, -2);
    }

    /**
     * Anchors the window to the bottom of the screen at full width.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window
                .getAttributes();
        params.gravity = Gravity.BOTTOM; // 设置重力
        window.setLayout(-1, -2);
        window.setAttributes(params);
    }

    /**
     * Receives the dialog, a cancelled flag, the wheel's selected index and that item's text; the
     * dismiss listener in this file always passes false for cancelled.
     */
    public interface OnItemSelectListener {
        public abstract void endSelect(AlertPickerSingle dialog, boolean cancelled, int pos, String resultStr);
    }


    public static class Builder {

        private Context context;
        private CharSequence title;
        private boolean cancelable = true;
        /**
         * Governs closing by a touch outside the window, and is applied after cancelable in
         * create().
         */
        private boolean canceledOnTouchOutside = true;
        /**
         * The item labels shown on the wheel; pos in the callback is an index into this list.
         */
        private ArrayList<String> itemTextList;
        private AlertPickerSingle chooser;

        private OnItemSelectListener onItemClickListener;
        /**
         * Reset to false on each show(); only confirm sets it before dismissing.
         */
        private boolean isCall = false;
        /**
         * The index the wheel starts on in each showing, applied after the data so that it refers
         * to a position in itemTextList.
         */
        private int defaultIndex = 0;


        public Builder(Context context) {
            chooser = new AlertPickerSingle(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertPickerSingle(context, theme);
            this.context = context;
            init();
        }

        public Builder setDefaultIndex(int index) {
            this.defaultIndex = index;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        private void init() {

        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            title = context.getResources().getString(titleRes);
            return this;
        }

        public Builder setData(ArrayList<String> itemTextList) {
            this.itemTextList = itemTextList;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        /**
         * Inflates a new picker_single panel on each call, so the wheel restarts at defaultIndex
         * on every show().
         */
        private AlertPickerSingle create() {
            if (chooser != null) {

                View iPanel = LayoutInflater.from(context).inflate(R.layout.picker_single,null);
                TextView view = (TextView)iPanel.findViewById(R.id.cancel);
                TextView titleTv= (TextView)iPanel.findViewById(R.id.title_tv);
                TextView confirmTv = (TextView) iPanel.findViewById(R.id.confirm_tv);
                final ScrollerNumberPicker scrollPic = (ScrollerNumberPicker) iPanel.findViewById(R.id.scroll_pic);

                // The title view and the confirm button exist in both modes; the title only
                // decides whether the title view is visible and whether a dismissal without
                // confirm reports.
                if (title != null) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(title);
                }else {
                    titleTv.setVisibility(View.GONE);
                }

                // The data must be set before the default index, since the index selects within
                // this list.
                scrollPic.setData(itemTextList);
                scrollPic.setDefault(defaultIndex);

                scrollPic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                    @Override
                    public void endSelect(int id, String text) {
                    }

                    @Override
                    public void selecting(int id, String text) {

                    }
                });

                // Sets isCall before dismissing, because the dismiss listener runs afterwards and
                // reads the flag.
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isCall = true;
                        chooser.dismiss();
                    }
                });

                chooser.setCancelable(cancelable);
                chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
                chooser.setContentView(iPanel);
                chooser.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (null != onItemClickListener) {
                            // Example: with a title, confirm gives isCall true and a callback with
                            // the wheel's index and text, while the back key gives false and no
                            // callback. Without a title, both report.
                            if (title == null || isCall) {
                                onItemClickListener.endSelect(chooser, false, scrollPic.getSelected(), scrollPic.getSelectedText());
                            }
                        }
                    }
                });

            }
            return chooser;
        }

        /**
         * Returns the same dialog instance on each call, after create() has replaced its content.
         */
        public AlertPickerSingle show() {
            isCall = false;
            create().show();
            return chooser;
        }
    }
}
