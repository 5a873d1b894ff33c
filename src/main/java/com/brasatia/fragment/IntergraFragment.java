/*
 * Shows the user's point total and a daily sign-in button. initData fetches the total through
 * mineIntergra and sets the button's text and clickability from isGet. A tap on the button posts
 * the sign-in. On success it broadcasts a USER_INFO_REFUSH BussEvent on EventBus and calls
 * initData again, so the button flips to its signed-in state. The header's next text opens the
 * points records screen in ContainerActivity. The views are bound in onCreateView and unbound in
 * onDestroyView, and the async callbacks check for that.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.Intergra;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class IntergraFragment extends AppBaseFragment
{

    /**
     * Set by ButterKnife in onCreateView and nulled in onDestroyView, so callbacks that arrive
     * later may see null.
     */
    @Bind(R.id.mIntergra)
    TextView mIntergra;
    @Bind(R.id.mSign)
    TextView mSign;

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("我的积分"); //统计页面，"我的积分"为页面名称，可自定义
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("我的积分");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initTitleView()
    {
        // Returning null means no custom title view. The header is set through setTitleTv and
        // setNextTv instead.
        return null;
    }

    @Override
    public View initRootView()
    {
        // Inflated without a parent; the base onCreateView is what returns it.
        rootView = mInflater.inflate(R.layout.fragment_intergra,null);
        return rootView;
    }

    @Override
    public void setViews()
    {
        setTitleTv("我的积分");
        setNextTv("积分记录");
        setNextOnClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No arguments are passed, which works because IntergraDetailFragment sets its own
                // fixed title.
                ContainerActivity.startActivity(getActivity(), IntergraDetailFragment.class,null);
            }
        });
    }

    @Override
    public void initData()
    {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().mineIntergra(new NetCallBack()
        {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model)
            {
                Tools.dismissWaitDialog();
                // A null field means the view was already unbound, so the result is dropped after
                // closing the dialog.
                if (mIntergra == null)
                {
                    return;
                }
                Intergra mIntergraModel = (Intergra) model.getModel();
                // The count is shown with the "分" suffix, for example 120 becomes "120分".
                mIntergra.setText(mIntergraModel.getCoun()+"分");
                // isGet equal to 1 shows the already-signed-in label and makes the button
                // unclickable. Any other value shows "签到" and keeps it clickable.
                if (mIntergraModel.getIsGet()==1)
                {
                    mSign.setText("已签到");
                    mSign.setClickable(false);
                }
                else
                {
                    mSign.setText("签到");
                    mSign.setClickable(true);
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage)
            {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        },Intergra.class);
    }

    @OnClick(R.id.mSign)
    public void onClick() {
        Tools.showDialog(getActivity());
        // Null is passed as the model class because only the message is used, for the toast.
        NetUtils.getInstance().mineIntergraSign(new NetCallBack()
        {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model)
            {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                // The event lets other subscribers refresh user info. initData then reloads the
                // total and the button state.
                EventBus.getDefault().post(new BussEvent(BussEvent.USER_INFO_REFUSH));
                initData();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage)
            {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        },null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v =  super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has built the view, because ButterKnife needs the finished
        // hierarchy.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields, which is what the null check in initData's callback relies on.
        ButterKnife.unbind(this);
    }
}
