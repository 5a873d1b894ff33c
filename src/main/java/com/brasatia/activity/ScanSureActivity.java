/*
 * Shows the profile of a user identified by a scanned QR code and lets the current user confirm
 * that person's area certification. onCreate reads the scan text from the launching intent into
 * scanResult, which both network calls use. getUserMsg fetches the profile to fill the avatar and
 * nickname, and sureUser, fired by the confirm button, posts the confirmation. Each call shows a
 * wait dialog first and dismisses it in both its success and failure callbacks. After a successful
 * confirmation the same button is rebound, so a second tap closes the screen instead of confirming
 * again.
 */
package com.brasatia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.ErUserMsg;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.socialize.utils.Log;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class ScanSureActivity extends MyBaseActivity {

    /**
     * The QR payload passed in under the "qr_scan_result" extra; sureUser sends the same value
     * that getUserMsg looked up.
     */
    private String scanResult;
    /**
     * Profile from the last successful lookup; it stays null until getUserMsg succeeds, and stays
     * null if the response carries no model.
     */
    private ErUserMsg userMsg;

    @Bind(R.id.head_Img)
    SimpleDraweeView headImg;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.sure_btn)
    TextView sureBtn;
    @Bind(R.id.title_tv)
    TextView titleTv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_scansure);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        scanResult = getIntent().getStringExtra("qr_scan_result");
        Log.e("-----scanResult--", scanResult);
        titleTv.setText("区域认证");
        // With an empty or missing payload no lookup runs, so the avatar and nickname keep
        // whatever the layout shows.
        if (!TextUtils.isEmpty(scanResult)) {
            getUserMsg(scanResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void getUserMsg(String code) {
        Tools.showDialog(ScanSureActivity.this);
        NetUtils.getInstance().getUserMsg(code, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                if (headImg == null || nickName == null) {
                    return;
                }
                // The steps below check userMsg and each field separately, so a missing picture
                // leaves the avatar untouched while the name is still filled, and the reverse.
                userMsg = (ErUserMsg) model.getModel();
                ToastUtil.shortShowToast("获得用户信息成功");
                if (userMsg != null) {
                    Log.e("----ErUserMsg----", userMsg.getUsername());
                }
                if (userMsg != null && !TextUtils.isEmpty(userMsg.getPic_save_url())) {
                    Log.e("----ErUserMsgurl----", userMsg.getPic_save_url());
                    headImg.setImageURI(userMsg.getPic_save_url());
                }
                if (userMsg != null && !TextUtils.isEmpty(userMsg.getUsername())) {
                    Log.e("----ErUserMsgmsg----", userMsg.getUsername());
                    nickName.setText(userMsg.getUsername());
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, ErUserMsg.class);
    }

    public void sureUser() {
        Tools.showDialog(ScanSureActivity.this);
        // No model class is passed because the success path uses nothing from the response.
        NetUtils.getInstance().sureMyUser(scanResult, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                if (nickName == null || sureTv == null || sureBtn == null) {
                    return;
                }
                ToastUtil.shortShowToast("认证成功");
                nickName.setTextColor(getResources().getColor(R.color.get_num));
                sureTv.setText("恭喜你完成对该用户的区域认证！");
                sureTv.setTextColor(getResources().getColor(R.color.get_num));
                sureBtn.setText("完成");
                // Replacing the listener overrides the binding that routed sure_btn to
                // onViewClicked, so later taps finish the activity rather than calling sureUser
                // again.
                sureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    /**
     * back_img closes the screen; sure_btn starts confirmation until sureUser succeeds and swaps
     * its listener.
     */
    @OnClick({R.id.back_img, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.sure_btn:
                sureUser();
                break;
        }
    }
}
