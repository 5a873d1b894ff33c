/*
 * Shows one ranking list of courses, loaded page by page and chosen by the int argument stored
 * under the key "BoardFragment". The values 1, 2 and 3 select the analytics page names, and the
 * same number is sent to the server as the list type. initData, refresh, retry and load-more all
 * go through loadDatas, which keeps pageNum in step with what is shown. Refresh and retry reset it
 * to 1, and load-more advances it and rolls it back on failure. Tapping a row opens the course
 * detail for that row's course id.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;

import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.adapter.BoardAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.RankList;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 排行榜
 *
 */
public class BoardFragment extends BaseListFragment {

    /**
     * Read again from the arguments in initData, onResume and onPause, and sent as the list type
     * in each request.
     */
    private int type;

    @Override
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    protected void setHeadViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        type = getArguments().getInt("BoardFragment");

        // Any value other than 1, 2 or 3 starts no analytics page but still records the resume.
        if (type == 1) {

            MobclickAgent.onPageStart("排行榜（热播榜）");

        } else if (type == 2) {
            MobclickAgent.onPageStart("排行榜（热销榜）");

        } else if (type == 3) {


            MobclickAgent.onPageStart("排行榜（热评榜）");
        }
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        type = getArguments().getInt("BoardFragment");

        if (type == 1) {

            MobclickAgent.onPageEnd("排行榜（热播榜）");

        } else if (type == 2) {
            MobclickAgent.onPageEnd("排行榜（热销榜）");

        } else if (type == 3) {

            MobclickAgent.onPageEnd("排行榜（热评榜）");
        }
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        BoardAdapter boardAdapter = new BoardAdapter(getActivity(), null);
        boardAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

                RankList rankList = (RankList) data;
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                // The detail screen receives only the course id, under the key "courseId".
                intent.putExtra("courseId", rankList.getCourseId());
                startActivity(intent);
            }
        });
        return boardAdapter;
    }

    @Override
    protected int getLineNum() {

        return 0;
    }

    @Override
    public void initData() {
        // Without arguments no request is made and pageNum is left unchanged.
        if (getArguments() != null) {
            type = getArguments().getInt("BoardFragment");
            pageNum = 1;


            boolean netConnect = isNetConnect();

            if (netConnect) {
                loadDatas(true);
            } else {
                if (mRefeshLy != null) {
                    mRefeshLy.showNetStateView();
                }
            }

        }

    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1) {

            //无网络时显示网络状态页
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    private void loadDatas(final boolean isRefush) {

        // A network state of -1 means no connection, the same value that onNetChange tests.
        boolean netConnect = NetUtil.getNetWorkState(getActivity()) != -1 ? true : false;
        if (netConnect) {

            Tools.showDialog(getActivity());
            NetUtils.getInstance().rankingList(pageNum + "", PAEG_SIZE + "", "" + type, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mssage);

                    // Both loading indicators are stopped because this one callback serves refresh
                    // and load-more alike.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();

                    List<RankList> list = (List<RankList>) model.getModelList();
                    if (isRefush) {
                        // Only a refresh replaces the rows; load-more appends to the rows already
                        // shown.
                        adapter.clear();
                    }
                    adapter.append(list);
                    // A page of 10 or more rows keeps loading enabled. For example, 10 rows keeps
                    // load-more on and 7 rows turns it off. An empty list on a refresh also shows
                    // the empty view.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + mssage);
                    // Rolling back a failed load-more keeps the next attempt on the same page. If
                    // page 3 fails, pageNum drops to 2, and the next onLoadMore asks for page 3
                    // again.
                    if (!isRefush) {
                        pageNum--;
                    }
                    ToastUtil.shortShowToast(mssage);
                    int netState = NetUtil.getNetWorkState(getActivity());
                    // The view updates are wrapped so that an exception from them is only printed.
                    try {
                        if (netState == -1) {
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
            }, RankList.class);
        } else {
            // The same rollback as in onFail, applied when there is no connection.
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        }
    }

    @Override
    public void onRetryClick() {
        // Retry and refresh both restart from the first page and replace the rows.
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
        pageNum++;
        loadDatas(false);
    }
}
