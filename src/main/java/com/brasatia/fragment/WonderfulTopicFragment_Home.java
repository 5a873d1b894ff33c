/*
 * Shows a paged list of subjects loaded from the server, with a header titled 精彩专题 and analytics
 * page tracking in onResume and onPause. onResume, retry and pull-to-refresh all reset pageNum to
 * 1 and call loadDatas(true), which clears the adapter before appending. Load-more raises pageNum
 * and calls loadDatas(false), which appends. The success callback stops both refresh and load-more
 * indicators and leaves paging on only for a full page. The failure callback steps pageNum back
 * for load-more and picks between the network-state view and the failure view. Tapping an item
 * opens TopicDetailFragment with that GoodSubject in the bundle.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.view.View;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.HomeTopicAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GoodSubject;
import com.brasatia.entity.WonderfulSubject;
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
 * 精彩专题
 */

public class WonderfulTopicFragment_Home extends BaseListFragment {

    private WonderfulSubject mWonderfulSubject;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("精彩专题");
        MobclickAgent.onResume(MyApplication.context);
        // This runs on every resume, so coming back from a detail screen reloads the list from
        // page 1.
        boolean isNet = isNetConnect();
        if (isNet){
            pageNum = 1;
            loadDatas(true);
        }else {
            if (mRefeshLy!=null){
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("精彩专题");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setTitleTv("精彩专题");
        mRefeshLy.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mRecyclerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no data; rows arrive only through append in loadDatas.
        HomeTopicAdapter adapter = new HomeTopicAdapter(getActivity(), null);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {
                Bundle mBundle = new Bundle();
                // The cast holds because loadDatas passes GoodSubject.class, so every appended
                // item is a GoodSubject.
                GoodSubject list = (GoodSubject) data;
                mBundle.putSerializable("subject", list);
                ContainerActivity.startActivity(getActivity(), TopicDetailFragment.class, mBundle);
            }
        });
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A state of -1 is the same value loadDatas checks before it sends a request, and here it
        // brings up the network-state view.
        if (netMobile==-1){
            if (mRefeshLy!=null){
                mRefeshLy.showNetStateView();
            }
        }
    }

    /**
     * 获取精彩专题列表
     *
     * @param isRefush 是否刷新（清空已有数据）
     */
    private void loadDatas(final boolean isRefush) {
        // When the network state is -1, no request is sent and the else branch below runs instead.
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            NetUtils.getInstance().goodSubject(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                @Override
                public void onSuccess(String url, String mdg, ResultModel mResultModel) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mdg);
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();
                    // The model list is typed by the GoodSubject.class argument passed to
                    // goodSubject.
                    List<GoodSubject> list = (List<GoodSubject>) mResultModel.getModelList();
                    // A refresh clears the old rows so that page 1 replaces them, while load-more
                    // keeps them and adds to the end.
                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);
                    }
                    // The threshold is the literal 10. A page of 12 keeps load-more on, and a page
                    // of 7 turns it off, which ends paging.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        // The empty view appears only on a refresh, so an empty load-more page
                        // keeps the rows already shown.
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon, false, false, false, "", "", "", "暂时没有精彩专题！", false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean b, int i, String mdg) {
                    // This undoes the increment made in onLoadMore, so the next load-more asks for
                    // the same page. A refresh leaves pageNum at 1.
                    if (!isRefush) {
                        pageNum = pageNum - 1;
                    }
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + mdg);
                    ToastUtil.shortShowToast(mdg);
                    // Any exception from these view updates is caught and printed, so the callback
                    // does not throw.
                    try {
                        if (NetUtil.getNetWorkState(getActivity()) == -1){
                            mRefeshLy.showNetStateView();
                        }else {
                            mRefeshLy.showFailView();
                        }
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, GoodSubject.class);
        } else {
            // This applies the same step-back rule as onFail when no request could be sent.
            if (!isRefush) {
                pageNum = pageNum - 1;
            }
            if (mRefeshLy!=null){
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onRetryClick() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // pageNum goes up before the request and is stepped back if it fails, so retrying load-more
        // asks for the same page again.
        pageNum=pageNum+1;
        loadDatas(false);
    }
}
