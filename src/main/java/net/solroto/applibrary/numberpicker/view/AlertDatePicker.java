/*
 * Shows a bottom-anchored dialog that wraps a DatePicker and hands the chosen Date and its string
 * form to a listener. Callers set the range, title, colors and sizes on the Builder; show() then
 * runs create(), which builds a new picker and installs it on the one dialog the Builder owns.
 * With a title, the picker sits in a layout with title, confirm and cancel views, and only confirm
 * reports. Without a title, every dismissal reports. The isCancel flag carries that decision:
 * confirm writes it, and the dismiss listener reads it and then resets it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import net.solroto.applibrary.R;

public class AlertDatePicker extends Dialog {

    /**
     * Uses the AlertChooser style and sets the context as owner activity, so the context must be
     * an Activity or the cast throws a ClassCastException.
     */
    protected AlertDatePicker(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    /**
     * Takes a caller-chosen theme, sets no owner activity, and sizes the window to the parent's
     * width (-1) and the content's height (-2).
     */
    protected AlertDatePicker(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(-1, -2);
    }

    /**
     * Pins the window to the bottom of the screen at full width, so the picker shows as a bottom
     * sheet.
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
     * Receives the picker's selected Date and its string form. isCancel is false after confirm,
     * and true for an untitled dialog closed any other way.
     */
    public interface OnDateSelectListener {
        public abstract void endSelect(Date result, String resultStr, boolean isCancel);
    }

    public static class Builder {

        private Context context;
        private CharSequence title;
        private boolean cancelable = true;
        /**
         * Handed unchanged to the picker on every create(); both stay null unless setDate was
         * called.
         */
        private Date startDate, endDate;
        private AlertDatePicker chooser;

        private OnDateSelectListener onItemClickListener;
        /**
         * Starts true and is reset after every dismiss, so only a confirm in the current showing
         * reports confirmed.
         */
        private boolean isCancel = true;
        private boolean isCall = false, hasDay = false;
        /**
         * A value of 0 means unset, so create() keeps the look from pic_layout, and neither a zero
         * color nor a zero size can be applied.
         */
        private int titleColor, cancelColor, confirmColor;
        private float titleSize, cancelSize, confirmSize;


        public Builder(Context context) {
            chooser = new AlertDatePicker(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertDatePicker(context, theme);
            this.context = context;
            init();
        }

        /**
         * Uses the default style, so the context must be an Activity. It records hasDay, which
         * makes create() use DatePicker's two-argument constructor; the other constructors leave
         * hasDay false.
         */
        public Builder(Context context, boolean hasDay) {
            chooser = new AlertDatePicker(context);
            this.context = context;
            this.hasDay = hasDay;
            init();
        }

        public Builder setDateSelectListener(OnDateSelectListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setDate(Date startDate, Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleSize(float titleSize){
            this.titleSize=titleSize;
            return this;
        }

        public Builder setCancelSize(float cancelSize){
            this.cancelSize = cancelSize;
            return this;
        }

        public Builder setConfirmSize(float confirmSize){
            this.confirmSize = confirmSize;
            return this;
        }




        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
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

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new DatePicker, which the dismiss listener below captures, so the
         * result is read from the picker shown in this showing.
         */
        private AlertDatePicker create() {
            if (chooser != null) {

                final DatePicker cityPicker;
                if (hasDay) {
                    cityPicker = new DatePicker(context, hasDay);
                } else {
                    cityPicker = new DatePicker(context);
                }

                cityPicker.setDate(startDate, endDate);

                LinearLayout view = cityPicker;
                // In titled mode the picker goes into root_ll of pic_layout, and root_ll becomes
                // the content view. In untitled mode the bare picker is shown without buttons.
                if (title != null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View datePicker = inflater.inflate(R.layout.pic_layout, null);
                    view = (LinearLayout) datePicker.findViewById(R.id.root_ll);
                    view.addView(cityPicker);

                    TextView titleTv = (TextView) datePicker.findViewById(R.id.title_tv);
                    titleTv.setText(title);

                    final TextView confirm_tv = (TextView) datePicker.findViewById(R.id.confirm_tv);
                    final TextView cancel_tv = (TextView) datePicker.findViewById(R.id.cancel_tv);
                    if (titleColor != 0){
                        titleTv.setTextColor(titleColor);
                    }

                    if (cancelColor != 0){
                        cancel_tv.setTextColor(cancelColor);
                    }

                    if (confirmColor != 0){
                        confirm_tv.setTextColor(confirmColor);
                    }
                    // setTextSize(float) is in scaled pixels, so 16 means 16sp.
                    if (titleSize != 0.0){
                        titleTv.setTextSize(titleSize);
                    }
                    if (cancelSize !=0.0){
                        cancel_tv.setTextSize(cancelSize);
                    }
                    if (confirmSize != 0.0){
                        confirm_tv.setTextSize(confirmSize);
                    }
                    // Confirm clears isCancel before dismissing, because the dismiss listener
                    // reads the flag afterwards.
                    confirm_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isCancel = false;
                            chooser.dismiss();
                        }
                    });
                    // Cancel leaves isCancel true, so in titled mode the listener then skips the
                    // callback.
                    cancel_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chooser.dismiss();
                        }
                    });
                }

                // Back key, outside touch and both buttons all end here, the only place the
                // selection is delivered.
                chooser.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if (null != onItemClickListener) {
                            // Example: in titled mode, confirm gives isCancel false and the
                            // listener gets the date; cancel or back gives true and nothing. In
                            // untitled mode every dismissal reports with isCancel true.
                            if (title == null || !isCancel) {
                                onItemClickListener.endSelect(cityPicker.getSelectDate(), cityPicker.getSelectDateStr(), isCancel);
                            }
                        }
                        // Placed after the callback so that the listener still sees the value
                        // confirm set.
                        isCancel = true;
                    }
                });

                chooser.setContentView(title == null ? view : view);
                chooser.setCanceledOnTouchOutside(cancelable);
                chooser.setCancelable(cancelable);

            }
            return chooser;
        }

        /**
         * Any exception from building or showing the dialog is printed and not rethrown, and the
         * same dialog is returned either way.
         */
        public AlertDatePicker show() {
            try {
                create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return chooser;
        }
    }
}
