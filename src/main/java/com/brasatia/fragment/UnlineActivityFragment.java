/*
 * Shows a paged, pull-to-refresh list of offline activities with a keyword search box and five
 * filter dropdowns: status, month, category, area and organiser. Tapping a result opens that
 * activity's detail screen. Every query goes through loadDatas, which sends the page number, the
 * page size and six text parameters: name, type, monthCon, statusCOn, district and organiser. A
 * keyword search clears the five filter parameters, while a dropdown choice changes one parameter
 * and calls onRefresh to reload page 1. Focusing the search box swaps the results for a panel of
 * recent searches loaded through NetUtils; the cancel button, a tapped suggestion or the keyboard
 * search action swaps back. Each dropdown is a PopupWindow rebuilt on every opening: the
 * isState-style flags record which one is open, the stateSelect-style flags record whether a
 * choice has been made, and together they pick the arrow icon.
 */
package com.brasatia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.ActivitySelectAdapter;
import com.brasatia.adapter.GamingContentAdapter;
import com.brasatia.adapter.SearchConAdapter;
import com.brasatia.adapter.SearchTagAdapter;
import com.brasatia.adapter.SearchTextAdapter;
import com.brasatia.adapter.UnlineInfoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Activies;
import com.brasatia.entity.ActivitySelectModel;
import com.brasatia.entity.CollectActiy;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.entity.HotSearchModel;
import com.brasatia.entity.SearchModel;
import com.brasatia.entity.SearchTextModel;
import com.brasatia.entity.Teachers;
import com.brasatia.entity.Videos;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.KeyBoardUtils;
import org.daldalia.common.utils.ToastUtil;

/**
 * Serves as RetryListener for the RefreshLayout's error view and as LoadingListener for the result
 * list's pull-to-refresh and load-more; all three paths end in loadDatas.
 */
