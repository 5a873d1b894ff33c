/*
 * Shows a paged list of coupons, loaded from one of two endpoints chosen by the "isUser" fragment
 * argument. Both endpoints return a CouponEntity, and each page is read from
 * getMapUse().getCouponUse(). Refresh, retry, resume and a successful clear all reset the
 * inherited pageNum to 1 and replace the list. Load-more raises pageNum and appends, and it lowers
 * pageNum again when the request cannot start or fails. Every request shows a wait dialog that
 * each callback dismisses.
 */
package com.brasatia.fragment;

import com.brasatia.R;
import com.brasatia.adapter.NoUserCouponAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.CouponEntity;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class UserCouponFragment extends BaseListFragment {
    List<Coupon> allList;
    /**
     * Holds only the most recent page, replaced on each successful response and possibly null if
     * the response had no coupon list.
     */
    List<Coupon> list = new ArrayList<>();
    private CouponEntity mCouponEntity;
    /**
     * Read from the "isUser" argument, defaulting to false; true loads through getUserCoupon,
     * false through getCardList.
     */
    private boolean isUser = false;

    @Override
    public void initData() {

    }

    @Override
    public void onNetChange(int netMobile) {

        super.onNetChange(netMobile);

        // -1 is the same offline value that loadDatas checks; the null check covers calls made
        // before the refresh layout has been bound.
        if (-1 == netMobile &&mRefeshLy!=null)
            mRefeshLy.showNetStateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的优惠券（已使用）");
        MobclickAgent.onResume(MyApplication.context);          //统计时长
        // Every resume reloads page one, so coming back to this screen discards earlier load-more
        // pages.
        if (isNetConnect()){
            pageNum = 1;
            loadDatas(true);
        }else if (mRefeshLy!=null)
            mRefeshLy.showNetStateView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the onPageStart string in onResume for the analytics page to be
        // closed.
        MobclickAgent.onPageEnd("我的优惠券（已使用）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    protected void setHeadViews() {
        mRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        mRefeshLy.setBackgroundColor(getResources().getColor(R.color.white));
        // Read here as well as in getAdapter, so both calls see the same argument value.
        isUser = getArguments().getBoolean("isUser", false);
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Reads the flag itself, so the adapter gets the right value whether or not setHeadViews
        // has already run.
        isUser = getArguments().getBoolean("isUser", false);
        // The adapter starts with no data; loadDatas fills it through clear and append.
        NoUserCouponAdapter adapter = new NoUserCouponAdapter(getActivity(), null, false, 1, isUser);
        adapter.setOnClearListener(new NoUserCouponAdapter.OnClearListener() {
            @Override
            public void clearCard() {
                Tools.showDialog(getActivity());

                // On success the list is reloaded from page one, because onRefresh resets pageNum
                // and clears the adapter.
                NetUtils.getInstance().clearCard("2", new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("清除成功");
                        onRefresh();
                    }

                    @Override
                    public void onFail(boolean isNetConnected, int responseCode, String resultMessage) {
                        Tools.dismissWaitDialog();
                        // On failure the list is kept, and only the wait dialog and a toast with
                        // the server message are shown.
                        ToastUtil.shortShowToast(resultMessage);

                    }
                }, null);

            }
        });
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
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
        // The page number is raised before the request. A failed load-more lowers it again, so
        // the next attempt asks for the same page.
        pageNum++;
        // false makes loadDatas append the new page instead of clearing the adapter first.
        loadDatas(false);
    }


    /**
     * 加载数据
     */
    private void loadDatas(final boolean isRefush) {
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        // Offline means no request is sent. For load-more, the increment is undone: pageNum 3 set
        // by onLoadMore goes back to 2, so the next attempt asks for page 3 again.
        if (netWorkState==-1){
            if (mRefeshLy!=null)
                mRefeshLy.showNetStateView();
            if (!isRefush)
                pageNum--;
            return;
        }
        Log.e("-----useris", isUser + "");
        // The two branches differ only in which endpoint is called and how the page arguments are
        // passed; the responses are handled the same way.
        if (isUser) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getUserCoupon(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + msg);
                    // Any exception from stopping the refresh or load-more indicators is caught,
                    // so the response below is still processed.
                    try {
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        mRefeshLy.hideAll();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The cast relies on CouponEntity.class being passed as the parse target for
                    // this call.
                    mCouponEntity = (CouponEntity) model.getModel();
                    list = mCouponEntity.getMapUse().getCouponUse();

                    // On refresh the old items are dropped before appending, so the list then
                    // holds only page one.
                    if (isRefush) {
                        adapter.clear();
                    }
                    if(list!=null) {
                        adapter.append(list);
                    }
                    // The threshold is a literal 10, not PAEG_SIZE. A page of 12 items keeps
                    // load-more on, while a page of 7 switches it off.
                    if (list != null && list.size() >= 10) {
                        if (mRecyclerview != null)
                            mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        // The empty view appears only when a refresh returns nothing; an empty
                        // load-more page just switches load-more off and keeps the items already
                        // shown.
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false,
                                    "", "", "",
                                    " 暂无已使用优惠券", false);

                        }
                        if (mRecyclerview != null)
                            mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean isNetConnected, int responseCode, String resultMessage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + resultMessage);
                    ToastUtil.shortShowToast(resultMessage);
                    // Undoes the increment from onLoadMore, so the failed page is asked for again
                    // next time.
                    if (!isRefush)
                        pageNum--;
                    // The network is checked again to choose between the offline view and the
                    // generic failure view.
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                       try {
                           if (netWorkState==-1)
                               mRefeshLy.showNetStateView();
                           else
                               mRefeshLy.showFailView();

                           mRecyclerview.loadMoreComplete();
                           mRecyclerview.refreshComplete();
                       }catch (Exception e){
                           e.printStackTrace();
                       }

                }
            }, CouponEntity.class);

        } else {
            Tools.showDialog(getActivity());

            // getCardList takes pageNum and PAEG_SIZE as numbers, where getUserCoupon above takes
            // strings.
            NetUtils.getInstance().getCardList(pageNum, PAEG_SIZE,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String result, String msg, ResultModel model) {
                            Tools.dismissWaitDialog();
                            AppLog.e("==============成功=================" + msg);
                            try {
                                mRecyclerview.loadMoreComplete();
                                mRecyclerview.refreshComplete();
                                mRefeshLy.hideAll();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            mCouponEntity = (CouponEntity) model.getModel();
                            list = mCouponEntity.getMapUse().getCouponUse();

                            // As in the other branch, a refresh clears the adapter before the new
                            // page is appended.
                            if (isRefush) {
                                adapter.clear();
                            }
                            if(list!=null){
                                adapter.append(list);
                            }
                            // Same literal threshold of 10 as the other branch: fewer items switch
                            // load-more off.
                            if (list != null && list.size() >= 10) {
                                if (mRecyclerview != null)
                                    mRecyclerview.setLoadingMoreEnabled(true);
                            } else {
                                if (isRefush && (list == null || list.size() == 0)) {
                                    mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false,
                                            "", "", "",
                                            " 暂无已使用优惠券", false);

                                }
                                if (mRecyclerview != null)
                                    mRecyclerview.setLoadingMoreEnabled(false);
                            }
                        }

                        @Override
                        public void onFail(boolean isNetConnected, int responseCode, String resultMessage) {
                            Tools.dismissWaitDialog();
                            AppLog.e("=============失败==================" + resultMessage);
                            ToastUtil.shortShowToast(resultMessage);
                            // A failed load-more lowers pageNum again here, matching the other
                            // branch and the offline case.
                            if (!isRefush)
                                pageNum--;
                            int netWorkState = NetUtil.getNetWorkState(getActivity());
                           try {
                               if (netWorkState==-1)
                                   mRefeshLy.showNetStateView();
                               else
                                   mRefeshLy.showFailView();

                               mRecyclerview.loadMoreComplete();
                               mRecyclerview.refreshComplete();
                           }catch (Exception e){
                               e.printStackTrace();
                           }

                        }
                    }, CouponEntity.class);
        }

    }
}
