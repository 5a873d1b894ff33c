/*
 * Shows a two-section help and FAQ list in a RecyclerView, and the isManager intent extra decides
 * which questions and which title appear. setData builds LocModel items for an upper and a lower
 * section, interleaves them with two SearchTitle headers into one flat list, and hands both the
 * flat list and the sections to LocQuestionAdapter. The underlined unbind link opens an
 * UnbindPopWindow whose confirm action shows a second, finished-state window and dismisses the
 * first. onResume and onPause report page start, page end and session time to MobclickAgent, and
 * onPause also releases any JZVideoPlayer videos.
 */
package com.brasatia.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.brasatia.R;
import com.brasatia.adapter.LocQuestionAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.LocModel;
import com.brasatia.entity.SearchTitle;
import com.brasatia.widgets.MyLayoutManager;
import com.brasatia.widgets.UnbindPopWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域认证常见问题
 */
public class LocQuestionActivity extends MyBaseActivity {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.loc_recycle)
    RecyclerView locRecycle;
    @Bind(R.id.unbind)
    TextView unbind;
    /**
     * A separately inflated copy of the layout, not the view on screen; it is only passed to the
     * UnbindPopWindow instances.
     */
    private View mView;
    private LocQuestionAdapter mAdapter;
    /**
     * Read from the "isFinished" extra; its only use is in onCreate.
     */
    private boolean isFinish;
    private boolean isManager;
    /**
     * Kept as a field so the confirm listener created in onViewClicked can dismiss the window that
     * showed it.
     */
    private UnbindPopWindow bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locquestion);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        mView = LayoutInflater.from(this).inflate(R.layout.activity_locquestion, null);
        ButterKnife.bind(this);
        isFinish = getIntent().getBooleanExtra("isFinished", false);
        isManager = getIntent().getBooleanExtra("isManager", false);
        // Every branch here and below sets unbind to GONE, so neither extra makes the link
        // visible; only the title text depends on isManager.
        if (isFinish) {
            unbind.setVisibility(View.GONE);
        } else {
            unbind.setVisibility(View.GONE);
        }
        if (isManager) {
            unbind.setVisibility(View.GONE);
            titleTv.setText("使用说明常见问题");
        } else {
            unbind.setVisibility(View.GONE);
            titleTv.setText("使用帮助与常见问题");
        }
        // The adapter must exist before setData, which fills it and attaches it to the
        // RecyclerView.
        mAdapter = new LocQuestionAdapter(this);

        // setData branches on isManager, so it has to run after the extra is read above.
        setData();

        MyLayoutManager layoutManager = new MyLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        locRecycle.setLayoutManager(layoutManager);
        // Paint.setFlags replaces the whole flag set, which clears anti-aliasing, so the next line
        // switches it back on.
        unbind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        unbind.getPaint().setAntiAlias(true);//抗锯齿
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Both views share this handler, and the view id picks the action; the binder wraps each click
     * in a DebouncingOnClickListener.
     */
    @OnClick({R.id.back_img, R.id.unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.unbind:
                // The confirm listener opens a second window with no listener, then dismisses the
                // first through the bind field, which always holds the window from the latest
                // click.
                bind = new UnbindPopWindow(LocQuestionActivity.this, mView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnbindPopWindow bind1 = new UnbindPopWindow(LocQuestionActivity.this, mView, null, null, false, "您已解除认证关系", R.mipmap.pic_lifting_authentication_finished);
                        bind1.show();
                        bind.dismiss();

                    }
                }, "Laacus Accumsan", true, "您真的忍心解除与区域代理", R.mipmap.pic_lifting_authentication_);
                bind.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 释放视频
        JZVideoPlayer.releaseAllVideos();
        // The page name passed here matches the one in onPageStart, so MobclickAgent can pair the
        // start and end of the page view.
        MobclickAgent.onPageEnd("区域认证常见问题");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("区域认证常见问题"); // 统计页面
        MobclickAgent.onResume(MyApplication.context); // 统计时长

    }

    /**
     * Both branches follow the same pattern and differ only in their texts and in how many items
     * the upper section has.
     */
    public void setData() {
        if (!isManager) {
            // 上半部分
            List<LocModel> teachers = new ArrayList<>();
            // 下半部分
            List<LocModel> teachers2 = new ArrayList<>();

            // 第1条数据
            LocModel tea = new LocModel();
            tea.setContent("1.与区域代理面对面扫描并识别二维码，进行区域认证;\n" +
                    "2.通过第三方（微信，QQ，微博）分享自己的二维码给区域代理，完成认证流程。");
            tea.setTitle("1.如何进行区域认证？");
            teachers.add(tea);

            // 第2条数据
            LocModel tea1 = new LocModel();
            tea1.setContent("完成区域认证流程后，使用帮助与常见问题界面下方会出现“解除认证”按钮，点击按钮，确定解除认证关系。");
            tea1.setTitle("2.如何解除认证关系？");
            teachers.add(tea1);

            // 下半部分
            // 第3条数据
            LocModel tea2 = new LocModel();
            tea2.setContent("美艺圈平台在不同区域设置旗下代理，代理将对所在区域的用户进行邀请认证的流程。");
            tea2.setTitle("1.区域认证是什么意思？");
            teachers2.add(tea2);

            // 第4条数据
            LocModel tea3 = new LocModel();
            tea3.setContent("完成区域认证后的用户即可享受区域代理的服务，包括发送优惠券，即时分享最新上线课程与比赛活动信息等一系列福利。");
            tea3.setTitle("2.区域认证有什么用？");
            teachers2.add(tea3);

            // 第5条数据
            LocModel tea4 = new LocModel();
            tea4.setContent("区域代理会对未认证用户逐个联系，请耐心等待。");
            tea4.setTitle("3.没有区域代理联系我怎么办？");
            teachers2.add(tea4);

            // 第6条数据
            LocModel tea5 = new LocModel();
            tea5.setContent("用户在完成区域认证后，使用帮助与常见问题界面下方会提供解除认证按钮，点击按钮，确定解除认证关系。");
            tea5.setTitle("4.所在地理位置变更或者其他原因需要更换区域代理，怎么办？");
            teachers2.add(tea5);


            //上半部分 + 1个标题
            //下半部分 + 1个标题
            int total = (teachers.size() + teachers2.size() + 2);
            // The total is both sections plus two headers: 2 + 4 + 2 = 8 here, and 1 + 4 + 2 = 7
            // in the manager branch. It is only logged and used as the initial capacity.
            Log.e("count", total + "");
            List totalData = new ArrayList<>(total);

            // Resulting layout for this branch: header at 0, upper items at 1 and 2, second header
            // at teachers.size()+1 = 3, lower items at 4 through 7. The raw List holds both
            // SearchTitle and LocModel entries.
            totalData.add(0,new SearchTitle(" 使用帮助", R.mipmap.icon_bullet_orange));
            totalData.addAll(1,teachers);
            totalData.add(teachers.size()+1,new SearchTitle(" 常见问题", R.mipmap.icon_bullet_blue));
            totalData.addAll(teachers.size()+2,teachers2);

            // The adapter receives the flat list together with both separate sections, and the
            // adapter is attached only after its data is set.
            mAdapter.setAdapterData(totalData,teachers,teachers2);
            locRecycle.setAdapter(mAdapter);
        } else {
            // 上半部分
            List<LocModel> teachers = new ArrayList<>();
            // 下半部分
            List<LocModel> teachers2 = new ArrayList<>();

            // 上半部分
            // 第1条数据
            LocModel tea = new LocModel();
            // The manager branch has one upper item, so the second header lands at index 2 and the
            // lower items at 3 through 6.
            tea.setContent("1.查看未认证用户，复制手机号\n" +
                    "2.联系用户，添加微信，QQ好友或者微博好友等\n" +
                    "3.向用户申请区域认证的二维码，并识别其分享的二维码，登录账号，完成区域认证");
            tea.setTitle("1.除了面对面扫描二维码，还有什么其他方式进行区域认证吗？");
            teachers.add(tea);

            // 下半部分
            // 第2条数据
            LocModel tea2 = new LocModel();
            tea2.setContent("美艺圈平台在不同区域设置旗下代理，代理将对所在区域的用户进行邀请认证的流程。");
            tea2.setTitle("1.区域认证是什么意思？");
            teachers2.add(tea2);

            LocModel tea3 = new LocModel();
            tea3.setContent("区域代理负责线下推广美艺圈App平台，对用户进行区域认证，向认证用户发送优惠券，即时分享最新上线课程与比赛活动信息等。");
            tea3.setTitle("2.我作为区域代理有哪些职责？");
            teachers2.add(tea3);

            LocModel tea4 = new LocModel();
            tea4.setContent("在区域认证或者区域管理中查看未认证用户，复制手机号。");
            tea4.setTitle("3.我如何联系用户？");
            teachers2.add(tea4);

            LocModel tea5 = new LocModel();
            tea5.setContent("区域代理可以在“我的”——“区域管理”中查看相关盈利情况。");
            tea5.setTitle("4.区域代理查看自己的盈利情况？");
            teachers2.add(tea5);
            //上半部分 + 1个标题
            //下半部分 + 1个标题
            int total = (teachers.size() + teachers2.size() + 2);
            Log.e("count", total + "");
            List totalData = new ArrayList<>(total);

            totalData.add(0,new SearchTitle(" 使用帮助", R.mipmap.icon_bullet_orange));
            totalData.addAll(1,teachers);
            totalData.add(teachers.size()+1,new SearchTitle(" 常见问题", R.mipmap.icon_bullet_blue));
            totalData.addAll(teachers.size()+2,teachers2);

            mAdapter.setAdapterData(totalData,teachers,teachers2);
            locRecycle.setAdapter(mAdapter);
        }
    }
}
