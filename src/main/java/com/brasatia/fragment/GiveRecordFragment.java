/*
 * Shows the user's gift records in a pull-to-refresh list and lets the user jump to a chosen year
 * and month. initRootView only inflates and binds the layout. initData then builds the layout
 * manager and adapter, registers the calendar listener through setData1, and loads the records
 * through loadDatas. Each successful reply replaces cardModel, which is appended to the adapter
 * and also searched by the date picker callback to find the row to scroll to. Refresh and retry
 * clear and reload, and the RefreshLayout switches between content, empty, failure and offline
 * views.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.adapter.GiveRecordAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.GiveRecord;
import com.brasatia.entity.GiveRecordModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.solroto.applibrary.numberpicker.view.AlertDatePicker;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 赠送记录
 */
public class GiveRecordFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {

    @Bind(R.id.record_recycle)
    XRecyclerView recordRecycle;
    @Bind(R.id.record_refreshLL)
    RefreshLayout recordRefreshLL;
    private boolean move = false;
    private int mIndex = 0;
    /**
     * Kept as a field so the date picker callback can scroll the list.
     */
    private LinearLayoutManager layoutManager;
    private GiveRecordAdapter mGiveRecordAdapter;
    private int page = 1;
    private int pageSize = 10;
    private GiveRecord mGiveRecord;
    /**
     * Records from the latest reply; the date picker callback searches this list by index.
     */
    private List<GiveRecordModel> cardModel;
    /**
     * Month argument of every giveCardRecord request.
     */
    private String monthData = "";
    /**
     * Time in milliseconds of the last date picked in the calendar dialog.
     */
    private long birthday;

