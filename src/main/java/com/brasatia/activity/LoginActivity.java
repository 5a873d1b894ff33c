/*
 * Runs the login screen, which offers phone and password login, WEIXIN third-party login, and
 * entry points to registration and password reset. Button clicks reach onClick, which dispatches
 * by view id. login() checks the input and sends the credentials with the push registration ID; on
 * success it stores the phone and User and moves to MainActivity. otherLogin authorizes, fetches
 * the platform profile, calls wxLogin, saves the User, and then getBindState chooses between phone
 * binding and MainActivity. Shared state is mController, created in otherLogin and later used by
 * onActivityResult and logout, and phoneNum, prefilled from SharedPreferences and passed to the
 * register and reset screens.
 */
package com.brasatia.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.BindModel;
import com.brasatia.entity.User;
import com.brasatia.fragment.BindPhoneFragment;
import com.brasatia.fragment.RegisterFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;
import java.util.Set;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

/**
 * Registers itself as TextWatcher on both inputs in onCreate, but all three callbacks are empty,
 * so edits trigger no work in this class.
 */
public class LoginActivity extends MyBaseActivity implements TextWatcher {

    @Bind(R.id.phoneEt)
    EditText mPhoneEt;
    @Bind(R.id.passwordEt)
    EditText mPasswordEt;
    @Bind(R.id.forgetPsw)
    TextView forgetPsw;
    /**
     * Set only in onCreate from the saved phone. Typing does not change it, so the register and
     * reset screens receive the remembered number, not the current field text.
     */
    private String phoneNum;//手机号
    /**
     * Message.what used by mHandler for delayed alias retries.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Null until otherLogin first runs.
     */
    private UMShareAPI mController;

