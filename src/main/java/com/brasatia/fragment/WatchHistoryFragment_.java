/*
 * Shows the user's play history in three sections, weeks, months and monthBefores, all loaded by
 * one playRecord request, and deletes the checked rows in a batch. setViews gives each
 * RecyclerView its own adapter and an item click that opens the course detail screen. initData
 * then calls setData when the network is up, and setData fills each section or shows its empty
 * text. The title bar's next button puts all three adapters into edit mode. The delete button
 * sends the checked rows' ids as one comma-separated string and reloads on success, while cancel
 * leaves edit mode.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.adapter.HistoryAdapter;
import com.brasatia.adapter.MonthAdapter;
import com.brasatia.adapter.WeekAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.History;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class WatchHistoryFragment_ extends AppBaseFragment {
    @Bind(R.id.weekRecyclerview)
    RecyclerView weekRecyclerview;
    @Bind(R.id.monthRecyclerview)
    RecyclerView monthRecyclerview;
    @Bind(R.id.beforeRecyclerview)
    RecyclerView beforeRecyclerview;
    @Bind(R.id.delete_Tv)
    TextView mDeleteTv;
    @Bind(R.id.cancel_Tv)
    TextView mCancelTv;
    @Bind(R.id.deleteLin)
    LinearLayout mDeleteLin;
    @Bind(R.id.weekEmptyTv)
    TextView weekEmptyTv;
    @Bind(R.id.monthEmptyTv)
    TextView monthEmptyTv;
    @Bind(R.id.beforeEmptyTv)
    TextView beforeEmptyTv;
    /**
     * True while the adapters are in their edit state, edit(1). The title bar button sets it, and
     * cancel and a successful delete clear it.
     */
    private boolean isEdit = false;
    private WeekAdapter weekAdapter;
    private MonthAdapter monthAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Holds the last model returned by playRecord. delete reads its lists to find checked rows, so
     * a load must have succeeded before delete runs.
     */
    private History history;
    /**
     * Taken from history on each successful load. The edit button checks these three lists to
     * decide whether there is anything to edit.
     */
    private List<History.WeeksEntity> weeks;
    private List<History.MonthsEntity> months;
    private List<History.MonthBeforesEntity> monthBefores;

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page timing under the same name that onPause passes to onPageEnd, so the
        // two calls pair up.
        MobclickAgent.onPageStart("播放记录");
        MobclickAgent.onResume(MyApplication.context);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("播放记录");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        // Inflated without a parent and then bound, so the @Bind fields are set before setViews
        // configures the RecyclerViews.
        rootView = mInflater.inflate(R.layout.fragment_watch_history, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("播放记录");
        setNextTv("编辑");
        // Enters edit mode only when at least one of the three lists has rows. A second tap while
        // already editing does nothing, and with no rows at all a toast says there is no history.
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((weeks != null && weeks.size() > 0) ||
                        (months != null && months.size() > 0) || (monthBefores != null && monthBefores.size() > 0)) {
                    if (!isEdit) {
                        historyAdapter.edit(1);
                        weekAdapter.edit(1);
                        monthAdapter.edit(1);
                        mDeleteLin.setVisibility(View.VISIBLE);
                        isEdit = true;
                    }
                } else {
                    ToastUtil.shortShowToast("暂无播放记录...");
                }
            }
        });
        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two RecyclerViews. The adapters start with null data and are filled later by setData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        weekRecyclerview.setLayoutManager(layoutManager);
        weekAdapter = new WeekAdapter(getActivity(), null);
        weekRecyclerview.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The clicked row's course id, video id and resume time go to the course detail
                // screen. The host activity is then finished, so going back does not return to
                // this list.
                History.WeeksEntity weeksEntity = (History.WeeksEntity) data;
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", weeksEntity.getCourse_id());
                intent.putExtra("videoId", weeksEntity.getVideo_id());
                intent.putExtra("continueTime", weeksEntity.getContinue_time());
                startActivity(intent);
                getActivity().finish();
            }
        });
        LinearLayoutManager monthLayoutManager = new LinearLayoutManager(getActivity());
        monthLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        monthRecyclerview.setLayoutManager(monthLayoutManager);
        monthAdapter = new MonthAdapter(getActivity(), null);
        monthRecyclerview.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Same hand-off as the week list, here casting the data to MonthsEntity.
                History.MonthsEntity weeksEntity = (History.MonthsEntity) data;
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", weeksEntity.getCourse_id());
                intent.putExtra("videoId", weeksEntity.getVideo_id());
                intent.putExtra("continueTime", weeksEntity.getContinue_time());
                startActivity(intent);
                getActivity().finish();
            }
        });
        LinearLayoutManager beforeLayoutManager = new LinearLayoutManager(getActivity());
        beforeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        beforeRecyclerview.setLayoutManager(beforeLayoutManager);
        historyAdapter = new HistoryAdapter(getActivity(), null);
        beforeRecyclerview.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Same hand-off again, casting the data to MonthBeforesEntity.
                History.MonthBeforesEntity weeksEntity = (History.MonthBeforesEntity) data;
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", weeksEntity.getCourse_id());
                intent.putExtra("videoId", weeksEntity.getVideo_id());
                intent.putExtra("continueTime", weeksEntity.getContinue_time());
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {
        // isNetConnect comes from the base fragment. Without a connection no request is sent, and
        // all three sections show the network-unavailable text instead.
        boolean netConnect = isNetConnect();
        if(netConnect){
            setData();
        }else{
            // Once the views have been unbound these fields are null, so the calls throw and the
            // catch swallows it.
            try {
                weekEmptyTv.setVisibility(View.VISIBLE);
                weekEmptyTv.setText("网络不可用");
                weekRecyclerview.setVisibility(View.GONE);

                monthEmptyTv.setVisibility(View.VISIBLE);
                monthEmptyTv.setText("网络不可用");
                monthRecyclerview.setVisibility(View.GONE);

                beforeEmptyTv.setVisibility(View.VISIBLE);
                beforeEmptyTv.setText("网络不可用");
                beforeRecyclerview.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the no-network value here, as in setData. Any other value leaves the sections as
        // they are, so regaining a connection does not trigger a reload.
        if(netMobile==-1){
            try {
                weekEmptyTv.setVisibility(View.VISIBLE);
                weekEmptyTv.setText("网络不可用");
                weekRecyclerview.setVisibility(View.GONE);

                monthEmptyTv.setVisibility(View.VISIBLE);
                monthEmptyTv.setText("网络不可用");
                monthRecyclerview.setVisibility(View.GONE);

                beforeEmptyTv.setVisibility(View.VISIBLE);
                beforeEmptyTv.setText("网络不可用");
                beforeRecyclerview.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Checks the network state again itself, so calling setData directly while offline still shows
     * the network-unavailable text rather than sending a request.
     */
    public void setData() {
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if(netWorkState!=-1) {
            // The wait dialog stays up until one of the two callbacks dismisses it.
            // result.getModel() is cast to History, which matches the History.class passed along
            // with the request.
            Tools.showDialog(getActivity());
            NetUtils.getInstance().playRecord(new NetCallBack() {
                @Override
                public void onSuccess(String url, String message, ResultModel result) {
                    Tools.dismissWaitDialog();
                    // The response can arrive after onDestroyView has unbound the fields. A null
                    // weekEmptyTv means the views are gone, so nothing is drawn and the dialog is
                    // still dismissed.
                    if (weekEmptyTv == null) {
                        return;
                    }
                    history = (History) result.getModel();
                    // A null model leaves the fields and views from any earlier load untouched.
                    if (history != null) {
                        weeks = history.getWeeks();
                        months = history.getMonths();
                        monthBefores = history.getMonthBefores();
                        // Each section is decided on its own: a non-empty list shows its
                        // RecyclerView, and a null or empty list shows its empty text. For
                        // example, weeks with 2 rows and an empty months list give a visible week
                        // list next to the month section's no-history text.
                        if (weeks != null && weeks.size()>0) {
                            weekEmptyTv.setVisibility(View.GONE);
                            weekRecyclerview.setVisibility(View.VISIBLE);
                            // appendAll replaces what the adapter holds, so when initData runs
                            // again after a delete, only the rows that remain are shown.
                            weekAdapter.appendAll(weeks);
                        } else {
                            weekEmptyTv.setVisibility(View.VISIBLE);
                            weekEmptyTv.setText("亲，暂无播放记录哦(⊙o⊙)！");
                            weekRecyclerview.setVisibility(View.GONE);
                        }
                        if (months != null && months.size()>0) {
                            monthEmptyTv.setVisibility(View.GONE);
                            monthRecyclerview.setVisibility(View.VISIBLE);
                            monthAdapter.appendAll(months);
                        } else {
                            monthEmptyTv.setVisibility(View.VISIBLE);
                            monthEmptyTv.setText("亲，暂无播放记录哦(⊙o⊙)！");
                            monthRecyclerview.setVisibility(View.GONE);
                        }
                        if (monthBefores != null && monthBefores.size()>0) {
                            beforeEmptyTv.setVisibility(View.GONE);
                            beforeRecyclerview.setVisibility(View.VISIBLE);
                            historyAdapter.appendAll(monthBefores);
                        } else {
                            beforeEmptyTv.setVisibility(View.VISIBLE);
                            beforeEmptyTv.setText("亲，暂无播放记录哦(⊙o⊙)！");
                            beforeRecyclerview.setVisibility(View.GONE);
                        }
                    }
                }
                @Override
                public void onFail(boolean dataError, int errorCode, String errorString) {
                    Tools.dismissWaitDialog();
                    try {
                        // The failure text depends on the network state at the moment of failure.
                        // -1 shows network unavailable, and any other state shows a generic
                        // message asking to reload.
                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        if(netWorkState==-1){
                            try {
                                weekEmptyTv.setVisibility(View.VISIBLE);
                                weekEmptyTv.setText("网络不可用");
                                weekRecyclerview.setVisibility(View.GONE);

                                monthEmptyTv.setVisibility(View.VISIBLE);
                                monthEmptyTv.setText("网络不可用");
                                monthRecyclerview.setVisibility(View.GONE);

                                beforeEmptyTv.setVisibility(View.VISIBLE);
                                beforeEmptyTv.setText("网络不可用");
                                beforeRecyclerview.setVisibility(View.GONE);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                weekEmptyTv.setVisibility(View.VISIBLE);
                                weekEmptyTv.setText("出问题了，重新加载试试！");
                                weekRecyclerview.setVisibility(View.GONE);

                                monthEmptyTv.setVisibility(View.VISIBLE);
                                monthEmptyTv.setText("出问题了，重新加载试试！");
                                monthRecyclerview.setVisibility(View.GONE);

                                beforeEmptyTv.setVisibility(View.VISIBLE);
                                beforeEmptyTv.setText("出问题了，重新加载试试！");
                                beforeRecyclerview.setVisibility(View.GONE);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, History.class);
        }else {
            try {
                weekEmptyTv.setVisibility(View.VISIBLE);
                weekEmptyTv.setText("网络不可用");
                weekRecyclerview.setVisibility(View.GONE);

                monthEmptyTv.setVisibility(View.VISIBLE);
                monthEmptyTv.setText("网络不可用");
                monthRecyclerview.setVisibility(View.GONE);

                beforeEmptyTv.setVisibility(View.VISIBLE);
                beforeEmptyTv.setText("网络不可用");
                beforeRecyclerview.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The binder's debounced listeners on delete_Tv and cancel_Tv call this with the clicked view,
     * and its id picks the action.
     */
    @OnClick({R.id.delete_Tv, R.id.cancel_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_Tv:
                delete();
                break;
            case R.id.cancel_Tv:
                // Cancel sets the three adapters back to edit(0) and hides the delete bar, so the
                // next tap on the title bar button can enter edit mode again.
                isEdit = false;
                historyAdapter.edit(0);
                weekAdapter.edit(0);
                monthAdapter.edit(0);
                mDeleteLin.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Scans each of history's three lists for checked rows and builds one comma-separated id
     * string per list. It then joins the non-empty strings into a single id list for one
     * editRecord call.
     */
    private void delete() {
        String ids = "";
        String ids1 = "";
        String ids2 = "";
        String ids3 = "";
        List<History.WeeksEntity> weeks = history.getWeeks();
        List<History.WeeksEntity> weeks2 = new ArrayList<>();
        // The null check sits in the loop condition, so a null list yields no checked rows instead
        // of throwing.
        for (int i = 0; weeks != null && i < weeks.size(); i++) {
            History.WeeksEntity collectList = weeks.get(i);
            if (collectList.isCheck()) {
                weeks2.add(collectList);
            }
        }
        // The last id gets no trailing comma. Checked ids 3 and 7 give "3,7", a single id gives
        // just that id, and no checked rows leave ids1 empty.
        for (int i = 0; i < weeks2.size(); i++) {
            History.WeeksEntity weeksEntity = weeks2.get(i);
            String id = weeksEntity.getId();
            if (i == weeks2.size() - 1) {
                ids1 += id;
            } else {
                ids1 += id + ",";
            }
        }
        AppLog.e("=======ids1======"+ids1);
        List<History.MonthsEntity> months = history.getMonths();
        List<History.MonthsEntity> months2 = new ArrayList<>();
        for (int i = 0; months != null && i < months.size(); i++) {
            History.MonthsEntity collectList = months.get(i);
            if (collectList.isCheck()) {
                months2.add(collectList);
            }
        }
        for (int i = 0; i < months2.size(); i++) {
            History.MonthsEntity weeksEntity = months2.get(i);
            String id = weeksEntity.getId();
            if (i == months2.size() - 1) {
                ids2 += id;
            } else {
                ids2 += id + ",";
            }
        }
        AppLog.e("=======ids2======"+ids2);
        List<History.MonthBeforesEntity> monthBefores = history.getMonthBefores();
        List<History.MonthBeforesEntity> monthBefores2 = new ArrayList<>();
        for (int i = 0; monthBefores != null && i < monthBefores.size(); i++) {
            History.MonthBeforesEntity collectList = monthBefores.get(i);
            if (collectList.isCheck()) {
                monthBefores2.add(collectList);
            }
        }
        for (int i = 0; i < monthBefores2.size(); i++) {
            History.MonthBeforesEntity weeksEntity = monthBefores2.get(i);
            String id = weeksEntity.getId();
            if (i == monthBefores2.size() - 1) {
                ids3 += id;
            } else {
                ids3 += id + ",";
            }
        }
        AppLog.e("=======ids3======"+ids3);
        // A comma is added only when ids already holds text, so empty sections leave no stray
        // separators. With ids1 "3,7", ids2 empty and ids3 "9", ids becomes "3,7" and then
        // "3,7,9".
        if(!TextUtils.isEmpty(ids1)){
            ids+=ids1;
        }
        if(!TextUtils.isEmpty(ids2)){
            ids+=(TextUtils.isEmpty(ids) ? "" : ",")+ids2;
        }
        if(!TextUtils.isEmpty(ids3)){
            ids+=(TextUtils.isEmpty(ids) ? "" : ",")+ids3;
        }
        AppLog.e("=======ids======"+ids);
        // A single editRecord call deletes every checked row across the three sections. When
        // nothing is checked, no request is made and a toast asks the user to pick items.
        if(!TextUtils.isEmpty(ids)){
            Tools.showDialog(getActivity());
            NetUtils.getInstance().editRecord(ids, new NetCallBack() {

                @Override
                public void onSuccess(String url, String message, ResultModel result) {
                    // Shows the server's message, then ends edit mode in every adapter. mDeleteLin
                    // is null-checked because the view may have been unbound while the request was
                    // in flight.
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(message);
                    isEdit = false;
                    historyAdapter.edit(0);
                    weekAdapter.edit(0);
                    monthAdapter.edit(0);
                    if (mDeleteLin != null) {
                        mDeleteLin.setVisibility(View.GONE);
                    }
                    // Reloads from the server after a delete so the lists reflect the deletion.
                    initData();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String errorString) {
                    // On failure, edit mode and the rows' check state stay as they were, so the
                    // user can tap delete again with the same selection.
                    Tools.dismissWaitDialog();
                    AppLog.e(errorString);
                    ToastUtil.shortShowToast(errorString);
                }
            },null);
        }else {
            ToastUtil.shortShowToast("请选择要删除项...");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind nulls the bound fields, which the null checks in the network
        // callbacks rely on.
        ButterKnife.unbind(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and binding it here sets the @Bind fields on the
        // view that is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
