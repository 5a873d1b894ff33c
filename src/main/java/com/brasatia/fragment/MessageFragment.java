/*
 * Shows the system-message list as a paged list inside the inherited header and refresh layout,
 * and opens a screen chosen by a tapped message's push id. All loading goes through loadDatas.
 * onResume, retry and pull-to-refresh reset pageNum to 1 and replace the list. Load-more raises
 * pageNum first, and loadDatas lowers it again if the request cannot be made or fails. The
 * adapter, mRecyclerview, mRefeshLy, pageNum and PAEG_SIZE are inherited state that these methods
 * share with the base class. A tap first asks the server through setMsgState to update the
 * message's state, and it navigates only when that call succeeds.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.LocSureFinishActivity;
import com.brasatia.activity.MyOrderActivity;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.adapter.MessageAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.MessageEntity;
import com.brasatia.entity.SystemMsg;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

//消息列表
public class MessageFragment extends BaseListFragment {
    /**
     * Holds the response of the most recent successful page; it is only read inside that same
     * success callback.
     */
    private MessageEntity mMessageEntity;

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setTitleTv("系统消息");
    }

    /**
     * The list is fetched again from page one every time the fragment resumes, so coming back from
     * a detail screen re-requests the first page. Without a connection it only switches to the
     * network-state view, and only if the refresh layout exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd and onPause in onPause; the start and end calls must stay balanced
        // for the page time to be counted.
        MobclickAgent.onPageStart("系统消息");
        MobclickAgent.onResume(MyApplication.context);          //统计时长
        boolean netConnect = isNetConnect();
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if (mRefeshLy != null)
                mRefeshLy.showNetStateView();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("系统消息");
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * The adapter starts with null data, and items only arrive through append in loadDatas. The
     * click listener set here drives all navigation from the list.
     */
    @Override
    protected MyBaseAdapter getAdapter() {
        MessageAdapter messageAdapter = new MessageAdapter(getActivity(), null);
        messageAdapter.setOnContainerClickListener(new MessageAdapter.OnContainerClickListener() {
            @Override
            public void containerClick(final SystemMsg rankList) {

                // Navigation runs only inside onSuccess, so a message whose state update fails
                // never opens; the user just sees the failure toast.
                NetUtils.getInstance().setMsgState(rankList.getId(), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        // Push ids are tested in order and the first match wins; any id not listed
                        // falls through to the generic detail screen in the final else.
                        if(rankList.getPushId().equals("push_comment_entry")){
                           //发表作品 转到作品详情
                            Intent mIntent = new Intent(getActivity(), WorksDetailActivity.class);
                            mIntent.putExtra("workId",rankList.getContent_id());
                            startActivity(mIntent);
                        }else if(rankList.getPushId().equals("push_comment_recieve")){
                            //收到评论 回复 转到评论页
                            ContainerActivity.startActivity(getActivity(),
                                    MyOutCommentFragment.class, null);
                        }else if(rankList.getPushId().equals("push_coupon_expire")){
                            //优惠券过期 转到我的优惠券
                            User user = MyApplication.getInstance().user;
                            // The coupon screen opens only when a user is logged in; with no user
                            // the tap updates the message state and nothing opens. User type 2
                            // gets isUser false and every other type gets isUser true, while
                            // isManager is true in both branches.
                            if (user!= null){
                                if (user.getUser().getUser_type() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isManager", true);
                                    bundle.putBoolean("isUser", false);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, bundle);
                                } else {
                                    Bundle noBundle = new Bundle();
                                    noBundle.putBoolean("isManager", true);
                                    noBundle.putBoolean("isUser", true);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, noBundle);
                                }
                            }
                        }else if(rankList.getPushId().equals("push_coupon_get")){
                            //领取优惠券 转到我的优惠券
                            User user = MyApplication.getInstance().user;
                            if (user!= null){
                                if (user.getUser().getUser_type() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isManager", true);
                                    bundle.putBoolean("isUser", false);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, bundle);
                                } else {
                                    Bundle noBundle = new Bundle();
                                    noBundle.putBoolean("isManager", true);
                                    noBundle.putBoolean("isUser", true);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, noBundle);
                                }
                            }
                        }else if(rankList.getPushId().equals("push_coupon_use")){
                            //优惠券使用 转到我的优惠券
                            User user = MyApplication.getInstance().user;
                            if (user!= null){
                                // This branch uses the same user-type split as the other coupon
                                // branches and also adds isUsed true.
                                if (user.getUser().getUser_type() == 2) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isUsed",true);
                                    bundle.putBoolean("isManager", true);
                                    bundle.putBoolean("isUser", false);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, bundle);
                                } else {
                                    Bundle noBundle = new Bundle();
                                    noBundle.putBoolean("isUsed",true);
                                    noBundle.putBoolean("isManager", true);
                                    noBundle.putBoolean("isUser", true);
                                    ContainerActivity.startActivity(getActivity(),
                                            MyCouponFragment.class, noBundle);
                                }
                            }
                        }else if(rankList.getPushId().equals("push_entry_exam")){
                          //报名考试 跳转到我的活动页面
                            Bundle bundles = new Bundle();
                            // isJoin true is handed to MyActivityFragment through
                            // ContainerActivity.
                            bundles.putBoolean("isJoin", true);
                            ContainerActivity.startActivity(getActivity(),
                                    MyActivityFragment.class, bundles);

                        }else if(rankList.getPushId().equals("push_spend_activity")||
                                rankList.getPushId().equals("push_spend_course")){
                            //购买课程 活动  到我的订单
                            Intent moneyIntent = new Intent(getActivity(),
                                    MyOrderActivity.class);
                            getActivity().startActivity(moneyIntent);

                        }else if(rankList.getPushId().equals("push_user_auth")){

                            Intent mIntent = new Intent(getActivity(), LocSureFinishActivity.class);
                            startActivity(mIntent);
                        }else {
                            // Fallback for unlisted push ids: the message's id, title and push id
                            // go to MsgDetailFragment as string arguments.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", rankList.getId());
                            bundle.putString("title", rankList.getTitle());
                            bundle.putString("pushid", rankList.getPushId());
                            ContainerActivity.startActivity(getActivity(), MsgDetailFragment.class, bundle);

                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        // Shows the server's failure message; no screen is opened.
                        ToastUtil.shortShowToast(mssage);
                    }
                }, null);
            }
        });
        return messageAdapter;
    }


    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the same no-network value that loadDatas compares against. Only losing the
        // connection is handled here; regaining it does not reload the list.
        if (netMobile == -1) {
            if (mRefeshLy != null)
                mRefeshLy.showNetStateView();
        }
    }


    @Override
    public void onRetryClick() {
        // Retry and refresh both restart at page one with isRefush true, so the adapter is cleared
        // before the first page is appended.
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request and lowered by loadDatas on failure. For example,
        // with page 2 loaded, a failed load-more goes 2→3→2, and the next attempt asks for page 3
        // again.
        pageNum++;
        loadDatas(false);
    }


    /**
     * isRefush true means the first page replaces the list; false means the page is appended. With
     * no network it skips the request, restores pageNum and ends both the refresh and load-more
     * indicators.
     */
    private void loadDatas(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            // The wait dialog opened here is dismissed at the start of both callbacks.
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getMessageList(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mssage);
                    try {
                        // The indicator calls are wrapped in try/catch, so an exception there is
                        // only printed and the rest of onSuccess still fills the adapter.
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        mRefeshLy.hideAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The cast matches the MessageEntity.class passed as the last argument of
                    // getMessageList.
                    mMessageEntity = (MessageEntity) model.getModel();
                    final List<SystemMsg> list = mMessageEntity.getResult();
                    // The adapter is cleared only on refresh, so load-more appends after the rows
                    // already shown.
                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);
                    }

                    // A null list or fewer than 10 items is treated as the last page and turns
                    // load-more off. For example, 7 items on page 3 stop paging, while exactly 10
                    // keep it on. The empty view appears only when a refresh returns nothing; a
                    // short load-more page just stops paging.
                    if (!(list != null && list.size() >= 10)) {
                        if (isRefush) {
                            if (list == null || list.size() == 0) {
                                mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                            }
                        }
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }

                    } else {
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }

                    }

                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + mssage);
                    ToastUtil.shortShowToast(mssage);
                    // Undoes the increment from onLoadMore so the same page is requested next
                    // time; a refresh stays at page one.
                    if (!isRefush) {
                        pageNum--;
                    }
                    try {
                        // The network is checked again so the user sees the network-state view
                        // when offline and the fail view when the server refused.
                        if (NetUtil.getNetWorkState(getActivity()) == -1) {
                            mRefeshLy.showNetStateView();
                        } else {
                            mRefeshLy.showFailView();
                        }

                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, MessageEntity.class);
        } else {
            // Offline path: no request and no dialog, only the same pageNum rollback and indicator
            // reset as a failed request.
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null)
                mRefeshLy.showNetStateView();
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        }


    }


}
