/*
 * Shows the pages returned by the teacherAboutActiviy request as a one-column list, titled from
 * the "title" argument. initData, onRefresh and onRetryClick reset pageNum to 1 and load with the
 * refresh flag, which clears the adapter before appending. onLoadMore advances pageNum and appends
 * instead. The callbacks share pageNum, adapter, mRecyclerview and mRefeshLy from the base class,
 * and tapping a row opens ParticpiateInfoActivity for that activity.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;

import com.brasatia.R;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.adapter.UnlineInfoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CollectActiy;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class UnLineTeacherFragment extends BaseListFragment {
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("讲师线下活动");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("讲师线下活动");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        if (getArguments() != null) {
            setTitleTv(getArguments().getString("title"));
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        adapter = new UnlineInfoAdapter(getActivity(), null, false, true);
        ((UnlineInfoAdapter) adapter).setOnRecyclerViewItemClick(new UnlineInfoAdapter.OnRecyclerViewItemClick() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The row data arrives as Object and is cast to CollectActiyDetail, the class the
                // request parses into, so its id and cover URL can go to the detail screen as
                // extras.
                CollectActiy.CollectActiyDetail meParticip = (CollectActiy.CollectActiyDetail) data;
                Intent intent = new Intent(getActivity(), ParticpiateInfoActivity.class);
                intent.putExtra("activityId",meParticip.getId());
                intent.putExtra("imageUrl",meParticip.getShow_pic_url());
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
            pageNum = 1;
            loadDatas(true);
        } else {
            if(mRefeshLy!=null){
                mRefeshLy.showNetStateView();

            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // The code treats -1 as no network, so losing the connection swaps the list for the
        // network-state view.
        if(netMobile==-1&&mRefeshLy!=null){
            mRefeshLy.showNetStateView();
        }
    }

    /**
     * isRefush true means a first-page load that replaces the list; false means a load-more that
     * appends and must undo its pageNum increment if it fails.
     */
    private void loadDatas(final boolean isRefush) {

        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog( getActivity());
            NetUtils.getInstance().teacherAboutActiviy(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // Both the load-more and refresh indicators are ended whichever kind of load
                    // this was, and any state view is hidden before rows are shown.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();

                   List<CollectActiy.CollectActiyDetail> list =  (List<CollectActiy.CollectActiyDetail>) model.getModelList();
                    if(isRefush){
                        adapter.clear();
                    }
                    if(list!=null){
                        adapter.append(list);
                    }
                    // A page of at least 10 rows is taken to mean more may follow: 10 rows keeps
                    // load-more on, while 7 rows marks the last page and turns it off.
                    if(list!=null&&list.size()>=10){
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }else{
                        // The empty picture appears only when a refresh returns nothing; an empty
                        // load-more page just stops further loading and keeps the rows already
                        // shown.
                        if(isRefush&&(list==null||list.size()==0)){
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none,false,false,
                                    false,"","","","暂时还没有呀！",false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }

                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Rolls back onLoadMore's increment, so pageNum raised from 3 to 4 falls back
                    // to 3 and the next load-more asks for page 4 again; a refresh leaves pageNum
                    // at 1.
                    if (!isRefush) {
                        pageNum--;
                    }
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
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
            }, CollectActiy.CollectActiyDetail.class);
        }else{
            // No request is sent, so a load-more's increment is undone here as well, as in onFail.
            if (!isRefush) {
                pageNum--;
            }
            if(mRefeshLy!=null){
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
     * pageNum is raised before the request and is rolled back on failure, so a failed
     * load-more asks for the same page on the next try.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas(false);
    }
}
