/*
 * Lets the user change the phone number bound to the current user by proving ownership with a
 * texted verification code. getCode checks the typed number, asks the server to send a code and
 * keeps the code the server returns. It then sets flag and starts a 60-second countdown that
 * blocks resending. checkReset compares the typed code with that stored code and, only on a match,
 * asks the server to rebind. On success it writes the new number into the in-memory user and
 * closes. The fields phone, code and flag carry state between the two steps, so a rebind can only
 * happen after a successful getCode.
 */
package com.brasatia.fragment;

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
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

public class ChangeNumFragment extends AppBaseFragment implements TextWatcher {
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
    @Bind(R.id.phone_num)
    TextView phoneNum;
    /**
     * Number captured when the code was requested. The rebind sends this value, not whatever
     * phoneEt holds later.
     */
    private String phone;
    private String num;
    /**
     * True from a successful code request until the countdown finishes. While it is set, getCode
     * refuses to send another code.
     */
    private boolean flag;
    /**
     * Code returned by the server with the verification request. It stays null until a request
     * succeeds, so checkReset rejects every entry before then.
     */
    private String code;
    private CountDownTimer mTimer;
    private User user;

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_changenum, null);
        ButterKnife.bind(this, rootView);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle. A missing "phoneNum" key yields null and shows the not-bound text.
        num = getArguments().getString("phoneNum");
        user = MyApplication.getInstance().user;
        if (!TextUtils.isEmpty(num)) {
            phoneNum.setText(num);
        } else {
            phoneNum.setText("您还没有绑定手机号");
        }
        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void setViews() {
        setTitleTv("更改绑定");
    }

    @Override
    public void onResume() {
        super.onResume();
//		Umeng统计
        MobclickAgent.onPageStart("更改绑定"); // 统计页面("MainScreen"为页面名称，可自定义)
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
//		Umeng统计
        MobclickAgent.onPageEnd("更改绑定"); // （仅有Activity的应用中SDK自动调用不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void initData() {
        // Registers this fragment as the watcher for both inputs, but its three TextWatcher
        // callbacks are empty.
        phoneEt.addTextChangedListener(this);
        codeEt.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onFinish is called by hand after cancel so that flag and the button label reset. This
        // must run before ButterKnife.unbind, because onFinish writes to sendCode, which unbind
        // sets to null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.back_img, R.id.send_code, R.id.bind_Tv,R.id.ly_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
            // Both the back image and the back layout close the screen.
            case R.id.ly_back:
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

    /**
     * 获取验证码
     */
    private void getCode() {
        //给目标手机发送验证码

        if (flag) {
            ToastUtil.shortShowToast("验证码已经发送过了");
        } else if(RegexValidateUtil.checkCellphone(phoneEt.getText().toString())){
            Tools.showDialog(getActivity());

            phone=phoneEt.getText().toString();
            // The code field is made unclickable while the request is pending, and both callbacks
            // make it clickable again.
            codeEt.setClickable(false);
            Log.e("----phonessss----",phone);
            NetUtils.getInstance().getYanzhengma(phone, new NetCallBack() {
                @Override
                public void onSuccess(String response, String message, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(message);
                    // A null field means the view was unbound before the response arrived, so the
                    // UI updates are skipped. The toast above still shows.
                    if (codeEt == null) {
                        return;
                    }
                    // The request passes String.class, so the model holds the code as a String.
                    code = (String) model.getModel();
                    flag = true;
                    codeEt.setClickable(true);
                    startTimmer();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String message) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(message);
                    if (codeEt == null) {
                        return;
                    }
                    codeEt.setClickable(true);
                }
            }, String.class);
        }else{
            ToastUtil.shortShowToast("手机号无效");
        }
    }

    private void startTimmer() {
        // The countdown runs 60000 ms with 1000 ms ticks. A tick with 42000 ms left shows 42000 /
        // 1000 = "42秒后重发".
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                flag = false;
                sendCode.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    //更改绑定手机
    private void checkReset() {
        // This local shadows the field. this.code is the server's value and code is what the user
        // typed.
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.shortShowToast("验证码不能为空");
        } else if (this.code != null && code.equals(this.code)) {//如果输入的code和服务器发过来的code相同
            Tools.showDialog(getActivity());
            //发送更改绑定手机的请求
            Log.e("-----phonenum-----",phone);
            NetUtils.getInstance().changeBindPhone(phone,codeEt.getText().toString(), new NetCallBack() {
                @Override
                public void onSuccess(String response, String message, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast("更改绑定成功");
                    // phone passed checkCellphone when the code was requested, which is what
                    // parseLong relies on here.
                    user.getUser().setPhone(Long.parseLong(phone));
                    finish();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String message) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(message);
                    ToastUtil.shortShowToast("更改绑定失败");
                }
            },null);
        } else {
            ToastUtil.shortShowToast("验证码不正确");
        }

    }

}
