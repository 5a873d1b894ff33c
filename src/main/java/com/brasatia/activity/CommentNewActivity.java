/*
 * Shows the comment list for the item whose id arrives as the "gameid" extra, and lets the user
 * post a top-level comment or reply to one. Every change (posting, deleting, liking) ends by
 * calling onRefresh, which resets page to 1 and reloads through initData1. The list is therefore
 * always rebuilt from the server rather than patched in place. Reply mode is shared state. replay
 * sets isSecond and comment when an item's reply area is tapped, and comment() reads them to
 * choose the request. A successful reply, or the keyboard closing (seen by the layout listener
 * added in onResume), switches back to top-level mode.
 */
package com.brasatia.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

/**
 * 重新整理评论
 */
public class CommentNewActivity extends MyBaseActivity implements
        RefreshLayout.RetryListener, XRecyclerView.LoadingListener {

    @Bind(R.id.ly_back)
    LinearLayout lyBack;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.comment_recycle)
    XRecyclerView commentRecycle;
    @Bind(R.id.comment_refresh)
    RefreshLayout commentRefresh;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.work_et)
    EditText workEt;
    @Bind(R.id.work_just_now)
    RelativeLayout workJustNow;

    /**
     * Read from the "commenttype" extra, defaulting to -1 when absent, and sent only with
     * top-level comments.
     */
    private int commentType;
    private String type = "1";// 评论 类型 非二级 为1 二级 为2
    /**
     * True from tapping reply on an item until a reply succeeds or fails or the keyboard closes;
     * decides which addCommentNew branch comment() takes.
     */
    private boolean isSecond = false; // 判断是否是二级评论
    private CommentNewAdapter mAdapter;
    private CommentDetailModel mCommentDetailModel;
    /**
     * Holds only the latest page returned by the server; the adapter keeps the accumulated list.
     */
    private List<CommentModel> comments;

    private String gameId;

    /**
     * 1-based page number passed to getWorkCommentList; refresh and retry reset it to 1, and
     * onLoadMore adds one.
     */
    private int page = 1;
    private int page_size = 10;
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Like state sent by getUps. Because it is a field, an item with an empty is_like reuses the
     * value left by the previous tap.
     */
    private int upType = 0;
    private int pos = 0;
    /**
     * Comment being replied to. It starts as an empty model and is replaced in replay at the same
     * moment isSecond is set, so the reply branch of comment() reads a chosen item.
     */
    private CommentModel comment = new CommentModel();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentnew);
        setDropDownActionBar((LinearLayout) findViewById(R.id.comment_newLayout));//状态栏

        // Bound after setContentView so the annotated views exist; from here until onDestroy the
        // bound fields are non-null.
        ButterKnife.bind(this);

        commentType = getIntent().getIntExtra("commenttype", -1);
        gameId = getIntent().getStringExtra("gameid");

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("评论");

        // Without a connection, the network view is shown and the input bar is hidden. The list
        // setup below still runs, so retry and pull-to-refresh work later.
        boolean isConnect = isNetConnect();
        if (isConnect) {
            page = 1;
            initData1(true);
        } else if (commentRefresh != null) {
            commentRefresh.showNetStateView();
            workJustNow.setVisibility(View.GONE);
        }

        // A staggered grid with one column, which lays items out like a vertical list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        commentRecycle.setRefreshProgressStyle(22);//设置下拉的样式
        commentRecycle.setLoadingMoreProgressStyle(7);//设置上拉加载的样式
        commentRecycle.setArrowImageView(R.mipmap.iconfont_downgrey); //设置下拉刷新箭头
        commentRecycle.setHasFixedSize(true);//每个item大小固定
        commentRecycle.setLayoutManager(gridLayoutManager);//RecyclerView的布局
        commentRecycle.setLoadingListener(this);//添加下拉刷新，上拉加载监听
        commentRefresh.setRetryListener(this);
        // Load-more starts off; initData1 turns it on only after a full page arrives.
        commentRecycle.setLoadingMoreEnabled(false);//设置是否能加载更多
        commentRecycle.setPullRefreshEnabled(true);//是否能下拉刷新
        // Starts with no data; initData1 fills it through clear and append.
        mAdapter = new CommentNewAdapter(this, null, true);//添加适配器
        commentRecycle.setAdapter(mAdapter);

        // These three only attach listeners to mAdapter, so they must follow its creation above.
        replay();
        getUps();
        deleteComment();


    }

    //我是否处于键盘收起的状态
    public boolean HideWare() {
        // Compares the window's soft-input mode attribute with SOFT_INPUT_STATE_HIDDEN; it reads
        // the configured mode, not the keyboard's measured size.
        return this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    /**
     * 网络发生变化
     *
     * @param netMobile
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A state of -1 is treated as no network here and in initData1; any other state leaves the
        // screen as it is.
        if (netMobile == -1 && commentRefresh != null) {
            commentRefresh.showNetStateView();
            workJustNow.setVisibility(View.GONE);
        }
    }


    //删除评论
    public void deleteComment() {
        mAdapter.setOnDeleteListener(new CommentNewAdapter.OnDeleteListener() {
            @Override
            public void delete(int position, CommentModel deleteComment) {
                // Sends the comment id, its is_at value as text and its content id. On success the
                // whole list reloads from page 1 instead of removing the row at position.
                NetUtils.getInstance().deleteMyComment(deleteComment.getId(),
                        deleteComment.getIs_at() + "", deleteComment.getComm_content_id(), new NetCallBack() {
                            @Override
                            public void onSuccess(String result, String msg, ResultModel resultModel) {
                                ToastUtil.shortShowToast("删除成功");
                                onRefresh();
                            }

                            @Override
                            public void onFail(boolean isNetError, int error, String msg) {
                                ToastUtil.shortShowToast(msg);
                            }
                        }, null);

            }
        });
    }


    //顶踩
    public void getUps() {
        mAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel homeSoon, TextView upTv, int position) {
                // The wait dialog is closed again in both callbacks.
                Tools.showDialog(CommentNewActivity.this);
                // An empty is_like leaves upType as the previous tap left it.
                if (!TextUtils.isEmpty(homeSoon.getIs_like())) {
                    upType = Integer.parseInt(homeSoon.getIs_like());
                }

                // Flips between 0 and 2. For example, is_like "0" sends 2 and "2" sends 0, while
                // any other parsed value, such as 1, is sent unchanged.
                if (upType == 0) {
                    upType = 2;
                } else if (upType == 2) {
                    upType = 0;
                }

                NetUtils.getInstance().newUp(homeSoon.getId(), upType, 2, new NetCallBack() {
                    @Override
                    public void onSuccess(String result, String msg, ResultModel resultModel) {
                        Tools.dismissWaitDialog();
                        // The like count is updated by reloading the list, not by editing upTv
                        // directly.
                        onRefresh();
                    }

                    @Override
                    public void onFail(boolean isNetError, int error, String msg) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(msg);
                    }
                }, null);
            }
        });
    }

    //回复
    public void replay() {
        mAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout commentNum, CommentModel commentReplay) {
                // Toggles the keyboard, so tapping reply while the keyboard is open hides it
                // instead.
                openBoard(commentNum);
                // Puts comment() into reply mode for this item until a reply finishes or the
                // keyboard closes.
                isSecond = true;
                workEt.setHint("回复@" + commentReplay.getUser_name());
                pos = position;
                comment = commentReplay;
            }
        });

    }

    //切换输入法键盘的显示
    public void openBoard(RelativeLayout mTextView) {
        InputMethodManager imm = (InputMethodManager) mTextView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown; the
        // passed view is used only to obtain a Context.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Loads page number page with page_size items for gameId. isRefush true clears the adapter
     * before adding the result; false appends, as onLoadMore does.
     */
    public void initData1(final boolean isRefush) {

        // Returns without a request when the network state is -1.
        if (NetUtil.getNetWorkState(this) == -1) {
            if (!isRefush) {
                page--;
            }
            if (commentRefresh != null && workJustNow != null) {
                commentRefresh.showNetStateView();
                workJustNow.setVisibility(View.GONE);
            }
            if (commentRecycle != null) {
                commentRecycle.loadMoreComplete();
                commentRecycle.refreshComplete();
            }
            return;
        }

        Tools.showDialog(CommentNewActivity.this);
        NetUtils.getInstance().getWorkCommentList(page, page_size, gameId, new NetCallBack() {
            @Override
            public void onSuccess(String result, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                // Callbacks can arrive after onDestroy, when unbind has set the bound views to
                // null, hence these checks.
                if (workJustNow != null) {
                    workJustNow.setVisibility(View.VISIBLE);
                }
                if (commentRecycle != null) {
                    // Both spinners are stopped because this one callback serves refresh and
                    // load-more alike.
                    commentRecycle.loadMoreComplete();
                    commentRecycle.refreshComplete();
                }

                if (commentRefresh != null) {
                    commentRefresh.hideAll();
                }

                mCommentDetailModel = (CommentDetailModel) resultModel.getModel();
                comments = mCommentDetailModel.getResult();

                if (isRefush) {
                    mAdapter.clear();
                }

                if (comments != null) {
                    mAdapter.append(comments);
                }
                mAdapter.notifyDataSetChanged();

                // 10 equals page_size, so a short page means there is no more data. For example, 7
                // items disable load-more and 10 enable it. 0 items or null on a refresh also
                // show the empty view.
                if (comments == null || comments.size() < 10) {
                    if (isRefush && (comments == null || comments.size() == 0)) {
                        if (commentRefresh != null) {
                            commentRefresh.showEmptyView(R.mipmap.pic_comment_none, true, true, false, "暂无评论", "发表评论抢沙发", "", "", true);
                        }
                    }

                    if (commentRecycle != null) {
                        commentRecycle.setLoadingMoreEnabled(false);
                    }
                } else {
                    if (commentRecycle != null) {
                        commentRecycle.setLoadingMoreEnabled(true);
                    }
                }

            }

            @Override
            public void onFail(boolean isNetError, int error, String msg) {
                if (!isRefush) {
                    page--;
                }
                try {
                    Tools.dismissWaitDialog();
                    // No network (-1) shows the network view; any other failure shows the retry
                    // view.
                    int state = NetUtil.getNetWorkState(CommentNewActivity.this);
                    workJustNow.setVisibility(View.GONE);
                    if (commentRefresh != null) {
                        if (state == -1) {
                            commentRefresh.showNetStateView();
                        } else {
                            commentRefresh.showFailView();
                        }
                    }
                    if (commentRecycle != null) {
                        commentRecycle.loadMoreComplete();
                        commentRecycle.refreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, CommentDetailModel.class);

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计页面开始
        MobclickAgent.onPageStart("评论页面");
        MobclickAgent.onResume(this);
        //判断输入框的情况
        getWindow().getDecorView().getHeight();
        // On each layout pass, compares the decor view's bottom with the visible frame's bottom.
        // When the keyboard covers nothing (difference <= 0), reply mode ends and the default hint
        // returns. For example, bottom 1920 with visible bottom 1200 keeps reply mode; visible
        // bottom 1920 resets it.
        getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // A zero bottom means the view has not been laid out yet, so there is nothing to
                // compare.
                if (bottom == 0 || oldBottom == 0) {
                    return;
                } else {
                    int lay = bottom - rect.bottom;
                    if (lay <= 0) {
                        isSecond = false;
                        workEt.setHint("请输入你的评论");
                    }
                }
            }
        };
        getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计会话结束
        MobclickAgent.onPageEnd("评论页面");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields to null, which is why the async callbacks check them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRetryClick() {
        // Retry and pull-to-refresh both start again from page 1 and replace the list.
        page = 1;
        initData1(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData1(true);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading, so initData1 requests the next page and appends it.
        page += 1;
        initData1(false);
    }


    //点击评论按钮
    public void comment() {
        String content = workEt.getText().toString();
        // Empty input only shows a toast; no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortShowToast("请先输入评论内容...");
        } else {
            Tools.showDialog(CommentNewActivity.this);
            if (isSecond) {
                type = "2";
            } else {
                type = "1";
            }
            // Reply branch, aimed at the chosen comment's id and its author's user id. Success
            // clears the text, restores the default hint, leaves reply mode and reloads. Failure
            // also clears the text and leaves reply mode, but blanks the hint.
            if (isSecond) {
                NetUtils.getInstance().addCommentNew(
                        comment.getId(), content, 8,1, comment.getUser_id(),
                        new NetCallBack() {

                            @Override
                            public void onSuccess(String result, String msg,
                                                  ResultModel resultModel) {
                                Tools.dismissWaitDialog();
                                workEt.setText("");
                                workEt.setHint("请输入你的评论");
                                isSecond = false;// 评论成功 将isSecond = false;
                                onRefresh();
                            }

                            @Override
                            public void onFail(boolean isNetError,
                                               int error, String msg) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(msg);
                                workEt.setText("");
                                workEt.setHint("");
                                isSecond = false;
                            }
                        }, null);

            } else {
                // Top-level branch, aimed at gameId with commentType. On failure the typed text
                // stays, so it can be sent again.
                NetUtils.getInstance().addCommentNew(
                        gameId, content, commentType,0, "",
                        new NetCallBack() {

                            @Override
                            public void onSuccess(String result, String msg,
                                                  ResultModel resultModel) {
                                Tools.dismissWaitDialog();
                                workEt.setText("");
                                workEt.setHint("请输入你的评论");
                                onRefresh();
                            }

                            @Override
                            public void onFail(boolean isNetError,
                                               int error, String msg) {
                                Tools.dismissWaitDialog();
                                ToastUtil.shortShowToast(msg);

                            }
                        }, null);

            }
        }

    }

    @OnClick(R.id.work_reply_Btn)
    public void onViewClicked(View view) {
        // Only the reply button is routed to this handler.
        switch (view.getId()) {
            case R.id.work_reply_Btn:
                comment();
                break;
        }
    }
}