public class UnlineActivityFragment extends BaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    /**
     * Page requested by loadDatas, starting at 1. onRefresh and onRetryClick reset it to 1,
     * onLoadMore increments it, and a failed load-more decrements it again so the same page is
     * retried.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every list request. loadDatas turns load-more on only when a page
     * returns at least 10 items, which matches this value.
     */
    private int PAEG_SIZE = 10;
    private UnlineInfoAdapter adapter;
    /**
     * Holds only the items of the most recently received page; the adapter keeps the accumulated
     * pages.
     */
    private List<CollectActiy.CollectActiyDetail> list;
    /**
     * gameOrNot and gameid are read from the fragment arguments in initRootView, so getArguments()
     * must be non-null when the root view is built.
     */
    private boolean gameOrNot;
    private String gameid;
    private List<GamingContent> lists;
    private GamingContentAdapter mGameAdapter;
    private GameContentModel mGameContentModel;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    private SearchModel searchModel;
    @Bind(R.id.cancel_button)
    TextView cancelButton;
    @Bind(R.id.history_button)
    ImageView historyButton;
    @Bind(R.id.input_layout)
    LinearLayout inputLayout;
    @Bind(R.id.searchEv)
    EditText searchEv;
    @Bind(R.id.search_clear)
    ImageView searchClear;
    @Bind(R.id.searchno_line)
    TextView searchnoLine;
    @Bind(R.id.search_text_recycle)
    RecyclerView searchTextRecycle;
    @Bind(R.id.search_no_layout)
    RelativeLayout searchNoLayout;
    @Bind(R.id.state_btn_tv)
    TextView stateBtnTv;
    @Bind(R.id.state_btn_img)
    ImageView stateBtnImg;
    @Bind(R.id.month_btn_tv)
    TextView monthBtnTv;
    @Bind(R.id.month_btn_img)
    ImageView monthBtnImg;
    @Bind(R.id.kind_btn_tv)
    TextView kindBtnTv;
    @Bind(R.id.kind_btn_img)
    ImageView kindBtnImg;
    @Bind(R.id.select_btn_tv)
    TextView selectBtnTv;
    @Bind(R.id.select_btn_img)
    ImageView selectBtnImg;
    @Bind(R.id.select_layout)
    LinearLayout selectLayout;
    @Bind(R.id.host_btn_tv)
    TextView hostBtnTv;
    @Bind(R.id.host_btn_img)
    ImageView hostBtnImg;
    @Bind(R.id.back_layout)
    RelativeLayout backLayout;
    /**
     * Response of getSelect, kept after the category, area and organiser lists have been taken out
     * of it.
     */
    private ActivitySelectModel activityModel;
    /**
     * Option lists for the five dropdowns. stateList and monthList are built locally. The other
     * three come from getSelect and stay null until that request succeeds, which is why the
     * category, area and organiser buttons check for null before opening a popup.
     */
    private List<ActivitySelectModel.ActivityType> stateList;
    private List<ActivitySelectModel.ActivityType> monthList;
    private List<ActivitySelectModel.ActivityType> areasList;
    private List<ActivitySelectModel.ActivityType> hostsList;
    private List<ActivitySelectModel.ActivityType> kindsList;
    /**
     * Point at the option list and backdrop of the most recently created popup. selectfindView
     * overwrites them each time one of the five popup builders runs.
     */
    private RecyclerView mListView;
    private LinearLayout selectPop;
    private ActivitySelectModel.ActivityType mActivityType;
    /**
     * Each popup is created anew on every opening, so each field holds the latest popup of its
     * kind, or null if that dropdown was never opened. Callers test for null before dismissing.
     */
    private PopupWindow statePopupWindow;
    private PopupWindow monthPopupWindow;
    private PopupWindow areaPopupWindow;
    private PopupWindow hostPopupWindow;
    private PopupWindow kindPopupWindow;
    private SearchConAdapter mAdapter;
    private SearchTextAdapter textAdapter;
    /**
     * Recent-search entries. The same list object is set as model1's tags, so getNearSearch can
     * refill it in place and the panel shows the new entries without rebuilding models.
     */
    private List<HotSearchModel> nearList = new ArrayList();
    private List<HotSearchModel> noNearList = new ArrayList();
    /**
     * hotList holds a random sample of at most 10 hot-search entries. allHotList keeps every
     * fetched entry as the pool that changeHot samples from again.
     */
    private List<HotSearchModel> hotList = new ArrayList();
    private List<HotSearchModel> allHotList = new ArrayList();
    private int hotSearchPage = 1;
    private int hotPageSize = 6;
    private SearchTextModel model1;
    private SearchTextModel model2;
    /**
     * Sections shown in the suggestion panel. initList puts only model1, the recent-search
     * section, into it.
     */
    private List<SearchTextModel> models;
    private int count = 0;
    List<Teachers> teachers = new ArrayList<Teachers>();
    List<Videos> videos = new ArrayList<Videos>();
    List<Activies> activities = new ArrayList<Activies>();
    /**
     * Set by loadDatas when a refresh returns no items and cleared on the next successful load;
     * getHotSearch uses it to choose which section list to show.
     */
    private boolean isNoSearch = false;
    /**
     * Query parameters for unlineSelectList, where an empty string leaves that filter out. name is
     * the keyword, type the category id, monthCon the month number, statusCOn the status code,
     * district the area id and organiser the organiser text.
     */
    private String type = "";
    private String name = "";
    private String monthCon = "";
    private String statusCOn = "";
    private String district = "";
    private String organiser = "";
    /**
     * Set to true once a choice is made in that dropdown, which switches its arrow to the selected
     * drawables. Only a keyword search or a tapped suggestion resets them to false.
     */
    private boolean stateSelect = false;
    private boolean monthSelect = false;
    private boolean kindSelect = false;
    private boolean areaSelect = false;
    private boolean hostSelect = false;
    /**
     * True while that dropdown's popup is open, so a second tap on the same button closes the
     * popup instead of building another one.
     */
    private boolean isState = false;
    private boolean isMonth = false;
    private boolean isKind = false;
    private boolean isArea = false;
    private boolean isHost = false;
    /**
     * Created empty in initList. getHotSearch shows it instead of models when the last refresh
     * found nothing.
     */
    private List<SearchTextModel> noSearchModels;
    /**
     * Labels shown on the filter buttons after a choice. If a chosen entry has an empty name, the
     * label keeps its last non-empty value.
     */
    private String stateText = "";
    private String monthText = "";
    private String kindText = "";
    private String areaText = "";
    private String hostText = "";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("线下活动");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("线下活动");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initTitleView() {
        // There is no separate title view; the back button and the search bar are bound from the
        // root layout instead.
        return null;
    }

    @Override
    public View initRootView() {
        // The layout is inflated with no parent. The visibility calls below put it into result
        // mode: list shown, filter bar and back button shown, and suggestion panel, cancel button,
        // clear icon and no-result line hidden.
        rootView = mInflater.inflate(R.layout.fragment_search, null);
        ButterKnife.bind(this, rootView);
        gameid = getArguments().getString("gameid");
        gameOrNot = getArguments().getBoolean("gameOrNot");
        mRefeshLy.setVisibility(View.VISIBLE);
        searchTextRecycle.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        backLayout.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.VISIBLE);
        searchClear.setVisibility(View.GONE);
        searchnoLine.setVisibility(View.GONE);
        mRefeshLy.setBackgroundColor(getResources().getColor(R.color.search_line));
        searchEv.setHint("输入关键词搜索线下活动");
        // Fetches page 1 right away. The response is rendered into adapter, which setViews
        // creates, so setViews must have run before the callback arrives.
        pageNum = 1;
        loadDatas(true);
        return rootView;
    }

    @Override
    public void setViews() {
        // 单列纵向列表
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // The progress styles and the arrow icon set up the XRecyclerView's pull-to-refresh header
        // and load-more footer.
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRefeshLy.setRetryListener(this);
        mRecyclerview.setLoadingListener(this);
        // Load-more starts off and is turned on by loadDatas once a full page arrives.
        // Pull-to-refresh calls onRefresh.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        // Created with no data; loadDatas fills it through clear and append.
        adapter = new UnlineInfoAdapter(getActivity(), null, false, false);
        mRecyclerview.setAdapter(adapter);

        // The suggestion panel has its own single-column layout manager and adapter, separate from
        // the result list.
        StaggeredGridLayoutManager searchManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        searchManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        searchTextRecycle.setLayoutManager(searchManager);
        textAdapter = new SearchTextAdapter(getActivity(), false);
        searchTextRecycle.setAdapter(textAdapter);
        // Order matters here: initList calls setClick, which registers listeners on both adapter
        // and textAdapter, so both must exist first.
        initList();
        // getSelect loads the category, area and organiser options from the network, while
        // setStateAndMonthList builds the status and month options locally.
        getSelect();
        setStateAndMonthList();

        // Runs only when mGameAdapter has been assigned. A tapped work stores its thumbnail URL in
        // shared preferences under worksthumthurl, then opens WorksDetailActivity with the work
        // id.
        if (mGameAdapter != null) {
            mGameAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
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
     * Fetches the filter options and keeps the types, districts and activitys lists for the
     * category, area and organiser dropdowns.
     */
    private void getSelect() {
        NetUtils.getInstance().unlineSelect(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                activityModel = (ActivitySelectModel) model.getModel();
                kindsList = activityModel.getTypes();
                areasList = activityModel.getDistricts();
                hostsList = activityModel.getActivitys();

                // Each list gets an extra pre-selected entry named 全部 at index 0, so its dropdown
                // opens with that entry checked; choosing it clears the matching query parameter.
                // Organiser entries carry their label in organiser rather than name, which is why
                // hostAll uses setOrganiser.
                ActivitySelectModel.ActivityType kindAll = new ActivitySelectModel.ActivityType();
                kindAll.setName("全部");
                kindAll.setSelect(true);
                kindsList.add(0, kindAll);
                ActivitySelectModel.ActivityType areaAll = new ActivitySelectModel.ActivityType();
                areaAll.setName("全部");
                areaAll.setSelect(true);
                areasList.add(0, areaAll);
                ActivitySelectModel.ActivityType hostAll = new ActivitySelectModel.ActivityType();
                hostAll.setOrganiser("全部");
                hostAll.setSelect(true);
                hostsList.add(0, hostAll);
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
                Log.e("fail", mssage);
            }
        }, ActivitySelectModel.class);

    }

    /**
     * Adds a watcher that fires when the search text becomes empty: it shows the suggestion panel
     * in place of the results and reloads recent searches. The before and after callbacks do
     * nothing.
     */
    public void deleteEv() {
        searchEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    searchTextRecycle.setVisibility(View.VISIBLE);
                    mRefeshLy.setVisibility(View.GONE);
                    getNearSearch();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the suggestion panel's section list with a single recent-search section whose tags
     * are nearList. It then loads recent searches and registers every click listener.
     */
    public void initList() {
        models = new ArrayList<SearchTextModel>();
        noSearchModels = new ArrayList<SearchTextModel>();
        model1 = new SearchTextModel();
        model1.setClear("清空");
        model1.setName("最近搜索");
        model1.setTags(nearList);
        models.add(model1);
        getNearSearch();
        setClick();
    }

    /**
     * Returns count distinct elements of dataList in random order, or dataList itself when it has
     * fewer than count elements. With 12 entries and count 10 it returns a new list of 10; with 8
     * entries it returns the same 8-entry list.
     */
    public static List getRandomList(List<HotSearchModel> dataList, int count) {
        if (dataList.size() >= count) {
            // 创建随机函数对象
            Random random = new Random();
            // 集合，保存临时ID
            List<Integer> tempList = new ArrayList<Integer>();
            // 集合，保存随机获取到的id对应的数据
            List<HotSearchModel> newList = new ArrayList<HotSearchModel>();
            for (int i = 0; i < count; i++) {
                // 生成随机数0-dataList.size()
                int temp = random.nextInt(dataList.size());
                // A repeated index is rejected and i-- repeats the iteration, so drawing continues
                // until count different indices are held. This relies on dataList.size() >= count,
                // which the outer check guarantees.
                if (!tempList.contains(temp)) {
                    tempList.add(temp);
                    newList.add(dataList.get(temp));
                } else {
                    i--;
                }
            }
            dataList = newList;
        }
        return dataList;
    }

    /**
     * Loads hot searches, replaces hotList with a 10-entry sample and adds every entry to
     * allHotList. It then shows noSearchModels or models depending on isNoSearch. The wait dialog
     * is shown before the request and dismissed in both callbacks.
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
                allHotList.addAll(model.getModelList());
                // hotList is cleared and refilled in place, with the sample taken from this
                // response only, while allHotList gains every entry of each response.
                hotList.addAll(getRandomList(model.getModelList(), 10));
                if (isNoSearch) {
                    textAdapter.setData(noSearchModels);
                    textAdapter.notifyDataSetChanged();
                } else {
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
     * Makes the same request and the same list updates as getHotSearch, but leaves the suggestion
     * panel's data alone and logs failures.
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
                allHotList.addAll(model.getModelList());
                hotList.addAll(getRandomList(model.getModelList(), 10));
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                Log.e("hotSearchfail", mssage);
            }
        }, HotSearchModel.class);
    }

    /**
     * Reloads recent searches into nearList in place, then hands models back to textAdapter so the
     * recent-search section redraws with the new tags. Every other path that changes recent
     * searches ends here.
     */
    public void getNearSearch() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getUnlineWords(new NetCallBack() {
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
     * Registers the result-list item click and five suggestion-panel callbacks: tap, long press,
     * clear, change and search.
     */
    public void setClick() {
        adapter.setOnRecyclerViewItemClick(new UnlineInfoAdapter.OnRecyclerViewItemClick() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Opens the activity detail screen, passing the item's id and picture URL as the
                // extras activityId and imageUrl.
                CollectActiy.CollectActiyDetail model = (CollectActiy.CollectActiyDetail) data;
                Intent intent = new Intent(getActivity(), ParticpiateInfoActivity.class);
                intent.putExtra("activityId", model.getId());
                intent.putExtra("imageUrl", model.getShow_pic_url());
                getActivity().startActivity(intent);
            }
        });
        textAdapter.setOnSearchItemListener(new SearchTextAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(TextView content, int position) {
                // A tapped suggestion acts like the keyboard search action. Its text becomes the
                // keyword, all five filter parameters are cleared, and each button returns to its
                // default label, the cancle colour and the plain down arrow.
                searchEv.setText(content.getText().toString());
                name = searchEv.getText().toString();
                type = "";
                monthCon = "";
                statusCOn = "";
                district = "";
                organiser = "";
                stateBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                monthBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                kindBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                selectBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                hostBtnTv.setTextColor(getResources().getColor(R.color.cancle));

                stateBtnTv.setText("状态");
                monthBtnTv.setText("月份");
                kindBtnTv.setText("类别");
                selectBtnTv.setText("地区");
                hostBtnTv.setText("主办方");

                stateBtnImg.setBackgroundResource(R.drawable.select_down);
                monthBtnImg.setBackgroundResource(R.drawable.select_down);
                kindBtnImg.setBackgroundResource(R.drawable.select_down);
                selectBtnImg.setBackgroundResource(R.drawable.select_down);
                hostBtnImg.setBackgroundResource(R.drawable.select_down);

                cancelButton.setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
                searchNoLayout.setVisibility(View.GONE);
                mRefeshLy.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.VISIBLE);
                searchTextRecycle.setVisibility(View.GONE);
                // Focus moves to inputLayout so the search box loses it. A later tap on the box
                // then fires onFocusChange again and reopens the suggestion panel.
                inputLayout.setFocusable(true);
                inputLayout.setFocusableInTouchMode(true);
                inputLayout.requestFocus();

                // Choices are forgotten, so the arrows stay plain until a new filter is picked.
                stateSelect = false;
                monthSelect = false;
                kindSelect = false;
                areaSelect = false;
                hostSelect = false;

                // Reloads page 1 with the new keyword and no filters.
                onRefresh();
            }
        });
        textAdapter.setOnSearchLongListener(new SearchTextAdapter.OnSearchLongListener() {
            @Override
            public void onItemLongClick(TextView content, final int position, final ImageView delete) {
                // Shows the delete icon on the pressed tag and binds its click to delete that
                // entry. position indexes nearList, so the tags must be in the same order as
                // nearList.
                delete.setVisibility(View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes one recent search by its id and, on success, reloads the list so
                        // the panel matches the stored entries.
                        NetUtils.getInstance().UnlineWordsDeleteOne(nearList.get(position).getId(), new NetCallBack() {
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
        textAdapter.setOnClearListener(new SearchTextAdapter.OnClearListener() {
            @Override
            public void clearNear(SearchTagAdapter tagAdapter, List<HotSearchModel> search) {
                Log.e("======isNoSearch===", isNoSearch + "");
                // Deletes all recent searches, then reloads them through clearNearSearch.
                clearNearSearch();
            }
        });
        textAdapter.setOnChangeListener(new SearchTextAdapter.OnChangeListener() {
            @Override
            public void changeHot() {
                // Draws a new sample of 10 from allHotList. If the pool holds fewer than 10
                // entries, getRandomList returns the pool itself, so every entry is shown.
                hotList.clear();
                hotList.addAll(getRandomList(allHotList, 10));
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
            }
        });
        textAdapter.setOnSearchListener(new SearchTextAdapter.OnSearchListener() {
            @Override
            public void onSearch() {
                // Reapplies models so the panel redraws.
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes every recent search, then on success reloads them so nearList reflects what the
     * request returns. A failure only shows a toast.
     */
    public void clearNearSearch() {
        NetUtils.getInstance().UnlineWordsClear(new NetCallBack() {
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

    @Override
    public void initData() {
        // Gaining focus switches to suggestion mode: results, filter bar and back button hide and
        // the cancel button shows. Any dropdown that was ever created is dismissed, and its arrow
        // reset to the down drawable matching its select flag.
        searchEv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchNoLayout.setVisibility(View.GONE);
                    searchTextRecycle.setVisibility(View.VISIBLE);
                    mRefeshLy.setVisibility(View.GONE);
                    selectLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.GONE);
                    if (statePopupWindow != null) {
                        statePopupWindow.dismiss();
                        if (stateSelect) {
                            stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            stateBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                        isState = false;
                    }
                    if (kindPopupWindow != null) {
                        kindPopupWindow.dismiss();
                        if (kindSelect) {
                            kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            kindBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                        isKind = false;
                    }
                    if (areaPopupWindow != null) {
                        areaPopupWindow.dismiss();
                        if (areaSelect) {
                            selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            selectBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                        isArea = false;
                    }
                    if (hostPopupWindow != null) {
                        hostPopupWindow.dismiss();
                        if (hostSelect) {
                            hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            hostBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                        isHost = false;
                    }
                    if (monthPopupWindow != null) {
                        monthPopupWindow.dismiss();
                        if (monthSelect) {
                            monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            monthBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                        isMonth = false;
                    }
                    // Recent searches are reloaded every time the box gains focus.
                    getNearSearch();
                }
            }
        });
        // Handles the keyboard's search action. An empty box is ignored and returns false, leaving
        // the action to the keyboard's default handling. A non-empty box starts a keyword search
        // and returns true to consume the action.
        searchEv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean isOK = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchEv.getText().toString())) {
                    // Hides the keyboard before the view switch.
                    KeyBoardUtils.hideSoftInput(searchEv);
                    // The keyword replaces any earlier one and every filter parameter is cleared,
                    // so a keyword search always starts unfiltered.
                    name = searchEv.getText().toString();
                    type = "";
                    monthCon = "";
                    statusCOn = "";
                    district = "";
                    organiser = "";
                    stateBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                    monthBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                    kindBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                    selectBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                    hostBtnTv.setTextColor(getResources().getColor(R.color.cancle));

                    stateBtnTv.setText("状态");
                    monthBtnTv.setText("月份");
                    kindBtnTv.setText("类别");
                    selectBtnTv.setText("地区");
                    hostBtnTv.setText("主办方");

                    stateBtnImg.setBackgroundResource(R.drawable.select_down);
                    monthBtnImg.setBackgroundResource(R.drawable.select_down);
                    kindBtnImg.setBackgroundResource(R.drawable.select_down);
                    selectBtnImg.setBackgroundResource(R.drawable.select_down);
                    hostBtnImg.setBackgroundResource(R.drawable.select_down);

                    cancelButton.setVisibility(View.GONE);
                    backLayout.setVisibility(View.VISIBLE);
                    searchNoLayout.setVisibility(View.GONE);
                    mRefeshLy.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.VISIBLE);
                    searchTextRecycle.setVisibility(View.GONE);
                    inputLayout.setFocusable(true);
                    inputLayout.setFocusableInTouchMode(true);
                    inputLayout.requestFocus();

                    stateSelect = false;
                    monthSelect = false;
                    kindSelect = false;
                    areaSelect = false;
                    hostSelect = false;

                    Log.e("=======contentname", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                    onRefresh();
                    isOK = true;
                }
                return isOK;
            }
        });
    }

    /**
     * Requests page pageNum with the current keyword and filters. isRefush true replaces the shown
     * list (page 1); false appends to it (load-more).
     */
    private void loadDatas(final boolean isRefush) {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().unlineSelectList("" + pageNum, "" + PAEG_SIZE, type, name, monthCon, statusCOn, district, organiser,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // ButterKnife.unbind in onDestroyView sets the bound views to null, so a
                        // response that arrives after the view is gone stops here.
                        if (mRecyclerview == null) {
                            return;
                        }
                        // Both calls are made so that whichever spinner started this request,
                        // pull-to-refresh or load-more, is stopped.
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        mRefeshLy.hideAll();
                        // A successful load returns to result mode and clears the no-result state.
                        // Both are set again below if a refresh comes back empty.
                        isNoSearch = false;
                        searchNoLayout.setVisibility(View.GONE);
                        searchTextRecycle.setVisibility(View.GONE);
                        mRefeshLy.setVisibility(View.VISIBLE);
                        selectLayout.setVisibility(View.VISIBLE);

                        CollectActiy acyivity = (CollectActiy) model.getModel();
                        list = acyivity.getResult();
                        // 是否重新刷新
                        if (isRefush) {
                            adapter.clear();
                        }
                        if (null != list)
                            adapter.append(list);
                        // A page of 10 or more items turns load-more on; a shorter page turns it
                        // off. A page of 7 items, for example, disables load-more.
                        if (list != null && list.size() >= 10) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        } else {
                            // Only an empty refresh shows the no-result layout; an empty load-more
                            // keeps the items already on screen.
                            if (isRefush && (list == null || list.size() == 0)) {
                                isNoSearch = true;
                                searchNoLayout.setVisibility(View.VISIBLE);
                                mRefeshLy.setVisibility(View.GONE);
                                selectLayout.setVisibility(View.VISIBLE);
                            }
                            mRecyclerview.setLoadingMoreEnabled(false);

                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        AppLog.e(mssage);
                        ToastUtil.shortShowToast(mssage);
                        // A failed load-more undoes the increment from onLoadMore. If page 3
                        // fails, pageNum goes back to 2 and the next load-more asks for page 3
                        // again; a failed refresh leaves it at 1.
                        if (!isRefush) {
                            pageNum--;
                        }
                        // A state of -1 from NetUtil shows the network state view; any other value
                        // shows the failure view.
                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        // The try block stops a failure that arrives after the views were unbound
                        // from throwing out of the callback.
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
                }, CollectActiy.class);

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

    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (statePopupWindow != null) {
            statePopupWindow.dismiss();
        }
        if (monthPopupWindow != null) {
            monthPopupWindow.dismiss();
        }
        if (areaPopupWindow != null) {
            areaPopupWindow.dismiss();
        }
        if (hostPopupWindow != null) {
            hostPopupWindow.dismiss();
        }
        if (kindPopupWindow != null) {
            kindPopupWindow.dismiss();
        }
        isState = false;
        isMonth = false;
        isArea = false;
        isHost = false;
        isKind = false;
        ButterKnife.unbind(this);
    }

    /**
     * Builds the fixed option lists, each with a pre-selected 全部 entry at index 0. Order matters:
     * the status handler maps positions 0, 1 and 2 to status codes, and the month handler strips
     * the single trailing character from each month name.
     */
    public void setStateAndMonthList() {
        stateList = new ArrayList<ActivitySelectModel.ActivityType>();
        ActivitySelectModel.ActivityType stateModel = new ActivitySelectModel.ActivityType();
        stateModel.setName("全部");
        stateModel.setSelect(true);
        stateList.add(stateModel);
        ActivitySelectModel.ActivityType stateModel1 = new ActivitySelectModel.ActivityType();
        stateModel1.setName("进行中");
        stateList.add(stateModel1);
        ActivitySelectModel.ActivityType stateModel2 = new ActivitySelectModel.ActivityType();
        stateModel2.setName("已结束");
        stateList.add(stateModel2);

        monthList = new ArrayList<ActivitySelectModel.ActivityType>();
        ActivitySelectModel.ActivityType monthModel = new ActivitySelectModel.ActivityType();
        monthModel.setName("全部");
        monthModel.setSelect(true);
        monthList.add(monthModel);
        ActivitySelectModel.ActivityType monthModel1 = new ActivitySelectModel.ActivityType();
        monthModel1.setName("1月");
        monthList.add(monthModel1);
        ActivitySelectModel.ActivityType monthModel2 = new ActivitySelectModel.ActivityType();
        monthModel2.setName("2月");
        monthList.add(monthModel2);
        ActivitySelectModel.ActivityType monthModel3 = new ActivitySelectModel.ActivityType();
        monthModel3.setName("3月");
        monthList.add(monthModel3);
        ActivitySelectModel.ActivityType monthModel4 = new ActivitySelectModel.ActivityType();
        monthModel4.setName("4月");
        monthList.add(monthModel4);
        ActivitySelectModel.ActivityType monthModel15 = new ActivitySelectModel.ActivityType();
        monthModel15.setName("5月");
        monthList.add(monthModel15);
        ActivitySelectModel.ActivityType monthModel16 = new ActivitySelectModel.ActivityType();
        monthModel16.setName("6月");
        monthList.add(monthModel16);
        ActivitySelectModel.ActivityType monthModel17 = new ActivitySelectModel.ActivityType();
        monthModel17.setName("7月");
        monthList.add(monthModel17);
        ActivitySelectModel.ActivityType monthModel18 = new ActivitySelectModel.ActivityType();
        monthModel18.setName("8月");
        monthList.add(monthModel18);
        ActivitySelectModel.ActivityType monthModel19 = new ActivitySelectModel.ActivityType();
        monthModel19.setName("9月");
        monthList.add(monthModel19);
        ActivitySelectModel.ActivityType monthModel10 = new ActivitySelectModel.ActivityType();
        monthModel10.setName("10月");
        monthList.add(monthModel10);
        ActivitySelectModel.ActivityType monthModel111 = new ActivitySelectModel.ActivityType();
        monthModel111.setName("11月");
        monthList.add(monthModel111);
        ActivitySelectModel.ActivityType monthModel112 = new ActivitySelectModel.ActivityType();
        monthModel112.setName("12月");
        monthList.add(monthModel112);
    }

    /**
     * Each filter button first closes the other four dropdowns and restores their down arrows,
     * then toggles its own. A closed dropdown opens a new popup with an up arrow; an open one is
     * dismissed with a down arrow. The selected drawable variants are used whenever that filter
     * already has a choice.
     */
    @OnClick({R.id.select, R.id.root_layout, R.id.state, R.id.month, R.id.host, R.id.kind, R.id.history_button, R.id.back_layout, R.id.search_clear, R.id.cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.select is the area button; it drives areaPopupWindow, isArea and selectBtnImg.
            case R.id.select:
                if (statePopupWindow != null) {
                    statePopupWindow.dismiss();
                    isState = false;
                    if (stateSelect) {
                        stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        stateBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (monthPopupWindow != null) {
                    monthPopupWindow.dismiss();
                    isMonth = false;
                    if (monthSelect) {
                        monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        monthBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (kindPopupWindow != null) {
                    kindPopupWindow.dismiss();
                    isKind = false;
                    if (kindSelect) {
                        kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        kindBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (hostPopupWindow != null) {
                    hostPopupWindow.dismiss();
                    isHost = false;
                    if (hostSelect) {
                        hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        hostBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                // isArea, not the popup reference, decides between open and close, because
                // areaPopupWindow stays non-null after it has been dismissed.
                if (!isArea) {
                    if (areaSelect) {
                        selectBtnImg.setBackgroundResource(R.drawable.activity_selectedup);
                    } else {
                        selectBtnImg.setBackgroundResource(R.drawable.select_up);
                    }
                    if (areasList != null) {
                        area(areasList);
                    }
                    isArea = true;
                } else {
                    if (areaPopupWindow != null) {
                        areaPopupWindow.dismiss();
                        if (areaSelect) {
                            selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            selectBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                    }
                    isArea = false;
                }
                break;
            // Tapping the root layout reapplies models to the suggestion panel.
            case R.id.root_layout:
                textAdapter.setData(models);
                textAdapter.notifyDataSetChanged();
                break;
            case R.id.state:
                if (monthPopupWindow != null) {
                    monthPopupWindow.dismiss();
                    isMonth = false;
                    if (monthSelect) {
                        monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        monthBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (kindPopupWindow != null) {
                    kindPopupWindow.dismiss();
                    isKind = false;
                    if (kindSelect) {
                        kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        kindBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (areaPopupWindow != null) {
                    areaPopupWindow.dismiss();
                    isArea = false;
                    if (areaSelect) {
                        selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        selectBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (hostPopupWindow != null) {
                    hostPopupWindow.dismiss();
                    isHost = false;
                    if (hostSelect) {
                        hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        hostBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (!isState) {
                    if (stateSelect) {
                        stateBtnImg.setBackgroundResource(R.drawable.activity_selectedup);
                    } else {
                        stateBtnImg.setBackgroundResource(R.drawable.select_up);
                    }
                    // stateList is built locally in setViews, so it is not null-checked like the
                    // lists filled by getSelect.
                    state(stateList);
                    isState = true;
                } else {
                    if (statePopupWindow != null) {
                        statePopupWindow.dismiss();
                        if (stateSelect) {
                            stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            stateBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                    }
                    isState = false;
                }
                break;
            case R.id.month:
                if (statePopupWindow != null) {
                    statePopupWindow.dismiss();
                    isState = false;
                    if (stateSelect) {
                        stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        stateBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (kindPopupWindow != null) {
                    kindPopupWindow.dismiss();
                    isKind = false;
                    if (kindSelect) {
                        kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        kindBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (areaPopupWindow != null) {
                    areaPopupWindow.dismiss();
                    isArea = false;
                    if (areaSelect) {
                        selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        selectBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (hostPopupWindow != null) {
                    hostPopupWindow.dismiss();
                    isHost = false;
                    if (hostSelect) {
                        hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        hostBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (!isMonth) {
                    if (monthSelect) {
                        monthBtnImg.setBackgroundResource(R.drawable.activity_selectedup);
                    } else {
                        monthBtnImg.setBackgroundResource(R.drawable.select_up);
                    }
                    month(monthList);
                    isMonth = true;
                } else {
                    if (monthPopupWindow != null) {
                        monthPopupWindow.dismiss();
                        if (monthSelect) {
                            monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            monthBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                    }
                    isMonth = false;
                }
                break;
            case R.id.kind:
                if (statePopupWindow != null) {
                    statePopupWindow.dismiss();
                    isState = false;
                    if (stateSelect) {
                        stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        stateBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (monthPopupWindow != null) {
                    monthPopupWindow.dismiss();
                    isMonth = false;
                    if (monthSelect) {
                        monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        monthBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (areaPopupWindow != null) {
                    areaPopupWindow.dismiss();
                    isArea = false;
                    if (areaSelect) {
                        selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        selectBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (hostPopupWindow != null) {
                    hostPopupWindow.dismiss();
                    isHost = false;
                    if (hostSelect) {
                        hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        hostBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (!isKind) {
                    if (kindSelect) {
                        kindBtnImg.setBackgroundResource(R.drawable.activity_selectedup);
                    } else {
                        kindBtnImg.setBackgroundResource(R.drawable.select_up);
                    }
                    if (kindsList != null) {
                        kind(kindsList);
                    }
                    isKind = true;
                } else {
                    if (kindPopupWindow != null) {
                        kindPopupWindow.dismiss();
                        if (kindSelect) {
                            kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            kindBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                    }
                    isKind = false;
                }
                break;
            case R.id.host:
                if (statePopupWindow != null) {
                    statePopupWindow.dismiss();
                    isState = false;
                    if (stateSelect) {
                        stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        stateBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (monthPopupWindow != null) {
                    monthPopupWindow.dismiss();
                    isMonth = false;
                    if (monthSelect) {
                        monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        monthBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (areaPopupWindow != null) {
                    areaPopupWindow.dismiss();
                    isArea = false;
                    if (areaSelect) {
                        selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        selectBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (kindPopupWindow != null) {
                    kindPopupWindow.dismiss();
                    isKind = false;
                    if (kindSelect) {
                        kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                    } else {
                        kindBtnImg.setBackgroundResource(R.drawable.select_down);
                    }
                }
                if (!isHost) {
                    if (hostSelect) {
                        hostBtnImg.setBackgroundResource(R.drawable.activity_selectedup);
                    } else {
                        hostBtnImg.setBackgroundResource(R.drawable.select_up);
                    }
                    if (hostsList != null) {
                        host(hostsList);
                    }
                    isHost = true;
                } else {
                    if (hostPopupWindow != null) {
                        hostPopupWindow.dismiss();
                        if (hostSelect) {
                            hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                        } else {
                            hostBtnImg.setBackgroundResource(R.drawable.select_down);
                        }
                    }
                    isHost = false;
                }
                break;
            case R.id.history_button:
                // Opens the watch history screen, hosted in ContainerActivity, with no arguments.
                ContainerActivity.startActivity(getActivity(), WatchHistoryFragment_.class, null);
                break;
            case R.id.back_layout:
                // Closes the host activity.
                getActivity().finish();
                break;
            case R.id.search_clear:
                // Empties the box and shows the suggestion panel with freshly loaded recent
                // searches. The result list and no-result layout hide, and the filter bar is left
                // as it is.
                searchEv.setText("");
                searchTextRecycle.setVisibility(View.VISIBLE);
                mRefeshLy.setVisibility(View.GONE);
                searchNoLayout.setVisibility(View.GONE);
                getNearSearch();
                break;
            case R.id.cancel_button:
                // Leaves suggestion mode without running the typed text. The box is set back to
                // name, the last keyword used for a query, and page 1 reloads with the current
                // filters.
                cancelButton.setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
                searchNoLayout.setVisibility(View.GONE);
                mRefeshLy.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.VISIBLE);
                searchTextRecycle.setVisibility(View.GONE);
                inputLayout.setFocusable(true);
                inputLayout.setFocusableInTouchMode(true);
                inputLayout.requestFocus();
                // Hides the keyboard using the cancel button's window token.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cancelButton.getWindowToken(), 0);
                searchEv.setText(name);
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the status dropdown. It is a full-width popup whose height is the screen
     * height less 114dp, shown at a y offset of 120dp, and holds an ActivitySelectAdapter over
     * dataList.
     */
    private void state(final List<ActivitySelectModel.ActivityType> dataList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_select, null);
        statePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        // Non-focusable and not outside-touchable, so only the item click or the backdrop listener
        // on selectPop closes it. The filter buttons in onClick also close it through the isState
        // toggle, and onDestroyView closes it when the view goes away.
        statePopupWindow.setFocusable(false);
        statePopupWindow.setOutsideTouchable(false);
        statePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        statePopupWindow.showAtLocation(rootView, 53, 0, AppUtil.dip2px(getActivity(), 120));
        // Points mListView and selectPop at this popup's views. This must run before the adapter
        // and the backdrop listener are attached to them.
        selectfindView(view);
        // The adapter works on dataList itself, so the select marks set in the handler stay in
        // stateList and the same entry shows as chosen the next time the popup is built.
        final ActivitySelectAdapter adapter = new ActivitySelectAdapter(getActivity(), dataList, mListView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.setActivityCheckListener(new ActivitySelectAdapter.ActivityCheckListener() {
            @Override
            public void check(int pos, CheckBox box, ActivitySelectModel.ActivityType model, TextView nameTv) {
                // A chosen entry becomes the only selected one in dataList. The popup closes, the
                // status filter is marked as chosen and the button shows the entry's name; an
                // entry with an empty name leaves the previous label.
                mActivityType = model;
                if (!TextUtils.isEmpty(model.getName())) {
                    stateText = model.getName();
                    Log.e("state=========", stateText);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                model.setSelect(true);
                adapter.notifyDataSetChanged();
                statePopupWindow.dismiss();
                stateSelect = true;
                isState = false;
                stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                stateBtnTv.setText(stateText);
                nameTv.setTextColor(getResources().getColor(R.color.get_num));
                stateBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                // The position maps to the status parameter by stateList order: 0, the 全部 entry,
                // sends an empty status; 1 sends 0; 2 sends 1.
                if (pos == 0) {
                    statusCOn = "";
                } else if (pos == 1) {
                    statusCOn = "0";
                } else if (pos == 2) {
                    statusCOn = "1";
                }
                Log.e("=======contentstate", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                // Reloads page 1 with the new status; the other filters and the keyword stay as
                // they were.
                onRefresh();
            }
        });
        // A tap on the backdrop outside the list closes the popup without changing the choice.
        selectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statePopupWindow.dismiss();
                isState = false;
                if (stateSelect) {
                    stateBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                } else {
                    stateBtnImg.setBackgroundResource(R.drawable.select_down);
                }
            }
        });
    }

    /**
     * Builds the month dropdown with the same popup size, position and list set-up as the status
     * dropdown.
     */
    private void month(final List<ActivitySelectModel.ActivityType> dataList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_select, null);
        monthPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        monthPopupWindow.setFocusable(false);
        monthPopupWindow.setOutsideTouchable(false);
        monthPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        monthPopupWindow.showAtLocation(rootView, 53, 0, AppUtil.dip2px(getActivity(), 120));
        selectfindView(view);
        final ActivitySelectAdapter adapter = new ActivitySelectAdapter(getActivity(), dataList, mListView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.setActivityCheckListener(new ActivitySelectAdapter.ActivityCheckListener() {
            @Override
            public void check(int pos, CheckBox box, ActivitySelectModel.ActivityType model, TextView nameTv) {
                if (!TextUtils.isEmpty(model.getName())) {
                    monthText = model.getName();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                model.setSelect(true);
                adapter.notifyDataSetChanged();
                // Dismissing here and clearing isMonth keeps the month button's toggle in step, so
                // its next tap builds a fresh popup.
                monthPopupWindow.dismiss();
                isMonth = false;
                monthSelect = true;
                monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                monthBtnTv.setText(monthText);
                nameTv.setTextColor(getResources().getColor(R.color.get_num));
                monthBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                if (model != null) {
                    // 全部 clears the month filter. Any other entry drops its last character, so 12月
                    // becomes 12 and 3月 becomes 3.
                    if (model.getName().equals("全部")) {
                        monthCon = "";
                    } else {
                        monthCon = model.getName().substring(0, model.getName().length() - 1);
                    }
                    Log.e("=======contentmonth", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                    onRefresh();
                }
            }
        });
        selectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPopupWindow.dismiss();
                isMonth = false;
                if (monthSelect) {
                    monthBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                } else {
                    monthBtnImg.setBackgroundResource(R.drawable.select_down);
                }
            }
        });
    }

    /**
     * Builds the area dropdown over the district options from getSelect, with the same popup
     * set-up as the status dropdown.
     */
    private void area(final List<ActivitySelectModel.ActivityType> dataList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_select, null);
        areaPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        areaPopupWindow.setFocusable(false);
        areaPopupWindow.setOutsideTouchable(false);
        areaPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        areaPopupWindow.showAtLocation(rootView, 53, 0, AppUtil.dip2px(getActivity(), 120));
        selectfindView(view);
        final ActivitySelectAdapter adapter = new ActivitySelectAdapter(getActivity(), dataList, mListView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.setActivityCheckListener(new ActivitySelectAdapter.ActivityCheckListener() {
            @Override
            public void check(int pos, CheckBox box, ActivitySelectModel.ActivityType model, TextView nameTv) {
                if (!TextUtils.isEmpty(model.getName())) {
                    // Names longer than two characters are cut to their first two characters plus
                    // "..." for the button label; a four-character name, for example, shows its
                    // first two characters followed by "...", while a two-character name is shown
                    // whole. The query uses the entry's id, not this label.
                    if (model.getName().length() > 2) {
                        areaText = model.getName().substring(0, 2) + "...";
                    } else {
                        areaText = model.getName();
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                model.setSelect(true);
                adapter.notifyDataSetChanged();
                areaPopupWindow.dismiss();
                isArea = false;
                areaSelect = true;
                selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                selectBtnTv.setText(areaText);
                nameTv.setTextColor(getResources().getColor(R.color.get_num));
                selectBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                if (model != null) {
                    // 全部 clears the district filter; any other entry sends its id.
                    if (model.getName().equals("全部")) {
                        district = "";
                    } else {
                        district = model.getId();
                    }
                    Log.e("=======contentarea", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                    onRefresh();
                }
            }
        });
        selectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopupWindow.dismiss();
                isArea = false;
                if (areaSelect) {
                    selectBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                } else {
                    selectBtnImg.setBackgroundResource(R.drawable.select_down);
                }
            }
        });
    }

    /**
     * Builds the organiser dropdown over the options from getSelect. These entries keep their text
     * in organiser rather than name.
     */
    private void host(final List<ActivitySelectModel.ActivityType> dataList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_select, null);
        hostPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        hostPopupWindow.setFocusable(false);
        hostPopupWindow.setOutsideTouchable(false);
        hostPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        hostPopupWindow.showAtLocation(rootView, 53, 0, AppUtil.dip2px(getActivity(), 120));
        selectfindView(view);
        final ActivitySelectAdapter adapter = new ActivitySelectAdapter(getActivity(), dataList, mListView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.setActivityCheckListener(new ActivitySelectAdapter.ActivityCheckListener() {
            @Override
            public void check(int pos, CheckBox box, ActivitySelectModel.ActivityType model, TextView nameTv) {
                if (!TextUtils.isEmpty(model.getOrganiser())) {
                    // Labels longer than three characters are cut to their first three characters
                    // plus "...", so a five-character organiser shows its first three characters.
                    // The full organiser text, not an id, is what the query sends.
                    if (model.getOrganiser().length() > 3) {
                        hostText = model.getOrganiser().substring(0, 3) + "...";
                    } else {
                        hostText = model.getOrganiser();
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                model.setSelect(true);
                adapter.notifyDataSetChanged();
                hostPopupWindow.dismiss();
                isHost = false;
                hostSelect = true;
                hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                hostBtnTv.setText(hostText);
                nameTv.setTextColor(getResources().getColor(R.color.get_num));
                hostBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                if (model != null) {
                    // 全部 clears the organiser filter; any other entry sends its full organiser
                    // text.
                    if (model.getOrganiser().equals("全部")) {
                        organiser = "";
                    } else {
                        organiser = model.getOrganiser();
                    }
                    Log.e("=======contenthost", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                    onRefresh();
                }
            }
        });
        selectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostPopupWindow.dismiss();
                isHost = false;
                if (hostSelect) {
                    hostBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                } else {
                    hostBtnImg.setBackgroundResource(R.drawable.select_down);
                }
            }
        });
    }

    /**
     * Builds the category dropdown over the type options from getSelect, with the same popup
     * set-up as the status dropdown.
     */
    private void kind(final List<ActivitySelectModel.ActivityType> dataList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_select, null);
        kindPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        kindPopupWindow.setFocusable(false);
        kindPopupWindow.setOutsideTouchable(false);
        kindPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        kindPopupWindow.showAtLocation(rootView, 53, 0, AppUtil.dip2px(getActivity(), 120));
        selectfindView(view);
        final ActivitySelectAdapter adapter = new ActivitySelectAdapter(getActivity(), dataList, mListView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.setActivityCheckListener(new ActivitySelectAdapter.ActivityCheckListener() {
            @Override
            public void check(int pos, CheckBox box, ActivitySelectModel.ActivityType model, TextView nameTv) {
                if (!TextUtils.isEmpty(model.getName())) {
                    kindText = model.getName();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                model.setSelect(true);
                adapter.notifyDataSetChanged();
                kindPopupWindow.dismiss();
                isKind = false;
                kindSelect = true;
                kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                kindBtnTv.setText(kindText);
                nameTv.setTextColor(getResources().getColor(R.color.get_num));
                kindBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                if (model != null) {
                    // 全部 clears the category filter; any other entry sends its id as type.
                    if (model.getName().equals("全部")) {
                        type = "";
                    } else {
                        type = model.getId();
                    }
                    Log.e("=======contentkind", "type=" + type + ";name=" + name + ";monthCon=" + monthCon + ";statusCOn=" + statusCOn + ";district=" + district + ";organiser=" + organiser);
                    onRefresh();
                }
            }
        });
        selectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPopupWindow.dismiss();
                isKind = false;
                if (kindSelect) {
                    kindBtnImg.setBackgroundResource(R.drawable.activity_selecteddown);
                } else {
                    kindBtnImg.setBackgroundResource(R.drawable.select_down);
                }
            }
        });
    }

    /**
     * Finds the option list and backdrop in a freshly inflated popup layout and stores them in the
     * shared fields, replacing those of any earlier popup.
     */
    private void selectfindView(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.listview);
        selectPop = (LinearLayout) view.findViewById(R.id.select_pop_layout);
    }
}