    @Override
    public View initRootView() {
        // A reused root view is detached from its old parent before being returned, since a view
        // can have only one parent.
        if (rootView != null) {
            ViewGroup root = (ViewGroup) rootView.getParent();
            if (root != null)
                root.removeView(rootView);
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_giverecord, null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void setViews() {
        // Sets the title text through the base class.
        setTitleTv("赠送记录");
    }

    @Override
    public void initData() {
        // Setup lives here rather than in initRootView, so each initData call builds a new layout
        // manager and adapter before loading.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordRecycle.setLayoutManager(layoutManager);
        mGiveRecordAdapter = new GiveRecordAdapter(getActivity(), null);

        recordRecycle.setRefreshProgressStyle(22);
        recordRecycle.setLoadingMoreProgressStyle(7);
        recordRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        recordRecycle.setHasFixedSize(true);
        recordRecycle.setLoadingListener(this);
        recordRefreshLL.setRetryListener(this);
        // Load-more starts off, and loadDatas switches it off again after every reply.
        recordRecycle.setLoadingMoreEnabled(false);
        recordRecycle.setPullRefreshEnabled(true);
        recordRecycle.setAdapter(mGiveRecordAdapter);
        // The calendar listener is registered on the adapter, so it must come after the adapter is
        // created.
        setData1();
        boolean isNetConnect = isNetConnect();
        if (isNetConnect) {
            page = 1;
            loadDatas(true);
        } else {
            if (recordRefreshLL != null) {
                recordRefreshLL.showNetStateView();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("赠送记录"); // 统计页面
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("赠送记录");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1) {
            if (recordRefreshLL != null) {
                recordRefreshLL.showNetStateView();
            }
        }
    }

    public void setData1() {
        // Each calendar tap opens a date picker. Its range is parsed from the two strings below,
        // using the same pattern that later reads the selection back.
        mGiveRecordAdapter.setOnCanlenderSelectListener(new GiveRecordAdapter.OnCanlenderSelectListener() {
            @Override
            public void canlenderSelect(int pos) {
                String s = "2016" + "年" + 1 + "月" + 1 + "日";
                String end = 2030 + "年" + 1 + "月" + 1 + "日";
                final SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");

                // A ParseException from either bound only prints its trace, and no picker is
                // shown.
                try {

                    Date startDate = df.parse(s);
                    Date endData = df.parse(end);

                    new AlertDatePicker.Builder(getActivity(), true)
                            .setCancelable(true)
                            .setCancelColor(getResources().getColor(R.color.bind_phone_num))
                            .setCancelSize(15)
                            .setTitle("")
                            .setConfirmColor(getResources().getColor(R.color.get_num))
                            .setConfirmSize(15)
                            .setDate(startDate, endData)
                            .setDateSelectListener(new AlertDatePicker.OnDateSelectListener() {
                                @Override
                                public void endSelect(Date date, String s1, boolean isCancel) {
                                    // The pattern puts four year digits at 0–3, 年 at 4 and a
                                    // zero-padded month at 5–6. So a month of 03 parses to 3 and
                                    // matches a record whose month is 3.
                                    String selectStr = df.format(date);
                                    birthday = date.getTime();
                                    String year1 = selectStr.substring(0, 4);
                                    String month1 = selectStr.substring(5, 7);
                                    int selectDouble = Integer.parseInt(month1);
                                    // 跳转到所选年月的记录
                                    for (int i = 0; i < cardModel.size(); i++) {
                                        // Each record's month value is split into year and month
                                        // with TimeUtils and compared with the pick. The loop does
                                        // not stop at a match, so if several records match, the
                                        // last scroll wins.
                                        String currentString = TimeUtils.getYearTime_(cardModel.get(i).getMonth());
                                        if (year1.equals(currentString)) {
                                            String string = TimeUtils.getMonthTime_(cardModel.get(i).getMonth());
                                            int monthItem = Integer.parseInt(string);     // 当前条目的时间
                                            if (monthItem == selectDouble) {
                                                try {
                                                    // Record i is scrolled to adapter position i + 1,
                                                    // with its top at offset 0; a scroll exception is
                                                    // only printed.
                                                    layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                                    layoutManager.setStackFromEnd(true);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        }
                                    }

                                }
                            })
                            .show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * The request carries only monthData and its reply holds every record, so there is no next
     * page; isRefush only decides whether the adapter is cleared before appending.
     */
    private void loadDatas(final boolean isRefush) {
        int state = NetUtil.getNetWorkState(getActivity());
        if (state != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().giveCardRecord(monthData, new NetCallBack() {
                @Override
                public void onSuccess(String s, String s1, ResultModel resultModel) {
                    // Indicators stop and overlays hide before the data is read, so the list is
                    // visible again even when the reply is empty.
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + s1);
                    if (recordRecycle != null) {
                        recordRecycle.loadMoreComplete();
                        recordRecycle.refreshComplete();
                    }
                    if (recordRefreshLL != null) {
                        recordRefreshLL.hideAll();
                    }


                    mGiveRecord = (GiveRecord) resultModel.getModel();
                    // cardModel is replaced here, so a later date pick searches this reply.
                    cardModel = mGiveRecord.getA();
                    // With false, the new records are added after the current ones instead of
                    // replacing them.
                    if (isRefush)
                        mGiveRecordAdapter.clear();
                    if (cardModel != null)
                        mGiveRecordAdapter.append(cardModel);

                    // Load-more stays off, as there is no next page to ask for. An empty refresh
                    // result shows the empty view.
                    if (isRefush && (cardModel == null || cardModel.size() == 0) && recordRefreshLL != null) {
                        recordRefreshLL.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "您暂时还没有赠送记录！", false);
                    }
                    if (recordRecycle != null) {
                        recordRecycle.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean success, int errorCode, String msg) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + msg);
                    // The server message is toasted, then the network is checked again to pick the
                    // offline or failure view. These view calls sit in the try because they are
                    // not null-checked.
                    ToastUtil.shortShowToast(msg);
                    try {
                        if (NetUtil.getNetWorkState(getActivity()) == -1) {
                            recordRefreshLL.showNetStateView();
                        } else {
                            recordRefreshLL.showFailView();
                        }
                        recordRecycle.loadMoreComplete();
                        recordRecycle.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, GiveRecord.class);
        } else {
            // Offline: no request is sent, the network view is shown, and any running indicator is
            // stopped.
            if (recordRefreshLL != null) {
                recordRefreshLL.showNetStateView();
            }
            if (recordRecycle != null) {
                recordRecycle.loadMoreComplete();
                recordRecycle.refreshComplete();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the base class's view; onDestroyView unbinds and nulls them, which
        // is why the callbacks null-check them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRetryClick() {
        // Retry, like refresh, reloads all records with clearing.
        page = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // Appends without clearing; loadDatas disables load-more again after the reply.
        page++;
        loadDatas(false);
    }
}
