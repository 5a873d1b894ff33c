/*
 * Shows one game's detail screen: on each resume it loads the game detail and a list of works from
 * the server, fills the header text, the favourite icon and one of three media views, and lists
 * the works sorted by rank. Clicks open comments, the rules page, the full works list or a work's
 * detail; the favourite tab flips the state and reloads, and the share tab opens a popup of five
 * share targets. A successful share is logged in analytics and, except for the WeChat favourite
 * target, reported to the server. detailModel is set by initData1's callback and later read by the
 * rule and share handlers, which check it for null because the request may not have finished.
 * upType holds the favourite state from the detail and is the value collect sends.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.GameOverContentAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.banner.loader.FrescoImageLoader;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GameDetailModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.fragment.WorksFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.ToastUtil;

public class GameOverActiviy extends MyBaseActivity implements MyScrollview.ScrollViewListener, Banner.PagerScrollListener {
    @Bind(R.id.course_title_Tv)
    TextView courseTitleTv;
    @Bind(R.id.course_time_Tv)
    TextView courseTimeTv;
    @Bind(R.id.course_address)
    TextView courseAddress;
    @Bind(R.id.course_host)
    TextView courseHost;
    @Bind(R.id.course_gift)
    TextView courseGift;
    @Bind(R.id.immed_have_Tv)
    TextView immedHaveTv;
    @Bind(R.id.etv)
    ExpandTextView etv;
    @Bind(R.id.one_Rl)
    RelativeLayout oneRl;
    @Bind(R.id.comment_Tv)
    TextView commentTv;
    @Bind(R.id.comment_recyclerView)
    RecyclerView commentRecyclerView;
    @Bind(R.id.commentLL)
    LinearLayout commentLL;
    @Bind(R.id.scrollView)
    MyScrollview scrollView;
    @Bind(R.id.reply_Btn)
    TextView replyBtn;
    @Bind(R.id.just_now)
    RelativeLayout justNow;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.one_Tab)
    TextView oneTab;
    @Bind(R.id.two_Tab)
    TextView twoTab;
    @Bind(R.id.three_Tab)
    TextView threeTab;
    @Bind(R.id.over_more)
    TextView overMore;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.over_match_work)
    TextView overMatchWork;
    @Bind(R.id.gift_tv)
    TextView giftTv;
    @Bind(R.id.gameover_image)
    SimpleDraweeView gameoverImg;
    @Bind(R.id.gameover_video)
    MyJZVideoPlayerStandard gameoverVideo;
    @Bind(R.id.customViewPager)
    Banner customViewPager;
    /**
     * collect only toggles between 0 and 1, so any other value parsed from the server is sent back
     * unchanged.
     */
    private int upType = 0;//0 未收藏   1 已收藏
    private GameContentModel mGameContentModel;
    /**
     * Holds the last list returned by setData, sorted in place by rank.
     */
    private List<GamingContent> games;
    private GameOverContentAdapter mAdapter;
    private String gameId;
    private GameDetailModel detailModel;
    /**
     * Orders ascending by rank, e.g. ranks 1 and 3 give 1 - 3 = -2, so rank 1 is listed first.
     */
    Comparator comparaters = new Comparator<GamingContent>() {
        @Override
        public int compare(GamingContent lhs, GamingContent rhs) {
            return lhs.getRank() - rhs.getRank();
        }
    };

    /**
     * Binds the views, reads the game id and sets up an empty list with its click handlers.
     * Loading happens in onResume instead, so it runs again each time the screen returns to the
     * front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameover);
        ButterKnife.bind(this);
        // gameId is passed unchanged into every request and into every screen opened from here.
        gameId = getIntent().getStringExtra("gameid");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; setData fills it once the works request succeeds.
        mAdapter = new GameOverContentAdapter(this, null);
        commentRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                GamingContent content = (GamingContent) data;
                Intent mIntent = new Intent(GameOverActiviy.this, WorksDetailActivity.class);
                mIntent.putExtra("workId", content.getId());
                // The thumbnail URL goes through shared preferences under this key, not through
                // the Intent, so the detail screen must read it from there.
                SPUtils.saveStringToSP("worksthumthurl", content.getThumb_url());
                startActivity(mIntent);
            }
        });
        // Opens the same works list, with the same bundle, as the over_match_work case in
        // onViewClicked.
        overMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("gameid", gameId);
                mBundle.putBoolean("gameOrNot", false);
                ContainerActivity.startActivity(GameOverActiviy.this, WorksFragment.class, mBundle);
            }
        });
    }

    /**
     * Both requests run on every resume, so changes made on other screens, such as a new comment
     * count, show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("比赛详情");
        MobclickAgent.onResume(MyApplication.context);
        initData1();
        setData();
        // Setting the listener here replaces the previous one on each resume; it always opens the
        // share popup.
        twoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Requests the works for gameId with fixed literal arguments. On success it replaces the list;
     * on failure it only shows the message and keeps the rows already shown.
     */
    public void setData() {
        NetUtils.getInstance().getAllWorks(gameId, "", "2", 1, 10, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                mGameContentModel = (GameContentModel) model.getModel();
                games = mGameContentModel.getOtherResults();
                // Clearing before appending keeps repeated resumes from duplicating rows; if
                // otherResults is null the list simply ends up empty.
                mAdapter.clear();
                if (games != null) {
                    Collections.sort(games, comparaters);
                    mAdapter.append(games);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        }, GameContentModel.class);
    }

    /**
     * Drops a leading zero from a two-character hour: "09" gives "9", while "10" and "0" come back
     * unchanged. The first character is read before the length check, so the string needs at least
     * one character.
     */
    public String getStringTime(String hour) {
        String i = String.valueOf(hour.charAt(0));
        if (hour.length() == 2 && i.equals("0")) {
            return String.valueOf(hour.charAt(1));
        }
        return hour;
    }

    /**
     * Shows the wait dialog and dismisses it in both callbacks. The whole binding runs inside one
     * try, so an exception such as an unparsable date stops it partway and leaves the views set
     * before that point as they were.
     */
    public void initData1() {
        Tools.showDialog(this);
        Log.e("--------gameid", gameId);
        NetUtils.getInstance().gameDetail(gameId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                try {
                    detailModel = (GameDetailModel) model.getModel();
                    courseTitleTv.setText(detailModel.getName());
                    // The date is a millisecond timestamp held as a string; a
                    // NumberFormatException here lands in the catch below.
                    String hour = TimeUtils.getHour(Long.parseLong(detailModel.getDate()));
                    String hourTime = "";
                    // Builds a 12-hour label. For example, hour "15" gives 15 - 12 = 3, then
                    // "下午3点", and hour "09" gives "上午9点". Hour 12 gives 下午12点 and hour 0 gives
                    // 上午0点.
                    if (Integer.parseInt(hour) >= 12) {
                        // The ternary keeps hour 12 as 12, while 13 to 23 become 1 to 11.
                        hourTime = String.valueOf(Integer.parseInt(hour) > 12 ? Integer.parseInt(hour) - 12 : 12);
                        hourTime = "下午" + getStringTime(hourTime) + "点";
                    } else {
                        hourTime = "上午" + getStringTime(String.valueOf(hour)) + "点";
                    }
                    // The combined text is the Chinese date from getTimeChina followed by the
                    // 12-hour label built above.
                    courseTimeTv.setText("  时间：" + TimeUtils.getTimeChina(Long.parseLong(detailModel.getDate())) + "  " + hourTime);
                    courseAddress.setText("  地址：" + detailModel.getLocation());
                    courseHost.setText("  主办方：" + detailModel.getSponsor());
                    giftTv.setText(detailModel.getPrize());
                    etv.setContent(detailModel.getSummary());
                    //设置最小显示行数
                    etv.setMinVisibleLines(2);
                    oneTab.setText(" 评论" + detailModel.getComment_count());
                    // An empty status counts as not favourited, so the rest is still bound.
                    upType = TextUtils.isEmpty(detailModel.getFav_status()) ? 0 : Integer.parseInt(detailModel.getFav_status());
//        设置收藏的不同状态
                    if (!TextUtils.isEmpty(detailModel.getFav_status()) && "0".equals(detailModel.getFav_status())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collect);
                /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    } else if (!TextUtils.isEmpty(detailModel.getFav_status()) && "1".equals(detailModel.getFav_status())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collected);
                /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    }
                    if (Integer.valueOf(detailModel.getShow_type()) != null) {
                        // Each show type makes exactly one of the image, video and banner views
                        // visible and hides the other two. The image and banner cases give the
                        // title bar a dark background, while the video case makes it transparent.
                        if (detailModel.getShow_type() == 0) { //图片
                            titleLayout.setBackgroundResource(R.mipmap.bg_title_black);
                            gameoverImg.setVisibility(View.VISIBLE);
                            gameoverVideo.setVisibility(View.GONE);
                            customViewPager.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(detailModel.getShow_pic_url()) ) {
                                gameoverImg.setImageURI(detailModel.getShow_pic_url());
                            }
                        } else if (detailModel.getShow_type() == 1) { //视频
                            gameoverImg.setVisibility(View.GONE);
                            gameoverVideo.setVisibility(View.VISIBLE);
                            customViewPager.setVisibility(View.GONE);
                            titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                            // The video URL is set on the player and its preview frame is loaded
                            // with Glide into the player's thumbImageView.
                            gameoverVideo.setUp(detailModel.getShow_video_url(), 0, "");
                            Glide.with(GameOverActiviy.this).load(detailModel.getShow_video_picurl()).into(gameoverVideo.thumbImageView);
                        } else if (detailModel.getShow_type() == 2) { // 轮播图
                            titleLayout.setBackgroundResource(R.mipmap.bg_title_black);
                            gameoverImg.setVisibility(View.GONE);
                            gameoverVideo.setVisibility(View.GONE);
                            customViewPager.setVisibility(View.VISIBLE);
                            List<String> strings = new ArrayList<>();
                            // Copies the picture URLs in their server order; a null picture list
                            // throws here and ends the binding through the catch.
                            for (int i = 0; i < detailModel.getPic().size(); i ++) {
                                strings.add(detailModel.getPic().get(i).getPic_url());
                            }
                            // The listener and the images must be set before start(), which begins
                            // the 5000 ms auto-scroll.
                            customViewPager.setListener(GameOverActiviy.this);
                            //设置图片集合
                            customViewPager.setImages(strings)
                            //设置轮播间隔
                             .setDelayTime(5000)
                            //设置图片加载器
                            .setImageLoader(new FrescoImageLoader())
                            //banner设置方法全部调用完毕时最后调用
                            .start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                Log.e("-----error-----", errorCode + mssage);
            }
        }, GameDetailModel.class);
    }

    /**
     * The player gets the back key first and returns true when it used it; otherwise the activity
     * finishes, and super still receives the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes the status bar fully translucent and offsets titleLayout so the title bar draws
     * beneath it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, titleLayout);
    }

    /**
     * Releasing all players here stops playback while the screen is hidden. onPageEnd pairs with
     * the onPageStart call made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();//释放所有视频
        MobclickAgent.onPageEnd("比赛详情"); //统计页面
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * The auto-scroll is stopped before ButterKnife.unbind, because unbind sets customViewPager to
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customViewPager != null) {
            customViewPager.stopAutoPlay();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Empty implementations of the scroll listener interfaces; no scroll position drives anything
     * on this screen.
     */
    @Override
    public void scroll(MotionEvent motionEvent) {
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
    }


    /**
     * Dispatches on the clicked id. twoTab is not in this list, because its click is handled by
     * the share listener set in onResume.
     */
    @OnClick({R.id.back_img, R.id.one_Tab, R.id.three_Tab, R.id.immed_have_Tv, R.id.over_match_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.one_Tab:
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 6);
                mComment.putExtra("gameid", gameId);
                startActivity(mComment);
                break;
            case R.id.three_Tab:
                collect();
                break;
            case R.id.immed_have_Tv:
                // Does nothing until the detail has loaded with a non-empty rule URL.
                if (detailModel != null && !TextUtils.isEmpty(detailModel.getRule_url())) {
                    Intent mIntent = new Intent(this, GameRuleActivity.class);
                    mIntent.putExtra("ruleUrl", detailModel.getRule_url());
                    startActivity(mIntent);
                }
                break;
            case R.id.over_match_work:
                Bundle mBundle = new Bundle();
                mBundle.putString("gameid", gameId);
                mBundle.putBoolean("gameOrNot", false);
                ContainerActivity.startActivity(this, WorksFragment.class, mBundle);
                break;
        }
    }

    /**
     * Flips the local favourite state and sends the new state with type 4. On success the detail
     * is reloaded so the icon and upType follow the server. On failure upType is restored so it
     * still matches the server.
     */
    public void collect() {
        // The old value is kept so that the failure callback can put it back.
        final int previousType = upType;
        // For example, upType 1 sends 0 and upType 0 sends 1.
        if (upType == 1) {
            upType = 0;
        } else if (upType == 0) {
            upType = 1;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().newCollect(gameId, upType, 4, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // Reloading the detail resets upType and the icon from the server's fav_status,
                // rather than trusting the local flip.
                initData1();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                upType = previousType;
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }


    // 设置背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Controls inside the share popup; findView reassigns them from a newly inflated layout on
     * each share call.
     */
    private LinearLayout weChat, weFriend, wb, qq, qqZone;
    private TextView mCancleShare;
    /************************************** 友盟 sdk 方法 start **********************************************/
    private String share_url = "https://www.baidu.com/";

    /**
     * Inflates a new popup on every call, dims the window, shows the popup at the bottom right of
     * rootView and binds one button per share target. All five buttons share the same title, text,
     * logo image and link, and report back through umShareListener.
     */
    private void share() {
        UMImage image = new UMImage(this, R.mipmap.logo);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The last argument makes the popup focusable, so the back key and outside touches go to
        // the popup rather than the activity.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);//设置屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //点击外部popueWindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//要为popupWindow设置一个背景才有效
        //设置popupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // Must run before the listeners below are attached, because it fills the button fields
        // they use.
        findView(view);
        if (detailModel != null && !TextUtils.isEmpty(detailModel.getShare_url())) {
            share_url = detailModel.getShare_url();
        }
        // Without a loaded detail the share text is empty, but sharing still proceeds with the
        // default link.
        String share_content = detailModel != null ? detailModel.getName() : "";
        //****************************** 第三方分享  设置分享title,内容,URL****************************************
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target button records its own district value, closes the popup, restores
                // the window brightness and then starts the share.
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GameOverActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withText(share_content)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 4;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // Same flow as the WeChat button but for the WeChat moments target, with a
                // different district value.
                new ShareAction(GameOverActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withText(share_content)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 5;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // Weibo target; same content and listener as the other buttons.
                new ShareAction(GameOverActiviy.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // QQ target; same content and listener as the other buttons.
                new ShareAction(GameOverActiviy.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();

            }
        });

        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // QQ Zone target; same content and listener as the other buttons.
                new ShareAction(GameOverActiviy.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
    }

    private void copyToClip(String str) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * The ids are looked up inside the popup's inflated view, not the activity layout, so they
     * must exist in popu_share.
     */
    private void findView(View view) {
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }

    private int district;
    /**
     * Receives the outcome of every share started from the popup. On success it logs a
     * per-platform analytics event and, for every platform except the WeChat favourite, reports
     * the share for gameId with the literal type 5.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(GameOverActiviy.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(GameOverActiviy.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(GameOverActiviy.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(GameOverActiviy.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(GameOverActiviy.this, "sinashare");
            }
            // The WeChat favourite target only shows a local toast and is not reported to the
            // server.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(GameOverActiviy.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(gameId, 5, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        // The server's message is shown whether the count call succeeds or fails.
                        ToastUtil.shortShowToast(mssage);
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {

                        ToastUtil.shortShowToast(mssage);
                    }
                }, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast names the platform; the throwable's message is logged only when one is
            // present.
            Toast.makeText(GameOverActiviy.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GameOverActiviy.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Forwards every result to UMShareAPI, which handles what the platform apps return after a
     * share.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }
    /************************************** 友盟 sdk 方法 end **********************************************/

}
