/*
 * Password-change form. onClick checks the old, new and confirm fields locally and sends all three
 * through NetUtils.updatePwd. On success it toasts the server message and closes the host
 * activity; on failure it toasts and logs the message. Views are bound with ButterKnife, and the
 * bindings are cleared in onDestroyView.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 修改登录密码
 */
public class ModifyPasswordNextFragment extends AppBaseFragment {
    @Bind(R.id.oldPaw)
    EditText mOldPaw;
    @Bind(R.id.newPaw)
    EditText mNewPaw;
    @Bind(R.id.confirmPsw)
    EditText mConfirmPsw;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改密码");
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("修改密码");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void initData() {

    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_modify_paw_next, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("修改密码");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Checks run in order and the first failure shows its own toast and returns. Lengths are
     * counted in characters and must be from 6 to 18 inclusive: 5 characters fail, 18 pass, 19
     * fail. The confirm field must be non-empty and equal to the new password exactly, case
     * included. The old password is checked against the same length range.
     */
    @OnClick(R.id.submit_Tv)
    public void onClick() {
        String oldPaw = mOldPaw.getText().toString();
        String newPaw = mNewPaw.getText().toString();
        String confirmPsw = mConfirmPsw.getText().toString();
        if (TextUtils.isEmpty(oldPaw)) {
            ToastUtil.shortShowToast("原密码不能为空...");
            return;
        } else if (oldPaw.length() < 6 || oldPaw.length() > 18) {
            ToastUtil.shortShowToast("密码在6到18位数之间");
            return;
        } else if (TextUtils.isEmpty(newPaw)) {
            ToastUtil.shortShowToast("新密码不能为空...");
            return;
        } else if (newPaw.length() < 6 || newPaw.length() > 18) {
            ToastUtil.shortShowToast("密码在6到18位数之间");
            return;
        } else if (TextUtils.isEmpty(confirmPsw)||!newPaw.equals(confirmPsw)) {
            ToastUtil.shortShowToast("确认密码有误...");
            return;
        }
        // The dialog is dismissed in both callbacks, whatever the outcome.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().updatePwd(oldPaw, newPaw, confirmPsw, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                // The response can arrive after the fragment has left its activity, so finish is
                // called only when getActivity is still non-null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                AppLog.e(mssage);
            }
        }, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds fields on whatever view the base onCreateView returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        // Only back_img is bound to this handler, and it closes the screen through the base
        // finish().
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
