/*
 * Shows one course video's detail screen: a player that stops unowned videos after their free
 * time, course info, a video catalog, a teacher card, the courseRecor list and the first comments.
 * It also offers comment, like, favorite, share and buy actions. onCreate binds views, builds the
 * adapters in setViews, then starts the course, teacher and courseRecor requests; onResume reloads
 * comments and installs a keyboard listener. courseDetail fills the shared videoMessage, videoId,
 * money and viedeoPay, which the player poll, buy, share and back paths read later, and catalog
 * taps replace them through videoComment. EventBus payment and comment events rerun courseDetail,
 * and leaving reports the play position before finishing.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.CatalogAdapter;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.adapter.RecorAdapter;
import com.brasatia.adapter.StartCommentAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CommentDetail;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.entity.DetailCourse;
import com.brasatia.entity.DetailTeacher;
import com.brasatia.entity.RecorDetail;
import com.brasatia.entity.VideoComment;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.CommitOrderFragment;
import com.brasatia.fragment.RequestCourseFragment_Home;
import com.brasatia.http.NetUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.PixelUtil;
import org.daldalia.common.utils.ToastUtil;

public class CourseDetailActiviy extends MyBaseActivity implements MyScrollview.ScrollViewListener {
    @Bind(R.id.simple_play)
    MyJZVideoPlayerStandard mSimplePlay;
    @Bind(R.id.back_Img)
    FrameLayout mBackImg;
    @Bind(R.id.titleTv)
    TextView mTitleTv;
    @Bind(R.id.one_Tab)
    TextView mOneTab;
    @Bind(R.id.two_Tab)
    TextView mTwoTab;
    @Bind(R.id.three_Tab)
    TextView mThreeTab;
    @Bind(R.id.four_Tab)
    TextView mFourTab;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.course_title_Tv)
    TextView mCourseTitleTv;
    @Bind(R.id.course_time_Tv)
    TextView mCourseTimeTv;
    @Bind(R.id.review_Tv)
    TextView mReviewTv;
    @Bind(R.id.prise_Tv)
    TextView mPriseTv;
    @Bind(R.id.fav_Img)
    ImageView mFavImg;
    @Bind(R.id.immed_have_Tv)
    TextView mImmedHaveTv;
    @Bind(R.id.etv)
    ExpandTextView mEtv;
    @Bind(R.id.catalog_RecyclerView)
    RecyclerView mCatalogRecyclerView;
    @Bind(R.id.head_img)
    SimpleDraweeView mHeadImg;
    @Bind(R.id.nickName)
    TextView mNickName;
    @Bind(R.id.industry)
    TextView mIndustry;
    @Bind(R.id.describe)
    TextView mDescribe;
    @Bind(R.id.comment_Tv)
    TextView mCommentTv;
    @Bind(R.id.comment_recyclerView)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.reply_Et)
    EditText mReplyEt;
    @Bind(R.id.reply_Btn)
    TextView mReplyBtn;
    @Bind(R.id.scrollView)
    MyScrollview mScrollView;
    @Bind(R.id.one_Rl)
    RelativeLayout mOneRl;
    @Bind(R.id.two_Lin)
    LinearLayout mTwoLin;
    @Bind(R.id.Three_Lin)
    LinearLayout mThreeLin;
    @Bind(R.id.recor_recyclerView)
    RecyclerView mRecorRecyclerView;
    @Bind(R.id.relaRecor)
    TextView relaRecor;
    @Bind(R.id.commentLL)
    LinearLayout commentLL;
    @Bind(R.id.askCourseLL)
    LinearLayout askCourseLL;
    @Bind(R.id.freeRv)
    RelativeLayout freeRv;
    @Bind(R.id.videoRv)
    RelativeLayout videoRv;
    @Bind(R.id.relatLL)
    LinearLayout relatLL;
    @Bind(R.id.comment_layout)
    LinearLayout commentLayout;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.just_buy)
    TextView justBuy;
    @Bind(R.id.shareImg)
    ImageView shareImg;
    private LinearLayout copyLink;

    private StartCommentAdapter startCommentAdapter;//点评
    private RecorAdapter recorAdapter;
    private int mScreenW;
    /**
     * Holds the four tab labels in tab order. setViews fills it, and setTabSelect uses the index
     * to choose which label is highlighted.
     */
    private TextView[] textView = new TextView[4];
    private boolean teachFlag = true;
    private boolean recorlFlag = true;
    private boolean commFlag = true;
    private DetailCourse detailCourse;
    private CommentNewAdapter mAdapter;
    private CommentDetailModel mCommentDetailModel;
    private String teacherId;
    /**
     * Price from the current video's per_cost. Both buy paths copy it into viedeoPay just before
     * opening the order screen.
     */
    private double money;
    private String courseId;
    /**
     * Starts as the intent's videoId and is then replaced by the server's video id and by catalog
     * taps. collect, playTime and newUp-free requests read whatever value it holds at that moment.
     */
    private String videoId;
    private DetailCourse.VideoMessageEntity videoMessage;
    private List<CommentModel> comments;
    private String share_url = "";
    /**
     * Seconds as a string, taken from the intent; the poll seeks to it once after playback starts.
     */
    private String continueTime;
    /**
     * Order payload built up piece by piece: the video id, title, remark, then money and type on
     * the buy click. It is passed as a Serializable to CommitOrderFragment.
     */
    private ViedeoPay viedeoPay;

    private long openTime;
    private long closeTime;

    /**
     * Created while the activity is constructed on the main thread, so the poll runnable posted to
     * it runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private boolean first = true;//继续播放
    private boolean second = true;//免费时长提示

    private int screenHeight = 0;
    private View.OnLayoutChangeListener layoutChangeListener;


    private boolean isSecond = false;//是否是二级评论(回复)
    private int pos = 0;
    /**
     * The comment being replied to. It starts as an empty model and is replaced when the adapter
     * reports a reply tap; it is only read while isSecond is true.
     */
    private CommentModel comment = new CommentModel();
    /**
     * Kept between taps. When a comment's is_like is empty, the value left from the previous tap
     * is toggled instead.
     */
    private int upType = 0;//点赞参数


    /**
     * Maps the scroll offset to a tab by stacking section heights, which are read on every call so
     * they follow content that loads later. Example: with mOneRl 600, mTwoLin 400, mThreeLin 300,
     * relaRecor 50 and the list 500, the boundaries are 1000, 1300 and 1850, so y = 1200 selects
     * tab 1.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        int y1 = mOneRl.getHeight() + mTwoLin.getHeight();
        int y2 = mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight();
        int y3 = mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight()
                + relaRecor.getHeight() + mRecorRecyclerView.getHeight();

        // A negative y, such as overscroll, matches none of the first three ranges and falls
        // through to tab 3.
        if (y >= 0 && y < y1) {
            fixTab(0);
        } else if (y1 <= y && y < y2) {
            fixTab(1);
        } else if (y2 <= y && y < y3) {
            fixTab(2);
        } else {
            fixTab(3);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("课程详情"); //统计页面
        MobclickAgent.onResume(this);          //统计时长

        // Reloads the comment preview on every resume, so a comment posted in CommentNewActivity
        // shows up on return.
        setData();
        // The stored height is not read by the keyboard check below, which compares against the
        // visible frame instead.
        screenHeight = this.getWindow().getDecorView().getHeight();
        //给Activity的decorView对象添加全局监听
        this.getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取View可见区域的bottom
                CourseDetailActiviy.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // When the decor's bottom no longer extends below the visible frame, the keyboard
                // is not covering the window. Reply mode is then dropped and the default comment
                // prompt restored. Zero bottoms are skipped because they come from the first
                // layout pass.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    isSecond = false;
                    mReplyEt.setHint("请输入你的评论");
                }
            }
        };
        this.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_course_detail);
        // Binding must come before setViews and the listeners below, which all use the bound
        // fields.
        ButterKnife.bind(this);

        // Start of the stay interval that onDestroy reports.
        openTime = System.currentTimeMillis();

        viedeoPay = new ViedeoPay();
        setViews();
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        //立即拥有
        mImmedHaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> coursemap = new HashMap<String, String>();
                // Analytics only. videoMessage is null until courseDetail succeeds, so an early
                // tap sends an empty title.
                coursemap.put("coursemsg", "课程名称：" + (videoMessage != null ? videoMessage.getTitle() : "") + ";课程id：" + courseId);
                MobclickAgent.onEvent(CourseDetailActiviy.this, "BuyCourse", coursemap);


                Bundle args2 = new Bundle();
                // Type 1 together with the current money and video id form the order; the same
                // payload is built by the just_buy button.
                viedeoPay.setMoney(money);
                viedeoPay.setType(1);
                args2.putSerializable("videoPay", viedeoPay);
                ContainerActivity.startActivity(CourseDetailActiviy.this, CommitOrderFragment.class, args2);
            }
        });
        courseId = getIntent().getStringExtra("courseId");//课程id(详情)
        // Logging the extra assumes it is present; the value also keys the course, teacher,
        // courseRecor and comment requests.
        Log.e("===courseid====", courseId);

        videoId = getIntent().getStringExtra("videoId");//视频id

        // The order's course id is actually the video id, and courseDetail later overwrites it
        // with the server's value.
        viedeoPay.setCourseId(videoId);



        continueTime = getIntent().getStringExtra("continueTime");//播放时间


        // Loads the course asynchronously; the player poll only starts once this succeeds and
        // posts the runnable.
        courseDetail();

        mScrollView.setScrollViewListener(this);
        // Shows the player panel and hides the free-time-over panel; each successful video load
        // resets the two panels the same way.
        freeRv.setVisibility(View.GONE);
        videoRv.setVisibility(View.VISIBLE);
        // Polls every 100 ms while the activity is alive: it enforces the free-time limit,
        // performs the one-time resume seek and shows the one-time free-time notice.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the poll alive even if a step below throws.
                handler.postDelayed(this, 100);
                if (videoMessage != null) {
                    // Only videos that are neither free nor bought are cut off. Past freeTime the
                    // player is reset to the start, the free panel replaces the video panel, and
                    // all players are released.
                    if (videoMessage.getFree() != 1 && videoMessage.getIsBuy() != 1) {
                        if (mSimplePlay.getCurrentPositionWhenPlaying() > videoMessage.getFreeTime()) {
                            mSimplePlay.setUp(videoMessage.getVideo_save_url(), 0, videoMessage.getTitle());
                            freeRv.setVisibility(View.VISIBLE);
                            videoRv.setVisibility(View.GONE);
                            mSimplePlay.onAutoCompletion();
                            JZVideoPlayer.releaseAllVideos();
                        }
                    }


                }

                try {
                    // Seeks only once, at the first poll after the media player reports it is
                    // playing, because first is cleared before seeking.
                    if (!TextUtils.isEmpty(continueTime)) {
                        if (JZMediaManager.instance().mediaPlayer.isPlaying() && first) {
                            first = false;
                            // continueTime holds seconds and seekTo takes milliseconds, so "90"
                            // seeks to 90000. A non-numeric value throws and is caught below.
                            JZMediaManager.instance().mediaPlayer.seekTo(Integer.parseInt(continueTime) * 1000);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Shown once per activity, at the first poll with the player playing; the
                    // second flag is cleared even when the video is free or bought.
                    if (JZMediaManager.instance().mediaPlayer.isPlaying() && second) {
                        second = false;
                        if (videoMessage.getFree() != 1 && videoMessage.getIsBuy() != 1) {
                            // freeTime is in milliseconds, so 30000 is shown as 30 seconds;
                            // integer division drops any remainder.
                            ToastUtil.shortShowToast("免费观看时间为：" + videoMessage.getFreeTime() / 1000 + "秒");

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // The guard avoids a double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        teacherDetail();
        recorDetail();

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Any payment outcome or a new comment reloads the course so the ownership label, price,
        // comment count and favorite icon match the server.
        if (event.getState() == BussEvent.After_Pay || event.getState() == BussEvent.Pay_Fail
                || event.getState() == BussEvent.Pay_Canale || event.getState() == BussEvent.Pay_Nomechine) {
            courseDetail();
        } else if (event.getState() == BussEvent.After_Comment) {
            courseDetail();
        }
    }


    /**
     * Fetches the course again only to refresh the comment count label. The null check covers a
     * reply that arrives after unbind has cleared the field.
     */
    private void getCommentCount() {
        NetUtils.getInstance().courseDetail(courseId, videoId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                AppLog.e(mssage);
                DetailCourse mDetailCourse = (DetailCourse) model.getModel();
                if (mDetailCourse != null && mCommentTv != null)
                    mCommentTv.setText("评论(" + mDetailCourse.getCommentCount() + ")");
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, DetailCourse.class);
    }


    private void courseDetail() {
        // The wait dialog is closed in both callbacks.
        Tools.showDialog(this);

        NetUtils.getInstance().courseDetail(courseId, videoId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                AppLog.e(mssage);
                Tools.dismissWaitDialog();
                detailCourse = (DetailCourse) model.getModel();
                if (detailCourse != null) {
                    videoMessage = detailCourse.getVideoMessage();
                    freeRv.setVisibility(View.GONE);
                    videoRv.setVisibility(View.VISIBLE);


                    // Free takes precedence over bought. Only an unowned paid video leaves the buy
                    // label clickable.
                    if (videoMessage.getFree() == 1) {
                        mImmedHaveTv.setClickable(false);
                        mImmedHaveTv.setText("免费视频");
                    } else if (videoMessage.getIsBuy() == 1) {
                        mImmedHaveTv.setClickable(false);
                        mImmedHaveTv.setText("已经拥有");
                    } else {
                        mImmedHaveTv.setText("立即拥有");
                        mImmedHaveTv.setClickable(true);
                    }

                    // Each successful load posts the poll once more.
                    handler.postDelayed(runnable, 100);//开始执行

                    // The server's video id replaces the intent value, so later favorite and
                    // play-time requests target the video actually loaded.
                    videoId = videoMessage.getId();
                    viedeoPay.setCourseId(videoId);

                    mCommentTv.setText("评论(" + detailCourse.getCommentCount() + ")");

                    if (videoMessage.getCollectStatus() == 1) {
                        mFavImg.setImageResource(R.mipmap.collected);
                    } else {
                        mFavImg.setImageResource(R.mipmap.shoucang);
                    }
                }

                // A null model stops here, before any of the player or text fields are touched.
                if (detailCourse == null) {
                    return;
                }
                mSimplePlay.setUp(detailCourse.getVideoMessage().getVideo_save_url()
                        , 0, detailCourse.getVideoMessage().getTitle());
                String video_pic_url = detailCourse.getVideoMessage().getVideo_pic_url();
                // The thumbnail is loaded only when a picture address exists; otherwise the player
                // keeps its default thumbnail.
                if (!TextUtils.isEmpty(video_pic_url)) {
                    Picasso.with(CourseDetailActiviy.this).load(video_pic_url).into(mSimplePlay.thumbImageView);
                }

                viedeoPay.setTitle(detailCourse.getVideoMessage().getTitle());

                mCourseTitleTv.setText(detailCourse.getVideoMessage().getTitle());

                viedeoPay.setContent(detailCourse.getVideoMessage().getRemark());
                mEtv.setContent(detailCourse.getVideoMessage().getRemark());
                mEtv.setMinVisibleLines(2);
                // play_time is formatted by TimeUtils.getTime for the duration label.
                long play_time = detailCourse.getVideoMessage().getPlay_time();
                String time = TimeUtils.getTime(play_time);
                mCourseTimeTv.setText(time);
                mReviewTv.setText("看过" + detailCourse.getPlayrecordCount() + "次");

                // The price is concatenated as a double, so 19.9 shows as ￥19.9 and 20 as ￥20.0.
                money = detailCourse.getVideoMessage().getPer_cost();
                mPriseTv.setText("￥" + money);

                int videoCount = detailCourse.getVideoCount();
                // A count of 0 hides the catalog section. Any other count shows it and appends the
                // returned list to the catalog adapter.
                switch (videoCount) {
                    case 0:
                        mTwoLin.setVisibility(View.GONE);
                        break;

                    default:
                        mTwoLin.setVisibility(View.VISIBLE);
                        List<DetailCourse.VideoListEntity> list = detailCourse.getVideoList();
                        catalogAdapter.appendAll(list);
                        break;
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
                // A failed course load shows the server message and closes the screen.
                finish();
            }
        }, DetailCourse.class);
    }

    /**
     * Links the tab array, sizes the indicator line and attaches three vertical lists, each
     * adapter starting with no data. It must run after binding and before any request fills the
     * adapters.
     */
    public void setViews() {
        textView[0] = mOneTab;
        textView[1] = mTwoTab;
        textView[2] = mThreeTab;
        textView[3] = mFourTab;
        initLine();
        recorAdapter = new RecorAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CourseDetailActiviy.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecorRecyclerView.setLayoutManager(layoutManager);
        mRecorRecyclerView.setAdapter(recorAdapter);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(CourseDetailActiviy.this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRecyclerView.setLayoutManager(layoutManager2);
        mAdapter = new CommentNewAdapter(this, null);
        mCommentRecyclerView.setAdapter(mAdapter);


        catalogAdapter = new CatalogAdapter(this, null);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mCatalogRecyclerView.setLayoutManager(layoutManager3);
        mCatalogRecyclerView.setAdapter(catalogAdapter);
        //课纲跳转
        catalogAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                DetailCourse.VideoListEntity videoListEntity = (DetailCourse.VideoListEntity) data;
                videoId = videoListEntity.getId();
                videoComment(videoListEntity);
            }
        });
    }

    private CatalogAdapter catalogAdapter;

    /**
     * Loads one catalog video's info into the shared state the same way courseDetail does. It does
     * not touch the comment count or the catalog, and a failure only shows a toast without
     * finishing.
     */
    private void videoComment(DetailCourse.VideoListEntity videoListEntity) {
        Tools.showDialog(this);

        NetUtils.getInstance().courseVideo(videoId, courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                VideoComment videoComment = (VideoComment) model.getModel();
                if (videoComment != null) {
                    videoMessage = videoComment.getVideoMessage();
                    freeRv.setVisibility(View.GONE);
                    videoRv.setVisibility(View.VISIBLE);
                    if (videoMessage != null) {
                        if (videoMessage.getFree() == 1) {
                            mImmedHaveTv.setClickable(false);
                            mImmedHaveTv.setText("免费视频");
                        } else if (videoMessage.getIsBuy() == 1) {
                            mImmedHaveTv.setClickable(false);
                            mImmedHaveTv.setText("已经拥有");
                        } else {
                            mImmedHaveTv.setText("立即拥有");
                            mImmedHaveTv.setClickable(true);
                        }
                        // Keeps the order payload pointed at the video now shown, so buying after
                        // a catalog tap orders that entry.
                        viedeoPay.setCourseId(videoMessage.getId());
                        mSimplePlay.setUp(videoMessage.getVideo_save_url()
                                , 0, videoMessage.getTitle());
                        // Unlike courseDetail, the picture address is passed to Picasso without an
                        // empty check.
                        Picasso.with(CourseDetailActiviy.this).load(videoMessage.getVideo_pic_url())
                                .into(mSimplePlay.thumbImageView);

                        viedeoPay.setTitle(videoMessage.getTitle());
                        mCourseTitleTv.setText(videoMessage.getTitle());
                        viedeoPay.setContent(videoMessage.getRemark());
                        mEtv.setContent(videoMessage.getRemark());
                        mEtv.setMinVisibleLines(2);
                        long play_time = videoMessage.getPlay_time();
                        String time = TimeUtils.getTime(play_time);
                        mCourseTimeTv.setText(time);

                        money = videoMessage.getPer_cost();
                        mPriseTv.setText("￥" + money);
                        if (videoMessage.getCollectStatus() == 1) {
                            mFavImg.setImageResource(R.mipmap.collected);
                        } else {
                            mFavImg.setImageResource(R.mipmap.shoucang);
                        }
                    }
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, VideoComment.class);
    }








    /**
     * Registers the reply callback on the comment adapter. Each setData success calls this again,
     * replacing the previous listener.
     */
    public void replay() {
        //回复二级评论
        mAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout commentNum, CommentModel homeSoon) {
                openBoard(commentLayout);
                isSecond = true;
                // Enters reply mode: the next send posts a reply to homeSoon, and the layout
                // listener leaves this mode once the keyboard closes.
                mReplyEt.setHint("回复@" + homeSoon.getUser_name());
                pos = position;
                comment = homeSoon;
            }
        });
    }

    /**
     * Toggles the soft keyboard. The layout argument is only used to reach the input method
     * service.
     */
    public void openBoard(LinearLayout mTextView) {
        InputMethodManager inputManager = (InputMethodManager) mTextView.getContext().getSystemService(mTextView.getContext().INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Requests page 1 with size 3 of the course's comments and shows at most the first two. It
     * also refreshes the count label and re-registers the like and reply callbacks.
     */
    public void setData() {
        NetUtils.getInstance().getWorkCommentList(1, 3, courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Log.e("---commentmmmmmm---", "获得评论列表成功");
                Log.e("======iddddddddddd", courseId);
                getCommentCount();
                mCommentDetailModel = (CommentDetailModel) model.getModel();
                comments = mCommentDetailModel.getResult();
                List<CommentModel> list1 = new ArrayList<>();
                if (comments != null) {
                    // Three returned comments become the first two; two or fewer are shown as they
                    // are; a null result shows none.
                    if (comments.size() > 2) {
                        list1.add(comments.get(0));
                        list1.add(comments.get(1));
                    } else {
                        list1.addAll(comments);
                    }
                }
                //点赞、点踩
                getUps();
                //回复
                replay();
                // Clearing before appending makes each reload replace the preview instead of
                // adding to it.
                mAdapter.clear();
                if (list1 != null)
                    mAdapter.append(list1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
                Log.e("---commentmmmmmm---", "获得评论列表失败");
            }
        }, CommentDetailModel.class);
    }

    /**
     * Registers the like callback on the comment adapter. Each tap sends the toggled state and
     * then reloads the preview.
     */
    public void getUps() {
        //点赞/点踩
        mAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel homeSoon, TextView upTv, int position) {
                Tools.showDialog(CourseDetailActiviy.this);
                // A non-numeric is_like throws here, after the wait dialog has been shown.
                if (!TextUtils.isEmpty(homeSoon.getIs_like())) {
                    upType = Integer.parseInt(homeSoon.getIs_like());
                }

                // Toggles between 0 and 2: 0 sends 2 and 2 sends 0; any other value is sent
                // unchanged.
                if (upType == 0) {
                    upType = 2;
                } else if (upType == 2) {
                    upType = 0;
                }
                NetUtils.getInstance().newUp(homeSoon.getId(), upType, 2, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // Reloads the preview so counts and like states come from the server
                        // rather than being patched locally.
                        setData();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                    }
                }, null);
            }
        });
    }

    /**
     * Single entry for every click forwarded by the binder; each case is selected by the clicked
     * view's id.
     */
    @OnClick({R.id.commentLL, R.id.one_Tab, R.id.two_Tab, R.id.three_Tab, R.id.reply_Btn,
            R.id.nobuy_back, R.id.just_buy, R.id.back_Img, R.id.four_Tab, R.id.fav_Img, R.id.Three_Lin, R.id.askCourseLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentLL://评论

                // Opens the full comment screen for this course, passing the course id under the
                // key gameid.
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 5);
                mComment.putExtra("gameid", courseId);
                startActivity(mComment);
                break;
            case R.id.one_Tab:
                // Tabs 0 to 2 scroll to the top of their section using the same summed heights as
                // onScrollChanged, then move the indicator themselves.
                mScrollView.scrollTo(0, 0);
                fixTab(0);
                break;
            case R.id.two_Tab:
                mScrollView.scrollTo(0, mOneRl.getHeight() + mTwoLin.getHeight());
                fixTab(1);
                break;
            case R.id.three_Tab:
                mScrollView.scrollTo(0, mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight());
                fixTab(2);
                break;

            case R.id.reply_Btn:

                String content = mReplyEt.getText().toString();
                // Empty text is rejected with a toast before any dialog or request starts.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortShowToast("请先输入评论内容...");
                    return;
                }
                Tools.showDialog(this);
                // Reply mode posts against the selected comment and its author; otherwise the
                // comment is posted against the course with an empty user id.
                if (isSecond) {
                    NetUtils.getInstance().addCommentNew(comment.getId(), content, 8, 1, comment.getUser_id(), new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast("评论回复成功");
                            mReplyEt.setText("");
                            // Both outcomes clear the input and leave reply mode. Only success
                            // reloads the preview.
                            mReplyEt.setHint("");
                            isSecond = false;
                            setData();
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast(mssage);
                            mReplyEt.setText("");
                            mReplyEt.setHint("");
                            isSecond = false;
                        }
                    }, null);
                } else {
                    NetUtils.getInstance().addCommentNew(courseId, content, 5, 0, "", new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast("评论成功");
                            mReplyEt.setText("");
                            setData();

                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast(mssage);
                        }
                    }, null);
                }
                break;
            case R.id.nobuy_back:
                // Same exit path as back_Img: the position is reported only for videos the user
                // may watch fully, then the screen closes.
                int positionFree = mSimplePlay.getCurrentPositionWhenPlaying();
                int durationFree = mSimplePlay.getDuration();
                DecimalFormat dfFree = new DecimalFormat("0.00");
                dfFree.format((double) positionFree / (double) durationFree);
                AppLog.e("=========back_Img=======position====" + positionFree
                        + "======duration====" + durationFree);
                // Requires a known position and duration. A player that never started, or has been
                // reset, skips the report and closes at once.
                if (positionFree > 0 && durationFree > 0) {
                    if ((videoMessage.getFree() == 1) || (videoMessage.getIsBuy() == 1)) {

                        // The position is in milliseconds and is sent as whole seconds, so 125400
                        // becomes "125". The screen closes whether or not the request succeeds.
                        NetUtils.getInstance().playTime(videoId, positionFree / 1000 + "", new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                finish();
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                finish();
                            }
                        }, null);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
                break;
            case R.id.just_buy:
                // Builds the same order payload as the buy label in onCreate.
                Bundle args3 = new Bundle();
                viedeoPay.setMoney(money);
                viedeoPay.setType(1);
                args3.putSerializable("videoPay", viedeoPay);
                ContainerActivity.startActivity(CourseDetailActiviy.this, CommitOrderFragment.class, args3);
                break;
            case R.id.back_Img:
                int position = mSimplePlay.getCurrentPositionWhenPlaying();

                int duration = mSimplePlay.getDuration();
                DecimalFormat df = new DecimalFormat("0.00");
                df.format((double) position / (double) duration);
                AppLog.e("=========back_Img=======position====" + position
                        + "======duration====" + duration);
                if (position > 0 && duration > 0) {
                    if ((videoMessage.getFree() == 1) || (videoMessage.getIsBuy() == 1)) {

                        NetUtils.getInstance().playTime(videoId, position / 1000 + "", new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                finish();
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                finish();
                            }
                        }, null);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }

                break;
            case R.id.four_Tab:
                // Tab 3 scrolls past the courseRecor section, matching the last boundary used in
                // onScrollChanged.
                fixTab(3);
                mScrollView.scrollTo(0, mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight()
                        + relaRecor.getHeight() + mRecorRecyclerView.getHeight());
                break;
            case R.id.fav_Img:
                Tools.showDialog(this);

                // The server toggles the favorite. The icon is chosen from the reply text: a
                // message containing 取消 shows the empty icon, and any other message shows the
                // filled one.
                NetUtils.getInstance().collect("3", videoId, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        ToastUtil.shortShowToast(mssage);
                        Tools.dismissWaitDialog();
                        if (!mssage.contains("取消")) {
                            mFavImg.setImageResource(R.mipmap.collected);
                        } else {
                            mFavImg.setImageResource(R.mipmap.shoucang);
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        ToastUtil.shortShowToast(mssage);
                        Tools.dismissWaitDialog();
                    }
                }, null);

                break;
            case R.id.Three_Lin:
                // teacherId stays null until teacherDetail succeeds, so taps before that do
                // nothing.
                if (teacherId != null) {
                    Intent intent2 = new Intent(this, StarPersonDetailActiviy.class);
                    intent2.putExtra("teacherId", teacherId);
                    startActivity(intent2);
                }
                break;
            case R.id.askCourseLL:
                Bundle args_ = new Bundle();
                args_.putInt("cross", 2);
                ContainerActivity.startActivity(this, RequestCourseFragment_Home.class, args_);
                break;

        }
    }

    /**
     * Sizes the indicator to a quarter of the screen width and 2 dp high; on a 1080 px wide screen
     * it is 270 px wide.
     */
    private void initLine() {
        mScreenW = PixelUtil.getScreenWidth(this);
        int w = PixelUtil.dp2px(this, 2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mScreenW / 4, w);
        mLine.setLayoutParams(lp);

    }

    /**
     * Moves the indicator by whole tab widths. With a 1080 px screen, index 2 sets a left margin
     * of 540. It then recolours the labels.
     */
    private void fixTab(int index) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLine.getLayoutParams();
        lp.leftMargin = (mScreenW / 4) * index;
        mLine.setLayoutParams(lp);
        setTabSelect(index);
    }

    /**
     * Gives the tab at position the highlight colour and every other tab the grey colour.
     */
    private void setTabSelect(int position) {
        for (int i = 0; i < textView.length; i++) {
            if (position == i) {
                textView[i].setTextColor(getResources().getColor(R.color.tab_color));
            } else {
                textView[i].setTextColor(getResources().getColor(R.color.text_gray));

            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player when the activity pauses stops playback in the background. The
        // poll keeps running but finds nothing playing.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("课程详情");
        MobclickAgent.onPause(this);
    }


    /**
     * Applies the same height-to-tab mapping as onScrollChanged, but takes a plain View.
     */
    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {

        int y1 = mOneRl.getHeight() + mTwoLin.getHeight();
        int y2 = mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight();
        int y3 = mOneRl.getHeight() + mTwoLin.getHeight() + mThreeLin.getHeight()
                + relaRecor.getHeight() + mRecorRecyclerView.getHeight();
        if (y >= 0 && y < y1) {
            fixTab(0);
        } else if (y1 <= y && y < y2) {
            fixTab(1);
        } else if (y2 <= y && y < y3) {
            fixTab(2);
        } else {
            fixTab(3);
        }
    }

    /**
     * Requests page 1 with size 2 of the current video's comments and appends them to
     * startCommentAdapter.
     */
    private void commDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().commentList(videoId, "1", "2", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                commFlag = false;
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                List<CommentDetail> list = (List<CommentDetail>) model.getModelList();
                startCommentAdapter.appendAll(list);

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, CommentDetail.class);
    }

    /**
     * Appends the courseRecor list to its adapter only when it is non-empty, so a null or empty
     * reply leaves the list unchanged.
     */
    private void recorDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().courseRecor(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                recorlFlag = false;
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                List<RecorDetail> list = (List<RecorDetail>) model.getModelList();
                if (list != null && list.size() > 0) {
                    recorAdapter.appendAll(list);
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, RecorDetail.class);
    }

    /**
     * Fills the teacher card and stores teacherId, which enables the tap on the teacher section.
     */
    private void teacherDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().courseTeacherDetail(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                teachFlag = false;
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                DetailTeacher detailTeacher = (DetailTeacher) model.getModel();
                if (detailTeacher != null) {

                    mHeadImg.setImageURI(detailTeacher.getHead_url());
                    mNickName.setText(detailTeacher.getName());
                    mIndustry.setText(detailTeacher.getLevel());
                    mDescribe.setText(detailTeacher.getIntroduction());
                    teacherId = detailTeacher.getTeacher_id();

                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, DetailTeacher.class);
    }


    /**
     * Changes the whole activity window's alpha; the share popup dims the page with 0.5 and
     * restores it with 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private LinearLayout weChat, weFriend, wb, qq, qqZone;

    private TextView mCancleShare;

    /**
     * Receives share outcomes. Success sends a per-platform analytics event and, except for
     * favorites, reports the share to the server.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", platform.toString());
            // Compares the enum's string form against each platform's constant name; platforms not
            // listed get no analytics event.
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(CourseDetailActiviy.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(CourseDetailActiviy.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(CourseDetailActiviy.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(CourseDetailActiviy.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(CourseDetailActiviy.this, "sinashare");
            }
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(CourseDetailActiviy.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Reports one share for the course, not the current video, and toasts the server
                // message either way.
                NetUtils.getInstance().shareCount(courseId, 1, new NetCallBack() {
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
            Toast.makeText(CourseDetailActiviy.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailActiviy.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private int district;

    /**
     * Opens a bottom share sheet over a dimmed window. It picks the share address and title from
     * the current video, and each platform button closes the sheet and shares the same content.
     */
    private void share() {

        // The shared picture is always the bundled logo resource.
        final UMImage image = new UMImage(this, R.mipmap.logo);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        // Returning false lets every touch reach the popup normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable lets the focusable popup close on outside touches and back, and
        // the dismiss listener then restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // The sheet's buttons are looked up only after inflation and before their listeners are
        // set below.
        findView(view);
        // Uses the video's share address when present, otherwise a fixed fallback address.
        if (videoMessage != null && !TextUtils.isEmpty(videoMessage.getShare_url())) {
            share_url = videoMessage.getShare_url();
        } else {
            share_url = "https://www.baidu.com/";
        }
        final String share_content = videoMessage != null ? videoMessage.getTitle() : "";


        // Cancel closes the sheet; the alpha reset here repeats what the dismiss listener already
        // does.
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
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                // Each platform button builds a fresh ShareAction with the same title, text, logo
                // and address, changing only the platform.
                new ShareAction(CourseDetailActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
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
                new ShareAction(CourseDetailActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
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

                new ShareAction(CourseDetailActiviy.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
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
                new ShareAction(CourseDetailActiviy.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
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
                new ShareAction(CourseDetailActiviy.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });


    }

    /**
     * Puts str on the clipboard through ClipboardManager.setText and confirms with a toast.
     */
    private void copyToClip(String str) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
        Toast.makeText(CourseDetailActiviy.this, "复制成功", Toast.LENGTH_SHORT).show();


    }

    /**
     * Looks up the share sheet's six controls inside the inflated popup view, not inside the
     * activity layout.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on to the share SDK so third-party login and share flows can report back
        // to umShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the 100 ms poll, which would otherwise keep touching views
        // after they are unbound below.
        handler.removeMessages(17);
        handler.removeCallbacks(runnable);
        // Unregisters before unbinding, so no payment event can start courseDetail against nulled
        // views.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        closeTime = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        // Stay time in whole seconds; an activity open for 75300 ms reports 75.
        long stay = (closeTime - openTime) / 1000;
        map.put("每个视频页面的停留时长", "每个视频页面的停留时长:" + stay + "秒");
        MobclickAgent.onEvent(this, "coursedetailstaytime", map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed. The player handles it first, and only when it does not is the
        // position reported before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // JZVideoPlayer.backPress returns true when a player used the back press itself, in
            // which case the screen stays open.
            if (!JZVideoPlayer.backPress()) {
                int position = mSimplePlay.getCurrentPositionWhenPlaying();
                int duration = mSimplePlay.getDuration();
                DecimalFormat df = new DecimalFormat("0.00");
                df.format((double) position / (double) duration);
                AppLog.e("=========onKeyDown===========");
                if (position > 0 && duration > 0) {
                    if ((videoMessage.getFree() == 1) || (videoMessage.getIsBuy() == 1)) {
                        NetUtils.getInstance().playTime(videoId, position / 1000 + "", new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                finish();
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                finish();
                            }
                        }, null);
                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
            }
            // Returning true without calling super keeps the default finish from happening; the
            // screen only closes through finish() above.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
