/*
 * Shows the user's saved entries of one type in a pull-to-refresh list, loaded from the server one
 * page at a time, and lets the user pick rows to delete. onResume reads the type argument and
 * reloads from page one. Refresh, retry and load-more all go through loadDatas, which appends each
 * page to both the adapter and shown, and turns load-more on only when a full page comes back. An
 * EventBus event starts edit mode and shows the delete bar. delete() sends the collect ids of the
 * checked rows, then leaves edit mode and reloads from page one.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.adapter.StartPersonAdapter_;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CollectList;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class StarPersonFragment_ extends BaseFragment implements XRecyclerView.LoadingListener, RefreshLayout.RetryListener {
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    @Bind(R.id.deleteLin)
    LinearLayout mDeleteLin;
    /**
     * True while the delete bar is showing; it keeps a repeated event from entering edit mode
     * again, and cancel or a successful delete clears it.
     */
    private boolean isEdit = false;
    /**
     * Collection type taken from the fragment arguments and sent with both the list request and
     * the delete request; it stays null until onResume finds arguments.
     */
    private String type;
    private StartPersonAdapter_ adapter;
    /**
     * Scratch list that each delete() call refills with the checked rows.
     */
    private List<CollectList> datas=new ArrayList<>();

    /**
     * Page index sent to the server, starting at 1; every full reload resets it to 1.
     */
    private int pageNum=1;
    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int pageSize=10;

    /**
     * Holds only the most recent page returned by the server, not the whole list shown.
     */
    private List<CollectList> list;

    /**
     * Every row currently appended to the adapter; both the edit toggle and delete() read this field.
     */
    private List<CollectList> shown=new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的收藏（名人大咖）"); //统计页面
        MobclickAgent.onResume(MyApplication.context);
        // Every resume reloads from page one, so coming back to the fragment refreshes the list;
        // with no arguments, nothing is loaded and type keeps its old value.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            if (getArguments() != null) {
                type = getArguments().getString("type");
                pageNum=1;
                loadDatas(true);
            }
        } else {
            if (mRefeshLy!=null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the page is left.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("我的收藏（名人大咖）"); //统计页面结束
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_star_person_, null);
        // setViews uses mRecyclerview and mRefeshLy directly, so the fields must be bound here
        // before it runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置刷新箭头
        mRecyclerview.setLoadingListener(this);
        // Load-more starts off; loadDatas turns it on only after a full page arrives.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLayoutManager(manager);
        // The adapter starts with no data, and loadDatas fills it through append.
        adapter = new StartPersonAdapter_(getActivity(), null);
        mRecyclerview.setAdapter(adapter);

        mRefeshLy.setRetryListener(this);

        // A tapped row opens the detail screen and passes the row's id as teacherId.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int pos) {
                CollectList item = (CollectList) data;
                Intent intent=new Intent(getActivity(),StarPersonDetailActiviy.class);
                intent.putExtra("teacherId",item.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        if (event.getState() == BussEvent.MYCOLLECTIONFRAGMENT) {
            int arr=(int)event.getMessage();
            // Edit mode starts only when the message is 0; with no rows shown, a toast appears
            // instead.
            if (arr==0){
                if (shown.size()>0){
                    if (!isEdit) {
                        adapter.edit(1);
                        mDeleteLin.setVisibility(View.VISIBLE);
                        isEdit = true;
                    }
                }else {
                    ToastUtil.shortShowToast("暂无收藏的讲师...");
                }
            }
        }
    }
    @Override
    public void initData() { }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A value of -1 is handled as no connection, the same test loadDatas applies to
        // NetUtil.getNetWorkState.
        if (netMobile==-1 && mRefeshLy!=null){
            mRefeshLy.showNetStateView();
        }
    }

    /**
     * Requests page pageNum for the current type; isRefush true replaces the list and false
     * appends to it, and both callbacks dismiss the wait dialog.
     */
    private void loadDatas(final boolean isRefush){
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().meCollect(pageNum+"",pageSize+"",type,new NetCallBack() {
                @Override
                public void onSuccess(String response,String mssage,ResultModel resultModel){
                    Tools.dismissWaitDialog();
                    // The null checks cover a response that arrives after onDestroyView has
                    // unbound the views and set these fields to null.
                    if (mRecyclerview!=null){
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    if (mRefeshLy!=null){
                        mRefeshLy.hideAll();
                    }
                    // Replaces the previous page reference; shown keeps every row appended, which
                    // edit mode and delete() read.
                    list = resultModel.getModelList();
                    // A refresh clears the adapter and shown together before appending, so the two
                    // keep the same rows.
                    if (isRefush) {
                        adapter.clear();
                        shown.clear();
                    }
                    if (list!=null) {
                        adapter.append(list);
                        shown.addAll(list);
                    }
                    // With pageSize 10, a page of 10 rows turns load-more on and returns; a page
                    // of 7 rows turns it off as the last page.
                    if (list!=null && list.size()>=pageSize){
                        if (mRecyclerview!=null) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                        return;
                    }else {
                        // The empty view appears only when a refresh returns no rows; an empty
                        // load-more page just stops paging.
                        if (isRefush && (list==null || list.size()==0) && mRefeshLy!=null){
                            mRefeshLy.showEmptyView(R.mipmap.pic_collect_none, true, true, true, "暂无收藏", "没有收藏的日子里，只能望着天空发呆~", "去看看名人大咖", "", true);
                            TextView UpdateBtnTv = mRefeshLy.getUpdateBtn();
                            UpdateBtnTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The empty view's button opens StarPersonFragment inside
                                    // ContainerActivity.
                                    ContainerActivity.startActivity(getActivity(), StarPersonFragment.class,null);
                                }
                            });
                        }
                        if (mRecyclerview!=null) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }

                }

                @Override
                public void onFail(boolean netError,int errorCode,String mssage){
                    Tools.dismissWaitDialog();
                    if (!isRefush){
                        pageNum--;
                    }
                    // These calls have no null checks, so the try block catches failures such as
                    // the views already being unbound.
                    try {
                        if (NetUtil.getNetWorkState(getActivity())==-1){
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
            },CollectList.class);

        }else {
            // With no network, no request or dialog is started; the net-state view replaces the
            // list and the pull spinners are stopped.
            if (!isRefush){
                pageNum--;
            }
            if (mRefeshLy!=null){
                mRefeshLy.showNetStateView();
            }
            if (mRecyclerview!=null){
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the network callbacks check them before
        // use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        pageNum=1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a failed or offline load-more rolls it back, so the
        // next attempt asks for the same page again.
        pageNum++;
        loadDatas(false);
    }

    @OnClick({R.id.delete_Tv, R.id.cancel_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_Tv:
                delete();
                break;
            case R.id.cancel_Tv:
                adapter.edit(0);
                mDeleteLin.setVisibility(View.GONE);
                // Resetting isEdit lets a later event enter edit mode again.
                isEdit = false;
                break;
        }
    }

    /**
     * Collects the checked items from all rows shown and sends their collect ids as one
     * comma-separated string, for example "3,7,9". With none checked, it only shows a toast.
     */
    private void delete() {
        String collectIds="";
        datas.clear();
        // Scans shown rather than the latest page, so checked rows from earlier pages are
        // included.
        for (int i=0;i<shown.size();i++){
            CollectList item = shown.get(i);
            AppLog.e(item.getName()+"============================"+item.isCheck());
            if (item.isCheck()){
                datas.add(item);
            }
        }
        for (int i=0;i<datas.size();i++){
            CollectList courseList = datas.get(i);
            String courseId = courseList.getCollectId();
            // Only the last id gets no trailing comma: two checked rows give "a,b", and one row
            // gives its id alone.
            if (i==(datas.size()-1)){
                collectIds+=courseId;
            }else {
                collectIds+=courseId+",";
            }
        }
        AppLog.e("============="+collectIds);
        if (datas.size()>0){
            Tools.showDialog(getActivity());
            NetUtils.getInstance().collectEdit(type,collectIds,new NetCallBack() {
                @Override
                public void onSuccess(String response,String mssage, ResultModel resultModel) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    adapter.edit(0);
                    if (mDeleteLin!=null) {
                        mDeleteLin.setVisibility(View.GONE);
                    }
                    isEdit = false;
                    // After a successful delete, the list reloads from page one so the removed
                    // rows disappear.
                    onRefresh();
                }

                @Override
                public void onFail(boolean netError,int errorCode,String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    // On failure, edit mode and the checked rows stay as they were, so the user
                    // can try again.
                    ToastUtil.shortShowToast(mssage);

                }
            },null);

        }else {
            ToastUtil.shortShowToast("请选择要删除项...");
        }
    }

    @Override
    public void onRetryClick() {
        // Retry from the failure or net-state view restarts at page one and replaces the list.
        pageNum=1;
        loadDatas(true);
    }
}
