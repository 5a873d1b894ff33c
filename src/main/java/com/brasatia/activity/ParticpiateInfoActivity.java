/*
 * Shows the detail page of one offline activity, whose id comes from the "activityId" intent
 * extra. onCreate binds the views, sets up two empty list adapters and calls loadDatas. loadDatas
 * fetches a ParticipDetail and fills in the title, time, address, organiser, price, buy-button
 * state, the participant and guest lists, and a header that is a picture, a video or an
 * auto-rotating banner. The response also sets detailEntity, share_url and viedeoPay, which the
 * click handlers read later: join_now hands viedeoPay to the order screen, konw_detail opens the
 * rule page, and share() opens a popup of share targets. Payment events on EventBus call loadDatas
 * again, so the button shows the new status.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.GuestAdapter;
import com.brasatia.adapter.LoveTeachAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.banner.loader.FrescoImageLoader;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.ParticipDetail;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.CommitOrderFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.MyScrollView;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * Passes itself to myScrollView in onCreate, and to the banner when show_type 2 is loaded, as the
 * listener for those widgets' callbacks.
 */
public class ParticpiateInfoActivity extends MyBaseActivity implements MyScrollView.ScrollViewListener, Banner.PagerScrollListener {
    @Bind(R.id.backActivityInfo)
    ImageView mBackImg;
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.simple_play)
    MyJZVideoPlayerStandard mSimplePlay;
    /**
     * Bound to the see_count view, but loadDatas writes the formatted activity time here.
     */
    @Bind(R.id.see_count)
    TextView mVideoTime;
    @Bind(R.id.start_video)
    ImageView mStartVideo;
    @Bind(R.id.outlinetitle)
    TextView mTitle;
    @Bind(R.id.share_imageview)
    TextView mShareImageview;
    /**
     * Its left compound drawable shows collected or uncollected, set first by loadDatas and then
     * by each collect response.
     */
    @Bind(R.id.collection_imageview)
    TextView mCollectionImageview;
    @Bind(R.id.disp)
    TextView mDisp;
    @Bind(R.id.imageview_)
    ImageView mImageview;
    @Bind(R.id.video_time)
    TextView mSeeCount;
    @Bind(R.id.prise_image)
    ImageView mPriseImage;
    /**
     * Despite the name, loadDatas puts the activity address here.
     */
    @Bind(R.id.text_zancount)
    TextView mTextZancount;
    @Bind(R.id.prise_up_lay)
    LinearLayout mPriseUpLay;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    /**
     * Holds the organiser line, with a fallback text when the organiser is empty.
     */
    @Bind(R.id.text_sharecount)
    TextView mTextSharecount;
    @Bind(R.id.review_lay)
    LinearLayout mReviewLay;
    @Bind(R.id.prise_share)
    ImageView mPriseShare;
    /**
     * Shows the price per person from the loaded detail.
     */
    @Bind(R.id.text_prise)
    TextView mTextPrise;
    @Bind(R.id.prise_lay)
    LinearLayout mPriseLay;
    @Bind(R.id.text_people_count)
    TextView mTextPeopleCount;
    @Bind(R.id.review_recryview)
    RecyclerView mReviewRecryview;
    @Bind(R.id.guest_recryview)
    RecyclerView mGuestRecryview;
    @Bind(R.id.comment_imageview)
    TextView mCommentImageview;
    /**
     * Its text, colour and clickability follow the status code in loadDatas; only status 3 makes
     * it clickable.
     */
    @Bind(R.id.join_now)
    TextView mJoinNow;
    @Bind(R.id.reviewLL)
    LinearLayout reviewLL;
    @Bind(R.id.guestLL)
    LinearLayout guestLL;
    @Bind(R.id.myScrollView)
    MyScrollView myScrollView;
    /**
     * Shown only for show_type 2; onDestroy stops its auto-play.
     */
    @Bind(R.id.customViewPager)
    Banner customViewPager;
    /**
     * Passed to StatusBarUtil in setStatusBar as the view placed under the translucent status bar.
     */
    @Bind(R.id.secondTitile)
    FrameLayout secondTitile;
    @Bind(R.id.konw_detail)
    TextView konwDetail;

    private LoveTeachAdapter loveTeachAadapter;
    private GuestAdapter guestAdapter;
    /**
     * Null until a load returns a non-empty activityDetail list; the konw_detail click checks for
     * null before it reads the remark.
     */
    private ParticipDetail.ActivityDetailEntity detailEntity;
    /**
     * Gets price, title and summary content in loadDatas; courseId and type are added only when
     * join_now is clicked, and the whole object is then passed on as a Serializable.
     */
    private ViedeoPay viedeoPay = new ViedeoPay();
    private String activityId;
    private String imageUrl;
    private LinearLayout wb, weChat, weFriend, qq, qqZone,copyLink;
    private TextView mCancleShare;
    /**
     * A separate inflation of the same layout, not the one shown on screen.
     */
    private View rootView;
    private int district;
    /**
     * Replaced by the detail's share URL after a successful load; shares started before that use
     * this starting value.
     */
    private String share_url = "https://www.baidu.com/";


    /**
     * The shared share callback: a successful share logs an analytics event for its platform and
     * reports the share to the server, and a failure or cancel shows a toast with the platform
     * name.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The platform is matched by its enum name; platforms not listed here log no analytics
            // event.
            if(platform.toString().equals("WEIXIN")){
                MobclickAgent.onEvent(ParticpiateInfoActivity.this, "weixinshare");
            }else if(platform.toString().equals("WEIXIN_CIRCLE")){
                MobclickAgent.onEvent(ParticpiateInfoActivity.this, "weixincircleshare");
            }else if(platform.toString().equals("QQ")){
                MobclickAgent.onEvent(ParticpiateInfoActivity.this, "qqshare");
            }else if(platform.toString().equals("QZONE")){
                MobclickAgent.onEvent(ParticpiateInfoActivity.this, "qqzoneshare");
            }else if(platform.toString().equals("SINA")){
                MobclickAgent.onEvent(ParticpiateInfoActivity.this, "sinashare");
            }
            // Saving to WeChat favourites only shows a toast; every other success calls shareCount
            // with type 2 and toasts the server's message, whether the call succeeds or fails.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ParticpiateInfoActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(activityId, 2, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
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
            Toast.makeText(ParticpiateInfoActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ParticpiateInfoActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Starts page analytics and sets the share click listener again on each resume; a new listener
     * replaces the old one, so one click still opens one popup.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("活动详情");
        MobclickAgent.onResume(MyApplication.context);
        mShareImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Ends page analytics and releases every video player, so playback stops when the page leaves
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("活动详情");
        MobclickAgent.onPause(MyApplication.context);
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind, because binding looks
     * views up in the content view, and loadDatas comes last because its callback writes to the
     * bound views and to the adapters made here.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_particapte);
        rootView = View.inflate(this, R.layout.fragment_particapte, null);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both extras may be null; activityId goes unchanged into every network call and intent on
        // this page.
        activityId = getIntent().getStringExtra("activityId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        // Shows the image passed by the caller until loadDatas replaces the header.
        mImageView.setImageURI(imageUrl);
        myScrollView.setScrollViewListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReviewRecryview.setLayoutManager(mLinearLayoutManager);
        // Both adapters start with no data; loadDatas fills them through appendAll.
        loveTeachAadapter = new LoveTeachAdapter(this, null, true);
        mReviewRecryview.setAdapter(loveTeachAadapter);
        LinearLayoutManager mGuestLayoutManager = new LinearLayoutManager(this);
        mGuestLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGuestRecryview.setLayoutManager(mGuestLayoutManager);
        guestAdapter = new GuestAdapter(this, null);
        mGuestRecryview.setAdapter(guestAdapter);
        loadDatas();
    }

    private void cordiaLayout() {
    }

    /**
     * Reloads the details after a payment succeeds, fails, is cancelled, or finds no payment app,
     * so the join button matches the server's new status.
     */
    @Subscribe
    public void onEventMainThread(BussEvent event) {
        if (event.getState() == BussEvent.After_Pay || event.getState() == BussEvent.Pay_Fail || event.getState() == BussEvent.Pay_Canale
                || event.getState() == BussEvent.Pay_Nomechine) {
            loadDatas();
        }
    }

    /**
     * A back press first goes to the video player, which consumes it when it can leave fullscreen.
     * Otherwise the activity finishes, and the event is still passed on to super.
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
     * Shows the wait dialog and asks for this activity's details, parsed as ParticipDetail.
     * Success fills the page; failure closes it.
     */
    private void loadDatas() {
        Tools.showDialog(this);
        NetUtils.getInstance().participDetail(activityId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // The dialog is closed before parsing, so it closes even when the try block below
                // throws.
                Tools.dismissWaitDialog();//关闭对话框
                try {
                    ParticipDetail participDetail = (ParticipDetail) model.getModel();
                    // Maps status to the button: 1, 2, 4 and 6 gray it out with a matching label
                    // and make it unclickable, and 3 makes it clickable and coloured. Any other
                    // value, such as 5, leaves the button as it was.
                    switch (participDetail.getStatus()){
                        case 1:
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已购买");
                            mJoinNow.setBackgroundColor(getResources().getColor(R.color.tab_gray));
                            break;
                        case 2:
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("准备中");
                            mJoinNow.setBackgroundColor(getResources().getColor(R.color.tab_gray));
                            break;
                        case 3:
                            mJoinNow.setClickable(true);
                            mJoinNow.setText("可购买");
                            mJoinNow.setBackgroundColor(getResources().getColor(R.color.get_num));
                            break;//可购买
                        case 4:
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已结束");
                            mJoinNow.setBackgroundColor(getResources().getColor(R.color.tab_gray));
                            break;
                        case 6:
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已取消");
                            mJoinNow.setBackgroundColor(getResources().getColor(R.color.tab_gray));
                            break;
                        default:
                    }
                    List<ParticipDetail.ActivityParticipatorListEntity> activityParticipatorList = participDetail.getActivityParticipatorList();
                    // A null or empty list hides the whole section rather than showing an empty
                    // one.
                    if (activityParticipatorList != null && activityParticipatorList.size() > 0) {
                        reviewLL.setVisibility(View.VISIBLE);
                        loveTeachAadapter.appendAll(activityParticipatorList);
                    }else {
                        reviewLL.setVisibility(View.GONE);
                    }
                    List<ParticipDetail.GuestListEntity> guestList = participDetail.getGuestList();
                    if (guestList != null && guestList.size() > 0) {
                        guestLL.setVisibility(View.VISIBLE);
                        guestAdapter.appendAll(guestList);
                    }else {
                        guestLL.setVisibility(View.GONE);
                    }
                    List<ParticipDetail.ActivityDetailEntity> activityDetail = participDetail.getActivityDetail();
                    // Only the first element is used; if the list is empty or null, the title,
                    // price, header and viedeoPay keep their earlier values.
                    if (activityDetail != null && activityDetail.size() > 0) {
                        detailEntity = activityDetail.get(0);
                        share_url = detailEntity.getShare_url();
                        mTitle.setText(detailEntity.getTitle());
                        Log.e("====outlinetitle====", detailEntity.getTitle());
                        long activity_time = detailEntity.getActivity_time();
                        // The formatted time is also used in viedeoPay's content below.
                        String time = TimeUtils.getTime(activity_time);
                        mVideoTime.setText("时间：" + time);
                        mTextZancount.setText("地址：" + detailEntity.getAddress());
                        String organiser = detailEntity.getOrganiser();
                        if (!TextUtils.isEmpty(organiser)) {
                            mTextSharecount.setText("主办方：" + organiser);
                        } else {
                            mTextSharecount.setText("主办方：暂无");
                        }
                        if (!TextUtils.isEmpty(detailEntity.getDesc())) {
                            mDisp.setVisibility(View.VISIBLE);
                            mDisp.setText(detailEntity.getDesc());
                        } else {
                            mDisp.setVisibility(View.GONE);
                        }
                        // A value of 1 means collected; any other value shows the outline icon.
                        if (detailEntity.getIsCollect() == 1) {
                            Drawable drawable = getResources().getDrawable(R.drawable.collected);
                            // setCompoundDrawables draws only drawables that have bounds, so the
                            // bounds are set from the drawable's minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollectionImageview.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.collect);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollectionImageview.setCompoundDrawables(drawable, null, null, null);
                        }
                        mTextPrise.setText("参与价格：" + detailEntity.getPrice() + "/人");
                        viedeoPay.setMoney(detailEntity.getPrice());
                        viedeoPay.setTitle(detailEntity.getTitle());
                        // This summary string travels with viedeoPay to the order screen, for
                        // example "主办方：X;时间：T;地址：A".
                        viedeoPay.setContent("主办方：" + detailEntity.getOrganiser() + ";时间：" + time + ";地址：" + detailEntity.getAddress());

                        // 0 shows one picture, 1 shows the video with an optional thumbnail, and 2
                        // shows a banner of the pic list turning every 5000 ms. Any other value
                        // leaves the header showing the picture from the intent.
                        int courseCompaignType = detailEntity.getShow_type();
                        switch (courseCompaignType) {
                            case 0:
                                mImageView.setVisibility(View.VISIBLE);
                                mSimplePlay.setVisibility(View.GONE);
                                customViewPager.setVisibility(View.GONE);
                                mImageView.setImageURI(detailEntity.getShow_pic_url());
                                break;
                            case 1:
                                mImageView.setVisibility(View.GONE);
                                mSimplePlay.setVisibility(View.VISIBLE);
                                customViewPager.setVisibility(View.GONE);
                                // Loads the video URL with screen mode 0 and an empty title.
                                mSimplePlay.setUp(detailEntity.getShow_video_url(), 0, "");
                                String coursePic = detailEntity.getShow_video_picurl();
                                if (!TextUtils.isEmpty(coursePic)) {
                                    Picasso.with(ParticpiateInfoActivity.this)
                                            .load(coursePic)
                                            .into(mSimplePlay.thumbImageView);
                                }
                                break;
                            case 2:
                                mImageView.setVisibility(View.GONE);
                                mSimplePlay.setVisibility(View.GONE);
                                customViewPager.setVisibility(View.VISIBLE);
                                List<String> strings = detailEntity.getPic();
                                // The listener is set before start so the banner reports scrolling
                                // from its first page.
                                customViewPager.setListener(ParticpiateInfoActivity.this);
                                customViewPager.setImages(strings)
                                        .setDelayTime(5000)
                                        .setImageLoader(new FrescoImageLoader())
                                        .start();
                                break;
                            default:
                                break;
                        }
                    }
                    List<ParticipDetail.ActivityParticipatorCountEntity> activityParticipatorCount = participDetail.getActivityParticipatorCount();
                    // Only the first count entry is read; without one, the participant heading
                    // keeps its layout text.
                    if (activityParticipatorCount != null && activityParticipatorCount.size() > 0) {
                        ParticipDetail.ActivityParticipatorCountEntity countEntity = activityParticipatorCount.get(0);
                        //参与者 0人
                        mTextPeopleCount.setText("参与者（" + countEntity.getCount() + "人）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Without details the page cannot be used, so after the dialog and toast the activity
            // finishes.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                try {
                    Tools.dismissWaitDialog();//关闭对话框
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ParticipDetail.class);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY) {

    }

    public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    /**
     * The banner is stopped before unbind, because unbind sets customViewPager to null.
     * Unregistering matches the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customViewPager != null) {
            //结束轮播
            customViewPager.stopAutoPlay();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the five views bound to this method; the binder routes their clicks here.
     */
    @OnClick({R.id.comment_imageview, R.id.collection_imageview, R.id.konw_detail, R.id.backActivityInfo, R.id.join_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_imageview://评论
                Intent mComment = new Intent(this, CommentNewActivity.class);
                // Opens comments with comment type 2 and passes the activity id under the "gameid"
                // key.
                mComment.putExtra("commenttype", 2);
                mComment.putExtra("gameid", activityId);
                startActivity(mComment);
                break;
            case R.id.collection_imageview://收藏
                Tools.showDialog(this);//显示对话框
                // Toggles collection of type "1" for this activity. The server's message decides
                // the icon: text with "取消" means it is now uncollected, and anything else means
                // collected.
                NetUtils.getInstance().collect("1", activityId, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        ToastUtil.shortShowToast(mssage);
                        Tools.dismissWaitDialog();//关闭对话框
                        if (!mssage.contains("取消")) {
                            Drawable drawable = getResources().getDrawable(R.drawable.collected);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollectionImageview.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.collect);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mCollectionImageview.setCompoundDrawables(drawable, null, null, null);
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        // A failure only closes the dialog; the icon keeps its earlier state.
                        Tools.dismissWaitDialog();//关闭对话框
                    }
                }, null);
                break;
            case R.id.konw_detail:
                // Opens the rule page only after a load has given a non-empty remark, which is
                // passed on as the rule URL.
                if (detailEntity != null && !TextUtils.isEmpty(detailEntity.getRemark())) {
                    Intent mIntent = new Intent(this, GameRuleActivity.class);
                    mIntent.putExtra("activityName", "活动规则");
                    mIntent.putExtra("ruleUrl", detailEntity.getRemark());
                    startActivity(mIntent);
                }
                break;
            case R.id.backActivityInfo:
                finish();
                break;
            // Sends viedeoPay to the order fragment with type 2 and the isActivity flag. Price,
            // title and content are only present once loadDatas has filled them.
            case R.id.join_now:
                Bundle args3 = new Bundle();
                viedeoPay.setCourseId(activityId);
                viedeoPay.setType(2);
                args3.putSerializable("videoPay", viedeoPay);
                args3.putBoolean("isActivity",true);
                ContainerActivity.startActivity(this, CommitOrderFragment.class, args3);
                break;
        }
    }

    /**
     * Sets the alpha of the whole window: share() uses 0.5 while the popup is open, and the
     * dismiss paths set 1.0 again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a new popup on each call. findView must run before the listeners are attached,
     * because it fills the fields that the listeners use.
     */
    private void share() {
        UMImage image = new UMImage(this, R.mipmap.logo);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // Created focusable, so touches outside it and the back key can close it, together with
        // the background drawable set below.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Every way of closing the popup sets the window alpha back to full.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在这里将透明度恢复为1.0f
                backgroundAlpha(1.0f);
            }
        });
        findView(view);
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        // Returning false lets every touch pass through to the popup as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        backgroundAlpha(0.5f);
        // 要为popWindow设置一个背景才有效
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // The title is read once, when the popup opens, and used as the share text for every
        // target.
        String share_content = mTitle.getText().toString();
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every target button works the same way: it closes the popup, restores the alpha,
                // then shares the app logo, a fixed title, the activity title and share_url
                // through the platform it names, with umShareListener as the callback.
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                new ShareAction(ParticpiateInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withTitle("线下活动详情")
                        .withText(share_content).withMedia(image).withTargetUrl(share_url).share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 4;
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                new ShareAction(ParticpiateInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withTitle("线下活动详情").withText(share_content).withMedia(image).withTargetUrl(share_url).share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 5;
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                new ShareAction(ParticpiateInfoActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                new ShareAction(ParticpiateInfoActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                new ShareAction(ParticpiateInfoActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });
    }

    /**
     * Puts the text on the system clipboard and shows a confirmation toast.
     */
    private void copyToClip(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the popup fields from the share layout; share() relies on these fields being set
     * before it attaches listeners.
     */
    private void findView(View view) {
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }


    @Override
    public void scroll(MotionEvent event) {

    }

    /**
     * Fresco callback that starts an animated image, such as a GIF, once its final frame source is
     * set; static images pass a null anim and are left as they are.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (anim != null) {
                anim.start();
            }
        }
    };

    /**
     * Share results that come back from the platform apps are passed to UMShareAPI so that
     * umShareListener is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }

    /**
     * Makes the status bar translucent with alpha 40 and moves secondTitile down so it is not
     * drawn under the bar.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 40, secondTitile);
    }
}
