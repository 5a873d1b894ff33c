/*
 * Shows the user's paged points records under the fixed title "积分记录". The flow is the same as the
 * income list. initData, onRefresh and onRetryClick set pageNum to 1 and load with isRefush true,
 * which clears the adapter. onLoadMore increments pageNum and appends. loadDatas calls
 * NetUtils.intergraDetail and logs each outcome through AppLog. Its callbacks dismiss the dialog,
 * stop both indicators and pick the list, empty, no-network or failure view. MobclickAgent page
 * and session timing are reported on resume and pause.
 */
package com.brasatia.fragment;

import com.brasatia.R;
import com.brasatia.adapter.IntergraDetailAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.IntergraDetail;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 积分详情
 */
public class IntergraDetailFragment extends BaseListFragment
{
    @Override
    protected boolean isHaveHead()
    {
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("积分记录"); //统计页面，"积分记录"为页面名称，可自定义
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("积分记录");
        MobclickAgent.onPause(MyApplication.context);
    }
    @Override
    protected void setHeadViews()
    {
        // The title is fixed here, so no arguments bundle is needed to open this screen.
        setTitleTv("积分记录");
    }

    @Override
    protected MyBaseAdapter getAdapter()
    {
        return new IntergraDetailAdapter(getActivity(),null);
    }

    @Override
    protected int getLineNum()
    {
        return 1;
    }

    @Override
    public void initData()
    {
        boolean isConnected = isNetConnect();
        if (isConnected)
        {
            // The page is reset before the first load, so re-running initData always starts from
            // page 1.
            pageNum = 1;
            loadDatas(true);
        }
        else
        {
            if (mRefeshLy != null)
            {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onNetChange(int netMobile)
    {
        super.onNetChange(netMobile);
        // Only the no-network state (-1) is handled. Other states leave the current view as it is.
        switch (netMobile)
        {
            // 没有网络
            case -1:
                if (mRefeshLy != null)
                {
                    mRefeshLy.showNetStateView();
                }
                break;
        }
    }

    @Override
    public void onRetryClick()
    {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh()
    {
        //刷新
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore()
    {
        // The page is advanced before the request. loadDatas steps it back when there is no
        // network or the request fails.
        pageNum++;
        loadDatas(false);
    }




    private void loadDatas(final boolean isRefush)
    {
        // Checked at call time. With no network, a load-more increment is undone, the no-network
        // view is shown, both indicators are stopped and no request is sent.
        if (NetUtil.getNetWorkState(getActivity()) == -1)
        {
            if (!isRefush)
            {
                pageNum--;
            }
            if (mRefeshLy != null)
            {
                mRefeshLy.showNetStateView();
            }
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
            return;
        }
        Tools.showDialog(getActivity());
        // IntergraDetail.class is passed so that getModelList yields the IntergraDetail items the
        // cast below expects.
        NetUtils.getInstance().intergraDetail(pageNum+"",PAEG_SIZE+"",new NetCallBack()
        {



            @Override
            public void onSuccess(String response, String mssage, ResultModel model)
            {
                Tools.dismissWaitDialog();
                AppLog.e("==============成功================="+mssage);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                mRefeshLy.hideAll();
                List<IntergraDetail> datas = (List<IntergraDetail>) model.getModelList();
                // Only a refresh clears the list first, so page 1 replaces old rows and later
                // pages are appended.
                if (isRefush)
                {
                    adapter.clear();
                }
                adapter.append(datas);
                //有分页的话 有加载更多的的话
                if (datas != null && datas.size() >= 10)
                {
                    // A page with 10 or more items keeps load-more enabled. For example, 10 items
                    // keeps it on and 4 items turns it off, whatever PAEG_SIZE is.
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
                else
                {
                    //刷新的时候且没有数据
                    if (isRefush && (datas == null || datas.size() == 0))
                    {
                        // This is reached only on a refresh that returned nothing. An empty
                        // load-more keeps the rows already shown.
                        mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！",false);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage)
            {
                Tools.dismissWaitDialog();
                AppLog.e("=============失败=================="+mssage);
                if (!isRefush)
                {
                    // The failed load-more's page is given back, so the next onLoadMore requests
                    // it again, for example 2 to 1 to 2.
                    pageNum--;
                }
                ToastUtil.shortShowToast(mssage);
                // The network state decides whether the failure shows as no-network or as a
                // generic failure view.
                int netState = NetUtil.getNetWorkState(getActivity());
                // Exceptions thrown by the view updates are printed and swallowed, so the callback
                // finishes either way.
                try
                {
                    if (netState == -1)
                    {
                        mRefeshLy.showNetStateView();
                    }
                    else
                    {
                        mRefeshLy.showFailView();
                    }
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        },IntergraDetail.class);
    }
}
