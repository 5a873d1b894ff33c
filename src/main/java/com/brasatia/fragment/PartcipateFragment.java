/*
 * Shows the user's participation entries as a paged list under a header, with rows loaded from
 * NetUtils.meParticip into a ParticipateAdapter. initData, onRefresh and onRetryClick reset
 * pageNum to 1 and call loadDatas(true), which clears the adapter before appending. onLoadMore
 * advances pageNum and calls loadDatas(false), which appends. Tapping a row opens
 * ParticpiateInfoActivity with the entry's id and picture URL. A praise action sends a request
 * only when the entry is not yet liked, then reloads from page 1.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;

import com.brasatia.R;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.adapter.ParticipateAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.MeParticip;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class PartcipateFragment extends BaseListFragment {
    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setTitleTv("我的参与");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the two calls bracket one visit to
        // this screen.
        MobclickAgent.onPageStart("PartcipateFragment"); //统计页面
        MobclickAgent.onResume(MyApplication.context);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PartcipateFragment");
        MobclickAgent.onPause(MyApplication.context);

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no data; rows arrive only through adapter.append in loadDatas.
        ParticipateAdapter couponAdapter = new ParticipateAdapter(getActivity(), null);
        couponAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter must pass the row's MeParticip as data, or this cast throws.
                MeParticip meParticip = (MeParticip) data;
                    Intent intent = new Intent(getActivity(), ParticpiateInfoActivity.class);
                    intent.putExtra("activityId",meParticip.getId());//活动id
                    intent.putExtra("imageUrl",meParticip.getShow_pic_url());//起始图片
                    getActivity().startActivity(intent);
            }
        });
        couponAdapter.setOnPOrNListener(new ParticipateAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, MeParticip homeSoon) {
                // Only type "0" is handled; any other type matches no case and does nothing.
                switch (type) {
                    // 点赞
                    case "0":
                        // When getLikeDislike() is 1 no request is sent and only a toast appears;
                        // any other value sends the praise.
                        if (homeSoon.getLikeDislike() != 1) {
                            Tools.showDialog(getActivity());
                            // The wait dialog shown just above is dismissed in both callbacks, so
                            // it cannot stay on screen after a reply.
                            NetUtils.getInstance().praiseOrNot(3, type, homeSoon.getId(), new NetCallBack() {
                                @Override
                                public void onSuccess(String success, String msg, ResultModel resultModel) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast(msg);
                                    // Reloading from page 1 lets the row show the like state as
                                    // the server now reports it.
                                    onRefresh();
                                }

                                @Override
                                public void onFail(boolean isJsonErr, int detailCode, String msg) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast(msg);
                                    AppLog.e(msg);
                                }
                            }, null);
                        } else {
                            ToastUtil.shortShowToast("已经点赞过啦...");
                        }
                        break;
                }
            }
        });
        return couponAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }


    @Override
    public void initData() {
        // Offline, no request is made and only the net-state view is shown; mRefeshLy is
        // null-checked before use.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the same value loadDatas treats as no network; only going offline is handled here,
        // and reconnecting triggers no reload.
        if (netMobile == -1) {
            {
                if (mRefeshLy != null) {
                    mRefeshLy.showNetStateView();
                }
            }
        }
    }

    //网络请求的获取数据
    private void loadDatas(final boolean isRefush) {
        // On a load-more (isRefush false), pageNum is decremented to undo the increment in
        // onLoadMore. Both loading indicators are ended so the list does not keep showing
        // progress.
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if (netWorkState == -1) {
            if (!isRefush)
                pageNum--;
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
            return;
        }
        Tools.showDialog(getActivity());
        // Page number and size are sent as strings; MeParticip.class lets the reply's getModelList
        // hold MeParticip items.
        NetUtils.getInstance().meParticip("" + pageNum, "" + PAEG_SIZE, new NetCallBack() {
            @Override
            public void onSuccess(String success, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                AppLog.e("=============="+"成功"+"================="+msg);
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                mRefeshLy.hideAll();
                List<MeParticip> list = (List<MeParticip>) resultModel.getModelList();
                // A refresh replaces the rows, while a load-more appends after the rows already
                // shown.
                if (isRefush)
                    adapter.clear();
                if (list != null)
                    adapter.append(list);
                // Loading more stays on only when a page returns at least 10 items: 10 rows leave
                // it enabled, and 7 rows disable it as the last page. The empty view appears only
                // on a refresh with a null or empty list, so an empty load-more keeps the rows
                // already shown.
                if (list != null && list.size() >= 10) {
                    mRecyclerview.setLoadingMoreEnabled(true);
                } else {
                    if (isRefush && (list == null || list.size() == 0)) {
                        mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                    }
                    mRecyclerview.setLoadingMoreEnabled(false);
                }



            }

            @Override
            public void onFail(boolean isJsonErr, int detailCode, String msg) {
                Tools.dismissWaitDialog();
                // Rolls back the load-more increment so the next attempt asks for the same page.
                if (!isRefush)
                    pageNum--;
                AppLog.e("============="+"失败"+"=================="+msg);
                ToastUtil.shortShowToast(msg);
                // The network is checked again to choose between the net-state view and the
                // generic fail view.
                int netWorkState = NetUtil.getNetWorkState(getActivity());
                try {
                    if (netWorkState == -1) {
                        mRefeshLy.showNetStateView();
                    } else {
                        mRefeshLy.showFailView();
                    }
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, MeParticip.class);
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
        // pageNum is raised before the request and is rolled back in onFail or when offline. A
        // failed load-more therefore requests that page again on the next attempt.
        pageNum++;
        loadDatas(false);
    }
}