    @Override
    public void onResume() {
        super.onResume();
        // Page and duration tracking started here is ended in onPause, so every resume is paired
        // with a pause.
        MobclickAgent.onPageStart("LoginFragment"); //统计页面
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginFragment"); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fragment_login);
        ButterKnife.bind(this);
        // Writes the "first" flag as true every time this screen is created.
        SPUtils.saveBooleanToSP("first", true);
        forgetPsw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        forgetPsw.getPaint().setAntiAlias(true);//抗锯齿
        String phone = SPUtils.getStringSP("phone", "");
        // A stored number is prefilled only if it passes the cellphone check; otherwise the field
        // and phoneNum stay empty.
        if (RegexValidateUtil.checkCellphone(phone)) {
            mPhoneEt.setText(phone);
            phoneNum = mPhoneEt.getText().toString();
        }
        mPhoneEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view references after the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.wechat, R.id.forgetPsw, R.id.login_Tv, R.id.register_Tv})
    public void onClick(View v) {
        // Shared by the reset and register branches. The "RegisterFragment" value selects the
        // mode: 1 for password reset, 0 for registration.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.wechat:
                otherLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.forgetPsw://忘记密码
                bundle.putInt("RegisterFragment", 1);
                if (!TextUtils.isEmpty(phoneNum)) {
                    bundle.putString("number", phoneNum);
                }
                // Request code 20. The result comes back through onActivityResult, which only
                // forwards it to mController.
                ContainerActivity.startActivityForResurt(this, RegisterFragment.class, bundle, 20);
                break;
            case R.id.login_Tv://登录
                login();
                break;
            case R.id.register_Tv://新用户注册
                bundle.putInt("RegisterFragment", 0);
                if (!TextUtils.isEmpty(phoneNum)) {
                    bundle.putString("number", phoneNum);
                }
                ContainerActivity.startActivity(this, RegisterFragment.class, bundle);
                break;
        }
    }

    //判断微信登录后前往哪里
    private void getBindState() {
        // Called only after wxLogin succeeds and the User is saved. Both callbacks dismiss the
        // wait dialog.
        Tools.showDialog(this);
        NetUtils.getInstance().getBindState(new NetCallBack() {
            @Override
            public void onSuccess(String s, String message, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                BindModel bindModel = (BindModel) resultModel.getModel();
                // Status "0" opens phone binding and "1" opens MainActivity, and both finish this
                // screen. Any other value, including empty, leaves the user here with only the
                // dialog closed.
                if (!TextUtils.isEmpty(bindModel.getStatus()) && "0".equals(bindModel.getStatus())) {
                    ContainerActivity.startActivity(LoginActivity.this, BindPhoneFragment.class, null);
                    LoginActivity.this.finish();
                } else if (!TextUtils.isEmpty(bindModel.getStatus()) && "1".equals(bindModel.getStatus())) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void onFail(boolean b, int i, String s) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(s);
            }
        }, BindModel.class);
    }

    //登录
    private void login() {
        AppLog.e("极光推送的ID" + JPushInterface.getRegistrationID(this));
        final String phone = mPhoneEt.getText().toString();
        String pwd = mPasswordEt.getText().toString();
        // The phone is validated before the password, so an invalid phone hides any password
        // error. No request is sent unless both checks pass.
        if (!RegexValidateUtil.checkCellphone(phone)) {
            ToastUtil.shortShowToast("请输入正确的手机号码");
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            ToastUtil.shortShowToast("密码在6到18位数之间");
        } else {
            Tools.showDialog(this);
            Log.e("----login------", "phone" + phone + "=======;jpush" + JPushInterface.getRegistrationID(this) + "======;");
            NetUtils.getInstance().login(phone, pwd, "0", JPushInterface.getRegistrationID(this),  new NetCallBack() {
                @Override
                public void onSuccess(String s, String message, ResultModel resultModel) {
                    // Saved only on success, so the next onCreate prefills the last number that
                    // logged in.
                    SPUtils.saveStringToSP("phone", phone);
                    AppLog.e("==============成功================" + message);
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(message);
                    User user = (User) resultModel.getModel();
                    MyApplication.getInstance().saveUser(user);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    LoginActivity.this.startActivity(intent);
                    // Finishing after starting MainActivity keeps Back from returning to the login
                    // screen.
                    LoginActivity.this.finish();
                }

                @Override
                public void onFail(boolean b, int i, String s) {
                    // On failure the server message s is shown and both fields keep their text for
                    // a retry.
                    AppLog.e("==============失败================" + s);
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(s);
                }
            }, User.class);
        }
    }

    //第三方登录授权
    private void otherLogin(final SHARE_MEDIA platform) {
        mController = UMShareAPI.get(this);
        //授权
        mController.doOauthVerify(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                //获取用户信息
                mController.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        AppLog.e("------友盟获取第三方资料：---------" + data.toString());
                        AppLog.e("极光推送的ID" + JPushInterface.getRegistrationID(LoginActivity.this));
                        // Maps the platform value to the server value: "1" becomes 2, and any
                        // other value becomes 1. For example, "2" becomes 1.
                        int sex;
                        if (data.get("sex").equals("1")) {
                            sex = 2;
                        } else {
                            sex = 1;
                        }
                        Tools.showDialog(LoginActivity.this);
                        // Location is country, province and city joined with no separator. For
                        // example, "CN", "Zhejiang" and "Hangzhou" give "CNZhejiangHangzhou".
                        NetUtils.getInstance().wxLogin(1, data.get("openid"), data.get("nickname"), sex, 0, JPushInterface.getRegistrationID(LoginActivity.this), data.get("country") + data.get("province") + data.get("city"), data.get("headimgurl"), new NetCallBack() {
                            @Override
                            public void onSuccess(String s, String message, ResultModel resultModel) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(message);
                                User user = (User) resultModel.getModel();
                                MyApplication.getInstance().saveUser(user);
                                // This screen stays open until getBindState picks where to go
                                // next.
                                getBindState();
                            }

                            @Override
                            public void onFail(boolean b, int i, String s) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(s);
                            }
                        }, User.class);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        // An error or cancel while fetching the profile only closes the dialog and
                        // shows a toast. wxLogin is never called.
                        Tools.dismissWaitDialog();
                        Toast.makeText(LoginActivity.this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Tools.dismissWaitDialog();
                        Toast.makeText(LoginActivity.this, "登录取消！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // At this stage no dialog has been shown, so the failure and cancel paths only
                // show a toast.
                Toast.makeText(LoginActivity.this, "授权失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(LoginActivity.this, "授权取消！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Revokes authorization through mController, which otherLogin sets. Each outcome only shows a
     * toast.
     */
    private void logout(SHARE_MEDIA media) {
        mController.deleteOauth(this, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ToastUtil.shortShowToast("取消授权成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.shortShowToast("取消授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.shortShowToast("取消授权");
            }
        });
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 6002 schedules a retry; every other result is ignored.
            switch (code) {
                case 6002:
                    // Waits 60,000 ms (one minute), carrying the alias in msg.obj.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };
    /**
     * Runs the delayed alias retries posted by mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Passes mAliasCallback again, so the retry repeats every minute for as long
                    // as the result stays 6002. Tags are passed as null.
                    JPushInterface.setAliasAndTags(LoginActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng authorization flow can complete. If WEIXIN was never
        // tapped, mController is null, for example after returning from the reset screen with
        // request 20. The resulting exception is caught and ignored.
        try {
            mController.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }
}
