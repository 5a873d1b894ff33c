/*
 * Shows a pull-to-refresh list of ongoing matches, fetched page by page through NetUtils. On first
 * creation, initRootView inflates and binds the layout, setViews1 configures the recycler and
 * adapter, and initData1(true) loads the first page; later calls reuse the cached rootView.
 * Refresh, retry and initData reset page to 1 and reload with clearing, while onLoadMore advances
 * page and appends. The request callbacks share page, lists and the two bound views with the rest
 * of the class: they stop the recycler's indicators, switch the RefreshLayout between content,
 * empty, failure and offline views, and decide whether load-more stays on.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.adapter.GamingAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.FindHotModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * 比赛
 */
public class GamingFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener, Banner.PagerScrollListener {
    /**
     * Whole reply of the last successful request; only its ongoing results are shown.
     */
    private FindHotModel mFindHotModel;

    /**
     * 1-based page sent with each request. It is reset to 1 on refresh, retry and initData, raised
     * by onLoadMore, and lowered again when a load-more request fails or finds no network.
     */
    private int page = 1;
    private int pageSize = 10;

    @Bind(R.id.discovery_recycle)
    XRecyclerView mRecyclerview;

    private GamingAdapter mAdapter;
    /**
     * Read from the fragment arguments in initRootView, so the fragment must be created with a
     * Bundle.
     */
    private Boolean isJoin;
    /**
     * Results of the most recent page, replaced by each successful reply.
     */
    List<FindHotModel.FindHotConModel> lists;
    @Bind(R.id.refreshLL_)
    RefreshLayout refreshLL_;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("热门比赛（进行中）"); // 统计页面
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("热门比赛（进行中）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View initRootView() {
        // A cached root view may still be attached to its previous parent, so it is detached
        // before being returned; a view can have only one parent.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(rootView);
        } else {
            // First creation only: inflate and bind the views, then configure the list before the
            // first load so the callbacks find the adapter in place.
            rootView = View.inflate(getActivity(), R.layout.fragment_gaming, null);
            ButterKnife.bind(this, rootView);
            isJoin = getArguments().getBoolean("isJoin");
            setViews1();
            initData1(true);
        }
        return rootView;
    }


    public void setViews1() {
        // One span in a vertical staggered grid gives a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        refreshLL_.setRetryListener(this);
        // Load-more starts off and is switched on only after a reply holds a full page of 10
        // results.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        // The adapter starts with no data; replies fill it through append.
        mAdapter = new GamingAdapter(getActivity(), null, true);
        mRecyclerview.setAdapter(mAdapter);
        itemClick();
    }


    @Override
    public void setViews() {

    }

    public void itemClick() {
        mAdapter.setOnRecyclerViewItemClick(new GamingAdapter.OnRecyclerViewItemClick() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // data is cast to the row's model. The match id goes into the intent, while the
                // thumbnail URL is stored through SPUtils under gameimgurl.
                FindHotModel.FindHotConModel model = (FindHotModel.FindHotConModel) data;
                Intent mIntent = new Intent(getActivity(), GamingDetailActiviy.class);
                mIntent.putExtra("gameid", model.getId());
                SPUtils.saveStringToSP("gameimgurl", model.getThumb_url());
                getActivity().startActivity(mIntent);
            }
        });
    }


    /**
     * 比赛列表数据请求
     */
    public void initData1(final boolean isRefush) {
        // A state of -1 is treated as offline: the else branch shows the network view instead of
        // sending a request.
        int state = NetUtil.getNetWorkState(getActivity());
        if (state != -1) {
            Tools.showDialog(getActivity());
            // The wait dialog shown above is dismissed in both callbacks.
            NetUtils.getInstance().game("1",
                    page, pageSize, new NetCallBack() {
                        @Override
                        public void onSuccess(String s, String s1, ResultModel resultModel) {
                            Tools.dismissWaitDialog();
                            // Views are null-checked because unbind may have cleared them before
                            // the reply arrives.
                            if (mRecyclerview != null) {
                                mRecyclerview.loadMoreComplete();
                                mRecyclerview.refreshComplete();
                            }
                            if (refreshLL_ != null) {
                                refreshLL_.hideAll();
                            }

                            mFindHotModel = (FindHotModel) resultModel.getModel();
                            // Only the ongoing group's results are used.
                            lists = mFindHotModel.getOngoing().getResults();
                            // A refresh replaces the list; a load-more keeps the existing rows and
                            // appends.
                            if (isRefush)
                                mAdapter.clear();
                            if (lists != null) {
                                mAdapter.append(lists);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Fewer than 10 results means the last page, so load-more is turned
                            // off. For example, 10 results on page 2 keep it on and the next pull
                            // asks for page 3, while 7 results end paging. The empty view appears
                            // only for a refresh that returned nothing.
                            if (lists == null || lists.size() < 10) {
                                if (isRefush && (lists == null || lists.size() == 0)) {
                                    if (refreshLL_ != null) {
                                        refreshLL_.showEmptyView(R.mipmap.pic_collect_none, true, true, false, "暂时还没有比赛", "敬请期待", "", "", true);
                                    }
                                }
                                if (mRecyclerview != null) {
                                    mRecyclerview.setLoadingMoreEnabled(false);
                                }
                            } else {
                                if (mRecyclerview != null) {
                                    mRecyclerview.setLoadingMoreEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onFail(boolean success, int errorCode, String msg) {
                            Tools.dismissWaitDialog();
                            // Undo the increment made by onLoadMore so the next load-more asks for
                            // the same page again: a failed request for page 3 leaves page at 2.
                            if (!isRefush && page > 1) {
                                page--;
                            }
                            // These view calls are not null-checked; the catch keeps any exception
                            // from them inside the callback.
                            try {
                                // The network is checked again to choose between the offline view
                                // and the generic failure view.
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
        } else {
            if (refreshLL_ != null) {
                refreshLL_.showNetStateView();
            }
            if (mRecyclerview != null) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
            // Same rollback as in onFail, since no request was sent for the incremented page.
            if (!isRefush && page > 1) {
                page--;
            }
        }
    }

    @Override
    public void initData() {
        // Online, reloads from page 1 with clearing. Offline, it only shows the network view and
        // leaves the adapter contents unchanged.
        boolean isNetConnect = isNetConnect();
        if (isNetConnect) {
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
        // -1 is the same offline value that initData1 checks; other values change nothing here.
        if (netMobile == -1) {
            if (refreshLL_ != null) {
                refreshLL_.showNetStateView();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, like retry, restarts at page 1 and clears the list.
        page = 1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so initData1 sends the next page; its failure paths step it
        // back.
        page++;
        initData1(false);
    }

    @Override
    public void scroll(MotionEvent motionEvent) {
        // Receives banner touch events. The refresh layout is disabled while the banner is
        // dragged, and re-enabled when the gesture ends or is cancelled.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                refreshLL_.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshLL_.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRetryClick() {
        page = 1;
        initData1(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class; onDestroyView unbinds them and
        // clears them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
