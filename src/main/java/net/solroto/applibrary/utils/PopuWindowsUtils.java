/*
 * Shows one inflated layout as a popup over an Activity and dims the activity window while it is
 * open. The constructor inflates the layout once and keeps the anchor view. Each show method
 * builds a fresh PopupWindow around that same content view, dims to 0.6, and places it below the
 * anchor, at the bottom centre or centred. The dismiss listener restores alpha to 1, so the screen
 * undims whenever the popup closes. mTwoPopu stays null until a show method runs, so before then
 * the getters return null and the dismiss and offset methods do nothing.
 */
package net.solroto.applibrary.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopuWindowsUtils {

    /**
     * Must be an Activity because dimming changes its Window attributes.
     */
    private Activity mContext;
    private PopupWindow mTwoPopu;
    private int mWidth, mHight, mLayoutid;
    private View mContView, mView;

    /**
     * width and hight go straight to the PopupWindow, so they can be pixels or
     * ViewGroup.LayoutParams constants; inflating with a null parent drops the layout root's own
     * size params.
     */
    public PopuWindowsUtils(Activity context, int layout, int width, int hight, View view) {
        mContext = context;
        mContView = View.inflate(mContext, layout, null);
        mLayoutid = layout;
        mWidth = width;
        mHight = hight;
        mView = view;
    }

    public PopupWindow getPopupWindow() {
        return mTwoPopu;
    }

    public View showDown() {
        // The last argument makes the window focusable, so it takes key input, including the back
        // key, away from the activity.
        mTwoPopu = new PopupWindow(mContView, mWidth, mHight, true);
        mTwoPopu.setBackgroundDrawable(new BitmapDrawable());
        mTwoPopu.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mTwoPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.6f);//0.0-1.0
        mTwoPopu.setOnDismissListener(new poponDismissListener());
        // 拦截内容区域的触摸事件
        mContView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        //显示在mView下方
        mTwoPopu.showAsDropDown(mView);
        // Returns the same inflated view on every call, from which callers can find child views.
        return mContView;
    }

    public View showWindBottom() {
        mTwoPopu = new PopupWindow(mContView, mWidth, mHight, true);
        mTwoPopu.setBackgroundDrawable(new BitmapDrawable());
        mTwoPopu.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mTwoPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.6f);//0.0-1.0
        mTwoPopu.setOnDismissListener(new poponDismissListener());
        // 拦截内容区域的触摸事件
        mContView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        //底部居中显示
        mTwoPopu.showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return mContView;
    }

    public View showCenter() {
        mTwoPopu = new PopupWindow(mContView, mWidth, mHight, true);
        mTwoPopu.setBackgroundDrawable(new BitmapDrawable());
        mTwoPopu.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mTwoPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        backgroundAlpha(0.6f);//0.0-1.0
        mTwoPopu.setOnDismissListener(new poponDismissListener());
        // 拦截内容区域的触摸事件
        mContView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        //屏幕中心显示
        mTwoPopu.showAtLocation(mView, Gravity.CENTER, 0, 0);
        return mContView;
    }

    public void setPianyiDown(int i, int j) {
        // Dismissing fires the dismiss listener, which restores alpha to 1. The window is shown
        // again without dimming; nothing happens if no show method has run yet.
        if (mTwoPopu != null) {
            mTwoPopu.dismiss();
            mTwoPopu.showAsDropDown(mView, i, j);
        }
    }

    public PopupWindow getmTwoPopu() {
        return mTwoPopu;
    }

    public void dismissPopuWindow() {
        // Does nothing if no show method has run yet.
        if (mTwoPopu != null && mTwoPopu.isShowing()) {
            mTwoPopu.dismiss();
        }
    }

    /**
     * Inner, not static, so it can reach the enclosing instance's activity through
     * backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // getAttributes returns the window's params; changing alpha has no visible effect until
        // setAttributes applies them again.
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }


}
