/*
 * Shows the region-certification screen for a region manager. Each time the screen resumes, it
 * requests the manager's invitation code and displays it. The user can copy that code, open
 * LocQuestionActivity flagged as manager, or launch the QR scanner from the top-right icon. Views
 * are bound after setContentView and unbound in onDestroy, and all clicks pass through
 * onViewClicked. The scan is started with request code 1229, and its outcome comes back through
 * onActivityResult.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.google.zxing.activity.CaptureActivity;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.ManagerCode;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class LocSureManagerActivity extends MyBaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.next_img)
    ImageView nextImg;
    @Bind(R.id.er_img)
    ImageView erImg;
    @Bind(R.id.share_btn)
    TextView shareBtn;
    @Bind(R.id.share_des)
    TextView shareDes;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.invest_num)
    TextView investNum;
    @Bind(R.id.invest_copy)
    TextView investCopy;
    /**
     * Latest invitation-code response; it stays null if the server returned no model.
     */
    private ManagerCode code;
    private String level;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locsuremanager);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        nextImg.setVisibility(View.VISIBLE);
        // The top-right icon shows a QR drawable and opens the scanner when tapped.
        nextImg.setBackgroundResource(R.drawable.erweima);
        titleTv.setText("区域认证");
        shareDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareDes.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("区域认证（区域管理）");
        MobclickAgent.onResume(MyApplication.context);
        // Fetching here rather than in onCreate refreshes the code on every return to the screen,
        // for example after the scanner closes. Each call shows the wait dialog again.
        getCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("区域认证（区域管理）");
        MobclickAgent.onPause(MyApplication.context);
    }

    public void getCode(){
        Tools.showDialog(this);
        NetUtils.getInstance().getManagerInvest(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                code= (ManagerCode) model.getModel();
                // The null check covers a response without a model, and an empty code leaves the
                // previously shown text unchanged.
                if (investNum!=null&&code!=null&&!TextUtils.isEmpty(code.getCode())){
                    investNum.setText(code.getCode());
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // The dialog is dismissed on failure too, so it never stays open after a failed
                // request.
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        },ManagerCode.class);
    }

    /**
     * share_des opens LocQuestionActivity with isManager=true, which distinguishes this screen
     * from the finished-user one that sends isFinished.
     */
    @OnClick({R.id.share_btn, R.id.back_img, R.id.share_des,  R.id.next_img,R.id.invest_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_des:
                Intent mIntent=new Intent(this,LocQuestionActivity.class);
                mIntent.putExtra("isManager",true);
                startActivity(mIntent);
                break;
            case R.id.invest_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever investNum currently shows, trimmed; before getCode succeeds,
                // that is the layout's default text.
                cmb.setText(investNum.getText().toString().trim());
                ToastUtil.shortShowToast("复制成功");
                break;
            case R.id.next_img:
                Intent intent = new Intent(this, CaptureActivity.class);
                // The scanner's result comes back to onActivityResult carrying this request code.
                startActivityForResult(intent, 1229);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK outcome is read, taken from the extras under the key qr_scan_result; a
        // cancelled scan falls through. The scanned code goes to the screen that confirms it.
        if(resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            startActivity(new Intent(this, ScanSureActivity.class).putExtra("qr_scan_result", scanResult));
        }

    }
}
