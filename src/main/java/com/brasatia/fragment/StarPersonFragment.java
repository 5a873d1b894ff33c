/*
 * Shows CelebrityBoss entries fetched from the server in one request, sorted by an initial letter
 * so that a side letter bar can jump between groups. initData loads if the device is online. The
 * success callback gives each entry its letter through BossLetterUtils, sorts the list and appends
 * it to the adapter, keeping the same sorted list in a field that the side bar searches. Paging
 * and pull-to-refresh are switched off, so onRefresh and onLoadMore are empty. Tapping a row opens
 * its detail screen by id, and the back image calls finish().
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.adapter.StartPersonAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.BossLetterUtils;
import com.brasatia.entity.CelebrityBoss;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.applibrary.wight.SideBar;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class StarPersonFragment extends AppBaseFragment implements XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    @Bind(R.id.back_img)
    ImageView backImg;
    private StartPersonAdapter adapter;

    @Bind(R.id.side_Bar)
    SideBar mSideBar;
    /**
     * Sorted result of the last load, the same list appended to the adapter; the side bar scans it
     * to find the first row for a letter.
     */
    private List<CelebrityBoss> list;

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking pairs with onPageEnd in onPause under the same name.
        MobclickAgent.onPageStart("名人大咖"); //统计页面
        MobclickAgent.onResume(MyApplication.context);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("名人大咖");
        MobclickAgent.onPause(MyApplication.context);
    }


    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_star_person, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {

        setTitleTv("名人大咖");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置下拉刷新样式，单选其中一个
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置加载数据样式，单选其中一个
        mRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//自定义箭头
        // With no loading listener and both refresh and load-more off, the list never calls
        // onRefresh or onLoadMore.
        mRecyclerview.setLoadingListener(null);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(false);//禁用下拉刷新
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new StartPersonAdapter(getActivity(),null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                CelebrityBoss myUser = (CelebrityBoss) data;
                Intent intent = new Intent(getActivity(), StarPersonDetailActiviy.class);
                // Only the id is passed on, under the key teacherId.
                intent.putExtra("teacherId", myUser.getId());
                startActivity(intent);
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                AppLog.e(s);
                // A letter touch before anything has loaded is ignored.
                if(list == null || list.size() <=0)
                    return;
                //该字母首次出现的位置
                for(int i=0;i<list.size();i++){
                    // Because the list is sorted by letter, the first match is the start of that
                    // letter's group; a letter with no entries scrolls nothing.
                    if (s.equals(list.get(i).getInitialLetter())) {
                        // The list's position 0 is its pull-to-refresh header.
                        mRecyclerview.scrollToPosition(i + 1);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        boolean netConnect = isNetConnect();
        if (netConnect) {
            loadDatas();
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    private void loadDatas() {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().celebrityBoss(new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // Each successful response replaces this field, while the adapter below is
                    // appended to, not cleared.
                    list = model.getModelList();

                    if (list != null) {
                        //设置拼音
                        for (CelebrityBoss user : list) {
                            // Letters must be set before sorting, since the comparator reads
                            // getInitialLetter on both sides.
                            BossLetterUtils.setUserInitialLetter(user);
                        }
                        Collections.sort(list,new Comparator<CelebrityBoss>() {
                            @Override
                            public int compare(CelebrityBoss lhs, CelebrityBoss rhs) {
                                // Orders by letter with "#" always last, then by name within one
                                // letter. For example, letters "#" on the left and "B" on the
                                // right give 1, so "#" entries sort after "B". Equal letters need
                                // non-null names.
                                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                                    return lhs.getName().compareTo(rhs.getName());
                                } else {
                                    if ("#".equals(lhs.getInitialLetter())) {
                                        return 1;
                                    } else if ("#".equals(rhs.getInitialLetter())) {
                                        return -1;
                                    }
                                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                                }
                            }
                        });
                    }

                    // A response that arrives after the view is gone stops here, but the sorted
                    // list is still kept.
                    if (mRefeshLy == null) {
                        return;
                    }
                    if(list != null && list.size() > 0) {
                        mRefeshLy.hideAll();
                        adapter.append(list);

                    }else{
                        // An empty or missing list shows the fail view rather than an empty-state
                        // view.
                        mRefeshLy.showFailView();
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    // If the view was torn down, mRefeshLy is null, and the try keeps the
                    // resulting exception from escaping the callback.
                    try {
                        if (netWorkState == -1) {
                            mRefeshLy.showNetStateView();
                        } else {
                            mRefeshLy.showFailView();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, CelebrityBoss.class);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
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

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Binds the fields and the back click to the view returned by the base class's onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The switch has only the back_img case, since the view binder routes only that
                // view here.
                finish();
                break;
        }
    }
}
