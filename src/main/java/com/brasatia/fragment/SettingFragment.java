/*
 * Settings screen: shows the app's cache size, clears the cache after a confirmation dialog, logs
 * out through the server, and opens the password, suggestion and about screens. initRootView
 * inflates and binds the layout, and setViews fills in the title and cache size. A single onClick
 * handles every bound view by branching on its id.
 */
package com.brasatia.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AllCacheUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.applibrary.wight.AlertDialog;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.ToastUtil;

/**
 * 系统设置
 */

public class SettingFragment extends AppBaseFragment {

    @Bind(R.id.cacheSizeTv)
    TextView mCacheSizeTv;
    @Bind(R.id.logOut_Tv)
    TextView mLogOutTv;
    private Dialog dialog1;

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_setting, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void setViews() {
        setTitleTv("设置");
        try {
            // An empty size string is shown as "0.0M"; if reading the size throws, the exception
            // is only printed and the text view keeps its previous text.
            String totalCacheSize = AllCacheUtil.getTotalCacheSize(getActivity().getApplicationContext());
            if(!TextUtils.isEmpty(totalCacheSize)){
                mCacheSizeTv.setText(totalCacheSize);
            }else{
                mCacheSizeTv.setText("0.0M");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is loaded from the network when the screen opens.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.logOut_Tv, R.id.modify_Password, R.id.cacheLin,R.id.suggestTv,R.id.aboutUsTv,R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.logOut_Tv:
                Tools.showDialog(getActivity());
                // The local session is cleared only after the server confirms the logout; on
                // failure only the error message is shown and the saved user is kept.
                NetUtils.getInstance().exitLogin(new NetCallBack() {
                    @Override
                    public void onSuccess(String url, String msg, ResultModel resultModel) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(msg);
                        // The logout event is posted and the saved user is cleared before the
                        // activity check, so both happen even if the fragment is no longer
                        // attached.
                        EventBus.getDefault().post(new BussEvent(BussEvent.Exit_Login));
                        MyApplication.getInstance().saveUser(null);
                        // getActivity returns null once the fragment is detached; without this
                        // check, starting the login screen would throw.
                        if (getActivity() == null) {
                            return;
                        }
                        ContainerActivity.startActivity(getActivity(), LoginFragment.class, null);
                        getActivity().finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, int errorCode, String exceptionMsg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(exceptionMsg);
                    }
                }, null);
                break;
            case R.id.modify_Password:
                ContainerActivity.startActivity(getActivity(), ModifyPasswordNextFragment.class, null);
                break;
            case R.id.cacheLin:
                // Confirming clears the cache and reads the size again, and the displayed text
                // follows the same empty and exception rules as setViews.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("确定清除缓存？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AllCacheUtil.clearAllCache(getActivity().getApplicationContext());
                                try {
                                    String totalCacheSize = AllCacheUtil.getTotalCacheSize(getActivity().getApplicationContext());
                                    if(!TextUtils.isEmpty(totalCacheSize)){
                                        mCacheSizeTv.setText(totalCacheSize);
                                    }else{
                                        mCacheSizeTv.setText("0.0M");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // dialog1 is assigned from builder1.create() just below, before
                                // the dialog can be shown, so it refers to the dialog this button
                                // belongs to.
                                dialog1.dismiss();
                            }
                        });
                dialog1 = builder1.create();
                dialog1.show();

                break;
            case R.id.suggestTv:
                ContainerActivity.startActivity(getActivity(), SuggestFragment.class, null);
                break;
            case R.id.aboutUsTv:
                ContainerActivity.startActivity(getActivity(), TextFragment.class, null);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
