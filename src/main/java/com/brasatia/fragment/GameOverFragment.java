/*
 * Fragment that shows a paged list of games in a pull-to-refresh recycler wrapped by a status
 * layout. The "joined" argument chooses which of two endpoints feeds the list, and it also chooses
 * the analytics page name. initRootView inflates the layout once, binds the views, configures the
 * list and starts the first load. The shared page counter is reset to 1 by refresh, retry and
 * initData, and raised by load-more. Each success either replaces or extends the adapter's
 * contents and turns load-more on only when a full page came back.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.GameOverActiviy;
import com.brasatia.adapter.GamingAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.FindHotModel;
import com.brasatia.entity.FindHotModel.FindConModel;
import com.brasatia.entity.FindHotModel.FindHotConModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * Listens for pull-to-refresh and load-more from the recycler, retry clicks from the status
 * layout, and banner touch events.
 */
public class GameOverFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener ,Banner.PagerScrollListener {

    @Bind(R.id.discovery_recycle)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refreshLL_)
    RefreshLayout refreshLL_;

    private GamingAdapter mAdapter;
    private FindConModel mFindConModel;
    /**
     * Holds only the most recent page's results, not the whole list shown in the adapter.
     */
    private List<FindHotConModel> bannerList;
    /**
     * The page number starts at 1. pageSize is both the requested page size and the threshold that
     * decides whether more pages may exist.
     */
    private int page = 1;
    private int pageSize = 10;

    private FindHotModel mFindHotModel;
    /**
     * Read from the "joined" argument, defaulting to false; it selects the endpoint, the response
     * type and the empty-state view.
     */
    private boolean isJoined = false;


    @Override
    public void onResume() {
        super.onResume();
        // getArguments() must be non-null here. onPause derives the same page name from the same
        // argument, so the start and end analytics calls pair up.
        isJoined = getArguments().getBoolean("joined", false);
        if (isJoined)
            MobclickAgent.onPageStart("热门比赛（我的参与）");
        else
            MobclickAgent.onPageStart("热门比赛（已结束）");

        MobclickAgent.onResume(MyApplication.context);

    }

    @Override
    public void onPause() {
        super.onPause();
        isJoined = getArguments().getBoolean("joined", false);
        if (isJoined)
            MobclickAgent.onPageEnd("热门比赛（我的参与）");
        else
            MobclickAgent.onPageEnd("热门比赛（已结束）");


        MobclickAgent.onPause(MyApplication.context);

    }

    @Override
    public View initTitleView() {
        return null;
    }


    @Override
    public View initRootView() {

        // The cached root view is detached from its old parent so it can be attached again. This
        // path skips loading, so the list keeps the data it already has.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_gameover, null);
        ButterKnife.bind(this, rootView);
        isJoined = getArguments().getBoolean("joined", false);
        // The list must be configured before loading, because the callbacks in initData1 use
        // mAdapter.
        setViews1();
        initData1(true);
        return rootView;

    }


    public void setViews1() {
        // A staggered grid with one span behaves as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerview.setLoadingListener(this);
        refreshLL_.setRetryListener(this);
        // Load-more stays off until a successful response returns a full page.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        // The adapter starts with no data; initData1 fills it.
        mAdapter = new GamingAdapter(getActivity(), null, false);
        mRecyclerview.setAdapter(mAdapter);
        itemClick();
    }

    @Override
    public void setViews() {

    }

    // 点击事件
    public void itemClick() {
        mAdapter.setOnRecyclerViewItemClick(new GamingAdapter.OnRecyclerViewItemClick() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast assumes every adapter item is a FindHotConModel; its id is passed on
                // under the "gameid" key.
                FindHotConModel model = (FindHotConModel) data;
                Intent mIntent = new Intent(getActivity(), GameOverActiviy.class);
                mIntent.putExtra("gameid", model.getId());
                getActivity().startActivity(mIntent);
            }

        });
    }


    /**
     * Loads the current page. isRefush true replaces the list and false appends to it. The method
     * never changes page except to roll back a failed load-more, so callers set page first. A
     * network state of -1 means offline, and then no request is sent.
     */
    public void initData1(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            // The joined list comes from getHotGameList and is parsed as FindConModel; otherwise
            // game("2", ...) is used and the result is parsed as FindHotModel.
            if (isJoined) {
                NetUtils.getInstance().getHotGameList(page, pageSize, new NetCallBack() {
                    @Override
                    public void onSuccess(String key, String json, ResultModel resultModel) {
                        Tools.dismissWaitDialog();
                        // The response can arrive after onDestroyView has unbound the views, hence
                        // the null checks.
                        if (mRecyclerview != null) {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        }
                        if (refreshLL_ != null) {
                            refreshLL_.hideAll();
                        }
                        // The parsed model has the class passed as the last argument of the
                        // request.
                        mFindConModel = (FindConModel) resultModel.getModel();
                        bannerList = mFindConModel.getResults();
                        // Clearing happens only on refresh, so a refresh shows page 1 alone while
                        // load-more keeps earlier pages.
                        if (isRefush)
                            mAdapter.clear();
                        if (bannerList != null) {
                            mAdapter.append(bannerList);
                            mAdapter.notifyDataSetChanged();

                        }

                        // With pageSize 10: a page of 10 items enables load-more; a page of 7
                        // disables it; an empty or null page on refresh also shows the empty view.
                        if (bannerList == null || bannerList.size() < pageSize) {
                            //没有更多数据
                            if (isRefush && (bannerList == null || bannerList.size() == 0)) {
                                //显示顶部空视图
                                if (refreshLL_ != null) {
                                    refreshLL_.showEmptyView(R.mipmap.pic_rank_none, true, true, true, "暂未参与比赛", "难道你只想当个过客？", "去看看热门比赛", "", true);
                                    // The empty view's update button opens HotGameFragment inside
                                    // ContainerActivity.
                                    TextView btn = refreshLL_.getUpdateBtn();
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //点击查看热门比赛
                                            ContainerActivity.startActivity(getActivity(), HotGameFragment.class, null);
                                        }
                                    });
                                }
                            }
                            //设置上拉加载
                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(false);
                        } else {
                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(boolean key, int errorNo, String strMsg) {
                        Tools.dismissWaitDialog();
                        if (!isRefush)
                            page = page - 1;
                        // Views may already be unbound here, and the try block absorbs the
                        // resulting exception. On a load-more failure page is rolled back, so the
                        // next load-more asks for the failed page again.
                        try {
                            if (NetUtil.getNetWorkState(getActivity()) == -1) {
                                refreshLL_.showNetStateView();
                            } else {
                                refreshLL_.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, FindConModel.class);
            } else {
                NetUtils.getInstance().game("2", page, pageSize, new NetCallBack() {
                    @Override
                    public void onSuccess(String key, String json, ResultModel resultModel) {
                        Tools.dismissWaitDialog();
                        if (mRecyclerview != null) {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        }
                        if (refreshLL_ != null) {
                            refreshLL_.hideAll();
                        }
                        mFindHotModel = (FindHotModel) resultModel.getModel();
                        // Only the overdue section of the response fills this list.
                        bannerList = mFindHotModel.getOverdue().getResults();
                        if (isRefush)
                            mAdapter.clear();
                        if (bannerList != null) {
                            mAdapter.append(bannerList);
                            mAdapter.notifyDataSetChanged();

                        }

                        // Same paging rule as the joined branch, but here the empty view has no
                        // button handler.
                        if (bannerList == null || bannerList.size() < pageSize) {
                            //没有更多数据
                            if (isRefush && (bannerList == null || bannerList.size() == 0)) {

                                if(refreshLL_!=null){
                                    //显示顶部空视图
                                    refreshLL_.showEmptyView(R.mipmap.pic_collect_none, true, true, false, "暂时还没有比赛", "敬请期待", "", "", true);
                                }
                            }
                            //设置上拉加载
                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(false);
                        } else {
                            if (mRecyclerview != null)
                                mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(boolean key, int errorNo, String strMsg) {
                        Tools.dismissWaitDialog();
                        // This rolls back the load-more increment, so the next load-more requests
                        // the same page again.
                        if (!isRefush)
                            page = page - 1;
                        try {
                            if (NetUtil.getNetWorkState(getActivity()) == -1) {
                                refreshLL_.showNetStateView();
                            } else {
                                refreshLL_.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, FindHotModel.class);
            }
        } else {
            // When offline, the load-more increment is undone and the spinners are stopped, so
            // pulling again does not leave the list stuck in a loading state.
            if (!isRefush)
                page = page - 1;
            if (mRecyclerview != null) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
            if (refreshLL_ != null) {
                refreshLL_.showNetStateView();
            }
        }
    }

    @Override
    public void initData() {
        // Reloads from page 1 when connected; otherwise it only shows the offline view.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            page = 1;
            initData1(true);
        } else {
            if (refreshLL_ != null) {
                refreshLL_.showNetStateView();
            }
        }
    }


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only a lost connection is handled here; regaining it does not trigger a reload.
        if (netMobile == -1) {
            if (refreshLL_ != null) {
                refreshLL_.showNetStateView();
            }
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        initData1(true);
    }


    @Override
    public void onLoadMore() {
        // The page is incremented before the request, for example from 2 to 3; a failure or
        // offline state puts it back to 2.
        page = page + 1;
        initData1(false);
    }


    @Override
    public void scroll(MotionEvent event) {
        // During a move on the banner the refresh layout is disabled, and it is re-enabled on up
        // or cancel; a down event leaves it unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshLL_.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                refreshLL_.setEnabled(false);
                break;
        }
    }


    @Override
    public void onRetryClick() {
        // Retry always restarts from page 1 and replaces the list.
        page = 1;
        initData1(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class, so the fields are set even when initRootView
        // returned the cached view without binding.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLL_ and mRecyclerview; pending network callbacks rely on that
        // through their null checks or try block.
        ButterKnife.unbind(this);
    }

}
