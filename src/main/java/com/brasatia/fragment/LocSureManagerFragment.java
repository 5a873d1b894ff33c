/*
 * Runs the area certification screen, centred on the user's manager invite code. The code is
 * fetched through getManagerInvest on every onResume and shown in investNum when it is non-empty.
 * Taps on bound views go to onViewClicked. The scan icon starts CaptureActivity for a result, and
 * onActivityResult forwards the scanned text to ScanSureActivity. The apply button opens
 * NoSureFragment in ContainerActivity. The underlined description opens LocQuestionActivity with
 * isManager true. The copy button puts the displayed code on the clipboard, and back closes the
 * screen. MobclickAgent page and session timing are reported on resume and pause.
 */
package com.brasatia.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.LocQuestionActivity;
import com.brasatia.activity.ScanSureActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.ManagerCode;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class LocSureManagerFragment extends AppBaseFragment {


    @Bind(R.id.next_img)
    ImageView nextImg;
    @Bind(R.id.er_img)
    ImageView erImg;
    @Bind(R.id.share_tv)
    TextView shareTv;

    @Bind(R.id.invest_num)
    TextView investNum;
    @Bind(R.id.invest_copy)
    TextView investCopy;
    @Bind(R.id.share_btn)
    TextView shareBtn;
    @Bind(R.id.share_des)
    TextView shareDes;

    /**
     * Holds the last ManagerCode from getCode. It is overwritten on each success and can be null
     * if the response had no model.
     */
    private ManagerCode code;

    @Override
    public View initRootView() {
        // When the root view already exists, it is detached from its old parent so it can be
        // attached again without an error; inflating and binding happen only the first time.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = View.inflate(getActivity(), R.layout.activity_locsuremanager, null);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public View initTitleView() {

        return null;
    }

    @Override
    public void setViews() {
        setTitleTv("区域认证");
        // The next image becomes the visible QR icon that starts the scanner.
        nextImg.setVisibility(View.VISIBLE);
        nextImg.setBackgroundResource(R.drawable.erweima);

        // setFlags replaces all paint flags with the underline flag, which clears anti-aliasing,
        // so the next line turns it back on.
        shareDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        shareDes.getPaint().setAntiAlias(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("区域认证（代理）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("区域认证（代理）"); //统计页面
        MobclickAgent.onResume(MyApplication.context); //统计时长

        // Fetching here rather than in initData refreshes the code each time the screen comes
        // back, for example after returning from the scanner.
        getCode();
    }

    /**
     * Left empty because getCode already runs from onResume.
     */
    @Override
    public void initData() {

    }

    public void getCode() {
        Tools.showDialog(getActivity());

        // ManagerCode.class is passed so that getModel returns the ManagerCode cast below.
        NetUtils.getInstance().getManagerInvest(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                code = (ManagerCode) model.getModel();
                // Nothing is shown when the view is unbound, the model is null or the code is
                // empty; investNum then keeps its previous text.
                if (investNum != null && code != null && !TextUtils.isEmpty(code.getCode())) {
                    investNum.setText(code.getCode());
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, ManagerCode.class);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by super, in addition to the bind done when initRootView first
        // inflates.
        ButterKnife.bind(this, v);
        return v;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1229 matches the request started by the scan icon. The scanned text is passed on under
        // the same "qr_scan_result" key, only when the scanner returned RESULT_OK.
        if (requestCode == 1229 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), ScanSureActivity.class)
                    .putExtra("qr_scan_result", data.getStringExtra("qr_scan_result")));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.next_img, R.id.invest_copy, R.id.share_btn, R.id.share_des, R.id.back_img})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the cases cover the same five ids as the @OnClick
        // list.
        switch (view.getId()) {
            case R.id.next_img://扫码

                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 1229);

                break;

            case R.id.share_btn://申请认证

                Bundle bundle = new Bundle();
                bundle.putString("isSure", "1");
                // NoSureFragment opens inside ContainerActivity with isSure set to "1" as its
                // argument.
                ContainerActivity.startActivity(getActivity(), NoSureFragment.class, bundle);

                break;

            case R.id.share_des://邀请有什么好处 链接

                Intent mIntent = new Intent(getActivity(), LocQuestionActivity.class);
                // isManager true goes to LocQuestionActivity with the request.
                mIntent.putExtra("isManager", true);
                startActivity(mIntent);


                break;

            case R.id.back_img:
                finish();
                break;
            case R.id.invest_copy:
                // Copies whatever investNum shows, trimmed. Before getCode succeeds that is the
                // layout's initial text, and the toast appears either way.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                cmb.setText(investNum.getText().toString().trim());
                ToastUtil.shortShowToast("复制成功");

                break;
        }
    }

}
