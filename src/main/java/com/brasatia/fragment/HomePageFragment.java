/*
 * Builds the app's home screen from a single network response. initRootView inflates and binds the
 * layout once, then setViews1 creates the adapters and list listeners, and then homeDatas requests
 * the data. The success callback fills the banner, the recommended-video grid, a horizontal
 * teacher list, and two course sections, each of which shows its first item as a poster and its
 * remaining items in a grid. onResume attaches the banner, teacher and search click handlers and
 * needs bigAdapter from setViews1. Page, click and stay-time events go to MobclickAgent, and
 * pull-to-refresh or setViews reloads everything.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.adapter.HomeAdapter;
import com.brasatia.adapter.HomeBigAdapter;
import com.brasatia.adapter.SuggestAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.banner.listener.OnBannerClickListener;
import com.brasatia.banner.loader.FrescoImageLoader;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.HomePageDatas;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.utils.ImageUtil;
import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;
import net.solroto.refreshlayout.PullRefreshLayout;

import org.daldalia.common.utils.AppLog;

/**
 * Serves as refreshLL's refresh listener (onRefresh) and as the banner's scroll listener (scroll);
 * setViews1 and initRootView register it for each.
 */
public class HomePageFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, Banner.PagerScrollListener {

    @Bind(R.id.refreshLL)
    PullRefreshLayout refreshLL;
    //banner
    @Bind(R.id.customViewPager)
    Banner customViewPager;
    //讲师列表
    @Bind(R.id.grid_elebrity)
    RecyclerView mGridElebrity;
    @Bind(R.id.grid_shops)
    GridView mGridShops;
    @Bind(R.id.review_shops)
    GridView mReviewShops;
    @Bind(R.id.review_videos)
    GridView mReviewVideos;

    @Bind(R.id.scrollview)
    MyScrollview mScrollView;
    // 海报
    @Bind(R.id.imageview_shop)
    ImageView mImageviewShop;
    // 海报2
    @Bind(R.id.imageview_technology)
    ImageView mImageviewTechnology;
    @Bind(R.id.cykdTitle)
    TextView cykdTitle;
    @Bind(R.id.cykdContent)
    TextView cykdContent;
    @Bind(R.id.xcjxTitle)
    TextView xcjxTitle;
    @Bind(R.id.xcjxContent)
    TextView xcjxContent;
    @Bind(R.id.celebrity_big)
    LinearLayout mCelebrityBig;
    @Bind(R.id.leaderboard)
    LinearLayout mLeaderboard;
    @Bind(R.id.cykdLL)
    LinearLayout cykdLL;
    @Bind(R.id.xcjsLL)
    LinearLayout xcjsLL;
    @Bind(R.id.Wonderful_topic)
    LinearLayout mWonderfulTopic;
    @Bind(R.id.suggestLL)
    LinearLayout suggestLL;
    @Bind(R.id.bossLL)
    LinearLayout bossLL;
    @Bind(R.id.storeLL)
    LinearLayout storeLL;
    @Bind(R.id.learnLL)
    LinearLayout learnLL;
    //搜寻课程
    @Bind(R.id.seeking_courses)
    LinearLayout seekingCourses;
    /**
     * Holds the latest successful response; the recommended-video click reads its video list at
     * click time.
     */
    private HomePageDatas homePageData;
    // 课程推荐
    private List<HomePageDatas.HomeListBean> videoList;
    /**
     * Banner image URLs in bannerList order, so banner index i shows bannerList entry i.
     */
    private List<String> strings;
    private SuggestAdapter suggestAdapter;
    private List<HomePageDatas.BannerListBean> bannerList;
    private List<HomePageDatas.HomeListBean> teacherList;
    /**
     * Taken from the response; when it has more than one entry, the first entry is removed after
     * it becomes the poster, so grid positions index this list directly.
     */
    private List<HomePageDatas.HomeListBean> cljss;
    private HomeBigAdapter bigAdapter;
    private List<HomePageDatas.HomeListBean> kdcys;
    /**
     * Holds the first kdcys entry, which is shown as the poster and opened by a cykdLL click.
     */
    private HomePageDatas.HomeListBean kdcysBean;
    private HomeAdapter businAdapter;
    private HomePageDatas.HomeListBean cljssBean;
    private HomeAdapter learnAdapter;
    /**
     * Set when a success callback starts; the delayed dialog dismissal measures its delay from
     * this value.
     */
    private long time;
    /**
     * Time the page became visible, set in both initRootView and onResume; onPause measures the
     * stay time from it.
     */
    private long openTime;
    private long closeTime;

