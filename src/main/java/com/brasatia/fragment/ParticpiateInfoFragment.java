/*
 * Shows the detail page of one participation activity, identified by the activityId passed in the
 * fragment arguments. loadDatas fetches a ParticipDetail and fills in the header media (a single
 * image, a video player or an auto-playing banner), the text rows, the participator and guest
 * lists and a join button whose label and clickability follow a status code. While doing so it
 * fills share_url and the ViedeoPay object, which the share popup and the join click read later; a
 * payment event on EventBus reloads the same data. The share popup sends the title and share_url
 * through the chosen social platform, and a completed share is reported to the server and counted
 * in analytics.
 */
package com.brasatia.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.GuestAdapter;
import com.brasatia.adapter.LoveTeachAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.banner.loader.FrescoImageLoader;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.ParticipDetail;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;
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
 * Takes scroll and banner-page callbacks through the two listener interfaces, though its handlers
 * for them are empty.
 */
public class ParticpiateInfoFragment extends AppBaseFragment implements MyScrollView.ScrollViewListener, Banner.PagerScrollListener {

    @Bind(R.id.review_recryview)
    RecyclerView mReviewRecryview;
    @Bind(R.id.guest_recryview)
    RecyclerView mGuestRecryview;
    @Bind(R.id.comment_imageview)
    ImageView mCommentImageview;
    @Bind(R.id.join_now)
    TextView mJoinNow;
    @Bind(R.id.reviewLL)
    LinearLayout reviewLL;
    @Bind(R.id.guestLL)
    LinearLayout guestLL;
    @Bind(R.id.myScrollView)
    MyScrollView myScrollView;
    @Bind(R.id.customViewPager)
    Banner customViewPager;
    @Bind(R.id.secondTitile)
    FrameLayout secondTitile;
    /**
     * Horizontal list of participators; created in initData and filled by loadDatas.
     */
    private LoveTeachAdapter loveTeachAadapter;
    private GuestAdapter guestAdapter;
    @Bind(R.id.backActivityInfo)
    ImageView mBackImg;
    @Bind(R.id.share_imageview)
    ImageView mShareImageview;
    /**
     * imageUrl and activityId are copied from the arguments in setViews; activityId is the key for
     * every network call and Intent in this class.
     */
    private String imageUrl;
    private String activityId;
    /**
     * Built once and filled on each successful load with price, title and a summary string; the
     * join click then adds id and type and passes it on to the order screen.
     */
    private ViedeoPay viedeoPay = new ViedeoPay();
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.simple_play)
    MyJZVideoPlayerStandard mSimplePlay;
    @Bind(R.id.see_count)
    TextView mVideoTime;
    @Bind(R.id.start_video)
    ImageView mStartVideo;
    @Bind(R.id.outlinetitle)
    TextView mTitle;
    @Bind(R.id.collection_imageview)
    ImageView mCollectionImageview;
    @Bind(R.id.disp)
    TextView mDisp;
    @Bind(R.id.imageview_)
    ImageView mImageview;
    @Bind(R.id.video_time)
    TextView mSeeCount;
    @Bind(R.id.prise_image)
    ImageView mPriseImage;
    @Bind(R.id.text_zancount)
    TextView mTextZancount;
    @Bind(R.id.prise_up_lay)
    LinearLayout mPriseUpLay;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.text_sharecount)
    TextView mTextSharecount;
    @Bind(R.id.review_lay)
    LinearLayout mReviewLay;
    @Bind(R.id.prise_share)
    ImageView mPriseShare;
    @Bind(R.id.text_prise)
    TextView mTextPrise;
    @Bind(R.id.prise_lay)
    LinearLayout mPriseLay;
    @Bind(R.id.text_people_count)
    TextView mTextPeopleCount;
    /**
     * Placeholder target for shares; loadDatas overwrites it with the server's share_url, so
     * shares made before the first successful load use this value.
     */
    private String share_url="https://www.baidu.com/";
    /**
     * Receives the result of every ShareAction started in share().
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Matches the platform's string form to pick one analytics event name per platform;
            // any platform not listed records no event.
            if(platform.toString().equals("WEIXIN")){
                MobclickAgent.onEvent(mContext, "weixinshare");

            }else if(platform.toString().equals("WEIXIN_CIRCLE")){
                MobclickAgent.onEvent(mContext, "weixincircleshare");

            }else if(platform.toString().equals("QQ")){
                MobclickAgent.onEvent(mContext, "qqshare");

            }else if(platform.toString().equals("QZONE")){
                MobclickAgent.onEvent(mContext, "qqzoneshare");

            }
            else if(platform.toString().equals("SINA")){
                MobclickAgent.onEvent(mContext, "sinashare");

            }
            // A favorite save only gets a toast. Every other successful share is reported with
            // shareCount(activityId, 2, ...), and the server's message is shown whether the report
            // succeeds or fails.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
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

        // Called when sharing fails; the throwable may be null, so its message is logged only when
        // one is present.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Pairs with onPause: onPageStart/onPageEnd bracket the page for analytics and
     * onResume/onPause bracket session time. The share listener is set again on each resume, which
     * replaces the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( "ParticpiateInfoFragment"); //统计页面
        MobclickAgent.onResume(MyApplication.context);          //统计时长
        mShareImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Starts an animated image (for example an animated GIF) once Fresco has delivered its final
     * image; still images come with a null Animatable and are left as they are.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            if (anim != null) {
                anim.start();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ParticpiateInfoFragment"); //统计页面
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_particapte_info, null);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Gives the base fragment the title bar area from this layout.
     */
    @Override
    public View initTitleView() {
        return secondTitile;
    }

    /**
     * Reloads the page after a payment succeeds, fails, is cancelled or reports the Pay_Nomechine
     * state, so the join button shows the current purchase status.
     */
    @Subscribe
    public void onEventMainThread(BussEvent event) {
        if (event.getState() == BussEvent.After_Pay || event.getState() == BussEvent.Pay_Fail || event.getState() == BussEvent.Pay_Canale || event.getState() == BussEvent.Pay_Nomechine)
            loadDatas();
    }

    /**
     * With no arguments, activityId stays null and loadDatas requests it as null. A true "title"
     * argument hides collect, comment and join, leaving a view-only page.
     */
    @Override
    public void setViews() {
        if (getArguments() != null) {
            if (getArguments().getBoolean("title")) {
                mCollectionImageview.setVisibility(View.GONE);
                mCommentImageview.setVisibility(View.GONE);
                mJoinNow.setVisibility(View.GONE);
            }
            activityId = getArguments().getString("activityId");
            imageUrl = getArguments().getString("imageUrl");
            // Shows the image passed in by the caller at once, before the server detail arrives; a
            // show_type of 0 later replaces it with the server's picture.
            mImageView.setImageURI(imageUrl);

        }
        myScrollView.setScrollViewListener(this);
    }


    /**
     * The participator list scrolls sideways and the guest list vertically. Both adapters start
     * with no data and must exist before loadDatas, because its success callback appends into
     * them.
     */
    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReviewRecryview.setLayoutManager(linearLayoutManager);
        loveTeachAadapter = new LoveTeachAdapter(getActivity(), null, true);
        mReviewRecryview.setAdapter(loveTeachAadapter);

        LinearLayoutManager verLayoutManager = new LinearLayoutManager(getActivity());
        verLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGuestRecryview.setLayoutManager(verLayoutManager);
        guestAdapter = new GuestAdapter(getActivity(), null);
        mGuestRecryview.setAdapter(guestAdapter);
        loadDatas();

    }

    /**
     * JZVideoPlayer.backPress gets the first chance at the back key, for example to leave
     * fullscreen video; the method reports the key as handled on every path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            return true;
        }
        return true;
    }

    /**
     * Shows a wait dialog and requests the detail for activityId; both callbacks dismiss the
     * dialog. On failure the message is shown and the host activity is closed, so the page never
     * stays open without data.
     */
    private void loadDatas() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().participDetail(activityId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                try {
                    // Any exception from here to the end of the block, such as a null model or
                    // null fields, is caught and printed, leaving the views that had not yet been
                    // filled as they were.
                    ParticipDetail participDetail = (ParticipDetail) model.getModel();

                    // Maps the status to the join button: only 3 (can buy) keeps it clickable with
                    // a yellow background. Statuses 1, 2, 4 and 6 switch taps off and turn it
                    // gray, and any other value leaves the button as it was.
                    switch (participDetail.getStatus()) {
                        case 1:
                            //1 已购买
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已购买");
                            mJoinNow.setBackgroundResource(R.drawable.btn_noround_gray);

                            break;
                        case 2:
                            //2 准备中
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("准备中");
                            mJoinNow.setBackgroundResource(R.drawable.btn_noround_gray);

                            break;
                        case 3:
                            //3可购买
                            mJoinNow.setClickable(true);
                            mJoinNow.setText("可购买");
                            mJoinNow.setBackgroundResource(R.drawable.btn_noround_yellow);

                            break;
                        case 4:
                            //4结束
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已结束");
                            mJoinNow.setBackgroundResource(R.drawable.btn_noround_gray);

                            break;
                        case 6:
                            //6 取消
                            mJoinNow.setClickable(false);
                            mJoinNow.setText("已取消");
                            mJoinNow.setBackgroundResource(R.drawable.btn_noround_gray);

                            break;
                    }
                    // Each section is shown only when its list has at least one entry; an empty or
                    // null list hides the section's container.
                    List<ParticipDetail.ActivityParticipatorListEntity> activityParticipatorList = participDetail.getActivityParticipatorList();
                    if (activityParticipatorList != null && activityParticipatorList.size() > 0) {
                        reviewLL.setVisibility(View.VISIBLE);
                        loveTeachAadapter.appendAll(activityParticipatorList);
                    } else
                        reviewLL.setVisibility(View.GONE);

                    List<ParticipDetail.GuestListEntity> guestList = participDetail.getGuestList();
                    if (guestList != null && guestList.size() > 0) {
                        guestLL.setVisibility(View.VISIBLE);
                        guestAdapter.appendAll(guestList);
                    } else
                        guestLL.setVisibility(View.GONE);

                    // Only the first detail entry is used; with no entry, title, media, price and
                    // share_url keep their earlier values.
                    List<ParticipDetail.ActivityDetailEntity> activityDetail = participDetail.getActivityDetail();
                    if (activityDetail != null && activityDetail.size() > 0) {

                        ParticipDetail.ActivityDetailEntity detailEntity = activityDetail.get(0);
                        // Replaces the default share link, so later shares point at this activity.
                        share_url=detailEntity.getShare_url();
                        mTitle.setText(detailEntity.getTitle());
                        Log.e("====outlinetitle====", detailEntity.getTitle());
                        long activity_time = detailEntity.getActivity_time();
                        String time = TimeUtils.getTime(activity_time);
                        mVideoTime.setText("时间：" + time);
                        mTextZancount.setText("地址：" + detailEntity.getAddress());
                        String organiser = detailEntity.getOrganiser();
                        // An empty or null organiser gets the placeholder text instead of an empty
                        // label; the pay summary below still uses the raw value.
                        if(!TextUtils.isEmpty(organiser)){
                            mTextSharecount.setText("主办方：" +organiser);
                        }else{
                            mTextSharecount.setText("主办方：" +"暂无");
                        }
                        if(!TextUtils.isEmpty(detailEntity.getDesc())){
                            mDisp.setVisibility(View.VISIBLE);
                            mDisp.setText(detailEntity.getDesc());
                        }else{
                            mDisp.setVisibility(View.GONE);
                        }
                        // An isCollect of 1 shows the collected icon; any other value shows the
                        // plain one.
                        mCollectionImageview.setImageResource(detailEntity.getIsCollect() == 1 ? R.mipmap.collected : R.mipmap.shoucang);
                        mTextPrise.setText("参与价格：" + detailEntity.getPrice() + "/人");
                        // Stores the price and title for the order screen; the content becomes
                        // organiser, time and address joined with semicolons, for example
                        // "主办方：A;时间：t;地址：B".
                        viedeoPay.setMoney(detailEntity.getPrice());
                        viedeoPay.setTitle(detailEntity.getTitle());
                        viedeoPay.setContent("主办方：" + detailEntity.getOrganiser() + ";"+
                                "时间：" + time + ";" +
                                "地址：" + detailEntity.getAddress());

                        // 0 shows one image, 1 the video player and 2 the banner; each case makes
                        // exactly one of the three visible. Any other value leaves the header as
                        // set up in setViews.
                        int courseCompaignType = detailEntity.getShow_type();
                        switch (courseCompaignType) {
                            case 0:
                                //图片
                                mImageView.setVisibility(View.VISIBLE);
                                mSimplePlay.setVisibility(View.GONE);
                                customViewPager.setVisibility(View.GONE);
                                mImageView.setImageURI(detailEntity.getShow_video_picurl());

                                break;
                            case 1:
                                //视频
                                mImageView.setVisibility(View.GONE);
                                mSimplePlay.setVisibility(View.VISIBLE);
                                customViewPager.setVisibility(View.GONE);
                                // The video gets a cover picture only when a picture url is given;
                                // without one the player keeps its default thumbnail.
                                mSimplePlay.setUp(detailEntity.getShow_video_url(), 0, "");
                                String coursePic = detailEntity.getShow_video_picurl();
                                if (!TextUtils.isEmpty(coursePic))
                                    Picasso.with(getActivity()).load(coursePic).into(mSimplePlay.thumbImageView);

                                break;
                            case 2:
                                //轮播图
                                mImageView.setVisibility(View.GONE);
                                mSimplePlay.setVisibility(View.GONE);
                                customViewPager.setVisibility(View.VISIBLE);
                                List<String> strings = detailEntity.getPic();
                                customViewPager.setListener(ParticpiateInfoFragment.this);
                                // The banner turns pages every 5000 ms and loads each url with
                                // Fresco; setListener must come before start so that page
                                // callbacks reach this fragment.
                                customViewPager.setImages(strings)
                                        .setDelayTime(5000)
                                        .setImageLoader(new FrescoImageLoader())
                                        .start();

                                break;
                        }
                    }
                    // The participator count comes from the first count entry only; without one
                    // the label keeps its layout text.
                    List<ParticipDetail.ActivityParticipatorCountEntity> activityParticipatorCount = participDetail.getActivityParticipatorCount();
                    if (activityParticipatorCount != null && activityParticipatorCount.size() > 0) {
                        ParticipDetail.ActivityParticipatorCountEntity countEntity = activityParticipatorCount.get(0);
                        mTextPeopleCount.setText("参与者（" + countEntity.getCount() + "人）");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // getActivity() is null once the fragment is detached, so finish() would throw;
                // the catch stops that from crashing the callback.
                try {
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ParticipDetail.class);
    }

    /**
     * Stops the banner's timer before the views are released, then clears the bound fields and
     * leaves EventBus, so no payment event reaches a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (customViewPager != null)
            customViewPager.stopAutoPlay();

        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);


    }

    /**
     * back_img and backActivityInfo both close the page; the others start a screen or a request
     * that needs activityId.
     */
    @OnClick({R.id.back_img, R.id.comment_imageview, R.id.collection_imageview, R.id.backActivityInfo,R.id.join_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

            case R.id.comment_imageview:
                Intent mComment = new Intent(getActivity(), CommentNewActivity.class);
                // Comment type 2 together with the activity id under "gameid" selects what the
                // comment screen lists.
                mComment.putExtra("commenttype", 2);
                mComment.putExtra("gameid", activityId);
                startActivity(mComment);

                break;
            // The same collect call toggles the state; the server's message decides the icon, so a
            // message containing "取消" (cancel) shows the uncollected icon and any other shows the
            // collected one.
            case R.id.collection_imageview:
                Tools.showDialog(getActivity());
                NetUtils.getInstance().collect("1", activityId, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        ToastUtil.shortShowToast(mssage);
                        Tools.dismissWaitDialog();
                        if (!mssage.contains("取消")) {
                            mCollectionImageview.setImageResource(R.mipmap.collected);
                        } else {
                            mCollectionImageview.setImageResource(R.mipmap.shoucang);
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                    }
                }, null);

                break;
            case R.id.backActivityInfo:
                getActivity().finish();
                break;
            // Completes the ViedeoPay filled by loadDatas with the activity id and type 2, and
            // marks the order as an activity for CommitOrderFragment; if no load has succeeded,
            // money and title are still unset.
            case R.id.join_now:
                Bundle args = new Bundle();
                viedeoPay.setCourseId(activityId);
                viedeoPay.setType(2);
                args.putSerializable("videoPay", viedeoPay);
                args.putBoolean("isActivity", true);
                ContainerActivity.startActivity(getActivity(), CommitOrderFragment.class, args);

                break;

        }
    }

    /**
     * These three scroll callbacks do nothing; the scroll view and banner only need the listener
     * objects.
     */
    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void scroll(MotionEvent motionEvent) {

    }

    private void cordiaLayout() {
    }

    private LinearLayout weChat, weFriend, wb, qq, qqZone;
    private TextView mCancleShare;
    /**
     * Sets the whole window's alpha, from 0.0 (transparent) to 1.0 (opaque); share() uses 0.5 to
     * dim the page behind the popup and 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * The popup is focusable, so it takes key and touch input while it is open. Closing it by any
     * route runs the dismiss listener, which restores full alpha.
     */
    private void share() {
        final UMImage image = new UMImage(getActivity(), R.mipmap.logo);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // findView must run before the listeners below are set, since the platform buttons and
        // cancel text are only found in this popup view.
        findView(view);
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        // Returning false lets every touch go through the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A non-null background is what lets a PopupWindow close on an outside tap or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // The share text is the title shown when the popup opens, so a share started before
        // loading finishes uses the layout's title text.
        final String share_content = mTitle.getText().toString();
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button closes the popup, restores the window and starts one
                // ShareAction with the same title, text, logo image and share_url; only the
                // platform constant differs.
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle("线下活动详情").withText(share_content).withMedia(image).withTargetUrl(share_url).share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 4;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withTitle("线下活动详情").withText(share_content).withMedia(image).withTargetUrl(share_url).share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 5;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText(share_content).withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText(share_content).withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withText(share_content).withTitle("线下活动详情").withMedia(image).withTargetUrl(share_url).share();
            }
        });


    }




    /**
     * Puts plain text on the system clipboard and confirms with a toast.
     */
    private void copyToClip(String content) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        cmb.setText(content);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    private int district;

    /**
     * Looks up the five platform buttons and the cancel text in the popup layout; these fields are
     * replaced each time share() opens a new popup.
     */
    private void findView(View view) {
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }

    /**
     * Forwards activity results to UMShareAPI so that platforms which return through another
     * activity can deliver their outcome to umShareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }
}
