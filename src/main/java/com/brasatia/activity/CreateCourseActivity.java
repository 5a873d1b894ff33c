/*
 * Shows the details of one course request chosen by the "courseid" Intent extra, and lets the user
 * vote, post comments or replies, like comments and share to social platforms. onCreate sets up
 * the comment adapter and its like and reply callbacks, then initData1 fills the header views.
 * onResume refreshes the comment count, votes and comment list each time the screen comes back.
 * The fields isSecond and comment carry reply state from the adapter's reply callback to
 * comment(); a layout listener added in onResume clears that state when the keyboard hides. Each
 * network success that changes data reloads it through setData or initData1 rather than patching
 * views locally.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brasatia.R;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.entity.CreateCourseModel;
import com.brasatia.entity.WorkDetailModel;
import com.brasatia.entity.WorkVideoCount;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class CreateCourseActivity extends MyBaseActivity {
    /**
     * Read once in onCreate from the "courseid" extra; the detail, vote, comment-list and
     * top-level comment requests all send this value.
     */
    private String courseId;
    //底部弹框分享功能
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Compares the platform's text with enum constant names; a platform not listed here
            // records no event but still gets the success toast below.
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(CreateCourseActivity.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(CreateCourseActivity.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(CreateCourseActivity.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(CreateCourseActivity.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(CreateCourseActivity.this, "sinashare");
            }
            // A WeChat favourite is reported as a save rather than a share.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(CreateCourseActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CreateCourseActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CreateCourseActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable can be null, so its message is logged only when one is present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CreateCourseActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Bind(R.id.work_des_con)
    TextView workDesCon;
    @Bind(R.id.work_pics_layout)
    LinearLayout workPicsLayout;
    @Bind(R.id.comment_Tv)
    TextView commentTv;
    @Bind(R.id.work_comment_recycle)
    RecyclerView workCommentRecycle;
    @Bind(R.id.commentLL)
    LinearLayout commentLL;
    @Bind(R.id.work_et)
    EditText workEt;
    @Bind(R.id.work_reply_Btn)
    TextView workReplyBtn;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.create_cover_img)
    ImageView createCoverImg;
    @Bind(R.id.head_img)
    SimpleDraweeView headImg;
    @Bind(R.id.game_over)
    TextView gameOver;
    @Bind(R.id.course_question)
    TextView courseQuestion;
    @Bind(R.id.select_classify_tv)
    TextView selectClassifyTv;
    @Bind(R.id.author_head_img)
    SimpleDraweeView authorHeadImg;
    @Bind(R.id.author_person)
    TextView authorPerson;


    /**
     * The comment list from the last setData response; each reload replaces it.
     */
    private List<CommentModel> comments;
    private WorkDetailModel mWorkDetailModel;
    private CreateCourseModel mCreateCourseModel;
    private WorkVideoCount mCount;
    private CommentNewAdapter mAdapter;
    private CommentDetailModel mCommentDetailModel;
    //二级评论
    private boolean isSecond = false;
    /**
     * comment() sets this to "2" for replies and to "1" otherwise; the requests in comment() pass
     * their own numeric codes.
     */
    private String type = "1";//1一级评论2二级评论
    /**
     * The comment being replied to. It starts as an empty model and the reply callback replaces
     * it, so comment() reads its id and user id only in reply mode.
     */
    private CommentModel comment = new CommentModel();
    /**
     * Like state sent to newUp. Values 0 and 2 swap with each other on each click; when a comment
     * has no is_like, the value left over from the previous click is toggled.
     */
    private int upType = 0;
    @Bind(R.id.work_person)
    TextView workPerson;
    @Bind(R.id.work_ticket_num)
    TextView workTicketNum;
    @Bind(R.id.work_name)
    TextView workName;
    @Bind(R.id.work_des_tv)
    TextView workDesTv;
    /**
     * Share popup views, assigned by findView each time share() inflates a new popup; they are
     * null until then.
     */
    private LinearLayout weChat;
    private LinearLayout weFriend;
    private LinearLayout wb;
    private LinearLayout qq, qqZone;
    private LinearLayout copyLink;
    private TextView mCancleShare;
    /**
     * Set to a per-platform number when a share button is clicked: QQ 1, QZone 2, WeChat 3,
     * Moments 4, Weibo 5.
     */
    private int district;
    private View.OnLayoutChangeListener mLayoutListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//requestWindowFeature必须写在setContentView之前
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_course);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        // Must run after setContentView so the annotated views exist; workCommentRecycle and
        // titleTv are used right after this.
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseid");
        // A staggered grid with a single vertical column, so the comments are laid out as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        workCommentRecycle.setLayoutManager(layoutManager);
        // The adapter starts empty and setData fills it. It has to exist before getUps and replay
        // register their listeners on it.
        mAdapter = new CommentNewAdapter(CreateCourseActivity.this, null);
        workCommentRecycle.setAdapter(mAdapter);
        titleTv.setText("求课程详情");
        //请求接口
        initData1();
        //点赞事件回调
        getUps();
        //评论回复事件回调
        replay();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requests the course details again only to refresh the comment-count header. A failure is
     * ignored and the old text stays. An empty count shows (0); a count of "5" shows " 作品评论(5)".
     */
    public void getCount() {
        NetUtils.getInstance().getCourse(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                CreateCourseModel createCourseModel= (CreateCourseModel) model.getModel();
                if (createCourseModel!=null){
                    commentTv.setText(TextUtils.isEmpty(createCourseModel.getComment_count()) ? " 作品评论(0)" : " 作品评论(" + createCourseModel.getComment_count() + ")");
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, CreateCourseModel.class);
    }

    /**
     * Runs on every resume and shows the fresh vote count; any exception is caught and printed,
     * leaving the label unchanged.
     */
    public void getVotes() {
        NetUtils.getInstance().getCourse(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                CreateCourseModel model1= (CreateCourseModel) model.getModel();
                try {
                    workTicketNum.setText(TextUtils.isEmpty(model1.getVote()) ?
                            "票数 " : "票数 " + model1.getVote());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {

            }
        }, CreateCourseModel.class);
    }
    /**
     * Loads the course details behind a wait dialog and fills every header view. It runs from
     * onCreate and again after a successful vote so the vote count updates. The dialog is
     * dismissed first on both the success and failure paths.
     */
    public void initData1(){
        Tools.showDialog(this);
        NetUtils.getInstance().getCourse(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // An exception while binding fields is caught and printed, so views set before the
                // failing step keep their new values and the later ones keep their old values.
                try {
                    mCreateCourseModel = (CreateCourseModel) model.getModel();
                    if (mCreateCourseModel != null) {
                              /*** 背景 **/
                        Glide.with(CreateCourseActivity.this).load(mCreateCourseModel.getTop_pic_url()).into(createCoverImg);
                        /*** 头像 **/
                        if(!TextUtils.isEmpty(mCreateCourseModel.getHead_url())){
                            headImg.setImageURI(mCreateCourseModel.getHead_url());
                        }else {
                            headImg.setImageURI("");}
                        if(!TextUtils.isEmpty(mCreateCourseModel.getPic_save_url())){
                            authorHeadImg.setImageURI(mCreateCourseModel.getPic_save_url());
                        }else {
                            authorHeadImg.setImageURI("");
                        }
                        // Each text falls back to an empty string, so a missing value blanks the
                        // view instead of leaving old text.
                        authorPerson.setText(TextUtils.isEmpty(mCreateCourseModel.getUsername()) ? "" : mCreateCourseModel.getUsername());
                       /*********************作品介绍**********/
                        workPerson.setText(TextUtils.isEmpty(mCreateCourseModel.getName()) ? "" : mCreateCourseModel.getName());
                        gameOver.setText(TextUtils.isEmpty(mCreateCourseModel.getLevel()) ? "" : mCreateCourseModel.getLevel());
                        // The label always keeps the "票数 " prefix: a vote of "12" gives "票数 12",
                        // and an empty vote gives just the prefix.
                        workTicketNum.setText(TextUtils.isEmpty(mCreateCourseModel.getVote()) ? "票数 " : "票数 " + mCreateCourseModel.getVote());
                        workDesCon.setText(TextUtils.isEmpty(mCreateCourseModel.getCourse_name()) ? "" : mCreateCourseModel.getCourse_name());
                        courseQuestion.setText(TextUtils.isEmpty(mCreateCourseModel.getQuestion()) ? "" : mCreateCourseModel.getQuestion());
                        selectClassifyTv.setText(TextUtils.isEmpty(mCreateCourseModel.getChannel_name()) ? "" : mCreateCourseModel.getChannel_name());
                        commentTv.setText(TextUtils.isEmpty(mCreateCourseModel.getComment_count()) ? " 作品评论(0)" : " 作品评论("+mCreateCourseModel.getComment_count()+")");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        }, CreateCourseModel.class);
    }
    //评论回复事件回调
    public void replay() {
        // A reply tap toggles the keyboard, switches to reply mode, sets the hint to the target
        // user's name and remembers the comment, so the next send posts a second-level comment.
        mAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout commentNum, CommentModel commentReplay) {
                openBoard(commentNum);
                isSecond = true;
                workEt.setHint("回复@" + commentReplay.getUser_name());
                comment = commentReplay;
            }
        });
    }
    //点赞事件回调
    public void getUps() {
        // Handles a like tap by toggling the comment's like state and sending it. The list is then
        // reloaded from the server; upTv is not changed here.
        mAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel homeSoon, TextView upTv, int position) {
                Tools.showDialog(CreateCourseActivity.this);
                if (!TextUtils.isEmpty(homeSoon.getIs_like())) {
                    // Non-empty is_like text is parsed as an int. Values other than 0 and 2, such
                    // as 1, are sent unchanged.
                    upType = Integer.parseInt(homeSoon.getIs_like());
                }
                if (upType == 0) {
                    upType = 2;
                } else if (upType == 2) {
                    upType = 0;
                }
                // Sends the toggled state; an is_like of "2" sends 0 and "0" sends 2. On success
                // setData reloads the comments, so the new like state comes from the server.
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

    //重写返回键
    @Override
    public void onBackPressed() {
        // Lets the video player handle back first, for example to leave full screen; the activity
        // closes only if the player does not consume the press.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground. The page-end analytics
        // call pairs with onPageStart in onResume.
        JZVideoPlayer.releaseAllVideos();
        getWindow().getDecorView().removeOnLayoutChangeListener(mLayoutListener);
        MobclickAgent.onPageEnd("求课程详情");
        MobclickAgent.onPause(this);
    }

    //请求评论接口
    public void setData() {
        // Requests the comment list with the arguments 1 and 2 and this course id, then replaces
        // the adapter's contents. A null result list leaves the adapter empty.
        NetUtils.getInstance().getWorkCommentList(1, 2, courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                mCommentDetailModel = (CommentDetailModel) model.getModel();
                comments = mCommentDetailModel.getResult();
                //获取前两条评论
                List<CommentModel> list1 = new ArrayList<>();
                if (comments != null) {
                    if (comments.size() > 2) {
                        list1.add(comments.get(0));
                        list1.add(comments.get(1));
                    } else {
                        list1.addAll(comments);
                    }
                }
                // Clearing before appending keeps repeated reloads from duplicating rows.
                mAdapter.clear();
                if (comments != null) {
                    mAdapter.append(comments);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        }, CommentDetailModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * One click dispatcher for four ids; the generated binder attaches it to each of these views.
     */
    @OnClick({R.id.back_img, R.id.work_reply_Btn, R.id.comment_next,R.id.make_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.work_reply_Btn:
                comment();
                break;
            //投票
            case R.id.make_ticket:
                vote();
                break;
            case R.id.comment_next:
                // Opens the full comment screen with commenttype 3 and passes this course id under
                // the "gameid" key.
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 3);
                mComment.putExtra("gameid", courseId);
                startActivity(mComment);
                break;
        }
    }

    //投票
    public void vote() {
        // Posts a vote for this course. On success, initData1 reloads the details so the displayed
        // vote count comes from the server.
        Tools.showDialog(this);
        NetUtils.getInstance().createCourseVote(courseId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                initData1();
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("投票成功");
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
                AppLog.e("error",mssage);
            }
        }, null);
    }

    //评论
    public void comment() {
        // Empty text only shows a prompt; no request is sent.
        String content = workEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortShowToast("请先输入评论内容...");
        } else {
            Tools.showDialog(this);
            if (isSecond) {
                type = "2";
            } else {
                type = "1";
            }
            // Reply mode posts against the chosen comment's id with codes 8 and 1 and its author's
            // user id. Top-level mode posts against courseId with codes 3 and 0 and an empty user
            // id.
            if (isSecond) {
                NetUtils.getInstance().addCommentNew(comment.getId(), content, 8, 1,
                        comment.getUser_id(), new NetCallBack() {

                            @Override
                            public void onSuccess(String response, String mssage, ResultModel model) {
                                Tools.dismissWaitDialog();
                                workEt.setText("");
                                workEt.setHint("请输入你的评论");
                                // Reply mode ends after a successful send, so the next send is
                                // top-level unless another reply is tapped.
                                isSecond = false;
                                setData();
                            }

                            @Override
                            public void onFail(boolean dataError, int errorCode, String mssage) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(mssage);
                                // A failed reply also clears the input and leaves reply mode, and
                                // here the hint is set to empty rather than back to the prompt.
                                workEt.setText("");
                                workEt.setHint("");
                                isSecond = false;
                            }
                        }, null);
            } else {
                NetUtils.getInstance().addCommentNew(courseId, content, 3, 0, "",
                new NetCallBack() {

                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // A top-level success clears the input and reloads the comments; on
                        // failure the typed text stays in the field.
                        workEt.setText("");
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
    }

    /**
     * Toggles the soft keyboard through the view's context, so calling it while the keyboard is
     * already open hides it.
     */
    public void openBoard(RelativeLayout mTextView) {
        InputMethodManager imm = (InputMethodManager)
                mTextView.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /****
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window: share() uses 0.5 while its popup shows and 1
        // when the popup goes away.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 自定义分享
     */
    private void share() {
        // Shows a full-width popup at the bottom with one button per platform. Each button
        // dismisses the popup, restores the window alpha and starts a share with a fixed title,
        // text, logo image and target, reporting through umShareListener.
        final UMImage image = new UMImage(this, R.mipmap.logo);
        final View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The last argument makes the popup focusable, so it takes input and, together with the
        // background drawable set below, can be closed by touching outside it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Returning false lets every touch go through the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // A background drawable is set so that outside touches and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        //初始化控件
        findView(view);
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss listener restores the alpha too; calling it here as well leaves the
                // same result.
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
                new ShareAction(CreateCourseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withText("比赛分享")
                        .withMedia(image)
                        .withTargetUrl("https://www.baidu.com/")
                        .share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 4;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(CreateCourseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withText("比赛分享")
                        .withMedia(image)
                        .withTargetUrl("https://www.baidu.com/")
                        .share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 5;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(CreateCourseActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl("https://www.baidu.com/")
                        .share();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(CreateCourseActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl("https://www.baidu.com/")
                        .share();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(CreateCourseActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl("https://www.baidu.com/")
                        .share();
            }
        });
    }

    /**
     * Copies the text to the clipboard through the text-based ClipboardManager API and confirms
     * with a toast.
     */
    private void copyToClip(String text) {
        ClipboardManager cmb =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        // Refreshes the comment count, votes and comments on every resume, so changes made on the
        // comment screen show on return.
        super.onResume();
        MobclickAgent.onPageStart("求课程详情");
        MobclickAgent.onResume(this);
        getCount();
        getVotes();
        setData();
       // 键盘顶起评论框
       getWindow().getDecorView().getHeight();
         // Detects the keyboard closing: when the visible frame reaches the bottom of the decor
         // view, reply mode is cancelled and the hint reset.
         mLayoutListener = new View.OnLayoutChangeListener() {
             @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                 Rect rect = new Rect();
                 //获取root在窗体的可视区域
                 getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                 // Example: with bottom 1920 and a visible bottom of 1920, the test passes and the
                 // keyboard counts as hidden. An 800px keyboard gives a visible bottom of 1120, so
                 // the test fails. A zero bottom, as in a first layout pass, is skipped.
                 if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    //键盘隐藏
                     isSecond= false;
                     workEt.setHint("请输入你的评论");
                 }
            }};
         getWindow().getDecorView().addOnLayoutChangeListener(mLayoutListener);
    }

    /**
     * 初始化分享弹框声明的控件
     *
     * @param view
     */
    private void findView(View view) {
        // Looks up the share buttons in the popup view that share() has just inflated; it runs
        // once per share() call.
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that platforms which answer through an
        // activity result can deliver success, error or cancel to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");

    }

}