    /**
     * 友盟统计start
     */
    @Override
    public void onResume() {
        // Each resume replaces the banner, teacher and search listeners; bigAdapter must already
        // exist, so setViews1 has to run first.
        super.onResume();
        MobclickAgent.onPageStart("正在热播");
        MobclickAgent.onResume(MyApplication.context);
        // Resetting the start time on every resume makes each stay-time event cover only the
        // latest visible period.
        openTime = System.currentTimeMillis();
        //banner点击事件
        customViewPager.setOnBannerClickListener(new OnBannerClickListener() {
            // The event parameter records the position as given, for example 3 gives "第3张". The
            // lookup then uses position - 1, so position 1 opens bannerList entry 0.
            @Override
            public void OnBannerClick(int position) {
                //点击banner开始友盟统计 点击了第几张图片
                AppLog.e("=============position=========" + position);
                HashMap<String, String> bannermap = new HashMap<>();
                bannermap.put("bannerposition", "第" + position + "张");
                MobclickAgent.onEvent(mContext, "bannerclick", bannermap);
                //点击banner
                HomePageDatas.BannerListBean bannerListBean = bannerList.get(position - 1);
                // jump_type decides the target: 0 opens a course detail with courseId, 1 a teacher
                // detail with teacherId, and 2 a participation screen with activityId plus the
                // banner image URL. Any other value does nothing.
                switch (bannerListBean.getJump_type()) {
                    case 0:
                        Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                        intent.putExtra("courseId", bannerListBean.getJump_id());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), StarPersonDetailActiviy.class);
                        intent1.putExtra("teacherId", bannerListBean.getJump_id());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent participateIntent = new Intent(mContext, ParticpiateInfoActivity.class);
                        participateIntent.putExtra("activityId", bannerListBean.getJump_id());
                        participateIntent.putExtra("imageUrl", bannerListBean.getPic_save_url());
                        mContext.startActivity(participateIntent);
                        break;
                    default:
                        break;
                }
            }
        });

        //点击讲师
        bigAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            // Teacher clicks come from bigAdapter, and data is the clicked HomeListBean from the
            // list appended in homeDatas.
            @Override
            public void onItemClick(View view, Object data, int position) {
                HomePageDatas.HomeListBean teacherListEntity = (HomePageDatas.HomeListBean) data;
                //点针对老师的点击进行统计
                HashMap<String, String> map = new HashMap<>();
                // The event value joins the title and id, for example "讲师名称:A;-讲师id:7".
                map.put("teachermsg", "讲师名称:" + teacherListEntity.getTitle() + ";-讲师id:" + teacherListEntity.getId());
                MobclickAgent.onEvent(mContext, "starclick", map);
                Intent intent = new Intent(getActivity(), StarPersonDetailActiviy.class);
                intent.putExtra("teacherId", teacherListEntity.getId());
                startActivity(intent);
            }
        });

        //搜寻课程监听
        seekingCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //当点击搜寻课程 进行统计
                    HashMap<String, String> askmap = new HashMap<>();
                    // user or getUser() may be null when nobody is logged in. The catch then skips
                    // the event, but the navigation still happens.
                    askmap.put("askusermsg", "name:" + MyApplication.getInstance().user.getUser().getUsername() + ";用户id：" + MyApplication.getInstance().user.getUser().getId());
                    MobclickAgent.onEvent(mContext, "askcourse", askmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try, so the search screen opens whether or not the event
                // was logged.
                ContainerActivity.startActivity(getActivity(), VideoDetailVoteFragment.class, null);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause are reported before the stay time is computed, which mirrors the
        // start calls in onResume.
        MobclickAgent.onPageEnd("正在热播");
        MobclickAgent.onPause(MyApplication.context);
        // The stay time runs from openTime, which onResume() sets, to now. For example, 125400
        // ms minus 3000 ms is 122400 ms, and integer division by 1000 gives 122 seconds.
        closeTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        long state = (closeTime - openTime) / 1000;
        map.put("homePageStayTime", "首页停留时长：" + state + "秒");
        MobclickAgent.onEvent(getActivity(), "homepagestaytime", map);

    }
    /**
     * 友盟统计end
     */

    @Override
    public View initTitleView() {
        // Returning null means the home page adds no title view of its own.
        return null;
    }

    @Override
    public View initRootView() {
        // The root view is built only once and reused. On reuse it is detached from its old
        // parent, because a view with a parent cannot be added to another one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_homepage, null);
            ButterKnife.bind(this, rootView);
            // setViews1 must run before homeDatas, because the network callback fills the adapters
            // that setViews1 creates.
            setViews1();
            homeDatas();
            // The banner reports its touch events to scroll(), which toggles pull-to-refresh.
            customViewPager.setListener(this);
        }
        //记录打开首页时间
        openTime = System.currentTimeMillis();

        // The same rootView instance is returned on every call after the first.
        return rootView;
    }

    @Override
    public void setViews() {
        // Reloads all sections through the same path as pull-to-refresh.
        homeDatas();
    }

    /**
     * View设置
     */
    public void setViews1() {
        //滚动到顶部
        mScrollView.smoothScrollTo(0, 0);

        //初始化adapter
        suggestAdapter = new SuggestAdapter(getActivity(), null, R.layout.item_home);
        // The adapters start with no data; homeDatas fills them later through clear() and
        // append().
        businAdapter = new HomeAdapter(getActivity(), null, R.layout.item_home);
        learnAdapter = new HomeAdapter(getActivity(), null, R.layout.item_home);

        //课程推荐
        mReviewVideos.setAdapter(suggestAdapter);
        //条目点击事件
        mReviewVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position indexes homePageData's video list, which is the same list appended to
            // suggestAdapter, so grid and list positions line up.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //点击课程推荐
                HomePageDatas.HomeListBean courseListEntity = homePageData.getVideoList().get(position);
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", courseListEntity.getId());
                startActivity(intent);
            }
        });


        //创业课堂
        mGridShops.setAdapter(businAdapter);
        //条目点击事件
        mGridShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // kdcys has already lost its first entry, which is the poster, so grid positions
                // match the trimmed list. When the list has only one item, the grid is left
                // empty.
                HomePageDatas.HomeListBean channelCourseListEntity = kdcys.get(position);
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", channelCourseListEntity.getId());
                startActivity(intent);
            }
        });


        //选修课
        mReviewShops.setAdapter(learnAdapter);
        //条目点击事件
        mReviewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // cljss was trimmed of its poster entry in homeDatas when it had more than one
                // item, so grid position 0 is its original second entry.
                HomePageDatas.HomeListBean channelCourseListEntity = cljss.get(position);
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", channelCourseListEntity.getId());
                startActivity(intent);
            }
        });

        // Created here because onResume attaches the teacher click listener to it.
        bigAdapter = new HomeBigAdapter(getActivity(), null);
        //讲师列表横向排列
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the teachers scroll sideways.
        linearLayoutManager.setOrientation(0);
        mGridElebrity.setLayoutManager(linearLayoutManager);
        mGridElebrity.setAdapter(bigAdapter);
        // Pulling down calls onRefresh, which reloads all the home data.
        refreshLL.setRefreshListener(this);
    }

    /**
     * Gives refreshLL the load_nonet layout as its empty body.
     */
    @Override
    public void initData() {
        //无网络布局
        refreshLL.setEmptyBody(LayoutInflater.from(getActivity()).inflate(R.layout.load_nonet, null));
    }

    /**
     * 获取首页数据
     */
    private void homeDatas() {
        // The dialog opens before each request and is dismissed in both onSuccess and onFail.
        Tools.showDialog(getActivity());
        // Passing HomePageDatas.class makes model.getModel() return a HomePageDatas object in
        // onSuccess.
        NetUtils.getInstance().homePageData(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                AppLog.e("=================成功=================" + mssage);
                //取消加载条
                Tools.dismissWaitDialog();
                // Marks the start of view filling; the delayed dismissal near the end uses it.
                time = System.currentTimeMillis();
                // Each success replaces the previous response, which the video click handler
                // reads.
                homePageData = (HomePageDatas) model.getModel();
                // Any exception while filling views is printed, and the remaining sections keep
                // their previous content.
                try {
                    bannerList = homePageData.getBannerList();
                    strings = new ArrayList<>();
                    strings.clear();
                    // With a null or empty bannerList, strings stays empty and the banner gets no
                    // images.
                    if (bannerList != null && bannerList.size() > 0) {
                        for (int i = 0; i < bannerList.size(); i++) {

                            HomePageDatas.BannerListBean bannerListEntity = bannerList.get(i);
                            String pic_redirect_url = bannerListEntity.getPic_save_url();

                            strings.add(pic_redirect_url);
                        }
                    }

                    // The banner pages every 5000 ms. Its own try means a banner failure still
                    // lets the other sections fill.
                    try {
                        customViewPager.setImages(strings)
                                .setDelayTime(5000)
                                .setImageLoader(new FrescoImageLoader())
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The suggestion section is shown only when there are videos, and its adapter
                    // is cleared before the append so a reload does not duplicate items.
                    videoList = homePageData.getVideoList();
                    if (videoList != null && videoList.size() > 0) {
                        if (suggestLL != null) {
                            suggestLL.setVisibility(View.VISIBLE);
                        }
                        suggestAdapter.clear();
                        suggestAdapter.append(videoList);
                    } else {
                        suggestLL.setVisibility(View.GONE);
                    }

                    // Both course lists are read here and processed further below.
                    cljss = homePageData.getCljss();
                    kdcys = homePageData.getKdcys();

                    teacherList = homePageData.getTeacherList();
                    // The teacher section is shown only when the list is non-empty, and the null
                    // checks skip the visibility change when the views are not bound.
                    if (teacherList != null && teacherList.size() > 0) {
                        if (bossLL != null) {
                            bossLL.setVisibility(View.VISIBLE);
                        }
                        //讲师列表
                        bigAdapter.clear();
                        bigAdapter.append(teacherList);
                    } else {
                        if (bossLL != null)
                            bossLL.setVisibility(View.GONE);
                    }
                    //创业课程
                    if (kdcys != null && kdcys.size() > 0) {
                        if (storeLL != null) {
                            storeLL.setVisibility(View.VISIBLE);
                        }
                        cykdLL.setVisibility(View.VISIBLE);
                        kdcysBean = kdcys.get(0);
                        ImageUtil.loadHeadImgNet(kdcysBean.getPic_url(), mImageviewShop);
                        cykdTitle.setText(kdcysBean.getTitle());
                        cykdContent.setText(kdcysBean.getRemark());
                        //第一条作为海报，其余放入列表
                        businAdapter.clear();
                        if (kdcys.size() > 1) {
                            // Removing the poster entry in place keeps kdcys aligned with the grid
                            // for the mGridShops click handler.
                            kdcys.remove(0);
                            businAdapter.clear();
                            businAdapter.append(kdcys);
                        }
                    } else {
                        // With no kdcys data, both the section and its poster row are hidden;
                        // kdcysBean keeps any earlier value.
                        storeLL.setVisibility(View.GONE);
                        cykdLL.setVisibility(View.GONE);
                    }
                    //选修课程
                    if (cljss != null && cljss.size() > 0) {
                        learnLL.setVisibility(View.VISIBLE);
                        xcjsLL.setVisibility(View.VISIBLE);
                        cljssBean = cljss.get(0);
                        ImageUtil.loadHeadImgNet(cljssBean.getPic_url(), mImageviewTechnology);
                        xcjxTitle.setText(cljssBean.getTitle());
                        xcjxContent.setText(cljssBean.getRemark());
                        learnAdapter.clear();
                        //选修课程
                        if (cljss.size() > 1) {
                            cljss.remove(0);
                            learnAdapter.clear();
                            learnAdapter.append(cljss);
                        }
                    } else {
                        xcjsLL.setVisibility(View.GONE);
                        learnLL.setVisibility(View.GONE);
                    }
                    // The dialog is dismissed a second time after a delay equal to the
                    // milliseconds since time was set; if filling took 40 ms, the delay is 40 ms.
                    // A no-argument Handler posts to the calling thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //取消加载条
                            Tools.dismissWaitDialog();
                        }
                    }, System.currentTimeMillis() - time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure only the dialog is dismissed, so the views keep whatever the last
            // successful load showed.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                //取消加载条
                Tools.dismissWaitDialog();
            }
        }, HomePageDatas.class);
    }

    @OnClick({R.id.celebrity_big, R.id.leaderboard, R.id.Wonderful_topic, R.id.cykdLL, R.id.xcjsLL})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.celebrity_big:
                //名人坊
                ContainerActivity.startActivity(getActivity(), StarPersonFragment.class, null);
                break;

            case R.id.leaderboard:
                //排行榜
                ContainerActivity.startActivity(getActivity(), LeaderboardFragment.class, null);
                break;
            case R.id.Wonderful_topic:
                //精彩专题
                ContainerActivity.startActivity(getActivity(), WonderfulTopicFragment_Home.class, null);
                break;


            // kdcysBean is set only by a load with a non-empty kdcys list, which is also when
            // cykdLL is made visible.
            case R.id.cykdLL:
                //创业
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", kdcysBean.getId());
                startActivity(intent);
                break;
            // cljssBean comes from the first cljss entry, set together with making xcjsLL visible.
            case R.id.xcjsLL:
                //选修课程
                Intent intent1 = new Intent(getActivity(), CourseDetailActiviy.class);
                intent1.putExtra("courseId", cljssBean.getId());
                startActivity(intent1);
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @Bind fields are null until the next ButterKnife.bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After onDestroyView() has unbound the views, customViewPager is null, so the banner is
        // looked up from rootView to stop auto-play.
        Banner banner = rootView != null ? (Banner) rootView.findViewById(R.id.customViewPager) : null;
        // A layout without this id yields null, and then auto-play is left unchanged.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to whatever view the base class returns before handing it back.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onRefresh() {
        // The pull indicator is closed at once; the loading dialog from homeDatas shows progress
        // instead.
        refreshLL.refreshComplete();
        homeDatas();
    }

    @Override
    public void scroll(MotionEvent motionEvent) {
        // A drag on the banner (ACTION_MOVE) disables refreshLL so the gesture stays with the
        // banner; ACTION_UP or ACTION_CANCEL enables it again. Other actions, such as ACTION_DOWN,
        // leave the state as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshLL != null) {
                    refreshLL.setEnabled(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (refreshLL != null) {
                    refreshLL.setEnabled(false);
                }
                break;
        }
    }

}
