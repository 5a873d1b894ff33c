/*
 * Shows a centered, fixed-size dialog from the pop_unbind_view layout, with an image and an HTML
 * message. Depending on isFinish, it also shows either a button row with a highlighted question
 * built from name, or a success row. The constructor inflates, fills and wires the view once.
 * show() closes any earlier dialog and wraps the same view in a new one. Only the layout_sure view
 * reports clicks to the caller, and the other two buttons only close the dialog.
 */
package com.brasatia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class UnbindPopWindow {
    View mView;
    Context mContext;
    TextView mCancleLayout;
    RelativeLayout mMakeCallLayout;
    private String name, content;
    Dialog alertDialog;
    /**
     * true shows the button row and the question line. false hides them and shows the success row
     * instead.
     */
    private boolean isFinish = true;
    private View.OnClickListener mOnClickListener;
    private TextView unBind, mNameTv, success;
    private ImageView mImg;
    private LinearLayout unBindBtn, unBindSuccess;
    private int imgId;

    public UnbindPopWindow(Context context, View parentView, View.OnClickListener aOnClickListener, String name, boolean isFinish, String content, int imgId) {
        this.mContext = context;
        this.mOnClickListener = aOnClickListener;
        this.name = name;
        this.isFinish = isFinish;
        this.content = content;
        this.imgId = imgId;
        initUI();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_unbind_view, null);
        mCancleLayout = (TextView) mView.findViewById(R.id.layout_cancle);
        mMakeCallLayout = (RelativeLayout) mView.findViewById(R.id.layout_sure);
        mNameTv = (TextView) mView.findViewById(R.id.unbind_tips_two);
        mImg = (ImageView) mView.findViewById(R.id.unbind_img);
        unBind = (TextView) mView.findViewById(R.id.unbind_tips);
        unBindSuccess = (LinearLayout) mView.findViewById(R.id.unbind_success);
        unBindBtn = (LinearLayout) mView.findViewById(R.id.unbind_btn);
        success = (TextView) mView.findViewById(R.id.success_tv);

        mImg.setBackgroundResource(imgId);
        unBind.setText(Html.fromHtml(content));

        if (!isFinish) {
            unBindBtn.setVisibility(View.GONE);
            unBindSuccess.setVisibility(View.VISIBLE);
            mNameTv.setVisibility(View.GONE);
        } else {
            unBindBtn.setVisibility(View.VISIBLE);
            unBindSuccess.setVisibility(View.GONE);
            mNameTv.setVisibility(View.VISIBLE);
        }


        // The text after the second # is seven characters long, so a span from 0 to length-7
        // colors exactly "#name#". For name "ab" the string has 11 characters, so characters 0 to
        // 3 take the color #fb5500.
        String string = "#" + name + "#的认证关系吗？";
        SpannableString styledText = new SpannableString(string);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5500")), 0, styledText.length() - 7, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNameTv.setText(styledText);


        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Exceptions from the caller's listener are swallowed, and so is the one from a null
        // listener. The caller must call dismiss() to close the dialog.
        mMakeCallLayout.setOnClickListener(new View.OnClickListener() {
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
        // Closes any dialog left from an earlier show(), so repeated calls do not stack dialogs
        // over the shared view.
        dismiss();
        // A non-null parent is cast to ViewGroup and the view is removed from it, because the view
        // cannot join the new Dialog while it is attached elsewhere.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        alertDialog = new Dialog(mContext, R.style.shareDialog);
        // The width is the AppUtil width less 60dp, and the height is fixed at 300dp.
        alertDialog.setContentView(mView, new ViewGroup.LayoutParams(AppUtil.getWidth(mContext) - AppUtil.dip2px(mContext, 60), AppUtil.dip2px(mContext, 300)));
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
