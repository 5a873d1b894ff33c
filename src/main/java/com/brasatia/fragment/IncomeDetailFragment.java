/*
 * Shows a paged list of income records under a header whose title comes from the "title" argument.
 * initData, onRefresh and onRetryClick load with isRefush true, so the adapter is cleared and
 * refilled. onLoadMore advances the shared pageNum and appends the next page. loadDatas sends
 * pageNum and PAEG_SIZE through NetUtils.incomeList. Both callbacks dismiss the wait dialog and
 * stop the refresh and load-more indicators, and the refresh layout switches between the list,
 * empty, no-network and failure views. MobclickAgent page start and end are reported on resume and
 * pause.
 */
package com.brasatia.fragment;

import com.brasatia.R;
import com.brasatia.adapter.IncomeDetailAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.IncomeList;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

/**
 * 收益详情的绩效
 */
public class IncomeDetailFragment extends BaseListFragment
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
        MobclickAgent.onPageStart("IncomeDetailFragment"); //统计页面
    }
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("IncomeDetailFragment");
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * The title is set only when an arguments bundle exists; otherwise the header keeps whatever
     * title the base class gave it.
     */
    @Override
    protected void setHeadViews()
    {
       if (null != getArguments() )
       {
           setTitleTv(getArguments().getString("title"));
       }
    }

    @Override
    protected MyBaseAdapter getAdapter()
    {
        // The adapter starts with no data; rows only arrive through append in loadDatas.
        IncomeDetailAdapter adapter = new IncomeDetailAdapter(getActivity(), null);
        return adapter;
    }

    @Override
    protected int getLineNum()
    {
        return 1;
    }

    @Override
    public void initData()
    {

        // Unlike refresh and retry, pageNum is not reset here, so the first load uses whatever
        // page number the base class holds. isRefush is still true, so the list is replaced.
        boolean isConnected = isNetConnect();
        if (isConnected)
        {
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
        // Only -1 (no network) changes the view; any other state falls through with no UI change.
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


    private void loadDatas(final boolean isRefush)
    {
        // This checks again at call time because onLoadMore may have already advanced pageNum. In
        // that case the page number is stepped back since nothing is loaded.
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
        // The dialog opened here is dismissed in both onSuccess and onFail.
        Tools.showDialog(getActivity());
        // The page number and size are sent as strings. IncomeList.class is passed so that
        // getModelList yields the IncomeList items the cast below expects.
        NetUtils.getInstance().incomeList(pageNum+"",PAEG_SIZE+"",new NetCallBack()
        {



            @Override
            public void onSuccess(String response, String mssage, ResultModel model)
            {
                Tools.dismissWaitDialog();
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                mRefeshLy.hideAll();
                List<IncomeList> datas = (List<IncomeList>) model.getModelList();
                // Clearing only on refresh makes page 1 replace the old rows, while load-more
                // keeps them and appends.
                if (isRefush)
                {
                    adapter.clear();
                }
                if (datas!=null)
                {
                    adapter.append(datas);
                }
                //有分页的话 有加载更多的的话
                if (datas != null && datas.size() >= 10)
                {
                    // The threshold is a fixed 10, not PAEG_SIZE. A page of 10 items leaves
                    // load-more on; a page of 7 turns it off.
                    mRecyclerview.setLoadingMoreEnabled(true);
                }
                else
                {
                    //刷新的时候且没有数据
                    if (isRefush && (datas == null || datas.size() == 0))
                    {
                        // The empty view appears only on a refresh with no items. A load-more that
                        // returns nothing keeps the existing rows and just disables load-more.
                        mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！",false);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage)
            {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                // Rolling back the increment from onLoadMore makes the next load-more ask for the
                // same page again. For example, pageNum goes 3 to 2, so the next onLoadMore sends
                // 3 again.
                if (!isRefush)
                {
                    pageNum--;
                }
                // The network is checked again here to choose between the no-network view and the
                // generic failure view.
                int netState = NetUtil.getNetWorkState(getActivity());
                // Any exception from these view calls is printed and swallowed, so onFail still
                // returns normally.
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
        },IncomeList.class);
    }

    @Override
    public void onRetryClick()
    {
        // Retry restarts from page 1 and replaces the list, the same as pull-to-refresh.
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh()
    {//刷新
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore()
    {
        // The page is advanced before the request. A failed load-more rolls it back.
        pageNum++;
        loadDatas(false);
    }
}
