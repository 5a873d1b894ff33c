/*
 * Shows the user's own comments in a pull-to-refresh list and lets the user reply to, like and
 * delete entries, with replies typed in an input bar at the bottom. initData1 fetches one page of
 * ten rows, replacing the list on refresh and appending it on load-more. Every successful like,
 * delete or reply calls onRefresh, so the list is reloaded from page one rather than patched
 * locally. The page counter, the comment being replied to and the input bar's visibility are
 * shared between the adapter callbacks and the network callbacks. The root view is built once and
 * reused, and the list reloads on every resume.
 */
package com.brasatia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.adapter.MyOutCommentAdapter;
import com.brasatia.adapter.MyOutCommentAdapter.OnDeleteListener;
import com.brasatia.adapter.MyOutCommentAdapter.OnPraiseOrNotListener;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.OutCommentModel;
import com.brasatia.entity.OutCommentModel.Comment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class MyOutCommentFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener{

    @Bind(R.id.discovery_recycle)
    XRecyclerView commentRecycle;
    @Bind(R.id.refreshLL_)
    RefreshLayout refreshLL;
    @Bind(R.id.work_et)
    EditText workEt;
    @Bind(R.id.work_reply_Btn)
    TextView workReplyBtn;
    @Bind(R.id.work_just_now)
    RelativeLayout workJustNow;

    /**
     * Created in setViews1 with no data; its delete, reply and like callbacks are registered there
     * and in replay and getUps, so those calls must come after it is created.
     */
    private MyOutCommentAdapter mAdapter;
    /**
     * The page number starts at 1 and is sent to the server; it is reset to 1 before each refresh
     * and advanced by one for each load-more.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a response with at least ten rows is taken to mean that another
     * page may follow.
     */
    private int page_size = 10;

    private OutCommentModel comment;
    /**
     * Rows of the most recent response, which may be null when the server sent no list.
     */
    private List<Comment> lists;
    /**
     * Adapter position of the comment being replied to, stored when a reply starts.
     */
    private int pos = 0;
    /**
     * Target of the next reply sent by comment(). It starts as a fresh Comment rather than null,
     * so a reply sent before any row is chosen uses that object's id and user id.
     */
    private Comment replayComment = new Comment();
    /**
     * Like state sent on the last toggle, derived in getUps from the row's current state.
     */
    private int upType = 0;


    /**
     * On the first call this inflates the layout, binds the views, wires the list and the adapter
     * callbacks and calls sureMsg. On later calls the cached rootView is first detached from its
     * old parent, because a view that still has a parent cannot be added to a new container.
     */
    @Override
    public View initRootView() {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = View.inflate(getActivity(), R.layout.fragment_outcomment, null);
            ButterKnife.bind(this, rootView);
            setViews1();
            page = 1;
            sureMsg();
        }
        return rootView;
    }

    /**
     * Calls updateMsgTime with the code "5". A successful result is ignored, and a failure only
     * shows the returned message as a toast.
     */
    public void sureMsg(){
        NetUtils.getInstance().updateMsgTime("5", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

            }
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        },null);
    }

    @Override
    public void setViews() {

    }

    /**
     * Sets the title and sets up a single vertical column. Pull-to-refresh is on and load-more
     * stays off until a full page arrives. This fragment is registered as the list's loading
     * listener and as the retry listener of the status layout.
     */
    public void setViews1() {

        setTitleTv("我的评论");

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);

        commentRecycle.setRefreshProgressStyle(22);
        commentRecycle.setLoadingMoreProgressStyle(7);
        commentRecycle.setArrowImageView(R.mipmap.iconfont_downgrey);
        commentRecycle.setHasFixedSize(true);
        commentRecycle.setLayoutManager(layoutManager);
        commentRecycle.setLoadingListener(this);
        refreshLL.setRetryListener(this);
        commentRecycle.setLoadingMoreEnabled(false);
        commentRecycle.setPullRefreshEnabled(true);
        mAdapter = new MyOutCommentAdapter(getActivity(), null);
        commentRecycle.setAdapter(mAdapter);
        try {
            // Deleting a row sends its id, its is_at flag as text and its content id, then reloads
            // from page one instead of removing the row locally.
            mAdapter.setOnDeleteListener(new OnDeleteListener() {

                @Override
                public void onDelete(int position, Comment comment) {
                    NetUtils.getInstance().deleteMyComment(comment.getId(), comment.getIs_at() + "",comment.getContent_id(), new NetCallBack() {

                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            onRefresh();
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            ToastUtil.shortShowToast(mssage);
                        }
                    }, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The like and reply listeners can only be set on mAdapter, so these calls must follow its
        // creation above.
        getUps();
        replay();
    }

    @Override
    public void initData() {

    }

    /**
     * Reloads page one on every resume while connected, so coming back to the screen replaces the
     * list with fresh data. When offline it only shows the no-network view.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的评论");
        MobclickAgent.onResume(MyApplication.context);
        boolean netConnect = isNetConnect();
        if (netConnect) {
            page = 1;
            initData1(true);
        } else {
            if (refreshLL != null) {
                refreshLL.showNetStateView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的评论");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // The value -1 is the one the code treats as no connection; the reply bar is hidden at the
        // same time as the no-network view is shown.
        if (netMobile == -1) {
            if (refreshLL != null) {
                refreshLL.showNetStateView();
                workJustNow.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Registers the reply callback. Tapping reply on a row shows the input bar, toggles the soft
     * keyboard and puts the commenter's name in the hint. It also keeps the row's position and
     * comment for comment() to use.
     */
    public void replay() {

        try {
            mAdapter.setOnReplayListener(new com.brasatia.adapter.MyOutCommentAdapter.OnReplayListener() {
                @Override
                public void Replay(int position, LinearLayout commentNum, Comment comment) {
                    workJustNow.setVisibility(View.VISIBLE);
                    openBoard(commentNum);
                    workEt.setHint("回复@" + comment.getNAME());
                    pos = position;
                    replayComment = comment;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a copy of str in which each char flagged by isEmojiCharacter becomes its hex value in
     * braces, while every other char is kept. For example, the surrogate char 0xD83D becomes
     * "{d83d}", control char 0x01 becomes "{1}" and "a" stays "a". It works one char at a time, so
     * a surrogate pair yields two brace groups.
     */
    public static String getString(String str) {

        String outStr = "";
        int strLength = str.length();
        for (int i = 0; i < strLength; i++) {
            char c = str.charAt(i);
            if (isEmojiCharacter(c)) {
                String uni = "{" + Integer.toHexString(c) + "}";
                outStr = outStr + uni;
            } else {

                outStr = outStr + c;
            }
        }

        return outStr;
    }

    /**
     * Returns true for 0x01–0x08, 0x0B, 0x0C, 0x0E–0x1F, the surrogate range 0xD800–0xDFFF and
     * 0xFFFE–0xFFFF. Every other char, including NUL, tab, line feed and carriage return, gives
     * false.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD) && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                && ((codePoint < 0xE000) || (codePoint > 0xFFFD)) && ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }

    /**
     * Sends the input text as a reply to replayComment, using its id and user id; empty text only
     * shows a toast. Success and failure both clear the text and hint and hide the input bar, but
     * only success reloads the list from page one.
     */
    public void comment() {

        String content = workEt.getText().toString();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortShowToast("请先输入评论内容...");
            return;
        } else {
            // The wait dialog shown here is dismissed in both callbacks below.
            Tools.showDialog(getActivity());
            NetUtils.getInstance().addCommentNew(replayComment.getId(), content + "", 8, 1, replayComment.getUser_id(), new NetCallBack() {

                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();

                    workJustNow.setVisibility(View.GONE);
                    workEt.setText("");
                    workEt.setHint("");
                    onRefresh();

                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    workEt.setText("");
                    workEt.setHint("");
                    workJustNow.setVisibility(View.GONE);

                }
            }, null);

        }

    }

    /**
     * Toggles the soft keyboard through the input method service, so a keyboard that is already
     * showing is hidden instead. The layout passed in is used only to reach a Context.
     */
    public void openBoard(LinearLayout mTextView) {
        InputMethodManager imm = (InputMethodManager) mTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Registers the like callback. The row's isLike is flipped between 0 and 2 before sending, so
     * 0 sends 2 and 2 sends 0, while any other value, such as 1, is sent unchanged. Success
     * reloads the list from page one.
     */
    public void getUps() {
        mAdapter.setOnPOrNListener(new OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, Comment homeSoon, TextView upTv, int position, int isLike) {
                Tools.showDialog(getActivity());
                upType = isLike;
                if (upType == 0) {
                    upType = 2;
                } else if (upType == 2) {
                    upType = 0;
                }
                NetUtils.getInstance().newUp(homeSoon.getId(), upType, 2, new NetCallBack() {
                    @Override
                    public void onSuccess(String resopnse, String message, ResultModel model) {
                        // 点赞后刷新列表
                        Tools.dismissWaitDialog();
                        onRefresh();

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
     * Fetches page number page with page_size rows. When isRefush is true the adapter contents are
     * replaced; when false the rows are appended. On success both list indicators are completed
     * and the status layout is hidden, so neither the refresh spinner nor the load-more spinner
     * keeps running.
     */
    public void initData1(final boolean isRefush) {

        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getMyComment(page, page_size, new NetCallBack() {

                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();

                    if (commentRecycle != null) {
                        commentRecycle.loadMoreComplete();
                        commentRecycle.refreshComplete();
                    }
                    if (refreshLL != null) {
                        refreshLL.hideAll();
                    }
                    // The cast to OutCommentModel matches the parse type passed as the last
                    // argument of this request.
                    comment = (OutCommentModel) model.getModel();
                    lists = comment.getList();
                    if (isRefush) {
                        mAdapter.clear();
                    }
                    if (lists != null) {

                        mAdapter.append(lists);

                    }
                    // A full page of ten or more rows turns load-more on. A shorter page, for
                    // example seven rows, turns it off because no further page is expected.
                    if (lists != null && lists.size() >= 10) {
                        if (commentRecycle != null) {
                            commentRecycle.setLoadingMoreEnabled(true);
                        }

                    } else {
                        // The empty view is shown only when a refresh comes back empty, so an
                        // already loaded list stays visible after an empty load-more page.
                        if (isRefush && (lists == null || lists.size() == 0)) {
                            if (refreshLL != null) {
                                refreshLL.showEmptyView(R.mipmap.pic_my_comment_none, true, true, false, "暂未发表评论", "再不发表评论，沙发都要睡着啦！", "", "", true);
                                workJustNow.setVisibility(View.GONE);
                            }

                        }
                        if (commentRecycle != null) {
                            commentRecycle.setLoadingMoreEnabled(false);
                        }
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Only a failed load-more moves the page back; a refresh has already set it to
                    // 1.
                    if (!isRefush) {
                        page--;
                    }
                    // The views are used here without null checks, so a failure that arrives after
                    // unbind throws a NullPointerException, which is caught and only printed.
                    try {
                        int netConnect = NetUtil.getNetWorkState(getActivity());
                        workJustNow.setVisibility(View.GONE);
                        if (netConnect == -1) {
                            refreshLL.showNetStateView();
                        } else {
                            refreshLL.showFailView();
                        }
                        commentRecycle.loadMoreComplete();
                        commentRecycle.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, OutCommentModel.class);
        } else {
            // When offline no request is made. The page is moved back as on failure, and both list
            // indicators are stopped so a pull does not keep spinning.
            if (!isRefush) {
                page--;
            }
            if (refreshLL != null) {
                refreshLL.showNetStateView();
            }
            if (commentRecycle != null) {
                commentRecycle.loadMoreComplete();
                commentRecycle.refreshComplete();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding sets the bound view fields to null, which is why several callbacks above check
     * them before use.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Retry and refresh both restart from page one and replace the list.
     */
    @Override
    public void onRetryClick() {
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
        // The page is advanced before the request and rolled back in initData1 if the load-more
        // fails or is skipped offline, so the next try requests the same page again.
        page++;
        initData1(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back image closes the screen and the reply button sends the reply; any other id falls
     * through the switch and is ignored.
     */
    @OnClick({R.id.back_img, R.id.work_reply_Btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.work_reply_Btn:
                comment();
                break;
        }
    }
}
