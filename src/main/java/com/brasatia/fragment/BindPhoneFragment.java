/*
 * Lets the user bind a phone number. Tapping send validates the number, asks the server for a
 * verification code and starts a 60-second resend countdown. Tapping bind compares the typed code
 * with the code the server returned, then sends the binding request. The phone number and returned
 * code are kept in fields between the two steps, and flag blocks a second send until the countdown
 * ends. Going back or skipping, like a successful bind, opens MainActivity and finishes this
 * screen.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

public class BindPhoneFragment extends AppBaseFragment implements TextWatcher {

    @Bind(R.id.phone_Et)
    EditText phoneEt;
    @Bind(R.id.codeEt)
    EditText codeEt;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.bind_Tv)
    TextView bindTv;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.back_tv)
    TextView backTv;

    /**
     * Code returned by the send request. It stays null until a send succeeds, so checkReset
     * rejects any input before then.
     */
    private String code;
    /**
     * Number captured when the code was sent. bind uses this value, not the current text in
     * phoneEt.
     */
    private String phone;
    private CountDownTimer mTimer;
    /**
     * True from a successful send until the countdown finishes, and blocks further sends in that
     * time.
     */
    private boolean flag;

    @Override
    public View initRootView() {

        rootView = mInflater.inflate(R.layout.fragment_bindphone,
                null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void setViews() {

        setTitleTv("绑定手机号");
        backTv.setVisibility(View.VISIBLE);
        // Both back ids handled in onViewClicked open MainActivity without binding, which is what
        // this skip label offers.
        backTv.setText("跳过");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("绑定手机号");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机号");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void initData() {

        phoneEt.addTextChangedListener(this);
        codeEt.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel does not call onFinish, so it is called by hand to clear flag and restore the
        // send label. It must run before unbind sets sendCode to null, because onFinish writes to
        // sendCode.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        ButterKnife.unbind(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @OnClick({R.id.back_img, R.id.send_code, R.id.bind_Tv, R.id.ly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_back:
            case R.id.back_img:
                //点击的是返回键
                Intent mintent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(mintent);
                finish();
                break;

            case R.id.send_code:

                getCode();
                break;

            case R.id.bind_Tv:

                checkReset();
                break;
        }
    }

    private void getCode() {
        // flag stays true for the whole countdown, so taps during those 60 seconds only show a
        // toast.
        if (flag) {

            ToastUtil.shortShowToast("验证码已经发送过了");
            return;
        }
        if (RegexValidateUtil.checkCellphone(phoneEt.getText().toString())) {
            Tools.showDialog(getActivity());
            phone = phoneEt.getText().toString();
            // The code field is made unclickable while the request is in flight and made clickable
            // again in either callback.
            codeEt.setClickable(false);
            {

                NetUtils.getInstance().getYanzhengma(phone, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        code = (String) model.getModel();
                        // The views may have been unbound while the request ran. In that case the
                        // code is still stored, but flag stays false and no countdown starts.
                        if (codeEt == null) {
                            return;
                        }
                        flag = true;
                        codeEt.setClickable(true);
                        startTimmer();

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        if (codeEt != null) {
                            codeEt.setClickable(true);
                        }
                    }
                }, String.class);
            }

        } else {
            ToastUtil.shortShowToast("手机号无效");
        }
    }

    private void startTimmer() {

        // Runs for 60000 ms with a tick every 1000 ms. Integer division gives whole seconds, e.g.
        // 45300 ms left shows 45.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Clearing flag here is what allows the next send.
                flag = false;
                sendCode.setText("获取验证码");
            }
        };

        mTimer.start();
    }

    /**
     * 校验验证码，通过后绑定
     */
    private void checkReset() {
        if (TextUtils.isEmpty(codeEt.getText().toString())) {
            ToastUtil.shortShowToast("验证码不能为空");
            return;
        }
        // A null code means no send has succeeded yet. Otherwise the typed text must match
        // exactly, including case and whitespace.
        if (code == null || !codeEt.getText().toString().equals(code)) {
            ToastUtil.shortShowToast("验证码不正确");
            return;
        }

        bind();
    }

    /**
     * 绑定
     */
    public void bind() {


        Tools.showDialog(getActivity());
        // Sends the number captured at send time together with the typed code. null is passed
        // where getCode passes String.class as the result type.
        NetUtils.getInstance().bindPhone(phone, codeEt.getText().toString(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("绑定成功");
                // The fragment may already be detached when the response arrives; in that case no
                // navigation happens.
                if (getActivity() == null) {
                    return;
                }
                Intent mIntent = new Intent(getActivity(), MainActivity.class);
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        },null);
    }


}
