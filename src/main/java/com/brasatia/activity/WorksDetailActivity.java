/*
 * Shows one contest work: it loads the work's detail into text fields, vote and favourite icons, a
 * video player and a two-column picture grid, and lists at most two comments under it. The user
 * can vote, toggle the favourite, post a comment or reply to one, like a comment, and share
 * through a Umeng popup. initData1 fetches the work and runs again after a vote or favourite
 * change so the icons and counts come from the server. setData fetches the comments and
 * re-registers the like and reply listeners each time, and it runs again after every like or post.
 * The reply state is held in isSecond and pos, which index into the comments list from the latest
 * setData; comment() reads that state to choose between a top-level comment and a reply.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.adapter.WorkDetailImgAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.entity.WorkDetailModel;
import com.brasatia.entity.WorkVideoCount;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Bimp;
import com.brasatia.utils.ImageItem;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.brasatia.utils.VideoBroadcastReceiver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

/**
 * Implements VideoEvevt so the video broadcast receiver can call onVideoChange when the player
 * changes screen mode; the static videoEvevt field is how that callback reaches this instance.
 */
public class WorksDetailActivity extends MyBaseActivity implements VideoBroadcastReceiver.VideoEvevt {
    @Bind(R.id.three_Tab)
    TextView threeTab;
    @Bind(R.id.two_Tab)
    TextView twoTab;
    @Bind(R.id.one_Tab)
    TextView oneTab;
    @Bind(R.id.work_order)
    TextView workOrder;
    @Bind(R.id.work_name)
    TextView workName;
    @Bind(R.id.work_person)
    TextView workPerson;
    @Bind(R.id.work_ticket_num)
    TextView workTicketNum;
    @Bind(R.id.work_des_tv)
    TextView workDesTv;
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
    @Bind(R.id.scrollView)
    MyScrollview scrollView;
    @Bind(R.id.work_et)
    EditText workEt;
    @Bind(R.id.work_reply_Btn)
    TextView workReplyBtn;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.work_video)
    MyJZVideoPlayerStandard workVideo;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.up_pic_recycle)
    RecyclerView upPicRecycle;
    @Bind(R.id.game_score)
    TextView gameScore;
    @Bind(R.id.work_title)
    RelativeLayout workTitle;
    /**
     * The latest result of initData1; it stays null until the first success, so share() checks for
     * null and falls back to default text and a default URL.
     */
    private WorkDetailModel mWorkDetailModel;//作品详情
    private CommentDetailModel mCommentDetailModel;
    private String videoUrl = "http://gslb.miaopai.com/stream/ed5HCfnhovu3tyIQAiv60Q__.mp4";
    private List<String> pics;
    private WorkDetailImgAdapter adapter;
    /**
     * Read from the "workId" intent extra and passed to every work-level request (detail,
     * comments, vote, favourite, share count).
     */
    private String workId;//作品id
    /**
     * Index into comments of the comment being replied to; the reply listener sets it and
     * comment() reads it while isSecond is true.
     */
    private int pos = 0;
    /**
     * upType mirrors fav_status from the last detail load (0 not favourited, 1 favourited) and
     * collect() flips it before its request; upTypeNew is the like state sent for a comment,
     * toggled between 0 and 2.
     */
    private int upType = 0, upTypeNew = 0;
    /**
     * The full list from the last comment fetch; the adapter shows only its first two entries, so
     * adapter positions are also valid indexes into this list.
     */
    private List<CommentModel> comments;
    private String type = "1";
    private CommentNewAdapter mAdapter;
    /**
     * True while the input box targets a reply. It is cleared after a reply request finishes and
     * when the layout listener sees the keyboard closed.
     */
    private boolean isSecond = false;
    /**
     * Set to the current instance in onCreate so code outside the activity can deliver
     * onVideoChange to it.
     */
    public static VideoBroadcastReceiver.VideoEvevt videoEvevt;
    /**
     * Thumbnail for the video player, read from SharedPreferences; it is loaded only when
     * non-empty.
     */
    private String thumthUrl;
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_detail);
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        videoEvevt = this;
        workId = getIntent().getStringExtra("workId");
        thumthUrl = SPUtils.getStringSP("worksthumthurl", "");
        // A one-column staggered grid works as a plain vertical list; LinearLayoutManager.VERTICAL
        // has the same value as the staggered constant, so the setOrientation call keeps it
        // vertical.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        workCommentRecycle.setLayoutManager(layoutManager);
        // Both adapters start with no data and are filled later by clear/append in the network
        // callbacks.
        mAdapter = new CommentNewAdapter(this, null);
        workCommentRecycle.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        upPicRecycle.setLayoutManager(gridLayoutManager);
        adapter = new WorkDetailImgAdapter(this, null);
        upPicRecycle.setAdapter(adapter);
        workVideo.setRecordCountListener(new JZVideoPlayer.RecordCountListener() {
            @Override
            public void recordCount() {
                getVideoCount();
            }
        });
        titleTv.setText("作品详情");
        // The work detail is fetched once per creation; comments are loaded in onResume through
        // setData instead.
        initData1();
        // The tapped index is passed as the "ID" extra. The picture paths are not put in the
        // intent: they live in the static Bimp.tempSelectBitmap list, which initData1 fills.
        adapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent = new Intent(WorksDetailActivity.this, GalleryActivity.class);
                intent.putExtra("position", "3");
                intent.putExtra("ID", position);
                intent.putExtra("isWorks", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Registers the reply listener on the comment adapter. setData calls it after every load, so
     * the listener works on the current comments list.
     */
    public void replay() {
        mAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout commentNum, final CommentModel homeSoon) {
                // Opens the keyboard, switches the input to reply mode and remembers the index;
                // comment() later uses pos to get the target comment's id and user id.
                openBoard(commentNum);
                isSecond = true;
                workEt.setHint("回复@" + comments.get(position).getUser_name());
                pos = position;
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent at alpha 40 and offsets workTitle so it is not drawn
        // under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 40, workTitle);
    }
    private WorkVideoCount mCount;
    /**
     * Fetches the work's view count and shows it in a toast, with the wait dialog visible during
     * the request.
     */
    public void getVideoCount(){
        Tools.showDialog(this);
        NetUtils.getInstance().videoRecord(workId,new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // The response is parsed into WorkVideoCount because that class is passed as the
                // last argument of videoRecord.
                mCount = (WorkVideoCount) model.getModel();
                ToastUtil.shortShowToast("观看次数："+mCount.getCount());
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(mssage);
            }
        },WorkVideoCount.class);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking starts here and is ended by the matching calls in onPause.
        MobclickAgent.onPageStart("作品详情");
        MobclickAgent.onResume(MyApplication.context);
        // The share button is wired on every resume, and each call replaces the previous listener.
        twoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Any exception while reading the player state is printed, and in that case neither
        // action-bar variant is applied.
        try {
            // A fullscreen or tiny-window player gets the transparent drop-down bar; any other
            // mode gets the normal one.
            if (JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN || JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayer.SCREEN_WINDOW_TINY) {
                setDropDownTranstantActionBar((LinearLayout) findViewById(R.id.rootView));
            } else {
                setDropDownActionBar((LinearLayout) findViewById(R.id.rootView));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Comments are reloaded on every resume, including the first one after onCreate.
        setData();
        //进去输入法判断
        getWindow().getDecorView().getHeight();
        // Detects keyboard dismissal. When the visible frame reaches the view's bottom, reply mode
        // is reset. For example, bottom 1920 and rect.bottom 1920 give 0, so the reset runs; with
        // the keyboard up, rect.bottom 1100 gives 820 and reply mode is kept.
        getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The zero checks skip the first layout pass, where the old bounds are still 0.
                if (bottom != 0 && oldBottom != 0 && (bottom - rect.bottom) <= 0) {
                    isSecond = false;
                    workEt.setHint("请输入你的评论");
                }
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * Loads the work detail and fills the header, video, vote and favourite icons, and picture
     * grid; vote and favourite actions call it again to resync.
     */
    public void initData1() {
        Tools.showDialog(this);
        NetUtils.getInstance().getWorkDetail(workId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // Cast to WorkDetailModel because that class is passed as the last argument of
                // getWorkDetail.
                mWorkDetailModel = (WorkDetailModel) model.getModel();

                // One try covers the whole UI update, so an exception stops the remaining steps;
                // for example, a null picture list throws at pics.size() and leaves the grid
                // unchanged.
                try {
                    // The null checks protect against ButterKnife.unbind in onDestroy, which nulls
                    // these fields if the response arrives after the activity is destroyed.
                    if (workPerson != null && !TextUtils.isEmpty(mWorkDetailModel.getAuthor())) {
                        workPerson.setText("参赛者：" + mWorkDetailModel.getAuthor());
                    }
                    if (workName != null && !TextUtils.isEmpty(mWorkDetailModel.getName())) {
                        workName.setText(mWorkDetailModel.getName());
                    }
                    if (workTicketNum != null) {
                        if (Integer.valueOf(mWorkDetailModel.getPoll()) != null) {
                            workTicketNum.setText("票数 " + mWorkDetailModel.getPoll());
                        } else {
                            workTicketNum.setText("票数 0");
                        }
                    }
                    if (gameScore != null) {
                        gameScore.setText(TextUtils.isEmpty(mWorkDetailModel.getPrize()) ? "" : mWorkDetailModel.getPrize());
                    }
                    if (workDesCon != null) {
                        workDesCon.setText(mWorkDetailModel.getSummary());
                    }
                    // A separate try, so a failure in video setup does not skip the favourite,
                    // vote and picture updates below.
                    try {
                        workVideo.setUp(mWorkDetailModel.getVideo_url(), 0, "");
                        if (!TextUtils.isEmpty(thumthUrl))
                            Glide.with(WorksDetailActivity.this).load(thumthUrl).into(workVideo.thumbImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Keeps upType equal to the server's favourite state, so the next collect()
                    // toggles from the real value.
                    upType = mWorkDetailModel.getFav_status();
                    // Only 0 and 1 change the icon; any other status leaves the current icon in
                    // place.
                    if (mWorkDetailModel.getFav_status() == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collect);
                        // setCompoundDrawables does not size the drawable itself, so its bounds
                        // are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    } else if (mWorkDetailModel.getFav_status() == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    }
                    if (mWorkDetailModel.getVote_status() == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ticket);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        oneTab.setCompoundDrawables(drawable, null, null, null);
                    } else if (mWorkDetailModel.getVote_status() == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ticketed);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        oneTab.setCompoundDrawables(drawable, null, null, null);
                    }
                    // The shared static list is cleared and refilled, so it holds exactly this
                    // work's pictures, and the adapter is given that same list.
                    Bimp.tempSelectBitmap.clear();
                    pics = mWorkDetailModel.getPic();
                    for (int i = 0; i < pics.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.setImagePath(pics.get(i));
                        Bimp.tempSelectBitmap.add(imageItem);
                    }
                    // Clear, then append, replaces the grid contents instead of adding to them.
                    adapter.clear();
                    adapter.append(Bimp.tempSelectBitmap);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure only the dialog is closed, with no message, and the screen keeps whatever
            // it showed before.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
            }
        }, WorkDetailModel.class);
    }

    /**
     * Registers the like-toggle listener on the comment adapter; setData calls it again after
     * every load.
     */
    public void getUps() {
        mAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel homeSoon, TextView upTv, int position) {
                Tools.showDialog(WorksDetailActivity.this);
                // If is_like is empty, upTypeNew keeps the value from the previous toggle.
                // Otherwise "0" leads to sending 2 and "2" leads to sending 0; any other value is
                // sent unchanged.
                if (!TextUtils.isEmpty(homeSoon.getIs_like()))
                    upTypeNew = Integer.parseInt(homeSoon.getIs_like());
                if (upTypeNew == 0) {
                    upTypeNew = 2;
                } else if (upTypeNew == 2) {
                    upTypeNew = 0;
                }
                // On success the comment list is reloaded so the new like state and count come
                // from the server.
                NetUtils.getInstance().newUp(homeSoon.getId(), upTypeNew, 2, new NetCallBack() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When JZVideoPlayer.backPress returns true, the player has consumed the key (for example
        // by leaving fullscreen) and the activity stays open. Otherwise the activity finishes and
        // the event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all players when the screen leaves the foreground, so no video keeps
        // playing in the background.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("作品详情");
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * Requests page 1 with 3 comments but shows at most 2, then sends ACTION and re-registers the
     * adapter listeners.
     */
    public void setData() {
        NetUtils.getInstance().getWorkCommentList(1, 3, workId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                mCommentDetailModel = (CommentDetailModel) model.getModel();
                comments = mCommentDetailModel.getResult();
                List<CommentModel> list1 = new ArrayList<>();
                if (comments != null) {
                    // For example, 3 returned comments show the first 2, and 1 comment shows 1; a
                    // null result shows an empty list.
                    if (comments.size() > 2) {
                        for (int i = 0; i < 2; i++) {
                            list1.add(comments.get(i));
                        }
                    } else {
                        list1.addAll(comments);
                    }
                }
                // Sent after every successful comment load; the receivers of ACTION are registered
                // elsewhere.
                sendBroadcast(new Intent(ACTION));
                getUps();
                replay();
                mAdapter.clear();
                if (list1 != null)
                    mAdapter.append(list1);
                mAdapter.notifyDataSetChanged();
            }

            // On failure the previous list stays visible and the server message is shown.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        }, CommentDetailModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, which is why initData1 checks them before
        // use.
        ButterKnife.unbind(this);
        if (videoEvevt == this) videoEvevt = null;
    }

    /**
     * One handler for five views; twoTab (share) gets its listener in onResume instead.
     */
    @OnClick({R.id.back_img, R.id.work_reply_Btn, R.id.comment_next, R.id.one_Tab, R.id.three_Tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.work_reply_Btn:
                comment();
                break;
            case R.id.comment_next:
                // Opens the full comment screen with type 7, the same type comment() uses for a
                // top-level comment on this work.
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 7);
                mComment.putExtra("gameid", workId);
                startActivity(mComment);
                break;
            case R.id.one_Tab:
                Tools.showDialog(this);
                // Sends a vote with no local check. On success the voted icon is set at once and
                // the detail is reloaded for the new poll count; on failure the server message is
                // shown.
                NetUtils.getInstance().addTicket(workId, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("投票成功");
                        Drawable drawable = getResources().getDrawable(R.drawable.ticketed);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        oneTab.setCompoundDrawables(drawable, null, null, null);
                        initData1();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                    }
                }, null);
                break;
            case R.id.three_Tab:
                collect();
                break;
        }
    }

    @Override
    public void onVideoChange() {
        super.onVideoChange();
        if (JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN || JZVideoPlayerManager.getFirstFloor().currentScreen == JZVideoPlayer.SCREEN_WINDOW_TINY) {
            setDropDownTranstantActionBar((LinearLayout) findViewById(R.id.rootView));
        } else {
            setDropDownActionBar((LinearLayout) findViewById(R.id.rootView));
        }
    }

    /**
     * Rebuilds the string char by char and replaces each char that isEmojiCharacter flags with its
     * hex code in braces. For example, the surrogate unit 0xD83D becomes "{d83d}", while "a" stays
     * "a". A null argument throws at length().
     */
    public static String getString(String str) {
        String outStr = "";
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char charAt = str.charAt(i);
            if (isEmojiCharacter(charAt)) {
                String tempCode = "{" + Integer.toHexString(charAt) + "}";
                outStr += tempCode;
            } else {
                outStr += charAt;
            }
        }
        return outStr;
    }

    /**
     * Returns true for any char outside the listed ranges. Those are the control chars other than
     * tab, LF and CR, the surrogate units 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    //发布评论
    public void comment() {
        // An empty input only shows a prompt, and no request is sent.
        String content = workEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortShowToast("请先输入评论内容...");
        } else {
            Tools.showDialog(this);
            // Reply mode posts against the selected comment's id with type 8, flag 1 and that
            // comment's user id. Otherwise the comment is posted on the work itself with type 7,
            // flag 0 and an empty user id.
            if (isSecond) {
                NetUtils.getInstance().addCommentNew(comments.get(pos).getId(), content, 8, 1, comments.get(pos).getUser_id(), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        workEt.setText("");
                        workEt.setHint("请输入你的评论");
                        isSecond = false;
                        setData();
                    }

                    // A failed reply clears the input and leaves reply mode, so the next send is a
                    // top-level comment.
                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        workEt.setText("");
                        isSecond = false;
                    }
                }, null);
            } else {
                NetUtils.getInstance().addCommentNew(workId, content, 7, 0, "", new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        workEt.setText("");
                        setData();
                    }

                    // A failed top-level comment keeps the typed text so it can be sent again.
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
     * 动态显示或隐藏输入法键盘
     */
    public void openBoard(RelativeLayout mTextView) {
        // toggleSoftInput shows the keyboard when hidden and hides it when shown; the passed view
        // is used only to get a Context.
        InputMethodManager inputMethodManager = (InputMethodManager) mTextView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //收藏
    public void collect() {
        // Flips the local state before sending, so the request carries the desired new value: for
        // example, 0 sends 1. Values other than 0 and 1 are sent unchanged.
        final int previousType = upType;
        if (upType == 1) {
            upType = 0;
        } else if (upType == 0) {
            upType = 1;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().newCollect(workId, upType, 5, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // On success the detail is reloaded, which resets upType from fav_status and
                // redraws the favourite icon.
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

    /**
     * Sets the alpha of the whole activity window; share() dims it to 0.5 while the popup is open,
     * and the dismiss paths restore 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void share() {

        UMImage image = new UMImage(this, R.mipmap.logo);//资源文件
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // A focusable popup receives the back key and touches. Together with the background
        // drawable set below, this lets a touch outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Shown at the bottom-right of rootView with 10-pixel offsets.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // Must run after the popup view is inflated and before the listeners below, because the
        // button fields are looked up in that view.
        findView(view);
        // The share link and text come from the loaded detail when present, with fixed fallbacks
        // when the detail is missing or empty.
        if (mWorkDetailModel != null && !TextUtils.isEmpty(mWorkDetailModel.getShare_url())) {
            share_url = mWorkDetailModel.getShare_url();
        } else
            share_url = "https://www.baidu.com/";
        if (mWorkDetailModel != null && !TextUtils.isEmpty(mWorkDetailModel.getName())) {
            share_content = mWorkDetailModel.getName();
        } else
            share_content = "比赛作品";
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // Each platform button follows the same steps: store a district code, dismiss the popup,
        // restore the window alpha, then share the same title, text, logo image and link to its
        // own platform.
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(WorksDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle("比赛作品")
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
                new ShareAction(WorksDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle("比赛作品")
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
                new ShareAction(WorksDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("比赛作品")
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
                new ShareAction(WorksDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("比赛作品")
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
                new ShareAction(WorksDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("比赛作品")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
    }

    /**
     * Filled each time share() opens and read by the platform click handlers.
     */
    private String share_url = "", share_content = "";
    private int district;

    /**
     * Receives Umeng share outcomes. A success logs a per-platform analytics event and, except for
     * WEIXIN_FAVORITE, reports the share to the server with type 6.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Matched on the enum's string form; a platform not in this list logs no event but
            // still reaches the share-count call below.
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(WorksDetailActivity.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(WorksDetailActivity.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(WorksDetailActivity.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(WorksDetailActivity.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(WorksDetailActivity.this, "sinashare");
            }
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(WorksDetailActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(workId, 6, new NetCallBack() {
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

        // The throwable is only logged when it is present.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WorksDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WorksDetailActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private static final String ACTION = "cn.etzmico.broadcastreceiverregister.SENDBROADCAST";
    private LinearLayout wb;
    private LinearLayout qq;
    private LinearLayout qqZone;
    private TextView mCancleShare;
    private LinearLayout weChat;
    private LinearLayout weFriend;
    private LinearLayout copyLink;

    /**
     * 复制到剪切板
     */
    private void copyToClip(String s) {
        // Puts the text on the system clipboard and confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) (getSystemService(Context.CLIPBOARD_SERVICE));
        cmb.setText(s);
        Toast.makeText(WorksDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the popup's share buttons in the inflated popup view, not in the activity layout.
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
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that share flows which return through
        // onActivityResult can reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
