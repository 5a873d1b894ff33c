/*
 * Search screen that switches between three panels: a suggestion list of recent and hot searches,
 * a results list, and a no-result layout with its own hot-suggestion list. initRootView binds
 * views and reads the searchNum, gameid and gameOrNot arguments that setViews then uses to pick
 * the result adapter before initList assembles the shared suggestion sections and starts their
 * fetches. Submitting a query, tapping a suggestion tag, pulling to refresh and retrying all reach
 * loadDatas, which pages through works for a game when searchNum is 1 and runs one combined
 * teacher/video/activity search otherwise. The isNoSearch flag records whether the last search was
 * empty and decides which section set a hot-search refresh shows.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.GamingContentAdapter;
import com.brasatia.adapter.SearchConAdapter;
import com.brasatia.adapter.SearchTagAdapter;
import com.brasatia.adapter.SearchTextAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Activies;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.entity.HotSearchModel;
import com.brasatia.entity.SearchModel;
import com.brasatia.entity.SearchTextModel;
import com.brasatia.entity.SearchTitle;
import com.brasatia.entity.Teachers;
import com.brasatia.entity.Videos;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.KeyBoardUtils;
import org.daldalia.common.utils.ToastUtil;

/**
 * Serves as both the RefreshLayout retry listener and the XRecyclerView refresh/load-more
 * listener; every one of those routes ends in loadDatas.
 */
public class SearchFragment extends BaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {

    @Bind(R.id.cancel_button)
    TextView cancelButton;
    @Bind(R.id.history_button)
    ImageView historyButton;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    @Bind(R.id.searchEv)
    EditText searchEv;
    @Bind(R.id.search_text_recycle)
    RecyclerView searchTextRecycle;
    @Bind(R.id.search_no_layout)
    RelativeLayout searchNoLayout;
    @Bind(R.id.nosearch_text_recycle)
    RecyclerView nosearchTextRecycle;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Combined-search adapter, created only when searchNum is not 1 and null otherwise.
     */
    private SearchConAdapter mAdapter;
    private GameContentModel mGameContentModel;
    /**
     * Works adapter, created only when searchNum is 1 and null otherwise.
     */
    private GamingContentAdapter mGameAdapter;
    /**
     * Works page to request, starting at 1: onRefresh and onRetryClick reset it, onLoadMore
     * advances it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private int PAEG_SIZE = 10;
    private List<GamingContent> lists;
    private SearchTextAdapter textAdapter;
    /**
     * Main suggestion sections in display order: recent searches (model1) then hot searches
     * (model2).
     */
    private List<SearchTextModel> models;
    /**
     * model1 holds this same list instance, so clearing and refilling it in place updates the
     * recent section without rebuilding any model.
     */
    private List<HotSearchModel> nearList = new ArrayList<>();
    private List<HotSearchModel> noNearList = new ArrayList<>();
    /**
     * The up to 10 hot searches on screen; model2 holds this instance and sits in both models and
     * noSearchModels, so one refill updates both suggestion lists.
     */
    private List<HotSearchModel> hotList = new ArrayList<>();
    /**
     * Full hot list from the last fetch; the change-batch handlers resample from it without a new
     * request.
     */
    private List<HotSearchModel> allHotList = new ArrayList<>();
    private SearchTextModel model1;
    private SearchTextModel model2;
    private boolean gameOrNot;
    /**
     * Mode switch read from the arguments: 1 selects the paginated works search for gameid, any
     * other value the combined search.
     */
    private int searchNum = 0;
    private String gameid;
    private int hotSearchPage = 1;
    private int hotPageSize = 6;
    private int count = 0;
    private SearchModel searchModel;
    /**
     * These three lists are reused across searches: each successful combined search clears and
     * refills them before handing them to mAdapter.
     */
    List<Teachers> teachers = new ArrayList<>();
    List<Videos> videos = new ArrayList<>();
    List<Activies> activities = new ArrayList<>();
    private SearchTextAdapter noTextAdapter;
    /**
     * Sections for the no-result panel: an empty recent section followed by the shared hot section
     * model2.
     */
    private List<SearchTextModel> noSearchModels;
    /**
     * Set true after a search returns nothing; getHotSearch then feeds textAdapter noSearchModels
     * instead of models.
     */
    private boolean isNoSearch = false;


