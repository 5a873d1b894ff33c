/*
 * Lists offline activities in one of two modes chosen by the "joined" argument. In joined mode the
 * request is getOutlineActivity, parsed as CollectActiy. Otherwise it is getOfflineActivity,
 * parsed as ActivityModel, whose ongoing and overdue results are merged into one page. Both modes
 * share the base class's pageNum paging: refresh and retry reset to page 1 and clear the adapter,
 * while load-more advances the page and appends. The mode flag is reread from the arguments in
 * onResume, onPause and initData, and it also picks the analytics page name and the empty-state
 * view.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.adapter.UnlineInfoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ActivityModel;
import com.brasatia.entity.CollectActiy;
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

public class UnLineTotalFragment extends BaseListFragment {


    /**
     * Last parsed response of the joined mode; only its results list is used after parsing.
     */
    private CollectActiy mCollectActiy;
    private UnlineInfoAdapter adapter;
    /**
     * Rows of the latest page only: in joined mode it is replaced by the response's list, and in
     * the other mode it is cleared and refilled in place.
     */
    private List<CollectActiy.CollectActiyDetail> list = new ArrayList<CollectActiy.CollectActiyDetail>();

    /**
     * Set from the "joined" argument, false when absent; decides which request loadDatas sends and
     * which empty view is shown.
     */
    private boolean isJoined = false;


    @Override
    public void onResume() {
        super.onResume();
        // The flag is reread here so the page name started now matches the one onPause ends with
        // the same check.
        isJoined = getArguments().getBoolean("joined", false);
        if (isJoined) {
            MobclickAgent.onPageStart("线下活动（我的参与）");
        } else {
            MobclickAgent.onPageStart("线下活动");
        }
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        isJoined = getArguments().getBoolean("joined", false);
        if (isJoined) {
            MobclickAgent.onPageEnd("线下活动（我的参与）");
        } else {
            MobclickAgent.onPageEnd("线下活动");
        }
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {

        setTitleTv("线下活动");
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Kept in a field typed as UnlineInfoAdapter so the click listener can be set without a
        // cast.
        adapter = new UnlineInfoAdapter(getActivity(), null, false, false);
        adapter.setOnRecyclerViewItemClick(new UnlineInfoAdapter.OnRecyclerViewItemClick() {

            @Override
            public void onItemClick(View view, Object data, int position) {
                CollectActiy.CollectActiyDetail model = (CollectActiy.CollectActiyDetail) data;
                Intent intent = new Intent(getActivity(), ParticpiateInfoActivity.class);
                intent.putExtra("activityId",model.getId());
                intent.putExtra("imageUrl",model.getShow_pic_url());
                getActivity().startActivity(intent);
            }
        });

        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 1;
    }

    @Override
    public void initData() {
        if (isNetConnect()) {
            // Without arguments nothing loads, since the mode is unknown; with them the flag is
            // refreshed before page 1 is requested.
            if (getArguments() != null) {
                isJoined = getArguments().getBoolean("joined", false);
                pageNum = 1;
                loadDatas(true);

            }
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();

            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1 && mRefeshLy != null) {
            mRefeshLy.showNetStateView();
        }
    }

    /**
     * isRefush true replaces the list with page 1; false appends the next page and must undo the
     * pageNum increment on failure. Both modes end their callbacks the same way but parse
     * different models.
     */
    private void loadDatas(final boolean isRefush) {

        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            Log.e("--------joins----", isJoined + "");
            if (isJoined) {
                NetUtils.getInstance().getOutlineActivity(pageNum, PAEG_SIZE, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        Log.e("-----xianxiahuodong--", "获取线下活动成功");
                        // Wrapped in try so a failure while ending the indicators or hiding state
                        // views does not stop the rows from being applied below.
                        try {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                            mRefeshLy.hideAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        mCollectActiy = (CollectActiy) model.getModel();
                        // getResults may give null, which the checks below handle by appending
                        // nothing and, on a refresh, showing the empty state.
                        list = mCollectActiy.getResults();
                        if (isRefush) {
                            adapter.clear();
                        }
                        if (list != null) {
                            adapter.append(list);
                        }
                        // Load-more stays on only for a page of 10 or more rows: 12 rows keeps it
                        // on, while 4 rows marks the last page.
                        if (list != null && list.size() >= 10) {
                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(true);
                        } else {
                            if (isRefush && (list == null || list.size() == 0)) {

                                mRefeshLy.showEmptyView(R.mipmap.pic_rank_none, true, true,
                                        true, "暂未参与线下活动", "难道你只想当个过客？",
                                        "去看看线下活动", "", true);
                                // The empty view's button opens UnLineFragment inside
                                // ContainerActivity; it is wired only when this empty state is
                                // shown after a refresh.
                                TextView btn = mRefeshLy.getUpdateBtn();
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ContainerActivity.startActivity(getActivity(), UnLineFragment.class, null);
                                    }
                                });
                            }

                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(false);
                        }


                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        AppLog.e(mssage);
                        ToastUtil.shortShowToast(mssage);
                        // Undoes onLoadMore's increment, so a failed request for page 4 leaves
                        // pageNum at 3 and the next load-more retries page 4.
                        if (!isRefush) {
                            pageNum--;
                        }

                        try {
                            // The network state tells a lost connection from a server or data
                            // error, choosing the network view or the fail view.
                            int netWorkState = NetUtil.getNetWorkState(getActivity());
                            if (netWorkState == -1) {
                                mRefeshLy.showNetStateView();
                            } else {
                                mRefeshLy.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, CollectActiy.class);

            } else {
                NetUtils.getInstance().getOfflineActivity(pageNum, PAEG_SIZE, "2", new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        mRefeshLy.hideAll();
                        ActivityModel acyivity = (ActivityModel) model.getModel();
                        // holds only the current page, the adapter keeps the earlier ones
                        list.clear();
                        // Ongoing results come before overdue ones within each page, and the
                        // combined count is what the 10-row check measures, so 6 ongoing plus 5
                        // overdue keeps load-more on.
                        list.addAll(acyivity.getOngoing().getResult());
                        list.addAll(acyivity.getOverdue().getResult());

                        if (isRefush) {
                            adapter.clear();
                        }
                        if (list != null) {
                            adapter.append(list);
                        }
                        if (list != null && list.size() >= 10) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        } else {
                            // Unlike the joined mode, this empty view gets no button text and no
                            // click handler.
                            if (isRefush && (list == null || list.size() == 0)) {

                                if (mRefeshLy != null)
                                    mRefeshLy.showEmptyView(R.mipmap.pic_collect_none, true, true,
                                            false, "暂无线下活动", "敬请期待", "", "", true);

                            }
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        AppLog.e(mssage);
                        ToastUtil.shortShowToast(mssage);
                        if (!isRefush) {
                            pageNum--;
                        }

                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        try {

                            if (netWorkState == -1) {
                                mRefeshLy.showNetStateView();
                            } else {
                                mRefeshLy.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }, ActivityModel.class);
            }

        } else {
            // No request is sent, so a load-more's increment is undone here too, keeping pageNum
            // on the last loaded page.
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null) {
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

    /**
     * The page number goes up before the request and is restored if it fails.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas(false);
    }
}
