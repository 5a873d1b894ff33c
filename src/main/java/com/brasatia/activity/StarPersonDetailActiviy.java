/*
 * Shows the profile page of the teacher named by the "teacherId" intent extra. The page has a
 * header that is either a picture or a video, follow and collect buttons, the teacher's video
 * courses, activities and first two comments, and an input box for commenting. onCreate binds the
 * views, builds the lists, starts the teacher, course and activity requests, and attaches the
 * reply and like listeners to the comment adapter; onResume reloads the comments each time the
 * screen shows. isSecond and pos hold shared reply state: a reply tap sets them, and the send
 * button reads them to choose between a reply to comments.get(pos) and a top-level comment.
 * Successful follow, collect, comment, reply and like calls re-fetch teacher detail or comments to
 * refresh the screen, as does an After_Comment event from the event bus.
 */
package com.brasatia.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.adapter.StartActiveAdapter;
import com.brasatia.adapter.StartCommentAdapter;
import com.brasatia.adapter.StartVideoAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ActiyDetail;
import com.brasatia.entity.CommentDetail;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.entity.CourseDetail;
import com.brasatia.entity.TeacherDetail;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.RequestCourseFragment_Home;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 名人大咖
 */
public class StarPersonDetailActiviy extends MyBaseActivity implements MyScrollview.ScrollViewListener {

