/*
 * Shows a paged ranking of works for one game, with pull-to-refresh, load-more and a pinned panel
 * for the current user's own entry. initData, onRefresh and onRetryClick reset page to 1 and call
 * initData1(true), which clears the adapter on success; onLoadMore advances page and calls
 * initData1(false), which appends. Each response carries other entries for the list and the user's
 * entries for the panel, and the panel's visibility always goes with a matching bottom margin from
 * setParams. No network or a failed request shows a state view on the RefreshLayout instead, and a
 * failed load-more rolls page back.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.BaomingActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.GamingContentAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class GameTicketFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {
    /**
     * One-based page index shared by all loads: set to 1 by every refresh path, incremented only
     * by onLoadMore.
     */
    private int page=1;
    /**
     * Load-more is enabled only when a response returns at least 10 rows, matching this size.
     */
    private int pageSize=10;
    @Bind(R.id.alex_recycle)
    XRecyclerView alexRecycle;
    @Bind(R.id.alex_refresh)
    RefreshLayout alexRefresh;
    @Bind(R.id.game_num)
    TextView gameNum;
    @Bind(R.id.search_activities_img)
    ImageView searchActivitiesImg;
    @Bind(R.id.search_activities_name)
    TextView searchActivitiesName;
    @Bind(R.id.ticket_num)
    TextView ticketNum;
    @Bind(R.id.search_activities_des)
    TextView searchActivitiesDes;
    @Bind(R.id.match_paiming)
    TextView matchPaiming;
    @Bind(R.id.game_num_layout)
    RelativeLayout gameNumLayout;
    @Bind(R.id.myself_layout)
    RelativeLayout myselfLayout;
    private GamingContentAdapter mAdapter;
    /**
     * Read once from the arguments on first inflate; sent with every request and passed to the
     * sign-up screen when the list is empty.
     */
    private String gameid;
    /**
     * Passed to the adapter, and when true the prize text in the own-work panel is hidden.
     */
    private boolean gameOrNot;

    @Override
    public View initRootView() {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }else{
            rootView=View.inflate(getActivity(), R.layout.activity_gamealex,null);
            ButterKnife.bind(this, rootView);
            gameid=getArguments().getString("gameid");
            gameOrNot=getArguments().getBoolean("gameOrNot");
        }

        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("更多作品（投票排名）");
        MobclickAgent.onResume(MyApplication.context);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("更多作品（投票排名）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void setViews() {
        // A staggered grid with one span, which lays the rows out as a plain vertical list.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        alexRecycle.setRefreshProgressStyle(22);
        alexRecycle.setLoadingMoreProgressStyle(7);
        alexRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        alexRecycle.setHasFixedSize(true);
        alexRecycle.setLayoutManager(layoutManager);
        alexRefresh.setRetryListener(this);
        alexRecycle.setLoadingListener(this);
        // Starts disabled; a response with a full page turns it on.
        alexRecycle.setLoadingMoreEnabled(false);
        alexRecycle.setPullRefreshEnabled(true);
        // Starts with no data; rows arrive through append in initData1.
        mAdapter=new GamingContentAdapter(getActivity(),null,true,false,gameOrNot);
        alexRecycle.setAdapter(mAdapter);
        // Opens the detail screen for the tapped work and saves its thumbnail URL through SPUtils
        // under "worksthumthurl" before starting it.
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                final GamingContent mGamingContent = (GamingContent) data;
                Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                mIntent.putExtra("workId", mGamingContent.getId());
                SPUtils.saveStringToSP("worksthumthurl",mGamingContent.getThumb_url());
                startActivity(mIntent);
            }
        });

    }
    /**
     * Replaces the refresh layout's params with match-parent ones whose bottom margin is params dp
     * converted to pixels, e.g. 75 leaves room for the own-work panel and 0 lets the list fill the
     * space.
     */
    public void setParams(int params){
        RelativeLayout.LayoutParams layout=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setMargins(0,0,0, AppUtil.dip2px(getActivity(),params));
        alexRefresh.setLayoutParams(layout);
    }
    /**
     * Last response; myLists is also read by onViewClicked to open the user's own work.
     */
    private GameContentModel mGameContentModel;
    private List<GamingContent> lists;
    private List<GamingContent> myLists;
    /**
     * Shows a wait dialog and requests the current page; isRefush decides whether the adapter is
     * cleared and whether a failed request keeps page as it is.
     */
    public void initData1(final boolean isRefush){
        // A state of -1 is treated as offline, the same value onNetChange checks.
        if(NetUtil.getNetWorkState(getActivity())!=-1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getAllWorks(gameid, "", "2", page, pageSize, new NetCallBack() {
                @Override
                public void onSuccess(String result, String msg, ResultModel resultModel) {
                    Tools.dismissWaitDialog();
                    // Views can already be unbound by onDestroyView when the response arrives, so
                    // each is checked before use.
                    if(alexRecycle!=null) {
                        alexRecycle.loadMoreComplete();
                        alexRecycle.refreshComplete();
                    }
                    if(alexRefresh!=null){
                        alexRefresh.hideAll();
                    }
                    // After the indicators are stopped, the rest needs both views, so a torn-down
                    // fragment returns here.
                    if(alexRefresh==null||myselfLayout==null){
                        return;
                    }
                    // The panel is hidden first and shown again below only if the response has an
                    // own work.
                    myselfLayout.setVisibility(View.GONE);
                    setParams(0);
                    mGameContentModel= (GameContentModel) resultModel.getModel();
                    lists = mGameContentModel.getOtherResults();
                    myLists=mGameContentModel.getMyResults();

                    // Clearing happens only on a refresh, so load-more results are appended after
                    // existing rows.
                    if (isRefush) {
                        mAdapter.clear();
                    }
                    // Only the first of the user's works is shown in the panel.
                    if(myLists!=null&&myLists.size()>0){
                        myselfLayout.setVisibility(View.VISIBLE);
                        setParams(75);
                        setMyWork(myLists.get(0));
                    }else{
                        myselfLayout.setVisibility(View.GONE);
                        setParams(0);
                    }
                    if (lists != null) {
                        mAdapter.append(lists);
                        mAdapter.notifyDataSetChanged();
                    }
                    // A full page suggests more may exist: 10 rows enable load-more, while 7 rows
                    // disable it.
                    if (lists != null && lists.size() >= 10) {
                        if(alexRecycle!=null) {
                            alexRecycle.setLoadingMoreEnabled(true);
                        }
                    } else {
                        // An empty first page replaces the list with an empty view whose button
                        // opens the sign-up screen for this game.
                        if (isRefush &&  (lists == null || lists.size() == 0)) {
                            if(alexRefresh!=null) {
                                if(alexRefresh!=null) {
                                    myselfLayout.setVisibility(View.GONE);
                                    setParams(0);
                                    alexRefresh.showEmptyView(R.mipmap.pic_rank_none, true, true, true, "暂无作品排名", "难道你只想当个过客？快来发表作品吧！", "立即报名",
                                            "", true);
                                    TextView btn = alexRefresh.getUpdateBtn();
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent mIntent =new Intent(getActivity(),BaomingActivity.class);
                                            mIntent.putExtra("gameid", gameid);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            }
                        }
                        if(alexRecycle!=null) {
                            alexRecycle.setLoadingMoreEnabled(false);
                        }
                    }
                }

                @Override
                public void onFail(boolean isNetError, int status, String msg) {
                    Tools.dismissWaitDialog();
                    // Undoes the increment from onLoadMore so the same page is asked for next
                    // time.
                    if (!isRefush) {
                        page--;
                    }
                    // Views are used here without null checks; any exception, for instance from
                    // views unbound by onDestroyView, is caught and printed.
                    try {
                        int netConnect = NetUtil.getNetWorkState(getActivity());
                        myselfLayout.setVisibility(View.GONE);
                        setParams(0);
                        if (netConnect == -1) {
                            alexRefresh.showNetStateView();
                        } else {
                            alexRefresh.showFailView();
                        }
                        alexRecycle.loadMoreComplete();
                        alexRecycle.refreshComplete();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, GameContentModel.class);
        }else{
            // Offline path: the same page rollback and state view as a failed request, without
            // sending anything.
            if (!isRefush) {
                page--;
            }
            if(alexRefresh!=null&&myselfLayout!=null){
                alexRefresh.showNetStateView();
                myselfLayout.setVisibility(View.GONE);
                setParams(0);
            }
            if(alexRecycle!=null) {
                alexRecycle.loadMoreComplete();
                alexRecycle.refreshComplete();
            }

        }
    }
    /**
     * Left-pads to two characters: "7" becomes "07", "12" stays "12", and "" becomes "0"; num must
     * not be null.
     */
    public String getNum(String num){
        if(num.length()<=1){
            return "0"+num;
        }
        return num;
    }
    /**
     * Fills the own-work panel with thumbnail, name, vote count, author and formatted time joined
     * by ".", rank badge and optional prize.
     */
    public void setMyWork(GamingContent myWork){
        try {
            Glide.with(getActivity()).load(myWork.getThumb_url()).into(searchActivitiesImg);
            searchActivitiesName.setText(myWork.getName());
            ticketNum.setText("票数 "+myWork.getPoll());
            if(!TextUtils.isEmpty(myWork.getAuthor())&&Long.valueOf(myWork.getCreate_time())!=null){
                searchActivitiesDes.setText(myWork.getAuthor()+"."+TimeUtils.getTodayOrNot(myWork.getCreate_time()));
            }else if(!TextUtils.isEmpty(myWork.getAuthor())&&Long.valueOf(myWork.getCreate_time())==null){
                searchActivitiesDes.setText(myWork.getAuthor());
            }else if(TextUtils.isEmpty(myWork.getAuthor())&&Long.valueOf(myWork.getCreate_time())!=null){
                searchActivitiesDes.setText(TimeUtils.getTodayOrNot(myWork.getCreate_time()));
            }else{
                searchActivitiesDes.setText("");
            }
            // Ranks 1 to 3 get their own badge backgrounds and any other rank the shared one; rank
            // 5, for example, shows the shared badge with "05".
            if(Integer.valueOf(myWork.getRank())!=null){
                if(myWork.getRank()==1){
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_first);
                }else if(myWork.getRank()==2){
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_second);
                }else if(myWork.getRank()==3){
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_third);
                }else{
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_others);
                }
            }
            gameNum.setText(getNum(String.valueOf(myWork.getRank())));
            // The prize line is hidden when gameOrNot is true, and otherwise shows the prize or an
            // empty string.
            if(gameOrNot){
                matchPaiming.setVisibility(View.GONE);
            }else{
                matchPaiming.setVisibility(View.VISIBLE);
                matchPaiming.setText(TextUtils.isEmpty(myWork.getPrize())?"":myWork.getPrize());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Offline at first load shows the network state view instead of requesting.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            page=1;
            initData1(true);
        }else{
            if(alexRefresh!=null) {
                alexRefresh.showNetStateView();
                myselfLayout.setVisibility(View.GONE);
                setParams(0);
            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if(netMobile==-1){
            if(alexRefresh!=null) {
                alexRefresh.showNetStateView();
                myselfLayout.setVisibility(View.GONE);
                setParams(0);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRetryClick() {
        page=1;
        initData1(true);
    }

    @Override
    public void onRefresh() {
        page=1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page on the next attempt.
        page++;
        initData1(false);
    }

    @OnClick(R.id.myself_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myself_layout:
                if(myLists!=null&&myLists.size()>0){
                    Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                    mIntent.putExtra("workId", myLists.get(0).getId());
                    SPUtils.saveStringToSP("worksthumthurl", myLists.get(0).getThumb_url());
                    startActivity(mIntent);
                }
                break;
        }
    }
}
