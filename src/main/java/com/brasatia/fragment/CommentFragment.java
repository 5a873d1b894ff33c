/*
 * Shows a paged list of comments for the id argument. initData stores the id and refreshes.
 * onRefresh resets pageNum to 1 and onLoadMore advances it, and both go through loadDatas, which
 * clears the adapter only on a refresh and appends each page. A like toggle posts through NetUtils
 * and then reloads from page one. Umeng page timing starts in onResume and ends in onPause under
 * the same page name.
 */
package com.brasatia.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.adapter.CommentNewAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CommentDetailModel;
import com.brasatia.entity.CommentModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

import java.util.List;

/**
 * The comments of one item (argument "id"), or the replies to one comment when "isSecond" is set,
 * paged by 10; a comment's like can be toggled.
 */
public class CommentFragment extends BaseListFragment {

    private String id;

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the visit is timed as
        // one page.
        MobclickAgent.onPageStart("评论列表");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评论列表");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        // The same fragment serves both lists and only the title differs; getBoolean gives false
        // when isSecond is absent, which selects the comment title.
        setTitleTv(getArguments().getBoolean("isSecond") ? "回复" : "评论");
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no data; rows arrive through append in loadDatas.
        CommentNewAdapter commentAdapter = new CommentNewAdapter(getActivity(), null);
        commentAdapter.setOnPOrNListener(new CommentNewAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, CommentModel comment, TextView commentUpNum, int position) {
                // Every like tap goes to like, whatever type the adapter reports; the count view
                // and position go unused because the whole list is reloaded instead.
                like(comment);
            }
        });
        commentAdapter.setOnReplayListener(new CommentNewAdapter.OnReplayListener() {
            @Override
            public void Replay(int position, RelativeLayout container, CommentModel comment) {
            }
        });
        return commentAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {
        // id must be set before onRefresh, because loadDatas sends it with every page request.
        id = getArguments().getString("id");
        onRefresh();
    }

    private void like(CommentModel comment) {
        Tools.showDialog(getActivity());
        // The request type depends on the current state: when getIs_like is "0" the type is 2, and
        // for any other value, including null, it is 0.
        int upType = "0".equals(comment.getIs_like()) ? 2 : 0;
        NetUtils.getInstance().newUp(comment.getId(), upType, 2, new NetCallBack() {
            @Override
            public void onSuccess(String response, String message, ResultModel model) {
                Tools.dismissWaitDialog();
                // Reloads from page one so the changed like state and count come from the server.
                onRefresh();
            }

            @Override
            public void onFail(boolean isNetErr, int code, String message) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(message);
            }
        }, null);
    }

    private void loadDatas(final boolean isRefush) {
        // When offline, both list spinners are stopped and the step made by onLoadMore is undone,
        // so the next load-more asks for the same page again; for example, pageNum 3 goes back to
        // 2.
        if (!isNetConnect()) {
            mRefeshLy.showNetStateView();
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
            if (!isRefush) {
                pageNum--;
            }
            return;
        }
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getWorkCommentList(pageNum, PAEG_SIZE, id, new NetCallBack() {
            @Override
            public void onSuccess(String response, String message, ResultModel model) {
                Tools.dismissWaitDialog();
                // The reply can arrive after the fragment is detached or its views are gone; the
                // dialog is still dismissed first, and only the view updates are skipped.
                if (mRecyclerview == null || !isAdded()) {
                    return;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                mRefeshLy.hideAll();
                CommentDetailModel detail = (CommentDetailModel) model.getModel();
                List<CommentModel> list = detail == null ? null : detail.getResult();
                // Only a refresh drops the old rows; a load-more appends after them.
                if (isRefush) {
                    adapter.clear();
                }
                adapter.append(list);
                // A page shorter than PAEG_SIZE is taken as the last one and turns load-more off.
                // A full page leaves it on, even when the next page then comes back empty.
                boolean full = list != null && list.size() >= PAEG_SIZE;
                mRecyclerview.setLoadingMoreEnabled(full);
                // The empty view appears only for an empty first page; an empty later page just
                // ends paging.
                if (isRefush && (list == null || list.isEmpty())) {
                    mRefeshLy.showEmptyView(R.mipmap.pic_comment_none, true, true, false, "暂无评论", "", "", "", true);
                }
            }

            @Override
            public void onFail(boolean isNetErr, int code, String message) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(message);
                // pageNum is rolled back before the isAdded check, so the count stays right even
                // when the views are gone.
                if (!isRefush) {
                    pageNum--;
                }
                if (mRecyclerview == null || !isAdded()) {
                    return;
                }
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
                // Connectivity is checked again to tell a server failure from a lost connection.
                if (isNetConnect()) {
                    mRefeshLy.showFailView();
                } else {
                    mRefeshLy.showNetStateView();
                }
            }
        }, CommentDetailModel.class);
    }

    @Override
    public void onRetryClick() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadDatas(false);
    }
}
