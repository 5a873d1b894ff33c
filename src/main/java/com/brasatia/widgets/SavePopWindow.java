/*
 * Shows a centered dialog from the pop_save_view layout, with two HTML-formatted message lines and
 * cancel and confirm captions given by the caller. The constructor inflates and wires the view.
 * Each show() puts that view in a new Dialog, sized to the AppUtil width less 60dp and to the
 * height of its content. Both buttons run their listener and then close the dialog.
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

public class SavePopWindow {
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
     * name and content are parsed with Html.fromHtml, so they may carry markup, while sure and
     * cancle are set as plain text.
     */
    public SavePopWindow(Context context, View parentView, View.OnClickListener aOnClickListener, View.OnClickListener cancleClick, String name, String content, String sure, String cancle) {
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
        unBind.setText(Html.fromHtml(name));
        mNameTv.setText(Html.fromHtml(content));
        mCancle.setText(cancle);
        mSureLayout.setText(sure);

        // Exceptions from the cancel listener are swallowed, including the one from a null
        // listener, so the dialog still closes.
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
        // Unlike the cancel path, an exception from this listener escapes the handler, and
        // dismiss() is not reached.
        mSureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(v);
                dismiss();
            }
        });


    }

    public void show() {
        alertDialog = new Dialog(mContext, R.style.shareDialog);
        // The view is detached first because each new Dialog reuses the same view, and a view can
        // have only one parent.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        alertDialog.setContentView(mView, new ViewGroup.LayoutParams(AppUtil.getWidth(mContext) - AppUtil.dip2px(mContext, 60), ViewGroup.LayoutParams.WRAP_CONTENT));
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Does nothing before the first show(). After that it closes only the dialog created by the
     * most recent show().
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
