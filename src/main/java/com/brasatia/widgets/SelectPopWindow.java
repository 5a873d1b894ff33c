/*
 * Shows a confirmation dialog pinned to the top of the window, built from the same pop_save_view
 * layout as SavePopWindow, with HTML-formatted name and content lines and button captions from the
 * caller. The constructor inflates and wires the view once. Each show() places it in a fresh
 * Dialog whose width is the AppUtil width less 60dp and whose height fits the content. Each button
 * calls its own listener, swallows any exception from it, and then closes the dialog.
 */
package com.brasatia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.utils.AppUtil;

public class SelectPopWindow {
    View mView;
    Context mContext;
    TextView mCancle;
    TextView mSureLayout;
    RelativeLayout mMakeCallLayout;
    private String name, content, cancle, sure;
    Dialog alertDialog;

    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mCancleClick;
    private TextView unBind, mNameTv;
    private LinearLayout unBindBtn;

    /**
     * sure becomes the caption of the layout_cancle view, which triggers aOnClickListener. cancle
     * goes on sure_tv, which triggers cancleClick.
     */
    public SelectPopWindow(Context context, View parentView, View.OnClickListener aOnClickListener, View.OnClickListener cancleClick, String name, String content, String sure, String cancle) {
        this.mContext = context;
        this.mOnClickListener = aOnClickListener;
        this.mCancleClick = cancleClick;
        this.name = name;
        this.content = content;
        this.sure = sure;
        this.cancle = cancle;
        initUI();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_save_view, null);
        mSureLayout = (TextView) mView.findViewById(R.id.layout_cancle);
        mMakeCallLayout = (RelativeLayout) mView.findViewById(R.id.layout_sure);
        mNameTv = (TextView) mView.findViewById(R.id.unbind_tips_two);
        unBind = (TextView) mView.findViewById(R.id.unbind_tips);
        unBindBtn = (LinearLayout) mView.findViewById(R.id.unbind_btn);
        mCancle = (TextView) mView.findViewById(R.id.sure_tv);
        // Html.fromHtml renders any markup in name and content, such as bold or colored text.
        unBind.setText(Html.fromHtml(name));
        mNameTv.setText(Html.fromHtml(content));
        mCancle.setText(cancle);
        mSureLayout.setText(sure);

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mCancleClick.onClick(v);
                } catch (Exception e) {

                }
                dismiss();

            }
        });
        mSureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the try block, dismiss() still runs when the confirm listener throws
                // or is null.
                try {
                    mOnClickListener.onClick(v);
                } catch (Exception e) {

                }
                dismiss();

            }
        });


    }

    public void show() {
        // The view is detached before the new Dialog adopts it, since a view can belong to only
        // one parent.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        alertDialog = new Dialog(mContext, R.style.shareDialog);
        alertDialog.setContentView(mView, new ViewGroup.LayoutParams(AppUtil.getWidth(mContext) - AppUtil.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT));
        alertDialog.getWindow().setGravity(Gravity.TOP);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Does nothing until show() has run. After that it closes the dialog from the most recent
     * show().
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
