/*
 * Runs one screen in two modes chosen by an integer argument: 1 changes a password, and any other
 * value registers a new account with a chosen region. The user asks for a code for a phone number,
 * which starts a 60-second countdown. Submitting checks the typed code against the one the server
 * returned, then checks the passwords, and calls either the register or the password-edit request.
 * On success it logs in, stores the user and opens MainActivity. The region comes from a popup of
 * three pickers that network requests fill in stages. A request's wait dialog is closed by
 * whichever callback ends its chain.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.ProCity;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.numberpicker.entity.CityResult;
import net.solroto.applibrary.numberpicker.view.ScrollerNumberPicker;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

public class RegisterFragment extends AppBaseFragment {

    @Bind(R.id.phone_Et)
    EditText mPhoneEt;
    @Bind(R.id.codeEt)
    EditText mCodeEt;
    @Bind(R.id.send_code)
    TextView mSendCode;
    @Bind(R.id.address_tv)
    TextView mAddressTv;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.password_again)
    EditText mPasswordAgain;
    @Bind(R.id.submit_Tv)
    TextView submitTv;
    @Bind(R.id.check_code)
    EditText checkCode;
    /**
     * Created anew on each successful code request and cancelled in onDestroyView.
     */
    private CountDownTimer mTimer;

    /**
     * proCitys holds provinces, cityList the cities of the latest province reply, and cityList2
     * the regions of the latest city reply; the select listeners search these lists by name.
     */
    private List<ProCity> proCitys, cityList, cityList2;
    private ScrollerNumberPicker provincePicker, cityPicker, counyPicker;
    private PopupWindowUtils popupWindowUtils;
    private CityResult cityResult;
    private TextView confirmTv, cancelTv;
    private String pos;
    /**
     * phone is the number the last code was requested for, and code is the value the server
     * returned for it. Registration and password edit send this phone, not the current text of the
     * field.
     */
    private String phone, code;
    private String phoneNum;
    /**
     * Set from the arguments in setViews: 1 means password change and anything else means
     * registration. It is also sent as the captcha type.
     */
    private int type;
    /**
     * Wall-clock millis: openTime is set when the root view is built and closeTime at each pause.
     * openTime is not reset on resume, so every pause reports time since the view was built.
     */
    private long closeTime;
    private long openTime;
    /**
     * Sent as a string to userRegist: 1 when checkCode has non-blank text, else 0.
     */
    private int bind = 0;
    /**
     * The latest province and city passed to placeDetail; a reply whose ProCity no longer matches
     * is dropped as stale.
     */
    private ProCity pendingProvince, pendingCity;

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterFragment"); //统计页面
        MobclickAgent.onResume(MyApplication.context);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterFragment");
        MobclickAgent.onPause(MyApplication.context);
        closeTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        // Integer division truncates, so 75,400 ms between open and pause is reported as 75
        // seconds.
        long state = (closeTime - openTime) / 1000;
        map.put("registerStayTime", "注册页面停留时长:" + state + "秒");
        MobclickAgent.onEvent(getActivity(), "registertime", map);
        // Records which inputs were non-empty at pause as numbered labels appended in a fixed
        // order, so a filled phone and password give labels 1 and 4; the typed text itself is not
        // sent.
        StringBuilder sb = new StringBuilder(); //拼接输入内容
        if (!TextUtils.isEmpty(mPhoneEt.getText().toString())) {
            sb.append("1、手机号；");
        }
        if (!TextUtils.isEmpty(mCodeEt.getText().toString())) {
            sb.append("2、验证码；");
        }
        if (!TextUtils.isEmpty(mAddressTv.getText().toString())) {
            sb.append("3、地址；");
        }
        if (!TextUtils.isEmpty(mPassword.getText().toString())) {
            sb.append("4、密码；");
        }
        if (!TextUtils.isEmpty(mPasswordAgain.getText().toString())) {
            sb.append("5、再次输入密码；");
        }
        if (!TextUtils.isEmpty(checkCode.getText().toString())) {
            sb.append("6、邀请码；");
        }
        HashMap<String, String> registermsg = new HashMap<>();
        registermsg.put("registerinput", sb.toString());
        MobclickAgent.onEvent(mContext, "registerLeave", registermsg);

    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_register, null);
        ButterKnife.bind(this, rootView);
        // JPush is initialised here, before regist and login ask it for the registration id.
        JPushInterface.init(getActivity().getApplicationContext());
        openTime = System.currentTimeMillis();
        return rootView;
    }

    @Override
    public void setViews() {
        setBackGone();
        // Requires the fragment to have arguments; a missing key gives 0, which means registration
        // mode.
        type = getArguments().getInt("RegisterFragment", 0);
        phoneNum = getArguments().getString("number");
        // A prefilled number only fills the field; phone is still read from the field when a code
        // is requested.
        if (!TextUtils.isEmpty(phoneNum)) {
            mPhoneEt.setText(phoneNum);
        }
        if (type == 1) {
            // Password change has no region, and checkReset skips the region check for type 1.
            mAddressTv.setVisibility(View.GONE);
            setTitleTv("修改密码");
            submitTv.setText("立即登录");
        } else {
            setTitleTv("注册");
            submitTv.setText("注册完成,立即登录");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onFinish is called by hand after cancel so the resend flag is cleared and the button
        // text is reset. It must run before ButterKnife.unbind, which nulls the mSendCode that
        // onFinish writes to.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.send_code, R.id.address_tv, R.id.submit_Tv, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.send_code:
                getCode();
                break;
            case R.id.submit_Tv:
                checkReset();
                break;
            case R.id.address_tv:
                initPlaces();
                break;
            default:
                break;
        }
    }

    private void initPlaces() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        // Popup width is the display width less 60 pixels, so 1080 gives 1020.
        int width = wm.getDefaultDisplay().getWidth() - 60;
        // The popup is set up here but shown only by proCity once the province list arrives, so a
        // failed or empty load never opens it.
        popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(getActivity(), R.layout.place_picker, rootView).wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).focuseAble(true).
                Animation(PopupWindowUtils.ANIMATION_TOP).location(Gravity.BOTTOM);
        View view = popupWindowUtils.getPopView();
        provincePicker = (ScrollerNumberPicker) view.findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) view.findViewById(R.id.city);
        counyPicker = (ScrollerNumberPicker) view.findViewById(R.id.couny);
        confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        // A fresh CityResult for each opening; cancel only dismisses, so mAddressTv keeps whatever
        // the last confirm wrote.
        cityResult = new CityResult();
        proCity();
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                cityResult.setProviceName(text);
                // Looks the picked name up in proCitys and reloads cities for every entry with
                // that name.
                for (int i = 0; i < proCitys.size(); i++) {
                    ProCity proCity = proCitys.get(i);
                    if (text.equals(proCity.getName())) {
                        placeDetail(proCity, 1);
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                cityResult.setCityName(text);
                for (int i = 0; i < cityList.size(); i++) {
                    ProCity proCity = cityList.get(i);
                    if (text.equals(proCity.getName())) {
                        placeDetail(proCity, 2);
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        counyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Regions have no further level, so only the name is recorded.
                cityResult.setRegionName(text);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the province, city and region names, skipping a null city or region, so a
                // province with no cities yields just the province name.
                String add = cityResult.getProviceName();
                 String city = cityResult.getCityName();
                String coun = cityResult.getRegionName();
                if(null != city) {
                    add = add + city;
                }

                if (null != coun) {
                    add = add + coun;
                }
                mAddressTv.setText(add);
                popupWindowUtils.dissMissPopWindow();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUtils.dissMissPopWindow();
            }
        });
    }

    private void placeDetail(final ProCity proCity, final int type) {
        if (type == 1) {
            pendingProvince = proCity;
            pendingCity = null;
        } else {
            pendingCity = proCity;
        }
        NetUtils.getInstance().placeDetail(proCity.getId(), new NetCallBack<ProCity>() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel<ProCity> model) {
                // Stale check: if another province or city was picked before this reply arrived,
                // the pending value no longer matches and the reply is discarded. Picking a
                // province also clears pendingCity, so city replies for the old province are
                // dropped as well.
                if ((type == 1 ? pendingProvince : pendingCity) != proCity) {
                    return;
                }
                List<String> datas;
                switch (type) {
                    case 1:
                        // The first city becomes the default, and its regions are fetched at once,
                        // chaining a type-2 request whose reply fills the third picker.
                        cityList = (List<ProCity>) model.getModelList();
                        datas = new ArrayList<>();
                        datas.clear();
                        if (cityList != null && cityList.size() > 0) {

                            cityResult.setCityName(cityList.get(0).getName());
                            for (int i = 0; i < cityList.size(); i++) {
                                datas.add(cityList.get(i).getName());
                            }
                            cityPicker.setData(datas);
                            cityPicker.setDefault(0);
                            placeDetail(cityList.get(0), 2);
                            cityPicker.setVisibility(View.VISIBLE);
                        } else {
                            cityResult.setCityName(null);
                            AppLog.e("================111============");
                            cityPicker.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        cityList2 = (List<ProCity>) model.getModelList();
                        datas = new ArrayList<>();
                        datas.clear();
                        if (cityList2 != null && cityList2.size() > 0) {
                            cityResult.setRegionName(cityList2.get(0).getName());
                            for (int i = 0; i < cityList2.size(); i++) {
                                datas.add(cityList2.get(i).getName());
                            }
                            counyPicker.setData(datas);
                            counyPicker.setDefault(0);
                            counyPicker.setVisibility(View.VISIBLE);
                        } else {
                            cityResult.setRegionName(null);
                            AppLog.e("================222============");
                            counyPicker.setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
                AppLog.e(mssage);
            }

        }, ProCity.class);
    }

    private void proCity() {
        // The wait dialog opened here is closed in both callbacks.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().placeProCity(new NetCallBack<ProCity>() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel<ProCity> model) {
                Tools.dismissWaitDialog();
                proCitys = (List<ProCity>) model.getModelList();
                if (proCitys != null && proCitys.size() > 0) {
                    List<String> datas = new ArrayList<>();
                    datas.clear();
                    for (int i = 0; i < proCitys.size(); i++) {
                        datas.add(proCitys.get(i).getName());
                    }
                    provincePicker.setData(datas);
                    provincePicker.setDefault(0);
                    popupWindowUtils.show();
                    // Defaulting to the first province starts the province, city and region chain,
                    // so all three pickers open filled.
                    placeDetail(proCitys.get(0), 1);
                    cityResult.setProviceName(proCitys.get(0).getName());
                }
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
                AppLog.e(mssage);
                Tools.dismissWaitDialog();
            }
        }, ProCity.class);
    }

    /**
     * True from a successful code request until the countdown finishes, and it blocks new requests
     * meanwhile. A failed request leaves it false, so the user can retry at once.
     */
    private boolean flag;

    private void getCode() {
        if (flag) {
            ToastUtil.shortShowToast("验证码已经发送过了");
            return;
        }
        if (!RegexValidateUtil.checkCellphone(mPhoneEt.getText().toString())) {
            ToastUtil.shortShowToast("手机号无效");
            return;
        }
        Tools.showDialog(getActivity());
        phone = mPhoneEt.getText().toString();
        // The code field is made unclickable while the request runs and restored in both
        // callbacks.
        mCodeEt.setClickable(false);
        NetUtils.getInstance().getCaptcha(phone, type + "", new NetCallBack<String>() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel<String> model) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                // mCodeEt is null after ButterKnife.unbind, so a reply that arrives after the view
                // is destroyed stops here and no countdown starts.
                if (mCodeEt == null) {
                    return;
                }
                code = model.getModel();
                flag = true;
                mCodeEt.setClickable(true);
                startTimmer();
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                if (mCodeEt == null) {
                    return;
                }
                mCodeEt.setClickable(true);
                ToastUtil.shortShowToast(mssage);
            }
        }, String.class);
    }

    private void startTimmer() {
        // Sixty seconds with a tick each second; the label shows whole seconds left, so 42,500 ms
        // shows 42.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mSendCode.setText(millisUntilFinished / 1000 + "秒后重发");

            }

            @Override
            public void onFinish() {
                flag = false;
                mSendCode.setText("获取验证码");
            }
        };
        mTimer.start();
    }

    /**
     * Checks run in order and stop at the first failure: code present, code equal to the server's
     * value (null if none was requested), password length 6 to 18 inclusive, both passwords equal,
     * then the region for registration only. A 5-character password is rejected and an
     * 18-character one is accepted.
     */
    private void checkReset() {
        if (TextUtils.isEmpty(mCodeEt.getText().toString())) {
            ToastUtil.shortShowToast("验证码不能为空");
            return;
        }
        if (code == null || !mCodeEt.getText().toString().equals(code)) {
            ToastUtil.shortShowToast("验证码不正确");
            return;
        }
        if (mPassword.getText().toString().length() < 6 || mPassword.getText().toString().length() > 18) {
            ToastUtil.shortShowToast("密码在6到18位数之间");
        } else if (!mPassword.getText().toString().equals(mPasswordAgain.getText().toString())) {
            ToastUtil.shortShowToast("两次密码不一致");
        } else if (type == 1) {
            paswordFind();
        } else {
            if (TextUtils.isEmpty(mAddressTv.getText().toString())) {
                ToastUtil.shortShowToast("所在地区不能为空");
                return;
            }
            regist();
        }
    }

    private void regist() {
        Tools.showDialog(getActivity());
        JPushInterface.getRegistrationID(getActivity().getApplicationContext());
        // bind is 1 when checkCode holds non-blank text, and the trimmed text is sent with it.
        if (!TextUtils.isEmpty(checkCode.getText().toString().trim())) {
            bind = 1;
        } else {
            bind = 0;
        }
        // The wait dialog stays open on success and is closed by login's callbacks, so one dialog
        // covers both register and login.
        NetUtils.getInstance().userRegist(phone, mPassword.getText().toString(), code, mAddressTv.getText().toString(), bind + "", checkCode.getText().toString().trim(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // A null mPassword means the views were unbound before the reply, so the dialog is
                // closed and no login is attempted.
                if (mPassword == null) {
                    Tools.dismissWaitDialog();
                    return;
                }
                login(phone, mPassword.getText().toString());
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    private void paswordFind() {
        Tools.showDialog(getActivity());
        // Sends both password fields and the server code; as in regist, success goes on to login
        // with the new password.
        NetUtils.getInstance().editPwd(phone, mPassword.getText().toString(), mPasswordAgain.getText().toString(), code, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                if (mPassword == null) {
                    Tools.dismissWaitDialog();
                    return;
                }
                login(phone, mPassword.getText().toString());
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    private void login(String phone, String pwd) {
        NetUtils.getInstance().login(phone, pwd, "0", JPushInterface.getRegistrationID(getActivity()), new NetCallBack<User>() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel<User> model) {
                AppLog.e("==============成功================" + mssage);
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                User user = model.getModel();
                // The user is saved before the activity check, so a detached fragment still stores
                // the logged-in user and only the navigation is skipped.
                MyApplication.getInstance().saveUser(user);
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(),MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(boolean diskData, int errorCode, String mssage) {
                AppLog.e("==============失败================" + mssage);
                ToastUtil.shortShowToast(mssage);
                Tools.dismissWaitDialog();
            }
        }, User.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the root view returned by the superclass implementation.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
