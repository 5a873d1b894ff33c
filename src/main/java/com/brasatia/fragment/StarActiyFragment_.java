/*
 * Shows the user's collected items of one category, taken from the fragment's "type" argument, as
 * a list fetched from the server ten rows at a time. onResume, pull-to-refresh and the retry view
 * all restart at page 1 through loadDatas(true), while load-more raises pageNum and calls
 * loadDatas(false). A failed or offline load-more rolls pageNum back. An EventBus event switches
 * the adapter into edit mode, and the delete button collects the checked rows from allList, sends
 * their collect ids in one request and then refreshes. pageNum, isEdit and allList are the state
 * these paths share.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.UnlineInfoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.CollectActiy;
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

public class StarActiyFragment_ extends BaseFragment implements XRecyclerView.LoadingListener, RefreshLayout.RetryListener {

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    @Bind(R.id.deleteLin)
    LinearLayout mDeleteLin;
    private UnlineInfoAdapter adapter;

    /**
     * Collection category read from the arguments on each resume and sent with both the list
     * request and the delete request; it stays null if the fragment has no arguments, and then
     * nothing loads.
     */
    private String type;
    /**
     * True while the adapter is in edit mode; it keeps a repeated edit event from re-entering edit
     * mode and is reset by cancel and by a successful delete.
     */
    private boolean isEdit =false;
    /**
     * Holds only the latest page returned by the server, not everything shown.
     */
    private List<CollectActiy.CollectActiyDetail> list;
    /**
     * Every row loaded since the last refresh; delete() and the edit check both read this list.
     */
    private List<CollectActiy.CollectActiyDetail> allList = new ArrayList<>();
    /**
     * Scratch list of checked rows, cleared and refilled by each delete() call.
     */
    private List<CollectActiy.CollectActiyDetail> datas  = new ArrayList<>();

    /**
     * 1-based page to request; onLoadMore raises it before the request, so every failure path
     * lowers it again to keep it in step with what was actually loaded.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume with arguments reloads page 1 and replaces what was shown; without
        // arguments nothing is fetched.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            if(getArguments() != null) {
                type = getArguments().getString("type");
                pageNum = 1;
                loadDatas(true);
            }
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }

        // Page tracking must use the same page name as the onPageEnd call in onPause so the two
        // are paired.
        MobclickAgent.onPageStart("我的收藏（活动）"); //统计页面
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏（活动）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_star_person_,null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新样式，单选其中一个
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置加载数据样式，单选其中一个
        mRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//自定义箭头
        mRecyclerview.setLoadingListener(this);
        // Load-more starts off and is switched on by onSuccess only after a full page arrives.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);//启用下拉刷新
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new UnlineInfoAdapter(getActivity(),null,false,true);
        mRecyclerview.setAdapter(adapter);
        mRefeshLy.setRetryListener(this);
        // Opens a detail screen chosen by the item's style value: 5, 4 and 1 each go to a
        // different activity with the item id under their own extra key, and style 1 also passes
        // the picture URL; any other style does nothing.
        adapter.setOnRecyclerViewItemClick(new UnlineInfoAdapter.OnRecyclerViewItemClick() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                CollectActiy.CollectActiyDetail detail = (CollectActiy.CollectActiyDetail) data;
                if (detail != null) {
                    if (detail.getStyle() == 5) {
                        Intent mIntent = new Intent(StarActiyFragment_.this.getActivity(), WorksDetailActivity.class);
                        mIntent.putExtra("workId", detail.getId());
                        StarActiyFragment_.this.startActivity(mIntent);
                    } else if (detail.getStyle() == 4) {
                        Intent mIntent = new Intent(StarActiyFragment_.this.getActivity(), GamingDetailActiviy.class);
                        mIntent.putExtra("gameid", detail.getId());
                        StarActiyFragment_.this.getActivity().startActivity(mIntent);
                    } else if (detail.getStyle() == 1) {
                        Intent intent = new Intent(mContext, ParticpiateInfoActivity.class);
                        intent.putExtra("activityId", detail.getId());
                        intent.putExtra("imageUrl", detail.getShow_pic_url());
                        mContext.startActivity(intent);

                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard skips registration when this instance is already registered, which EventBus
        // would otherwise reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration in onCreate, so events stop reaching
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        if (event.getState() == BussEvent.MYCOLLECTIONFRAGMENT) {
            // The message is cast to int, so it must be a non-null Integer; anything else throws
            // here. Only the value 2 is acted on.
            int i = (int) event.getMessage();
            if (i == 2) {
                AppLog.e("======MYCOLLECTIONFRAGMENT2222=========");
                // Edit mode opens only when rows are loaded; an empty list shows a toast instead,
                // and a second event while editing changes nothing.
                if(allList.size() >0) {
                    if (!isEdit) {
                        adapter.edit(1);
                        mDeleteLin.setVisibility(View.VISIBLE);
                        isEdit = true;
                    }
                }else {
                    ToastUtil.shortShowToast("暂无收藏的活动...");
                }
            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the same state in which loadDatas refuses to send a request, so the network view
        // replaces the list.
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }
    /**
     * isRefush true means the response replaces the shown rows, as for page 1; false means it is
     * appended as the next page.
     */
    private void loadDatas(final  boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().meCollect(pageNum + "", pageSize + "", type , new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // After onDestroyView the bound fields are null, so a late response only
                    // closes the dialog and stops.
                    if (mRecyclerview == null) return;
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();
                    // Overwrites the previous page; allList keeps every loaded row for deletion.
                    list = model.getModelList();

                    // Old rows are cleared only when the new page arrives, so they stay visible
                    // while a refresh is loading.
                    if (isRefush) {
                        adapter.clear();
                        allList.clear();
                    }
                    if(list != null) {
                        adapter.append(list);
                        allList.addAll(list);
                    }
                    // A page shorter than 10 rows is taken as the last one. For example, 7 rows
                    // disable load-more and exactly 10 enable it, so a total that is a multiple of
                    // 10 needs one more request that comes back empty.
                    if (list == null || list.size() < 10) {
                        if (isRefush){
                            // The empty view appears only for an empty first page; an empty later
                            // page only turns load-more off. The view's button opens MainActivity
                            // with isFind set.
                            if (list == null || list.size() == 0) {
                                mRefeshLy.showEmptyView(R.mipmap.pic_collect_none, true, true, true, "暂无收藏", "没有收藏的日子里，只能望着天空发呆~", "去看看活动", "", true);
                                TextView btn = mRefeshLy.getUpdateBtn();
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mIntent = new Intent(getActivity(), MainActivity.class);
                                        mIntent.putExtra("isFind",true);
                                        startActivity(mIntent);
                                    }
                                });
                            }
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }else{
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                }
                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                    // A failed load-more undoes the increment from onLoadMore, so the next attempt
                    // asks for the same page: pageNum 3 falls back to 2, and the next load-more
                    // requests 3 again.
                    if (!isRefush) pageNum--;
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    // If the view was torn down, the fields are null and the resulting exception
                    // is caught and only printed.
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
            }, CollectActiy.CollectActiyDetail.class);
        } else {
            // An offline load-more rolls pageNum back just like a failed request, and the list's
            // spinners are stopped.
            if (!isRefush) pageNum--;
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            if (mRecyclerview != null) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    /**
     * Raises pageNum before loading; loadDatas lowers it again on failure.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas(false);
    }

    /**
     * Also reached through the view binder's debounced listeners; cancel leaves edit mode without
     * sending a request.
     */
    @OnClick({R.id.delete_Tv, R.id.cancel_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_Tv:
                delete();
                break;

            case R.id.cancel_Tv:
                adapter.edit(0);
                mDeleteLin.setVisibility(View.GONE);
                isEdit = false;
                break;
        }
    }

    /**
     * Gathers the checked items from all loaded rows into a comma-joined id string. For example,
     * ids 3 and 8 give "3,8", with no trailing comma.
     */
    private void delete() {
        // Clearing first keeps rows gathered by an earlier call, such as one whose request failed,
        // from being sent twice.
        datas.clear();
        // The edit check only lets edit mode start when allList is non-empty.
        for(int i =0; i < allList.size(); i++){
            CollectActiy.CollectActiyDetail collectList = allList.get(i);
            if(collectList.isCheck()){
                datas.add(collectList);
            }
        }

        String ids = "";

        for (int i = 0; i < datas.size(); i++) {
            CollectActiy.CollectActiyDetail collectList = datas.get(i);
            String id = collectList.getCollectId();
            if (i == datas.size() - 1) {
                ids = ids + id;
            } else {
                ids = ids + id + ",";
            }
        }
        AppLog.e("============="+ids);
        // With nothing checked, no request is sent and a toast asks for a selection.
        if(datas.size() >0){
            Tools.showDialog(getActivity());
            // No result class is passed, since only the response message is used.
            NetUtils.getInstance().collectEdit(type,ids, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    adapter.edit(0);
                    if (mDeleteLin != null) {
                        mDeleteLin.setVisibility(View.GONE);
                    }
                    isEdit = false;
                    // On success, edit mode is left and the list is reloaded from page 1, so the
                    // deleted rows disappear and allList is rebuilt.
                    onRefresh();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                }
            },null);

        }else{
            ToastUtil.shortShowToast("请选择要删除项...");
        }


    }


    /**
     * The retry view restarts from page 1, like a pull-to-refresh.
     */
    @Override
    public void onRetryClick() {
        pageNum = 1;
        loadDatas(true);
    }
}
