/*
 * Shows a bottom-anchored dialog that wraps a CityPicker and reports the chosen province, city and
 * region, each as a name and a code, to a listener. Callers configure a Builder and then call
 * show(), which rebuilds the content on the single dialog instance the Builder created. With a
 * title set, the picker sits inside a layout that has title, confirm and cancel views, and only
 * confirm produces a callback. Without a title there are no buttons, and every dismissal produces
 * a callback. The Builder's isCancel flag is shared by the button handlers and the dismiss
 * listener, and it decides both cases.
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

import net.solroto.applibrary.R;
import net.solroto.applibrary.numberpicker.entity.CityResult;

/**
 * Its constructors are protected, so code outside this package and its subclasses obtains it
 * through the nested Builder.
 */
public class AlertCityPicker extends Dialog {

    /**
     * Uses the AlertChooser style and registers the context as the owner activity. The context
     * must therefore be an Activity; any other Context fails the cast with a ClassCastException.
     */
    protected AlertCityPicker(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    /**
     * Takes a caller-chosen theme and sets no owner activity. The window is sized at once to match
     * the parent's width (-1) and wrap its content's height (-2).
     */
    protected AlertCityPicker(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(-1, -2);
    }

    /**
     * Runs when the dialog is first created and pins the window to the bottom at full width, so
     * the picker appears as a bottom sheet whichever constructor was used.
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
     * isCancel is true unless confirm was tapped. With a title set, the callback only fires after
     * confirm, so in that mode it is always false.
     */
    public interface OnCitySelectListener {
        public abstract void endSelect(CityResult result, boolean isCancel);
    }

    public static class Builder {

        private Context context;
        private CharSequence title;
        private boolean cancelable = true;

        /**
         * Created once in the Builder's constructor and reused: every create() replaces its
         * content view and dismiss listener.
         */
        private AlertCityPicker chooser;

        private OnCitySelectListener onItemClickListener;
        /**
         * Reset to true on each show(); only the confirm button sets it false before dismissing.
         */
        private boolean isCancel = true;
        /**
         * Zero in any of these means unset, and create() then keeps the look from pic_layout. A
         * color value of 0 or a size of 0 therefore cannot be applied.
         */
        private int titleColor, cancelColor, confirmColor;
        private float titleSize, cancelSize, confirmSize;


        /**
         * Uses the default style, so the context must be an Activity.
         */
        public Builder(Context context) {
            chooser = new AlertCityPicker(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertCityPicker(context, theme);
            this.context = context;
            init();
        }

        public Builder setOnCitySelectListener(OnCitySelectListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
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
         * Builds a new CityPicker on each call and wraps it in the titled layout when a title is
         * set. It then installs the dismiss listener and the cancel rules on the shared dialog
         * before show() displays it.
         */
        private AlertCityPicker create() {
            if (chooser != null) {
                final CityPicker cityPicker = new CityPicker(context);
                LinearLayout view = cityPicker;
                // In titled mode the picker is added into root_ll of pic_layout, and root_ll, not
                // the inflated root, becomes the content view. In untitled mode the bare picker is
                // used, with no buttons.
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
                    // setTextSize(float) takes scaled pixels, so a size of 16 means 16sp.
                    if (titleSize != 0.0){
                        titleTv.setTextSize(titleSize);
                    }
                    if (cancelSize !=0.0){
                        cancel_tv.setTextSize(cancelSize);
                    }
                    if (confirmSize != 0.0){
                        confirm_tv.setTextSize(confirmSize);
                    }
                    // Confirm clears isCancel before dismissing, because the dismiss listener runs
                    // afterwards and reads the flag to decide whether to report.
                    confirm_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isCancel = false;
                            chooser.dismiss();
                        }
                    });
                    // Cancel only dismisses and leaves isCancel true, so in titled mode the
                    // listener is not called.
                    cancel_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chooser.dismiss();
                        }
                    });
                }

                // Every way out of the dialog (the buttons, the back key, or an outside touch when
                // cancelable) ends here, the only place results are delivered.
                chooser.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {


                        if (null != onItemClickListener) {
                            // Example: with the title "Area", tapping confirm gives isCancel false
                            // and a callback, while cancel or back gives isCancel true and no
                            // callback. With no title, any dismissal calls back with isCancel true
                            // and the wheels' current positions.
                            if (title == null || !isCancel) {
                                CityResult cityResult = new CityResult();
                                // Names come from the wheels' selected text, and codes come from
                                // CityPicker's index lookups into its parsed tree.
                                cityResult.setProviceName(cityPicker.getPovinceStr());
                                cityResult.setProviceCode(cityPicker.getPovinceCode());
                                cityResult.setCityName(cityPicker.getCityStr());
                                cityResult.setCityCode(cityPicker.getCityCode());
                                cityResult.setRegionName(cityPicker.getCounyStr());
                                cityResult.setRegionCode(cityPicker.getCounyCode());
                                onItemClickListener.endSelect(cityResult, isCancel);
                            }
                        }
                    }
                });

                chooser.setContentView(title == null ? view : view);
                // The same flag governs both closing by the back key and closing by an outside
                // touch.
                chooser.setCanceledOnTouchOutside(cancelable);
                chooser.setCancelable(cancelable);

            }
            return chooser;
        }

        /**
         * Rebuilds the content through create() and displays it, returning the same dialog
         * instance on every call.
         */
        public AlertCityPicker show() {
            isCancel = true;
            create().show();
            return chooser;
        }
    }
}
