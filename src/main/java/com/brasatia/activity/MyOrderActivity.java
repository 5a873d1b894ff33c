/*
 * Shows the user's bill list in a pull-to-refresh XRecyclerView wrapped by a RefreshLayout, which
 * switches between the list, an empty view, a failure view and a no-network view. All loading goes
 * through initData1. A refresh resets page to 1 and clears the adapter; a load-more adds one to
 * page and appends. Each call fetches page_size items through getOrderList. Load-more is turned on
 * only after a page returns at least 10 items. On open the activity also calls updateMsgTime with
 * "3".
 */
package com.brasatia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.adapter.MyOrderAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.orderModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

/**
 * 我的账单
 */
public class MyOrderActivity extends MyBaseActivity implements
        RefreshLayout.RetryListener, XRecyclerView.LoadingListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.myorder_recycle)
    XRecyclerView myorderRecycle;
    @Bind(R.id.refreshLL_)
    RefreshLayout refreshLL;
    /**
     * Page number starting at 1; callers set it before each initData1 call.
     */
    private int page = 1;
    private int page_size = 10;
    private orderModel morderModel;
    private MyOrderAdapter mAdapter;

    /**
     * Items from the most recent response only; the adapter holds the full list.
     */
    private List<orderModel.orderEntity> models;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        setDropDownActionBar((LinearLayout) findViewById(R.id.rootView));
        // Binding must come before titleTv and the other bound views are used in this method.
        ButterKnife.bind(this);
        titleTv.setText("我的账单");
        setViews1();
        // When offline, the no-network view is shown instead of sending a request.
        boolean isConnect = isNetConnect();
        if (isConnect) {
            page = 1;
            initData1(true);
        } else {
            if (refreshLL != null) {
                refreshLL.showNetStateView();
            }
        }

        // Sent whether or not the network is up; both callbacks are empty and no model class is
        // passed, so the response is ignored.
        sureMsg();
    }

    public void sureMsg() {
        NetUtils.getInstance().updateMsgTime("3",
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel resultModel) {
                    }

                    @Override
                    public void onFail(boolean isNetConnect, int netState, String mssage) {

                    }
                }
                , null
        );
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 means no network, the same value initData1 checks through NetUtil.getNetWorkState.
        if (netMobile == -1) {
            if (refreshLL != null) {
                refreshLL.showNetStateView();
            }
        }
    }

    public void setViews1() {
        // A one-column vertical staggered grid, which lays items out as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        myorderRecycle.setRefreshProgressStyle(22);
        myorderRecycle.setLoadingMoreProgressStyle(7);
        myorderRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        myorderRecycle.setHasFixedSize(true);
        myorderRecycle.setLayoutManager(layoutManager);
        myorderRecycle.setLoadingListener(this);
        refreshLL.setRetryListener(this);
        // Load-more starts off; initData1 turns it on only after a page of 10 or more items
        // arrives.
        myorderRecycle.setLoadingMoreEnabled(false);
        myorderRecycle.setPullRefreshEnabled(true);
        // The adapter starts with no data and is filled by initData1 through clear and append.
        mAdapter = new MyOrderAdapter(this, null);
        myorderRecycle.setAdapter(mAdapter);

    }

    public void initData1(final boolean isRefush) {
        // The network state is checked again here because onRefresh and onLoadMore call this
        // directly.
        int netMobile = NetUtil.getNetWorkState(this);
        if (netMobile != -1) {
            // The wait dialog is dismissed in both onSuccess and onFail.
            Tools.showDialog(this);
            NetUtils.getInstance().getOrderList(page, page_size,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel resultModel) {
                            Tools.dismissWaitDialog();
                            if (myorderRecycle != null) {
                                // Both indicators are ended because this callback does not know
                                // whether a refresh or a load-more started it.
                                myorderRecycle.loadMoreComplete();
                                myorderRecycle.refreshComplete();
                            }
                            if (refreshLL != null) {
                                refreshLL.hideAll();
                            }
                            morderModel = (orderModel) resultModel.getModel();
                            models = morderModel.getResult();
                            if (isRefush) {
                                // Only a refresh clears the adapter, so a load-more keeps earlier
                                // pages and appends after them.
                                mAdapter.clear();
                            }
                            if (models != null) {
                                mAdapter.append(models);
                                mAdapter.notifyDataSetChanged();
                            }
                            // This compares against a literal 10, not page_size. For example, a
                            // page of 10 turns load-more on; a page of 7 turns it off; a first
                            // page of 0 also shows the empty bill view.
                            if (models != null && models.size() >= 10) {
                                if (myorderRecycle != null) {
                                    myorderRecycle.setLoadingMoreEnabled(true);
                                }
                            } else {
                                // The empty view appears only on a refresh with no items; an empty
                                // load-more page just turns load-more off.
                                if (isRefush && (models == null || models.size() == 0)) {
                                    // 未产生订单
                                    if (refreshLL != null) {
                                        refreshLL.showEmptyView(R.mipmap.pic_bill_none, true, true, false,
                                                "暂无账单", "我会为您记下每一笔消费记录~", "", "", true);
                                    }
                                }
                                if (myorderRecycle != null) {
                                    myorderRecycle.setLoadingMoreEnabled(false);
                                }
                            }
                        }

                        @Override
                        public void onFail(boolean isNetConnect, int netState, String mssage) {
                            Tools.dismissWaitDialog();
                            if (!isRefush && page > 1) {
                                page = page - 1;
                            }
                            try {

                                // The network is checked again to choose between the no-network
                                // view and the generic failure view.
                                int netMobile = NetUtil.getNetWorkState(MyOrderActivity.this);
                                if (refreshLL != null) {
                                    if (netMobile == -1) {
                                        refreshLL.showNetStateView();
                                    } else {
                                        refreshLL.showFailView();
                                    }

                                }
                                if (myorderRecycle != null) {
                                    myorderRecycle.loadMoreComplete();
                                    myorderRecycle.refreshComplete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, orderModel.class);
        } else {
            if (!isRefush && page > 1) {
                page = page - 1;
            }
            if (refreshLL != null) {
                refreshLL.showNetStateView();
            }
            if (myorderRecycle != null) {
                myorderRecycle.loadMoreComplete();
                myorderRecycle.refreshComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRetryClick() {
        // The result of isNetConnect is not used; the reload runs anyway and initData1 checks the
        // network itself.
        isNetConnect();
        page = 1;
        initData1(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("我的账单");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的账单");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        // page is increased before the request; a failed or skipped load-more rolls it back.
        page = page + 1;
        initData1(false);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        // back_img is the only id wired to this handler, in the generated binder.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
