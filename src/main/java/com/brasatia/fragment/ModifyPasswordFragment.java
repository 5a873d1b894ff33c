/*
 * Phone-verification screen that leads into the password change. It inflates fragment_modify_paw
 * and binds views in initRootView, then clears the bindings in onDestroyView. A single onClick
 * handles the three clickable views by id. Umeng page start and end calls track how long the page
 * is visible.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机验证界面
 */
public class ModifyPasswordFragment extends AppBaseFragment {
    @Bind(R.id.phone_Et)
    EditText mPhoneEt;
    @Bind(R.id.codeEt)
    EditText mCodeEt;
    @Bind(R.id.send_code)
    TextView mSendCode;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手机验证");
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("手机验证");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void initData() {

    }

    @Override
    public View initRootView() {
        // Binding right after inflation fills mPhoneEt, mCodeEt and mSendCode before rootView goes
        // back to the base class.
        rootView = mInflater.inflate(R.layout.fragment_modify_paw, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("手机验证");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the three view fields are null, so nothing may touch them once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all three ids, and the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.submit_Tv, R.id.back_img,R.id.send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_Tv:
                // Submit opens ModifyPasswordNextFragment in ContainerActivity with no arguments;
                // the phone and code fields are not read here.
                ContainerActivity.startActivity(getActivity(), ModifyPasswordNextFragment.class, null);
                break;
            case R.id.send_code:

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }


}
