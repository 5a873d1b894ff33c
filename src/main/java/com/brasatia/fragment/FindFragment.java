/*
 * Shows a single-column feed from the find endpoint in an XRecyclerView. It sits inside a
 * RefreshLayout that displays empty, failure and no-network states. The root view is inflated once
 * and cached, so the first load runs only on that first inflation. Refresh, retry and initData
 * reload page 1 and replace the adapter contents. Load-more raises page and appends, rolling page
 * back when the request can't run or fails. Tapping an item opens a screen chosen by the item's
 * url.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.FindAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FindAllModel;
import com.brasatia.entity.FindModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class FindFragment extends AppBaseFragment implements RefreshLayout.RetryListener,XRecyclerView.LoadingListener,Banner.PagerScrollListener{

    @Bind(R.id.refreshLL_)
    RefreshLayout refreshLL_;
    /**
     * 1-based page index, changed before each request and rolled back on failure.
     */
    private int page=1;
    /**
     * Sent as the request size and also used as the threshold for deciding that more pages may
     * exist.
     */
    private int page_size=10;
    private FindAdapter mAdapter;

    @Bind(R.id.discovery_recycle)
    XRecyclerView mRecyclerview;
    private FindAllModel mFindAllModel;
    /**
     * Holds only the last page received; the shown items are built up in mAdapter.
     */
    private List<FindModel> models;


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发现");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发现");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRootView also binds when it first inflates, so the fields are set before setViews1
        // uses them; binding again here points them at the view actually returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLL_ and mRecyclerview. That is why the success callback
        // null-checks them and the failure path runs inside a try.
        ButterKnife.unbind(this);
    }

    @Override
    public View initRootView() {
        // A cached view is reused, but a view can have only one parent, so it is detached from the
        // old container before being returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }else{
            rootView = View.inflate(getActivity(), R.layout.fragment_find, null);
            ButterKnife.bind(this, rootView);
            setViews1();
            page=1;
            initData1(true);
        }
        return rootView;
    }
    public void setViews1(){
        setTitleTv("发现");
        setBackGone();
        // Span count 1 gives a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        refreshLL_.setRetryListener(this);
        // Load-more starts off and is switched on only once a full page arrives.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        mAdapter=new FindAdapter(getActivity(),null);
        mRecyclerview.setAdapter(mAdapter);
        setData(true);

    }
    @Override
    public void setViews() {

    }
    /**
     * Only installs the item click handler. The url must exactly match one of two paths to open a
     * screen; an empty or unmatched url does nothing.
     */
    public void  setData(boolean isRefush){
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data,int position) {
                FindModel model= (FindModel) data;
                if (!TextUtils.isEmpty(model.getUrl())){
                    if (model.getUrl().equals("activity/offlineActivity.do")){
                        ContainerActivity.startActivity(getActivity(), UnlineActivityFragment.class, null);
                    }else if (model.getUrl().equals("game/getGameList.do")){
                        ContainerActivity.startActivity(getActivity(), HotGameFragment.class, null);
                    }
                }


            }
        });

    }
    /**
     * Sends page and page_size, then on success clears (refresh only) and appends the page. On
     * failure or no network it restores page for load-more and shows the matching state view.
     */
    public void  initData1( final boolean isRefush){
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().find(""+page,""+page_size, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    if (mRecyclerview!=null){
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    if(refreshLL_!=null){
                        refreshLL_.hideAll();
                    }
                    mFindAllModel = (FindAllModel) model.getModel();
                  models=  mFindAllModel.getList();
                    if (isRefush) {
                        // Clearing happens only after the response, so the previous items stay
                        // visible during a refresh.
                        mAdapter.clear();
                    }
                    if (models!=null){
                        mAdapter.append(models);
                        mAdapter.notifyDataSetChanged();
                    }
                    // With page_size 10, a page of 10 items enables load-more and a page of 9
                    // disables it, treating the shorter page as the end.
                    if (models!=null&&models.size()>=page_size){
                        if (mRecyclerview!=null){
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    }else {
                        // An empty refresh shows the empty view; an empty load-more page keeps
                        // existing items and only disables loading.
                        if (isRefush&&(models==null||models.size()==0)){
                            if (refreshLL_!=null){
                                refreshLL_.showEmptyView(R.mipmap.pic_collect_none,true,true,
                                        false,"暂无活动和比赛",
                                        "敬请期待","","",true);
                            }
                        }
                        if (mRecyclerview!=null){
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Undoes onLoadMore's increment so the same page is requested again next time.
                    if (!isRefush){
                        page--;
                    }
                    try{
                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        if(netWorkState==-1){
                            refreshLL_.showNetStateView();
                        }else {
                            refreshLL_.showFailView();
                        }
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },FindAllModel.class);

        }else {
            // No request is sent without a network, so the load-more increment is reverted and
            // both spinners are stopped here.
            if (!isRefush){
                page--;
            }
            if (refreshLL_!=null){
                refreshLL_.showNetStateView();
            }
            if (mRecyclerview!=null){
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
        }
    }
    /**
     * Reloads page 1 when connected, otherwise shows the no-network view if the layout is bound.
     */
    @Override
    public void initData() {
        boolean connect = isNetConnect();
        if (connect) {
            page = 1;
            initData1(true);
        } else {
                if (refreshLL_!=null){
                    refreshLL_.showNetStateView();
                }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only a state of -1 is handled; regaining a connection does not trigger a reload.
        if (netMobile==-1){
            if (refreshLL_!=null){
                refreshLL_.showNetStateView();
            }
        }
    }
    @Override
    public void onRefresh() {
        page=1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        page++;
        initData1(false);
    }

    /**
     * refreshLL_ is disabled while move events arrive and re-enabled on up or cancel, so the
     * refresh layout stays inactive during a drag. Other actions leave it unchanged.
     */
    @Override
    public void scroll(MotionEvent event) {
        switch (event.getAction()) {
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
        page=1;
        initData1(true);
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // Only back_img is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
