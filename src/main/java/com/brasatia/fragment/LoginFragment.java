/*
 * Runs the login screen: it inflates and binds the layout, pre-fills the phone field from saved
 * preferences, and on a tap either checks the phone and password and posts them with the JPush
 * registration id, opens the register or reset-password page, or starts a WEIXIN sign-in through
 * the Umeng share API. Each network call shows a wait dialog that its success and failure
 * callbacks dismiss. On success the returned User is saved in the application before moving on.
 * The social path chains authorization, profile fetch, server login and a bind-state check, each
 * step starting only from the previous step's callback.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.BindModel;
import com.brasatia.entity.User;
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

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

public class LoginFragment extends BaseFragment implements TextWatcher{

    @Bind(R.id.phoneEt)
    EditText mPhoneEt;

    @Bind(R.id.passwordEt)
    EditText mPasswordEt;

    @Bind(R.id.forgetPsw)
    TextView forgetPsw;          //忘了密码
    /**
     * Set only in setViews, and only when the saved phone passes the cellphone check. Typing in
     * the field does not update it, so the register page gets the saved number, not the typed one.
     */
    private String phoneNum;
    /**
     * Assigned only when otherLogin runs; logout and onActivityResult use it after that.
     */
    private UMShareAPI mController;
    /**
     * The what code of the Handler message that sends the push alias again.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    public void onResume() {
        super.onResume();
        // Each page start and resume call to the Umeng analytics agent is paired with the end and
        // pause calls in onPause, so the page is counted between them.
        MobclickAgent.onPageStart("登录");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录");
        MobclickAgent.onPause(MyApplication.context);
    }
    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View initRootView() {
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = mInflater.inflate(R.layout.fragment_login, null);
        // The annotated fields are only usable after this bind, so mPhoneEt, mPasswordEt and
        // forgetPsw must not be touched before initRootView runs.
        ButterKnife.bind(this, rootView);
        // Saves true under the key first every time the root view is built.
        SPUtils.saveBooleanToSP("first", true);
        //设置下划线
        forgetPsw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPsw.getPaint().setAntiAlias(true);
        return rootView;
    }

    @Override
    public void setViews() {
        String phone = SPUtils.getStringSP("phone","");
        // If the saved phone fails checkCellphone, the field is left blank and phoneNum stays
        // null.
        if (RegexValidateUtil.checkCellphone(phone)) {
            mPhoneEt.setText(phone);
            phoneNum = mPhoneEt.getText().toString();
        }
    }

    @Override
    public void initData() {
        // The fragment is added as the text watcher for both fields, but its three watcher methods
        // have empty bodies, so edits trigger nothing.
        mPhoneEt.addTextChangedListener(this);
        mPasswordEt.addTextChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.login_Tv, R.id.register_Tv, R.id.wechat,R.id.forgetPsw})
    public void onClick(View view){
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.login_Tv:     //登陆
                login();
                break;
            case R.id.register_Tv:  //注册
                bundle.putInt("RegisterFragment", 0);
                // The number is passed along only when setViews found a valid saved phone.
                if (!TextUtils.isEmpty(phoneNum)){
                    bundle.putString("number",phoneNum);
                }
                ContainerActivity.startActivity(getActivity(), RegisterFragment.class, bundle);
                break;
            case R.id.wechat:       //第三方登陆
                otherLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.forgetPsw:    //忘记密码
                bundle.putInt("RegisterFragment", 1);
                ContainerActivity.startActivity(getActivity(), RegisterFragment.class, bundle);
                break;
        }
    }

    /**
     * 绑定激活登陆状态
     */
    private void getBindState() {
        // Runs after a successful social login and asks the server for the bind status. Status "0"
        // opens BindPhoneFragment and "1" opens MainActivity, and both finish this activity. Any
        // other or empty status only closes the dialog, so the user stays on this screen.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getBindState(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                BindModel state = (BindModel) model.getModel();
                // The dialog is closed before this check, so a detached fragment still clears it
                // but navigates nowhere.
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(state.getStatus()) && "0".equals(state.getStatus())) {
                    ContainerActivity.startActivity(getActivity(), BindPhoneFragment.class, null);
                    getActivity().finish();
                } else if (!TextUtils.isEmpty(state.getStatus()) && "1".equals(state.getStatus())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
            @Override
            public void onFail(boolean uoError,int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        } ,BindModel.class);
    }

    /**
     * 用户登陆
     */
    private void login(){
        // Input is checked locally before any network call. A phone that fails checkCellphone, or
        // a password outside 6 to 18 characters, shows a toast and returns before the dialog is
        // shown.
        AppLog.e("极光推送的ID"+JPushInterface.getRegistrationID(getActivity()));
        final String phone = mPhoneEt.getText().toString();
        final String pwd = mPasswordEt.getText().toString();

        if (!RegexValidateUtil.checkCellphone(phone)){
            ToastUtil.shortShowToast("请输入正确的手机号码");
            return;
        }

        // Example: a 5-character password is rejected, 6 and 18 characters pass, and 19 is
        // rejected.
        if (pwd.length() < 6 || pwd.length() > 18){
            ToastUtil.shortShowToast("密码在6到18位数之间");
            return;
        }
        Tools.showDialog(getActivity());
        Log.e("----login------","phone"+phone+"=======;jpush"+JPushInterface.getRegistrationID(getActivity())+"======;");
        // Posts the phone, the password, the fixed value "0" and the JPush registration id; the
        // callback gets the result parsed as User.
        NetUtils.getInstance().login(phone, pwd, "0", JPushInterface.getRegistrationID(getActivity()), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // The phone is saved only on success, so setViews later pre-fills the last number
                // that logged in.
                SPUtils.saveStringToSP("phone", phone);
                AppLog.e("=============="+"成功"+"================"+mssage);
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                User user = (User) model.getModel();
                // The user is saved before the activity check, so it is stored even if the
                // fragment has detached.
                MyApplication.getInstance().saveUser(user);
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onFail(boolean uoError, int errorCode, String mssage) {
                AppLog.e("=============="+"失败"+"================"+mssage);
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, User.class);
    }

    /***
     * 第三方登陆
     * @param platform
     */
    private void otherLogin(final SHARE_MEDIA platform) {
        // Step one authorizes with the platform, and only its onComplete goes on to fetch the
        // profile. The profile step's onComplete then posts to the server. An authorization error
        // or cancel only shows a toast.
        mController = UMShareAPI.get(getActivity());
        mController.doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA sharePlatform, int action, Map<String, String> data) {
                mController.getPlatformInfo(getActivity(), platform, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        AppLog.e("------友盟获取第三方资料："+"---------" + data.toString());
                        AppLog.e("极光推送的ID" + JPushInterface.getRegistrationID(getActivity()));

                        int sexType;
                        // Maps the platform sex field to the server code: "1" becomes 2 and any
                        // other value becomes 1, so "2" gives 1.
                        if(data.get("sex").equals("1")){
                            sexType =2;
                        }else {
                            sexType = 1;
                        }
                        Tools.showDialog(getActivity());
                        // Sends the fixed values 1 and 0 along with the openid, nickname, sex
                        // code, JPush id and avatar URL. The location is country, province and
                        // city joined with no separator.
                        NetUtils.getInstance().wxLogin(1,data.get("openid"),data.get("nickname"),
                                sexType,0,JPushInterface.getRegistrationID(getActivity()),
                                data.get("country")+data.get("province")+data.get("city"),
                                data.get("headimgurl"), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(mssage);
                                User user = (User) model.getModel();
                                MyApplication.getInstance().saveUser(user);
                                // The user is saved before the bind check, which opens its own
                                // dialog and decides where to go next.
                                getBindState();
                            }

                            @Override
                            public void onFail(boolean uoError, int errorCode, String mssage) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(mssage);
                            }
                        },User.class);

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Tools.dismissWaitDialog();
                        Toast.makeText(getActivity(), "登录失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Tools.dismissWaitDialog();
                        Toast.makeText(getActivity(), "登录取消！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(getActivity(), "授权取消！", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 注销授权
     */
    private void logout(SHARE_MEDIA platform) {
        // Needs mController to be set, so otherLogin must have run first; each outcome only shows
        // a toast.
        mController.deleteOauth(getActivity(), platform,
                new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action,
                                           Map<String, String> data) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handed to the Umeng API so the authorization started in otherLogin can
        // complete. If otherLogin never ran, mController is null and the exception from this call
        // is caught and ignored.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mController.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            // 做异常不需要处理
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view the base class returns; initRootView also binds,
        // to the view it inflates.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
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

    /**
     * When setting the alias reports code 6002, the same alias is queued for another try after 60
     * * 1000 ms, which is one minute. Every other code ends the attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Works with mAliasCallback as a retry loop: each MSG_SET_ALIAS message calls setAliasAndTags
     * with the message's alias and no tags, and a 6002 result posts the next message.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getActivity(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    break;
            }
        }
    };
}