    @Override
    public void onResume() {
        super.onResume();
        // The page name started here must match the one ended in onPause for the page to be timed
        // as one visit.
        MobclickAgent.onPageStart("搜索");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索");
        MobclickAgent.onPause(MyApplication.context);
    }


    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View initRootView() {
        // Inflates without a parent, binds, then reads arguments; getArguments is dereferenced
        // directly, so the fragment must be created with an arguments bundle, where a missing
        // searchNum reads as 0 and a missing gameOrNot as false.
        rootView = mInflater.inflate(R.layout.fragment_search, null);
        ButterKnife.bind(this,rootView);
        searchNum = getArguments().getInt("searchNum", 0);
        gameid = getArguments().getString("gameid");
        gameOrNot = getArguments().getBoolean("gameOrNot");
        // Only the works mode changes the hint.
        if (searchNum == 1) {
            searchEv.setHint(" 搜索作品名称或参赛作者");
        }
        return rootView;
    }

    @Override
    public void setViews() {
        // One span in vertical orientation, so the staggered grid lays items out as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRefeshLy.setRetryListener(this);
        mRecyclerview.setLoadingListener(this);
        // Load-more stays off until a works search returns a full page.
        mRecyclerview.setLoadingMoreEnabled(false); // 关闭加载功能
        mRecyclerview.setPullRefreshEnabled(true);
        // This choice fixes which of mGameAdapter and mAdapter is non-null for the fragment's
        // life; loadDatas branches on the same searchNum test, so the two must stay in step.
        if (searchNum == 1) {
            mGameAdapter = new GamingContentAdapter(getActivity(), null, true, false, gameOrNot);
            mRecyclerview.setAdapter(mGameAdapter);
        } else {
            mAdapter = new SearchConAdapter(getActivity());
            mRecyclerview.setAdapter(mAdapter);
        }
        StaggeredGridLayoutManager searchmanager = new StaggeredGridLayoutManager(1, 1);
        searchmanager.setOrientation(LinearLayoutManager.VERTICAL);
        searchTextRecycle.setLayoutManager(searchmanager);
        // Built with false here and true for noTextAdapter below, which is what distinguishes the
        // main suggestion list from the no-result one.
        textAdapter = new SearchTextAdapter(getActivity(), false);
        searchTextRecycle.setAdapter(textAdapter);


        StaggeredGridLayoutManager nosearchmanager = new StaggeredGridLayoutManager(1, 1);
        nosearchmanager.setOrientation(LinearLayoutManager.VERTICAL);
        nosearchTextRecycle.setLayoutManager(nosearchmanager);
        noTextAdapter = new SearchTextAdapter(getActivity(), true);
        nosearchTextRecycle.setAdapter(noTextAdapter);

        // initList clears and fills textAdapter and attaches listeners to both adapters, so it has
        // to run after both are created.
        initList();

        if(mGameAdapter!=null){
            // Opens the tapped work's detail, storing its thumbnail URL in preferences under
            // worksthumthurl before the activity starts.
            mGameAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object data,int position) {
                    GamingContent content = (GamingContent) data;
                    Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                    mIntent.putExtra("workId", content.getId());
                    SPUtils.saveStringToSP("worksthumthurl",content.getThumb_url());
                    startActivity(mIntent);
                }
            });
        }

    }


    /**
     * Registers a watcher that, whenever the query becomes empty, shows the suggestion panel,
     * hides the results and refetches recent and hot searches; each call adds another watcher.
     */
    public void deleteEv() {
        searchEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the empty case acts; typing text does nothing here, as searches run from
                // the keyboard action or a tag tap.
                if (TextUtils.isEmpty(s.toString())) {

                    //输入文字为null或空
                    searchTextRecycle.setVisibility(View.VISIBLE);

                    mRefeshLy.setVisibility(View.GONE);

                    getNearSearch();
                    getHotSearch();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds the section models around the shared list instances before any data arrives, so the
     * network callbacks only refill those lists and notify the adapter.
     */
    public void initList() {
        models = new ArrayList<>();
        noSearchModels = new ArrayList<>();
        model1 = new SearchTextModel();
        model1.setClear("清空");
        model1.setName("最近搜索");
        model1.setTags(nearList);
        models.add(model1);


        SearchTextModel model3 = new SearchTextModel();
        model3.setTags(noNearList);
        noSearchModels.add(model3);

        model2 = new SearchTextModel();
        model2.setClear("换一批");
        model2.setName("热门搜索");
        model2.setTags(hotList);
        models.add(model2);
        noSearchModels.add(model2);
        textAdapter.clear();
        textAdapter.setData(models);


        // The three requests start back to back with no ordering; getHotSearch and getNoHotSearch
        // both refill hotList, so whichever returns last decides the sample shown.
        getHotSearch();
        getNearSearch();
        getNoHotSearch();

        // Listeners are attached after the requests start; they act only on user input.
        setClick();
    }


    /**
     * Returns count distinct elements in random order by drawing indexes and redrawing any index
     * already used. If the list has fewer than count elements, the same list instance comes back
     * in its original order. Example: 15 items with count 10 gives 10 distinct random picks; 6
     * items with count 10 gives all 6 unchanged.
     */
    public static List getRandomList(List<HotSearchModel> paramList, int count) {
        if (paramList.size() < count) {
            return paramList;
        } else {
            //随机数,随机获取集合中某一元素的

            Random random = new Random();
            //已经选择过的元素的下标
            List<Integer> tempList = new ArrayList<Integer>();
            List<HotSearchModel> newList = new ArrayList<HotSearchModel>();
            int temp = 0;
            for (int i = 0; i < count; i++) {
                //生成随机数
                temp = random.nextInt(paramList.size());
                if (!tempList.contains(temp)) {
                    tempList.add(temp);
                    newList.add(paramList.get(temp));
                } else {
                    // Decrementing i repeats this iteration, so the loop ends only after count
                    // distinct indexes are found; that always happens because count is at most the
                    // list size in this branch.
                    i--;
                }
            }
            return newList;
        }
    }


    /**
     * Fetches hot searches, keeps the full response in allHotList and a random 10 in hotList, then
     * redraws the main suggestion list with whichever section set isNoSearch selects.
     */
    public void getHotSearch() {

        Tools.showDialog(getActivity());
        NetUtils.getInstance().getHotSearchList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                if (hotList != null) {
                    hotList.clear();
                }

                allHotList.clear();
                allHotList.addAll(model.getModelList());
                // When the response has fewer than 10 entries getRandomList returns the response
                // list itself; addAll copies its elements into hotList either way.
                hotList.addAll(getRandomList(model.getModelList(), 10));
                if(isNoSearch){
                    textAdapter.setData(noSearchModels);
                    textAdapter.notifyDataSetChanged();
                }else{
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

                Tools.dismissWaitDialog();

            }
        }, HotSearchModel.class);
    }


    /**
     * Same request and list updates as getHotSearch, but the result always redraws the no-result
     * list with noSearchModels.
     */
    public void getNoHotSearch() {

        Tools.showDialog(getActivity());
        NetUtils.getInstance().getHotSearchList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                Tools.dismissWaitDialog();
                if (hotList != null) {
                    hotList.clear();
                }
                allHotList.clear();
                allHotList.addAll(model.getModelList());

                hotList.addAll(getRandomList(model.getModelList(), 10));

                noTextAdapter.setData(noSearchModels);
                noTextAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                Log.e("hotSearchfail", mssage);

            }
        }, HotSearchModel.class);
    }

    /**
     * Refills nearList in place and redraws the main suggestion list with models, whatever
     * isNoSearch is.
     */
    public void getNearSearch() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getNearSearchList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();

                if (nearList != null) {
                    nearList.clear();
                }
                nearList.addAll(model.getModelList());
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                Log.e("nearSearchfail", mssage);
            }
        }, HotSearchModel.class);
    }

    /**
     * Wires both suggestion adapters: a tag tap copies its text into the search box and searches,
     * a long press exposes a per-item delete, and the clear and change-batch actions refresh the
     * recent or hot section.
     */
    public void setClick() {

        textAdapter.setOnSearchItemListener(new SearchTextAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(TextView content, int position) {
                // The text must be set before onRefresh, because loadDatas reads the query from
                // searchEv.
                searchEv.setText(content.getText().toString());
                onRefresh();

            }
        });

        noTextAdapter.setOnSearchItemListener(new SearchTextAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(TextView content, int position) {
                searchEv.setText(content.getText().toString());
                onRefresh();

            }
        });

        textAdapter.setOnSearchLongListener(new SearchTextAdapter.OnSearchLongListener() {
            @Override
            public void onItemLongClick(final TextView content, final int position, final ImageView delete) {
                // Every long press shows the delete icon and replaces its click listener with one
                // bound to this position.
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position indexes nearList, so the long-pressed tag is expected at the
                        // same position in the recent list; on success the list is refetched
                        // rather than edited locally.
                        NetUtils.getInstance().clearNearOne(nearList.get(position).getId(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                getNearSearch();

                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                ToastUtil.shortShowToast(mssage);

                            }
                        }, null);


                    }
                });

            }
        });
        // Clearing recent searches goes to the server first; the list refreshes only once
        // clearNearSearch succeeds.
        textAdapter.setOnClearListener(new SearchTextAdapter.OnClearListener() {
            @Override
            public void clearNear(SearchTagAdapter tagAdapter, List<HotSearchModel> search) {
                Log.e("======isNoSearch===",isNoSearch+"");
                clearNearSearch();
            }
        });

        textAdapter.setOnChangeListener(new SearchTextAdapter.OnChangeListener() {
            @Override
            public void changeHot() {
                // Resamples from the cached allHotList, so changing batch makes no request; with
                // 10 or fewer cached items the same items return in the same order.
                hotList.clear();
                hotList.addAll(getRandomList(allHotList, 10));
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();

            }
        });

        textAdapter.setOnSearchListener(new SearchTextAdapter.OnSearchListener() {
            @Override
            public void onSearch() {
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
            }
        });

        noTextAdapter.setOnClearListener(new SearchTextAdapter.OnClearListener() {
            @Override
            public void clearNear(SearchTagAdapter tagAdapter, List<HotSearchModel> search) {

            }
        });

        noTextAdapter.setOnChangeListener(new SearchTextAdapter.OnChangeListener() {
            @Override
            public void changeHot() {
                hotList.clear();
                hotList.addAll(getRandomList(allHotList, 10));
                noTextAdapter.setData(noSearchModels);
                noTextAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Asks the server to drop every recent search and refetches the list on success; a failure
     * leaves it unchanged.
     */
    public void clearNearSearch() {
        NetUtils.getInstance().clearNearSearchList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                getNearSearch();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {


            }
        }, null);

    }

    @Override
    public void initData() {
        searchEv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a non-empty query runs a search; returning true
                // consumes it, while false lets the editor handle any other action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchEv.getText().toString())) {
//                    搜索功能实现的代码
                    KeyBoardUtils.hideSoftInput(searchEv);

                    // The analytics event carries a fixed string, not the query text.
                    Map<String, String> map = new HashMap<>();
                    map.put("content", "kecheng");
                    MobclickAgent.onEvent(MyApplication.context, "search", map);
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载内容
     */
    private void loadDatas(final boolean isRefush) {
        // isRefush true replaces the results and false appends to them; the query is whatever
        // searchEv holds when the call runs.
        final String channelName = searchEv.getText().toString();
        // searchNum 1 requests one page of works for gameid using pageNum and PAEG_SIZE; any other
        // value runs the combined search below.
        if (searchNum == 1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getAllWorks(gameid, channelName, "1", pageNum, PAEG_SIZE, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    // These null checks cover a response arriving after onDestroyView, when unbind
                    // has already nulled the view fields.
                    if (mRecyclerview != null) {
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    if (mRefeshLy != null) {
                        mRefeshLy.hideAll();
                    }
                    // A null searchTextRecycle means the views were unbound, so nothing further is
                    // drawn.
                    if (searchTextRecycle == null) {
                        return;
                    }
                    searchTextRecycle.setVisibility(View.GONE);

                    mGameContentModel = (GameContentModel) model.getModel();

                    lists = mGameContentModel.getOtherResults();

                    // A refresh drops the old results before appending the new page; a load-more
                    // page goes after what is already shown.
                    if (isRefush) {
                        mGameAdapter.clear();
                    }
                    if (lists != null) {
                        mGameAdapter.append(lists);
                        mGameAdapter.notifyDataSetChanged();
                    }


                    // Fewer than 10 items (the page size) is treated as the last page, so
                    // load-more is turned off, while a full page turns it on. An empty refresh
                    // shows the no-result layout with hot suggestions instead of the list.
                    if (lists == null || lists.size() < 10) {
                        if (isRefush && (lists == null || lists.size() == 0)) {
                            isNoSearch = true;

                            searchNoLayout.setVisibility(View.VISIBLE);
                            nosearchTextRecycle.setVisibility(View.VISIBLE);
                            getNoHotSearch();
                            if (mRefeshLy != null) {
                                mRefeshLy.setVisibility(View.GONE);
                            }
                        } else {
                            isNoSearch = false;
                            searchNoLayout.setVisibility(View.GONE);
                            nosearchTextRecycle.setVisibility(View.GONE);
                            mRefeshLy.setVisibility(View.VISIBLE);
                        }
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }
                    } else {
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                        isNoSearch = false;
                        try {
                            searchNoLayout.setVisibility(View.GONE);
                            nosearchTextRecycle.setVisibility(View.GONE);
                            mRefeshLy.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // A failed load-more steps pageNum back so the next load-more asks for the
                    // same page again; a failed refresh is already on page 1.
                    if (!isRefush) {
                        pageNum -= 1;
                    }
                    try {
                        // A network state of -1 shows the network view, any other value the
                        // generic failure view.
                        if (NetUtil.getNetWorkState(getActivity()) == -1) {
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
            }, GameContentModel.class);
        } else {
            Tools.showDialog(getActivity());
            // The combined search returns every result kind in one response, so it has no paging
            // and ignores pageNum.
            NetUtils.getInstance().search(searchEv.getText().toString(), new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    if (mRecyclerview != null) {
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    if (mRefeshLy != null) {
                        mRefeshLy.hideAll();
                    }
                    searchModel = (SearchModel) model.getModel();
                    if (searchTextRecycle == null) {
                        return;
                    }
                    searchTextRecycle.setVisibility(View.GONE);
                    //为了添加标题
                    if (teachers != null) {
                        teachers.clear();
                    }
                    if (videos != null) {
                        videos.clear();
                    }
                    if (activities != null) {
                        activities.clear();
                    }

                    teachers.addAll(searchModel.getTeacher());
                    videos.addAll(searchModel.getVideo());
                    activities.addAll(searchModel.getActivityOrGame());
                    //讲师、视频、活动，标题各一项
                    int size = teachers.size() + videos.size() + activities.size() + 3;
                    // The size is only an initial capacity; each indexed add below inserts at the
                    // current end of the list, so every index equals the list's length at that
                    // point.
                    List temp = new ArrayList(size);
                    temp.add(0, new SearchTitle(" 讲师 (" + teachers.size() + ")", R.mipmap.icon_bullet_orange));
                    temp.addAll(1, teachers);
                    temp.add(teachers.size() + 1, new SearchTitle(" 视频 (" + videos.size() + ")", R.mipmap.icon_bullet_yellow));
                    temp.addAll(teachers.size() + 2, videos);
                    temp.add(teachers.size() + videos.size() + 2, new SearchTitle(" 活动或比赛 (" + activities.size() + ")", R.mipmap.icon_bullet_blue));
                    temp.addAll(teachers.size() + videos.size() + 3, activities);
                    if (isRefush) {
                        mAdapter.clear();
                    }
                    // With all three kinds empty the titled list is not used; the no-result panel
                    // replaces the results and loads its own hot suggestions.
                    if (teachers.size() == 0 && videos.size() == 0 && activities.size() == 0) {
                        mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "没有搜索到相关信息，请重试！", false);
                        isNoSearch = true;
                        searchNoLayout.setVisibility(View.VISIBLE);
                        nosearchTextRecycle.setVisibility(View.VISIBLE);
                        mRefeshLy.setVisibility(View.GONE);
                        getNoHotSearch();
                    } else {
                        isNoSearch = false;

                        mAdapter.setAdapterData(temp, teachers, videos, activities);
                        searchNoLayout.setVisibility(View.GONE);
                        nosearchTextRecycle.setVisibility(View.GONE);
                        mRefeshLy.setVisibility(View.VISIBLE);
                    }
                    // Load-more stays off in this mode, since one response already holds every
                    // result.
                    if (mRecyclerview != null) {
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    try {
                        mRefeshLy.hideAll();
                        mRefeshLy.showFailView();
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, SearchModel.class);
        }
    }

    /**
     * Retry acts like a pull-to-refresh: the works mode restarts at page 1, and both modes replace
     * the list.
     */
    @Override
    public void onRetryClick() {
        if (searchNum == 1) {
            pageNum = 1;
            loadDatas(true);
        } else {
            loadDatas(true);
        }
    }

    @Override
    public void onRefresh() {
        if (searchNum == 1) {
            pageNum = 1;
            loadDatas(true);
        } else {
            loadDatas(true);
        }
    }

    /**
     * Only the works mode advances the page; in the combined mode this reruns the same search
     * without clearing mAdapter.
     */
    @Override
    public void onLoadMore() {
        if (searchNum == 1) {
            pageNum += 1;
            loadDatas(false);
        } else {
            loadDatas(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is what the null checks in the loadDatas
        // callbacks test for.
        ButterKnife.unbind(this);
    }

    /**
     * One handler for the four clickable views, dispatched by id.
     */
    @OnClick({R.id.root_layout,R.id.history_button, R.id.search_clear,R.id.cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the background redraws the main suggestion list with the recent and hot
            // sections, even while isNoSearch is set.
            case R.id.root_layout:
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
                break;
            case R.id.history_button:
                ContainerActivity.startActivity(getActivity(), WatchHistoryFragment_.class, null);
                break;
            // Emptying the query returns to the suggestion panel, hiding both the results and the
            // no-result panels before hot and recent searches are refetched.
            case R.id.search_clear:
                searchEv.setText("");
                searchTextRecycle.setVisibility(View.VISIBLE);
                mRefeshLy.setVisibility(View.GONE);
                searchNoLayout.setVisibility(View.GONE);
                nosearchTextRecycle.setVisibility(View.GONE);
                getHotSearch();
                getNearSearch();
                break;
            case R.id.cancel_button:
                // Closes the hosting activity instead of removing only this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

}
