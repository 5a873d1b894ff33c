/*
 * Shows the course-request screen: a draggable header whose cover image comes from a server
 * request, above a tab pager of two EntrepriseFragment pages. setViews fetches the header data
 * into mVoteTop, and a header click listener reads it later to open a course detail screen. The
 * askCourse button opens a request form in ContainerActivity. onResume and onPause report page
 * views and time on page to analytics, and onDestroyView stops any countdown and releases the
 * bound views.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.VoteTop;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.umeng.analytics.MobclickAgent;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.utils.SmartItem;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class VideoDetailVoteFragment extends AppBaseFragment {


    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;


    private long openTime;
    private long closeTime;

    @Bind(R.id.askCourse)
    TextView askCourse;
    @Bind(R.id.drag_layout)
    DragTopLayout mDragLayout;
    private String url;
    /**
     * Stays null until the header request succeeds; the header click listener reads it at click
     * time, not when the listener is registered.
     */
    private VoteTop mVoteTop;
    @Bind(R.id.mTimeTv)
    TextView mTimeTv;
    @Bind(R.id.mSimpleDrawView)
    SimpleDraweeView mSimpleDrawView;
    @Bind(R.id.create_Layout)
    RelativeLayout createLayout;
    @Bind(R.id.back_img)
    ImageView backImg;


    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        openTime = System.currentTimeMillis();
        // Pairs with onPageEnd under the same page name in onPause, so analytics can measure the
        // visit between them.
        MobclickAgent.onPageStart("求课程");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPageEnd("求课程");
        MobclickAgent.onPause(MyApplication.context);
        //统计页面停留时长
        closeTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        // Uses the openTime set in onResume; integer division truncates, so 2,999 ms on screen is
        // reported as 2 seconds.
        long stayTime = (closeTime - openTime) / 1000;
        map.put("askcoursestaytime", "求课程页面停留时长：" + stayTime + "秒");
        MobclickAgent.onEvent(mContext, "askcoursetime", map);
    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_ask_vote, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("求课程");
        mDragLayout.setOverDrag(false);
        // Both onSuccess and onFail dismiss this wait dialog, so any completed request closes it.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().createCourseNew("", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                mVoteTop = (VoteTop) model.getModel();
                if (mVoteTop != null) {
                    if (!TextUtils.isEmpty(mVoteTop.getThumb_url())) {
                        // A load error is printed and ignored, which leaves the header without its
                        // image while the rest of the screen keeps working.
                        try {
                            Glide.with(getActivity()).load(mVoteTop.getThumb_url()).into(mSimpleDrawView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The header only becomes clickable when the response carries a non-empty
                    // top_type; without one it stays inert.
                    if (mVoteTop != null && createLayout != null && !TextUtils.isEmpty(mVoteTop.getTop_type())) {
                        createLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty course id makes the click do nothing, so no detail
                                // screen is opened without an id.
                                if (!TextUtils.isEmpty(mVoteTop.getCourseid())) {
                                    Intent intent2 = new Intent(getActivity(), CourseDetailActiviy.class);
                                    intent2.putExtra("courseId", mVoteTop.getCourseid());
                                    startActivity(intent2);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
            }
        }, VoteTop.class);


    }

    @Override
    public void initData() {
        List<SmartItem> smartItems = getSmartItems();
        FragmentPagerItems.Creator add = FragmentPagerItems.with(getActivity());
        // With an empty list no adapter is set and the tab strip is never attached, so the pager
        // stays blank.
        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                if (smartItem.bundleExtra != null) {
                    add = add.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    add = add.add(smartItem.title, smartItem.fragmentClass);
                }

            }

            FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                    getChildFragmentManager(), add.create());
            // The adapter is set before setViewPager because the tab strip builds its tabs from
            // the titles in the pager's adapter.
            mViewPager.setAdapter(adapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }

    }

    /**
     * Returns a new list of two tab items that both show EntrepriseFragment; only the type value
     * in their arguments, 1 or 2, tells the pages apart.
     */
    public List<SmartItem> getSmartItems() {
        List<SmartItem> smartItems = new ArrayList<>();
        Bundle args0 = new Bundle();
        args0.putInt("type", 1);
        smartItems.add(new SmartItem("营销管理", EntrepriseFragment.class, args0));

        Bundle args1 = new Bundle();
        args1.putInt("type", 2);
        smartItems.add(new SmartItem("学潮技术", EntrepriseFragment.class, args1));

        return smartItems;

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
        // Only startTimer assigns mTimer, so it can be null here; a running timer is stopped so it
        // cannot write to mTimeTv after the views are released.
        if (mTimer != null) {
            mTimer.onFinish();
            mTimer.cancel();
        }
        // Clears the bound view fields, so code that runs after this point must not touch them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.askCourse)
    public void onClick() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // Any exception from the user lookup is swallowed by the catch below, and in that case
            // only the event is skipped; the request screen still opens.
            map.put("askusermsg", "用户名：" + MyApplication.getInstance().user.getUser().getUsername() + ";用户id：" + MyApplication.getInstance().user.getUser().getId());
            MobclickAgent.onEvent(mContext, "askcoursebtnclick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cross value of 1 reaches RequestCourseFragment_Home as an argument through
        // ContainerActivity.
        Bundle args_ = new Bundle();
        args_.putInt("cross", 1);
        ContainerActivity.startActivity(getActivity(), RequestCourseFragment_Home.class, args_);
    }

    private CountDownTimer mTimer;

    private void startTimer(long cTime) {
        // Takes an absolute end time in milliseconds; if that time has already passed, the
        // countdown text is hidden and no timer starts.
        if (cTime >= System.currentTimeMillis()) {
            // Ticks once per second over the time that remains; with 90,000 ms left, a tick shows
            // secToTime(90), which is 01:30.
            mTimer = new CountDownTimer(cTime - System.currentTimeMillis(), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mTimeTv.setText("倒计时  " + secToTime(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mTimeTv.setText("倒计时  " + "00：00：00");
                }
            };
            mTimer.start();
        } else {
            mTimeTv.setVisibility(View.GONE);
        }
    }


    /**
     * Formats a count of seconds as MM:SS under one hour and as HH:MM:SS from one hour up. For
     * 3725, minute is 62, so hour becomes 1, minute 2 and second 3725 - 3600 - 120 = 5, giving
     * 01:02:05. An input of 125 gives 02:05, and zero or a negative number gives 00:00.
     */
    public static String secToTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes 05; values of 10 and above, and negatives,
     * come back unpadded.
     */
    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // back_img is the only id handled, so a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
