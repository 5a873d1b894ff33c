/*
 * Shows a paged ranking of works for one game, plus a separate row for the user's own work when
 * the server returns one. initRootView inflates the view once and reads gameid and gameOrNot from
 * the arguments, and setViews configures the list and adapter. initData, pull-to-refresh, retry
 * and load-more all go through initData1, which requests the page held in the page field. A
 * successful reply refills or extends the adapter, shows or hides the own-work row with a matching
 * bottom margin, and turns load-more on only for a full page. Failures roll page back on load-more
 * and show a state view.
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
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class GameAlexFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {
    @Bind(R.id.alex_recycle)
    XRecyclerView alexRecycle;
    @Bind(R.id.alex_refresh)
    RefreshLayout alexRefresh;
    @Bind(R.id.myself_layout)
    RelativeLayout myselfWorkLayout;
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
    /**
     * Created in setViews with no data. A refresh clears it, and each successful reply is appended
     * to it.
     */
    private GamingContentAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1. Refresh and retry reset it to 1,
     * load-more moves it forward, and a failed or offline load-more moves it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request. The full-page check in initData1 uses its own literal 10.
     */
    private int pageSize = 10;
    private GameContentModel mGameContentModel;
    /**
     * Game id read from the arguments in initRootView. It is sent with every request and passed on
     * to BaomingActivity from the empty view.
     */
    private String gameid;
    /**
     * lists holds the other works from the last reply and myLists the user's own works. Only the
     * first entry of myLists is ever shown or opened.
     */
    private List<GamingContent> lists, myLists;
    /**
     * Read from the arguments. It is passed to the adapter, and when true the prize line under the
     * own work is hidden.
     */
    private boolean gameOrNot;

    @Override
    public View initRootView() {
        // The root view is kept when the fragment's view is recreated. If it is still attached to
        // an old parent it is detached first, because Android refuses to add a view that already
        // has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = View.inflate(getActivity(), R.layout.activity_gamealex, null);
            ButterKnife.bind(this, rootView);
            // Arguments are read only on the first inflate, so the fragment must be created with
            // an arguments Bundle, otherwise getArguments returns null here.
            gameid = getArguments().getString("gameid");
            gameOrNot = getArguments().getBoolean("gameOrNot");
        }
        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void setViews() {
        // A one-column staggered grid, so the items stack in a single vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        alexRecycle.setRefreshProgressStyle(22);
        alexRecycle.setLoadingMoreProgressStyle(7);
        alexRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        alexRecycle.setHasFixedSize(true);
        alexRecycle.setLayoutManager(layoutManager);
        alexRefresh.setRetryListener(GameAlexFragment.this);
        alexRecycle.setLoadingListener(GameAlexFragment.this);
        // Load-more stays off until a reply returns at least 10 items.
        alexRecycle.setLoadingMoreEnabled(false);
        alexRecycle.setPullRefreshEnabled(true);
        mAdapter = new GamingContentAdapter(getActivity(), null, true, true, gameOrNot);
        alexRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                GamingContent content = (GamingContent) data;
                Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                mIntent.putExtra("workId", content.getId());
                // The thumbnail URL is saved through SPUtils under worksthumthurl before the
                // detail screen opens. onViewClicked uses the same key.
                SPUtils.saveStringToSP("worksthumthurl", content.getThumb_url());
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the analytics agent as a pair, here and in onPause,
        // under the same page name.
        MobclickAgent.onPageStart("更多作品（最新上传）");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("更多作品（最新上传）");
        MobclickAgent.onPause(MyApplication.context);

    }

    // 返回显示的是十位数
    public String getNum(String num) {
        // Pads a one-digit rank to two digits: "7" becomes "07", while "12" is returned unchanged.
        // num must not be null.
        if (num.length() <= 1) {
            return "0" + num;
        } else {
            return num;
        }

    }

    // 设置刷新参数
    public void setParams(int params) {
        // Builds new full-size layout params on each call, with the given bottom margin converted
        // from dp to px. initData1 passes 75 while the own-work row is visible and 0 while it is
        // hidden.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setMargins(0, 0, 0, AppUtil.dip2px(getActivity(), params));
        alexRefresh.setLayoutParams(layout);

    }

    // 设置我的作品数据
    public void setMyWork(GamingContent myWork) {
        // Any exception while filling the row is printed and swallowed, so the fields set before
        // it keep their new values.
        try {
            Picasso.with(getActivity()).load(myWork.getThumb_url()).into(searchActivitiesImg);
            searchActivitiesName.setText(myWork.getName());
            ticketNum.setText("票数 " + myWork.getPoll());
            // With an author, the text is the author, a dot and the create time as formatted by
            // TimeUtils.getTodayOrNot. Without an author it is the formatted time alone.
            if (!TextUtils.isEmpty(myWork.getAuthor()) && Long.valueOf(myWork.getCreate_time()) != null) {
                searchActivitiesDes.setText(myWork.getAuthor() + "." + TimeUtils.getTodayOrNot(myWork.getCreate_time()));
            } else if (!TextUtils.isEmpty(myWork.getAuthor()) && Long.valueOf(myWork.getCreate_time()) == null) {
                searchActivitiesDes.setText(myWork.getAuthor());
            } else if (TextUtils.isEmpty(myWork.getAuthor()) && Long.valueOf(myWork.getCreate_time()) != null) {
                searchActivitiesDes.setText(TimeUtils.getTodayOrNot(myWork.getCreate_time()));
            } else {
                searchActivitiesDes.setText("");
            }
            // Ranks 1 to 3 each get their own background, and every other rank gets
            // icon_rank_others. For example, rank 2 picks icon_rank_second and getNum shows it as
            // "02".
            if (Integer.valueOf(myWork.getRank()) != null) {
                if (myWork.getRank() == 1) {
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_first);
                } else if (myWork.getRank() == 2) {
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_second);
                } else if (myWork.getRank() == 3) {
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_third);
                } else {
                    gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_others);
                }
            }
            gameNum.setText(getNum(String.valueOf(myWork.getRank())));
            // When gameOrNot is true the prize line is hidden. When it is false the line is shown,
            // holding the prize or an empty string if none is set.
            if (gameOrNot) {
                matchPaiming.setVisibility(View.GONE);
            } else {
                matchPaiming.setVisibility(View.VISIBLE);
                matchPaiming.setText(TextUtils.isEmpty(myWork.getPrize()) ? "" : myWork.getPrize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 请求数据一
    public void initData1(final boolean isRefush) {
        // 判断不是无网络的状态再去请求数据
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            // Shows a wait dialog, which each of the two callbacks dismisses as its first step.
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getAllWorks(gameid, "", "1", page, pageSize, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // Stops both the refresh and the load-more spinner, whichever one started this
                    // request.
                    if (alexRecycle != null) {
                        alexRecycle.loadMoreComplete();
                        alexRecycle.refreshComplete();
                    }
                    if (alexRefresh != null)
                        alexRefresh.hideAll();
                    // A null field means the view was unbound before the reply came. The result is
                    // dropped, and for a load-more page is rolled back so the same page is
                    // requested next time.
                    if (myselfWorkLayout == null) {
                        if (!isRefush)
                            page--;
                        return;
                    }
                    // Hides the own-work row first. It is shown again below only if myLists has an
                    // entry.
                    myselfWorkLayout.setVisibility(View.GONE);
                    setParams(0);
                    mGameContentModel = (GameContentModel) model.getModel();
                    lists = mGameContentModel.getOtherResults();
                    myLists = mGameContentModel.getMyResults();
                    if (isRefush) {
                        // A refresh replaces the list, while a load-more appends to it.
                        mAdapter.clear();
                    }
                    if (myLists != null && myLists.size() > 0) {
                        // 显示我的作品排名
                        myselfWorkLayout.setVisibility(View.VISIBLE);
                        setParams(75);
                        setMyWork(myLists.get(0));
                    } else {
                        myselfWorkLayout.setVisibility(View.GONE);
                        setParams(0);
                    }

                    if (lists != null) {
                        mAdapter.append(lists);
                        mAdapter.notifyDataSetChanged();
                    }

                    // A reply with 10 or more items counts as full and enables load-more. For
                    // example, 10 items enable it and 7 disable it, so paging stops at the first
                    // short page.
                    if (lists != null && lists.size() >= 10) {
                        if (alexRecycle != null)
                            alexRecycle.setLoadingMoreEnabled(true);
                    } else {
                        if (lists == null || lists.size() == 0) {
                            // The empty view with its sign-up button appears only on a refresh,
                            // never on an empty load-more. The button opens BaomingActivity with
                            // the game id.
                            if (isRefush && alexRefresh != null) {
                                myselfWorkLayout.setVisibility(View.GONE);
                                setParams(0);
                                alexRefresh.showEmptyView(R.mipmap.pic_rank_none, true, true, true, "暂无作品排名", "难道你只想当个过客？快来发表作品吧！", "立即报名", "", true);
                                TextView btn = alexRefresh.getUpdateBtn();
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mIntent = new Intent(getActivity(), BaomingActivity.class);
                                        mIntent.putExtra("gameid", gameid);
                                        startActivity(mIntent);
                                    }
                                });
                            }
                        }

                        if (alexRecycle != null)
                            alexRecycle.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // A failed load-more undoes the page++ from onLoadMore. A refresh sets page
                    // itself, so it needs no rollback.
                    if (!isRefush)
                        page--;
                    // The views may already be null after unbind, so the whole update sits inside
                    // a catch that only prints the error.
                    try {
                        // -1 means there is no network, so the network-state view is shown instead
                        // of the general failure view.
                        int netConnect = NetUtil.getNetWorkState(getActivity());
                        myselfWorkLayout.setVisibility(View.GONE);
                        setParams(0);
                        if (netConnect == -1) {
                            alexRefresh.showNetStateView();
                        } else {
                            alexRefresh.showFailView();
                        }
                        alexRecycle.loadMoreComplete();
                        alexRecycle.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, GameContentModel.class);
        } else {
            // With no network no request is sent, but page, the own-work row and the spinners are
            // reset the same way as on failure.
            if (!isRefush)
                page--;
            if (alexRefresh != null && myselfWorkLayout != null) {
                alexRefresh.showNetStateView();
                myselfWorkLayout.setVisibility(View.GONE);
                setParams(0);
            }
            if (alexRecycle != null) {
                alexRecycle.loadMoreComplete();
                alexRecycle.refreshComplete();
            }
        }
    }


    @Override
    public void initData() {
        // isNetConnect comes from the base fragment. With a connection, the list restarts from
        // page 1 as a refresh.
        if (isNetConnect()) {
            page = 1;
            initData1(true);
        } else {
            if (alexRefresh != null && myselfWorkLayout != null) {
                alexRefresh.showNetStateView();
                myselfWorkLayout.setVisibility(View.GONE);
                setParams(0);
            }
        }

    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only a loss of network changes the screen. A regained connection does not reload the
        // list by itself.
        if (netMobile == -1) {
            if (alexRefresh != null && myselfWorkLayout != null) {
                alexRefresh.showNetStateView();
                myselfWorkLayout.setVisibility(View.GONE);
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields again each time a view is created. onDestroyView clears them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the request callbacks test them
        // before use.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRetryClick() {
        // Retry restarts from page 1 as a refresh, which clears the list before the reply is
        // added.
        page = 1;
        initData1(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh behaves the same as retry: it goes back to page 1 and replaces the list.
        page = 1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the request. A failed load-more moves it back.
        page++;
        initData1(false);
    }

    @OnClick(R.id.myself_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myself_layout:
                // Opens the detail screen for the user's first own work and saves its thumbnail
                // URL as the item click does. Nothing happens until a reply containing own works
                // has arrived.
                if (myLists != null && myLists.size() > 0) {
                    Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                    mIntent.putExtra("workId", myLists.get(0).getId());
                    SPUtils.saveStringToSP("worksthumthurl", myLists.get(0).getThumb_url());
                    startActivity(mIntent);
                }
                break;
        }
    }
}
