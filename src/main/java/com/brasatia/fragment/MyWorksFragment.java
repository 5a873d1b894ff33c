/*
 * Lists the user's entered works on top of the list base class, which supplies the recycler view,
 * status layout, adapter, page number and page size. loadDatas fetches one page, replacing the
 * adapter contents on refresh and appending them on load-more, and turns load-more on only when a
 * page brings ten or more items. Tapping an item either opens its detail screen or shows a
 * message, depending on its status. Data loads when initData runs and again on pull-to-refresh or
 * retry.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.MyWorksAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 我的作品
 */
public class MyWorksFragment extends BaseListFragment {

    /**
     * The most recently parsed response; its results are copied into list.
     */
    private GameContentModel mGameContentModel;
    private List<GamingContent> list;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的作品（我的参与）");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的作品（我的参与）");
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * Loads page one when connected; otherwise it only shows the no-network view and sends no
     * request.
     */
    @Override
    public void initData() {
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
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    protected void setHeadViews() {

    }

    /**
     * Builds the adapter with no data and sets the item click handler. Status 2 or 5 opens the
     * detail screen with the work id, status 1, 3 or 4 only shows a toast, and any other status
     * does nothing.
     */
    @Override
    protected MyBaseAdapter getAdapter() {
        MyWorksAdapter adapter = new MyWorksAdapter(getActivity(), null);
        adapter.setOnRecyclerViewItemClick(new MyWorksAdapter.OnRecyclerViewItemClick() {

            @Override
            public void onItemClick(View view, Object data, int position) {
                GamingContent content = (GamingContent) data;
                int state = content.getStatus();
                if (Integer.valueOf(state) != null && state == 2) {
                    Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                    mIntent.putExtra("workId", content.getId());
                    // The thumbnail URL is written to preferences under "worksthumthurl" before
                    // startActivity, so it is already stored when the detail screen is launched.
                    SPUtils.saveStringToSP("worksthumthurl", content.getThumb_url());
                    startActivity(mIntent);
                } else if (Integer.valueOf(state) != null && state == 1) {
                    ToastUtil.shortShowToast("正在审核中，请耐心等待...");
                } else if (Integer.valueOf(state) != null && state == 3) {
                    ToastUtil.shortShowToast("您的作品已经失效了");
                } else if (Integer.valueOf(state) != null && state == 4) {
                    ToastUtil.shortShowToast("您还没有报名成功");
                } else if (Integer.valueOf(state) != null && state == 5) {
                    Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                    mIntent.putExtra("workId", content.getId());
                    SPUtils.saveStringToSP("worksthumthurl", content.getThumb_url());
                    startActivity(mIntent);
                }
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
        // The page is incremented before the request and restored if the request fails or is
        // skipped offline.
        pageNum++;
        loadDatas(false);
    }

    /**
     * Requests page pageNum with PAEG_SIZE items and parses the reply as GameContentModel. The
     * success path and the failure path both end the refresh and load-more indicators.
     */
    private void loadDatas(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().gameWorks(pageNum, PAEG_SIZE, new NetCallBack() {

                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mssage);
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();

                    mGameContentModel = (GameContentModel) model.getModel();
                    list = mGameContentModel.getResults();

                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);

                    }
                    // Ten or more items turn load-more on. Fewer items turn it off, and a refresh
                    // that returns nothing shows the empty view instead.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);

                    } else {
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_rank_none, true, true, true, "暂未参与比赛", "难道你只想当个过客？", "去看看热门比赛", "", true);
                            // The empty view's button is set up again on each empty refresh so
                            // that it opens the hot game list through ContainerActivity.
                            TextView button = mRefeshLy.getUpdateBtn();
                            button.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // 点击跳转热门比赛
                                    ContainerActivity.startActivity(getActivity(), HotGameFragment.class, null);
                                }
                            });
                        }

                        mRecyclerview.setLoadingMoreEnabled(false);
                    }

                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + mssage);
                    ToastUtil.shortShowToast(mssage);
                    // Only a failed load-more rolls the page back, and the pageNum > 1 guard keeps
                    // it at 1 or more. For example, a failed load from page 1 to 2 returns to 1.
                    if (!isRefush && pageNum > 1) {
                        pageNum--;
                    }
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    // A failure that arrives after the views are released throws inside this
                    // block, where it is caught and only printed.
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
            }, GameContentModel.class);
        } else {
            // Offline, the rollback follows the same rule as on failure, and both indicators are
            // stopped without any request being sent.
            if (!isRefush && pageNum > 1) {
                pageNum--;
            }
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        }

    }

}
