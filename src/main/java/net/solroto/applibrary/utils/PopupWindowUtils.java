/*
 * Fluent popup builder: the settings are stored in fields by chained calls that return this, and
 * the PopupWindow is created only on the first show. attachActivity must come first, because the
 * click binding, getPopView and show all read popView or anchor. Settings changed after the first
 * show are not applied to the window that already exists. getInstance returns a fresh object each
 * time, so popups share no state.
 */
package net.solroto.applibrary.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 说明：弹窗构建器。attachActivity 即刻加载布局（getPopView 可在 show 之前取控件），
 * show 时按 location 的 gravity 显示在 anchor 所在窗口上
 */
public class PopupWindowUtils {
    public static final int ANIMATION_BOTTOM = android.R.style.Animation_InputMethod;
    public static final int ANIMATION_TOP = android.R.style.Animation_Dialog;

    public interface SetonPopWindowItemViewClickListenter {
        void onPopWindowItemViewClickListener(int id);
    }

    private View popView;
    private View anchor;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private boolean focusable;
    /**
     * Passed unchanged to setAnimationStyle, where -1 selects the platform's default animation.
     */
    private int animationStyle = -1;
    private PopupWindow popupWindow;

    /**
     * 每次返回新的构建器，各弹窗互不影响
     */
    public static PopupWindowUtils getInstance() {
        return new PopupWindowUtils();
    }

    public PopupWindowUtils attachActivity(Activity activity, int layoutId, View anchor) {
        // With a null parent, the layout_ attributes on the layout's root are dropped, so the size
        // comes from wiewSize (wrap content by default).
        this.popView = LayoutInflater.from(activity).inflate(layoutId, null);
        this.anchor = anchor;
        return this;
    }

    public PopupWindowUtils wiewSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public PopupWindowUtils location(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupWindowUtils focuseAble(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupWindowUtils Animation(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * Ids not found in popView are skipped without error. The listener receives the id of the
     * clicked view, so one listener can serve several ids. popView is read here, so attachActivity
     * has to be called before this.
     */
    public PopupWindowUtils setPopupWindowItemViewClickListener(final SetonPopWindowItemViewClickListenter listener, int... ids) {
        for (int id : ids) {
            View view = popView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPopWindowItemViewClickListener(v.getId());
                    }
                });
            }
        }
        return this;
    }

    public View getPopView() {
        return popView;
    }

    public void show() {
        // The window is built once and reused by later shows, so size, focus and animation are
        // fixed at the first call.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, width, height, focusable);
            // A fully transparent background, so only popView's own drawing is visible; outside
            // touches are allowed to dismiss the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(animationStyle);
        }
        // The offsets are zero. The anchor only identifies the target window, and the gravity
        // places the popup within that whole window.
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }

    public void dissMissPopWindow() {
        // Calling this before show, or when the popup is already dismissed, does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
