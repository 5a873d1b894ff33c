/*
 * Builds a centered, fixed-size dialog from the pop_remove_card layout, with an image, a message
 * and two text buttons whose captions can be overridden. The constructor inflates and wires the
 * view once. Each show() wraps that same view in a new Dialog, and dismiss() closes the latest
 * one. Only the layout_cancle view reports clicks to the caller's listener, while the layout_sure
 * and success_tv views just close the dialog.
 */
package com.brasatia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.utils.AppUtil;

public class RemoveCardPopWindow {
    View mView;
    Context mContext;
    TextView mCancleLayout;
    RelativeLayout mMakeCallLayout;
    Dialog alertDialog;

    private View.OnClickListener mOnClickListener;
    private TextView unBind, success,cancleTv;
    private ImageView mImg;
    private LinearLayout unBindBtn, unBindSuccess;
    private int imgId;
    private String content, cancle, sure;

    /**
     * Keeps the layout's default texts, because content, cancle and sure stay null and initUI
     * skips empty values.
     */
    public RemoveCardPopWindow(Context context, View parentView, View.OnClickListener aOnClickListener, int imgId) {
        this.mContext = context;
        this.mOnClickListener = aOnClickListener;
        this.imgId = imgId;
        initUI();
    }
    /**
     * A null or empty string leaves the layout's default text in place for that view.
     */
    public RemoveCardPopWindow(Context context, View parentView, View.OnClickListener aOnClickListener, String content, String cancle, String sure, int imgId) {
        this.mContext = context;
        this.mOnClickListener = aOnClickListener;
        this.content=content;
        this.cancle=cancle;
        this.sure=sure;
        this.imgId = imgId;
        initUI();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_remove_card, null);
        mCancleLayout = (TextView) mView.findViewById(R.id.layout_cancle);
        mMakeCallLayout = (RelativeLayout) mView.findViewById(R.id.layout_sure);
        mImg = (ImageView) mView.findViewById(R.id.unbind_img);
        unBind = (TextView) mView.findViewById(R.id.unbind_tips);
        unBindSuccess = (LinearLayout) mView.findViewById(R.id.unbind_success);
        unBindBtn = (LinearLayout) mView.findViewById(R.id.unbind_btn);
        success = (TextView) mView.findViewById(R.id.success_tv);
        cancleTv = (TextView) mView.findViewById(R.id.sure_tv);
        // The texts are paired this way: cancle goes to the sure_tv view, and sure goes to the
        // layout_cancle view, which is the one wired to the caller's listener.
        if (!TextUtils.isEmpty(content)) {
            unBind.setText(content);
        }
        if (!TextUtils.isEmpty(cancle)) {
            cancleTv.setText(cancle);
        }
        if (!TextUtils.isEmpty(sure)) {
            mCancleLayout.setText(sure);
        }
        // An invalid resource id is caught and logged, which leaves the image without a background
        // instead of failing construction.
        try {
            mImg.setBackgroundResource(imgId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMakeCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This click does not dismiss the dialog, so the caller decides when to close it.
        // Exceptions from the caller's listener are swallowed.
        mCancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mOnClickListener.onClick(v);
                } catch (Exception e) {

                }
            }
        });
    }

    public void show() {
        alertDialog = new Dialog(mContext, R.style.shareDialog);
        // A view can have only one parent, so the shared view is detached from an earlier dialog
        // before it is attached to the new one.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // The width is the value from AppUtil.getWidth less 60dp, and the height is fixed at
        // 300dp. Both dp amounts are converted by AppUtil.dip2px.
        alertDialog.setContentView(mView, new ViewGroup.LayoutParams(AppUtil.getWidth(mContext) - AppUtil.dip2px(mContext, 60), AppUtil.dip2px(mContext,300)));
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

}