    @Bind(R.id.back_Img)
    FrameLayout mBackImg;
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.myScrollView)
    MyScrollview myScrollView;
    @Bind(R.id.titleTv)
    TextView mTitleTv;
    @Bind(R.id.head_img)
    SimpleDraweeView mHeadImg;
    @Bind(R.id.name_Tv)
    TextView mNameTv;
    @Bind(R.id.job_Tv)
    TextView mJobTv;
    @Bind(R.id.fans_Tv)
    TextView mFansTv;
    @Bind(R.id.addFollow_Lin)
    ImageView mAddFollowLin;
    @Bind(R.id.collection_Lin)
    ImageView mCollectionLin;
    @Bind(R.id.course_Lin)
    ImageView mCourseLin;
    @Bind(R.id.etv)
    ExpandTextView mEtv;
    @Bind(R.id.numOfVideo_Tv)
    TextView mNumOfVideoTv;
    @Bind(R.id.video_recyclerView)
    RecyclerView mVideoRecyclerView;
    @Bind(R.id.video_More)
    ImageView mVideoMore;
    @Bind(R.id.active_recyclerView)
    RecyclerView mActiveRecyclerView;
    @Bind(R.id.comment_recyclerView)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.reply_Et)
    EditText mReplyEt;
    @Bind(R.id.reply_Btn)
    TextView mReplyBtn;
    @Bind(R.id.underLineTv)
    TextView underLineTv;
    @Bind(R.id.commentTv)
    TextView commentTv;
    @Bind(R.id.commentLL)
    LinearLayout commentLL;
    @Bind(R.id.videoMoreLL)
    LinearLayout videoMoreLL;
    @Bind(R.id.activityMoreLL)
    LinearLayout activityMoreLL;
    @Bind(R.id.simple_play)
    MyJZVideoPlayerStandard mSimplePlay;
    @Bind(R.id.person_title)
    RelativeLayout personTitle;
    /**
     * Read from the "teacherId" intent extra in onCreate before any request starts; every request
     * on this screen is keyed by it.
     */
    private String teacherId;
    /**
     * True while the course list is expanded. Each video_More click flips it, and it starts
     * collapsed.
     */
    private boolean videoMoreFlag = false;
    private StartVideoAdapter startVideoAdapter;
    private StartActiveAdapter startActiveAdapter;
    private StartCommentAdapter startCommentAdapter;
    private List<String> strings;
    /**
     * Set together with pos by the adapter's reply listener. It is cleared when a reply request
     * finishes, whether it succeeds or fails, and by the layout listener in onResume once the
     * keyboard is gone. While true, the send button posts a reply to comments.get(pos) instead of
     * a top-level comment.
     */
    private boolean isSecond = false;//区分是否是对评论回复;
    private int pos = 0;//被回复评论的位置

    /**
     * Full course list from courseDetail, replaced by an empty list when the response has none.
     * listTwoCourse holds its first two entries only when there are more than two. Both stay null
     * until that request succeeds.
     */
    private List<CourseDetail> listCourse;
    private ArrayList<CourseDetail> listTwoCourse;
    /**
     * Kept between taps and overwritten from the comment's is_like whenever that value is
     * non-empty. A comment with an empty is_like therefore starts from whatever the previous tap
     * left here.
     */
    private int upType = 0;															//点赞请求类型

    private CommentNewAdapter mAdapter;
    private CommentDetailModel mCommentDetailModel;

    /**
     * Each is set to false in the success callback of courseDetail, activityDetail and
     * commentDetail respectively.
     */
    private boolean numFlag = true;
    private boolean underFlag = true;
    private boolean commFlag = true;

    /**
     * Full result of the last comment list load. The adapter shows only a leading prefix of this
     * list, so an adapter position indexes the same comment here; replay and the reply button rely
     * on that.
     */
    private List<CommentModel> comments;
    /**
     * Held so onResume can remove the listener it added last time before adding a new one; without
     * this, each resume would stack another listener on the decor view.
     */
    private View.OnLayoutChangeListener layoutChangeListener;


    /**
     * Runs on every return to the screen. It starts the analytics page, reloads the comment list
     * so comments posted from another screen show up, and swaps in a fresh layout listener.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("名人大咖详情");
        MobclickAgent.onResume(StarPersonDetailActiviy.this);
        setData();
        View view = getWindow().getDecorView();
        int screenHeight = view.getHeight();
        // 软键盘收起后恢复为普通评论
        getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        // Checks on every layout pass of the decor view whether the keyboard has closed, which is
        // when reply mode ends.
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // A bottom or oldBottom of 0 means the decor view has not been laid out yet. The
                // visible frame's bottom rises while the keyboard is up. For example, with a decor
                // bottom of 1920 and a visible bottom of 1100, 1920 - 1100 = 820 keeps reply mode.
                // Once the keyboard hides, the visible bottom returns to 1920, the difference is
                // 0, and the hint returns to the plain comment prompt.
                if (bottom != 0 && oldBottom != 0 && (bottom - rect.bottom) <= 0) {
                    isSecond = false;
                    mReplyEt.setHint("请输入你的评论");
                }
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);

    }

    /**
     * Order matters here. The layout must be set before binding, and views must be bound before
     * setViews touches them. teacherId must be read before the first request, and replay and
     * getUps need the comment adapter that setViews creates. The teacher, course and activity
     * requests run together and fill their sections as each answers; comments load in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_star_person_detail);
        // Butter Knife
        ButterKnife.bind(this);
        //初始化UI
        setViews();
        teacherId = getIntent().getStringExtra("teacherId");
        Log.e("=======teacherId", teacherId);
        taacherDetail();
        // The player's own back button closes the screen.
        mSimplePlay.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // EventBus throws if the same subscriber registers twice, hence the check; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        courseDetail();                        //视频
        activityDetail();                        //活动
        getUps();                                //点赞
        replay();                                //回复
    }

    /**
     * Only After_Comment is handled. It reloads teacher detail, which refreshes the comment count
     * label along with the rest of the header.
     */
    @Subscribe
    public void onEventMainThread(final BussEvent event) {
        if (event.getState() == BussEvent.After_Comment) {
            taacherDetail();
        }
    }

    /**
     * Applies a translucent status bar at alpha 40 with personTitle as the reference view, then
     * colors the bar with bar_color.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 40, personTitle);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.bar_color));
    }

    /**
     * unbind nulls the view fields, which lets late callbacks in taacherDetail skip their work;
     * unregister pairs with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the three vertical lists with empty adapters that the network callbacks fill later,
     * and collapses the intro text to two lines. Tapping a course opens CourseDetailActiviy with
     * its id. Tapping an activity opens ParticpiateInfoActivity with its id and picture URL. The
     * comment adapter's reply and like listeners are attached separately in replay and getUps,
     * which must therefore run after this method.
     */
    public void setViews() {

        mEtv.setMinVisibleLines(2);
        strings = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVideoRecyclerView.setLayoutManager(linearLayoutManager);
        startVideoAdapter = new StartVideoAdapter(this, null);
        mVideoRecyclerView.setAdapter(startVideoAdapter);
        startVideoAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // data is the item the adapter hands back; courseDetail fills this adapter with
                // CourseDetail items, which the cast depends on.
                CourseDetail courseData = (CourseDetail) data;
                Intent intent = new Intent(StarPersonDetailActiviy.this, CourseDetailActiviy.class);
                intent.putExtra("courseId", courseData.getId());
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActiveRecyclerView.setLayoutManager(linearLayoutManager1);
        startActiveAdapter = new StartActiveAdapter(this, null);
        mActiveRecyclerView.setAdapter(startActiveAdapter);
        startActiveAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ActiyDetail actiyDetail = (ActiyDetail) data;
                Intent intent = new Intent(StarPersonDetailActiviy.this, ParticpiateInfoActivity.class);
                intent.putExtra("activityId", actiyDetail.getId());
                intent.putExtra("imageUrl", actiyDetail.getShow_pic_url());
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRecyclerView.setLayoutManager(linearLayoutManager2);
        mAdapter = new CommentNewAdapter(this, null);
        mCommentRecyclerView.setAdapter(mAdapter);
        // Registers this activity for scroll callbacks, which onScrollChanged ignores.
        myScrollView.setScrollViewListener(this);

    }

    /**
     * Registers the adapter's reply callback. It raises the keyboard, enters reply mode and names
     * the target user in the hint. position is used as an index into comments, which works because
     * the adapter holds the first items of that list in the same order.
     */
    public void replay() {
        mAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout commentNum, CommentModel homeSoon) {
                openBoard(commentNum);
                isSecond = true;
                mReplyEt.setHint("回复@" + comments.get(position).getUser_name());
                pos = position;
            }
        });
    }

    /**
     * The layout argument only provides a Context for looking up the input method service.
     * SHOW_FORCED keeps the keyboard open until the user dismisses it.
     */
    public void openBoard(RelativeLayout mTextView) {
        InputMethodManager inputManager = (InputMethodManager) mTextView.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Fetches teacher detail again only to refresh the comment count label after the comment list
     * loads. Any exception while setting the text, such as commentTv being null after unbind, is
     * caught and printed.
     */
    private void commentCount() {
        NetUtils.getInstance().teacherDetail(teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                TeacherDetail teacherDetail = (TeacherDetail) model.getModel();
                if (teacherDetail != null) {
                    try {
                        commentTv.setText("评论" + "(" + teacherDetail.getCommentCount() + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                AppLog.e(mssage);
            }
        }, TeacherDetail.class);
    }

    /**
     * Loads the teacher's comments and shows at most the first two, while keeping the full result
     * in comments for reply lookups. With three results, items 0 and 1 are shown; with one, that
     * one is shown; with a null result, the shown list is emptied. Called from onResume and after
     * every successful comment, reply or like.
     */
    public void setData() {

        NetUtils.getInstance().getWorkCommentList(1, 3, teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Log.e("---commentmmmmmm---", "获得评论列表成功");
                // The count refresh runs as its own request, alongside the list update below.
                commentCount();
                mCommentDetailModel = (CommentDetailModel) model.getModel();
                comments = mCommentDetailModel.getResult();
                // 只显示前两条评论
                List<CommentModel> TmpComment = new ArrayList<>();
                if (comments != null) {
                    if (comments.size() > 2) {
                        TmpComment.add(comments.get(0));
                        TmpComment.add(comments.get(1));
                    } else {
                        TmpComment.addAll(comments);
                    }
                }
                mAdapter.clear();
                if (TmpComment != null) {
                    mAdapter.append(TmpComment);
                }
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
     * Registers the adapter's like callback, which toggles the comment's like state and sends it.
     * Starting from is_like "0", the request sends 2; from "2", it sends 0; any other value is
     * sent unchanged. On success the comment list is reloaded so the adapter shows the server's
     * new state. The wait dialog is closed on both outcomes.
     */
    public void getUps() {
        mAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel homeSoon, TextView upTv, int position) {
                Tools.showDialog(StarPersonDetailActiviy.this);
                if (!TextUtils.isEmpty(homeSoon.getIs_like())) {
                    upType = Integer.parseInt(homeSoon.getIs_like());
                }

                // 在 0 和 2 之间切换点赞状态
                if (upType == 0)
                {
                    upType = 2;
                } else if (upType == 2)
                {
                    upType = 0;
                }
                Log.e("======uptyppppppp", "" + upType);
                NetUtils.getInstance().newUp(homeSoon.getId(), upType, 2, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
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
     * Single handler for the seven clickable views. The generated binder routes each of them here,
     * and the switch picks the action by id.
     */
    @OnClick({R.id.back_Img, R.id.addFollow_Lin, R.id.collection_Lin, R.id.course_Lin, R.id.video_More, R.id.reply_Btn,R.id.commentLL})
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens the full comment screen for this teacher; commenttype 4 matches the type that
            // the top-level comment request below uses.
            case R.id.commentLL:
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 4);
                mComment.putExtra("gameid", teacherId);
                startActivity(mComment);
                break;
            // Blank input only shows a toast. Otherwise the wait dialog goes up, and isSecond
            // picks between a reply and a top-level comment.
            case R.id.reply_Btn:
                String content = mReplyEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortShowToast("请先输入评论内容...");
                } else {
                    Tools.showDialog(this);
                    // Reply path: the parent comment's id and its author's user id come from
                    // comments.get(pos). The text, the hint and reply mode are reset on success
                    // and failure alike, but only success reloads the list.
                    if (isSecond) {
                        Log.e("---commentidddddd", comments.get(pos).getId());
                        Log.e("----useridddddd", comments.get(pos).getUser_id());
                        NetUtils.getInstance().addCommentNew(comments.get(pos).getId(), content, 8, 1, comments.get(pos).getUser_id(), new NetCallBack() {
                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast("评论回复成功");
                                mReplyEt.setText("");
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
                        // Top-level path: the comment targets teacherId with type 4 and an empty
                        // user. The hint is left as it is, since reply mode is already off.
                        NetUtils.getInstance().addCommentNew(teacherId, content, 4, 0, "", new NetCallBack() {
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
                }
                break;
            case R.id.back_Img:
                finish();
                break;
            case R.id.addFollow_Lin:
                teacherAttention();
                break;
            case R.id.collection_Lin:
                teacherCollect();
                break;
            // Opens the teacher's course list inside ContainerActivity, passing cross = 3 and the
            // teacher id as fragment arguments.
            case R.id.course_Lin:
                Bundle args_ = new Bundle();
                args_.putInt("cross", 3);
                args_.putString("teacherId", teacherId);
                ContainerActivity.startActivity(StarPersonDetailActiviy.this, RequestCourseFragment_Home.class, args_);
                break;
            // Flips between the collapsed and expanded course lists. With five courses, the first
            // tap hands all five to the adapter and shows the up arrow. The next tap hands over
            // listTwoCourse, the first two, and shows the down arrow. Both lists come from
            // courseDetail, which must have succeeded first.
            case R.id.video_More:
                if (videoMoreFlag) {
                    videoMoreFlag = false;
                } else {
                    videoMoreFlag = true;
                }


                if (videoMoreFlag) {
                    mVideoMore.setImageResource(R.drawable.ic_arrow_up_light_round);
                    startVideoAdapter.appendAll(listCourse);
                } else {
                    mVideoMore.setImageResource(R.drawable.ic_arrow_down_light_round);
                    startVideoAdapter.appendAll(listTwoCourse);
                }
                break;
        }

    }

    /**
     * Sends a collect request for this teacher and shows the server's message either way. On
     * success, teacher detail is reloaded, which redraws the collection icon from collectStatus.
     */
    private void teacherCollect() {
        Tools.showDialog(this);
        NetUtils.getInstance().collect("2", teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
                taacherDetail();

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    /**
     * Same pattern for following: on success, the reload redraws the follow icon from
     * followStatus.
     */
    private void teacherAttention() {
        Tools.showDialog(this);
        NetUtils.getInstance().followed(teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
                taacherDetail();

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }


    /**
     * The back key goes to the video player first, and the event is consumed when the player
     * reports handling it. Otherwise the screen finishes and the key is still passed to the
     * superclass.
     */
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
     * Releases every player so video does not keep playing off screen, and closes the analytics
     * page opened in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("名人大咖详情");
        MobclickAgent.onPause(StarPersonDetailActiviy.this);
    }

    /**
     * Required by MyScrollview.ScrollViewListener; the scroll position is not used.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {

    }

    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }


    /**
     * Loads the teacher's activities. A non-empty list goes to the adapter and shows the activity
     * section with its divider line; a null or empty list hides both. Exceptions in the success
     * path, such as views nulled by unbind, are caught and printed.
     */
    private void activityDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().teacherActivityDetail(teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                try {

                    underFlag = false;
                    Tools.dismissWaitDialog();
                    List<ActiyDetail> list = (List<ActiyDetail>) model.getModelList();
                    if (list != null && list.size() > 0) {
                        startActiveAdapter.appendAll(list);
                        activityMoreLL.setVisibility(View.VISIBLE);
                        underLineTv.setVisibility(View.VISIBLE);

                    } else {
                        activityMoreLL.setVisibility(View.GONE);
                        underLineTv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
            }
        }, ActiyDetail.class);
    }

    /**
     * Requests a comment list for the teacher and hands the result to startCommentAdapter,
     * clearing the wait dialog first.
     */
    private void commentDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().commentList(teacherId, "1", "2", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                commFlag = false;
                Tools.dismissWaitDialog();
                List<CommentDetail> list = (List<CommentDetail>) model.getModelList();

                startCommentAdapter.appendAll(list);

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
            }
        }, CommentDetail.class);
    }

    /**
     * Loads the teacher's video courses, sets the count label and section visibility, then gives
     * the adapter at most two courses. With five courses, the label shows a count of 5,
     * listTwoCourse holds courses 0 and 1, and only those two reach the adapter. With two or
     * fewer, all of them go to the adapter and listTwoCourse stays empty.
     */
    private void courseDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().teacherCourseDetail(teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                numFlag = false;
                Tools.dismissWaitDialog();
                listCourse = (List<CourseDetail>) model.getModelList();
                if (listCourse != null && listCourse.size() > 0) {
                    try {
                        mNumOfVideoTv.setVisibility(View.VISIBLE);
                        videoMoreLL.setVisibility(View.VISIBLE);
                        mNumOfVideoTv.setText("视频课程" + "(" + listCourse.size() + "个)");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        videoMoreLL.setVisibility(View.GONE);
                        mNumOfVideoTv.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // A null response becomes an empty list, so the size checks below and the
                // video_More toggle never see null.
                if (listCourse == null) {
                    listCourse = new ArrayList<>();
                }

                listTwoCourse = new ArrayList<>();

                listTwoCourse.clear();
                AppLog.e("========size111========" + listCourse.size());

                // 默认只显示前两个课程
                if (listCourse.size() <= 2) {
                    startVideoAdapter.appendAll(listCourse);
                } else {
                    for (int i = 0; i < listCourse.size(); i++) {
                        CourseDetail courseDetail = listCourse.get(i);
                        if (i < 2) {
                            listTwoCourse.add(courseDetail);
                        }
                    }
                    AppLog.e("========size222========" + listTwoCourse.size());
                    startVideoAdapter.appendAll(listTwoCourse);
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
            }
        }, CourseDetail.class);
    }

    /**
     * Loads the teacher's profile and redraws the header: follow and collect icons (status 1
     * selects the highlighted icon), avatar, name, level, like count as the fans figure, intro
     * text and comment count. Also called after follow, collect and the After_Comment event. A
     * failed request closes the screen, including on those later reloads.
     */
    private void taacherDetail() {
        Tools.showDialog(this);
        NetUtils.getInstance().teacherDetail(teacherId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                TeacherDetail teacherDetail = (TeacherDetail) model.getModel();
                // Views are null once unbound in onDestroy, so a late response is ignored.
                if (teacherDetail != null && mAddFollowLin != null) {

                    if (teacherDetail.getFollowStatus() == 1) {
                        mAddFollowLin.setImageResource(R.mipmap.homepeople_follow_selected);
                    } else {
                        mAddFollowLin.setImageResource(R.mipmap.homepeople_followfollow);
                    }

                    if (teacherDetail.getCollectStatus() == 1) {
                        mCollectionLin.setImageResource(R.mipmap.homepeople_collection_selected);
                    } else {
                        mCollectionLin.setImageResource(R.mipmap.homepeople_ollection);
                    }

                    mHeadImg.setImageURI(teacherDetail.getHead_url());
                    mNameTv.setText(teacherDetail.getName());
                    mJobTv.setText(teacherDetail.getLevel());
                    // The empty-string prefix turns the value into text; an int handed to setText
                    // would be read as a string resource id.
                    mFansTv.setText("" + teacherDetail.getLikeCount());
                    mEtv.setContent(teacherDetail.getRemark());
                    commentTv.setText("评论" + "(" + teacherDetail.getCommentCount() + ")");

                    // 顶部：0 图片，1 视频
                    int top_type = teacherDetail.getTop_type();
                    // Any top_type other than 0 or 1 leaves both header views as the layout set
                    // them.
                    switch (top_type) {
                        case 0:
                            mImageView.setVisibility(View.VISIBLE);
                            mSimplePlay.setVisibility(View.GONE);

                            String top_pic_url = teacherDetail.getTop_pic_url();
                            // Without a top picture, the avatar URL fills the header image.
                            if (TextUtils.isEmpty(top_pic_url)) {
                                mImageView.setImageURI(teacherDetail.getHead_url());
                            } else {
                                mImageView.setImageURI(top_pic_url);
                            }

                            break;
                        case 1:
                            mImageView.setVisibility(View.GONE);
                            mSimplePlay.setVisibility(View.VISIBLE);
                            mSimplePlay.setUp(teacherDetail.getTop_video_url(), 0, "");
                            String top_pic_url1 = teacherDetail.getTop_pic_url();
                            // The thumbnail is loaded only for a non-empty URL; otherwise
                            // thumbImageView is left untouched.
                            if (top_pic_url1 != null && top_pic_url1.length() > 0) {
                                Picasso.with(StarPersonDetailActiviy.this).load(top_pic_url1).into(mSimplePlay.thumbImageView);
                            }

                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                finish();
            }
        }, TeacherDetail.class);
    }


}
