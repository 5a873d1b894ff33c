/*
 * Shows a paged list of upcoming items in a RecyclerView, fetching pages through
 * NetUtils.homeSoonData and feeding them into the HomeComingSoonAdapter built in getAdapter.
 * onResume, onRefresh and onRetryClick reset pageNum to 1 and reload with clearing, while
 * onLoadMore advances pageNum and appends; a failed load of a later page rolls the counter back.
 * Adapter callbacks handle praise, comment, favourite and share actions, and every successful
 * praise or favourite round trip ends in onRefresh. Sharing stores the chosen item's URL, title
 * and id in fields, share() opens a popup whose buttons start a Umeng ShareAction, and
 * umShareListener reports outcomes to analytics and the server.
 */
package com.brasatia.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.adapter.HomeComingSoonAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.HomeSoon;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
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

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

@SuppressLint("NewApi")
public class HomeCommingFragment extends BaseListFragment {

    /**
     * Holds the favourite status to send: the flip of the item's current fav_status, set just
     * before each newCollect call.
     */
    private int upType = 0;
    private TextView mCancleShare;
    private LinearLayout wb, weChat, weFriend, qq, qqZone;

    private Handler handler = new Handler();
    private boolean refushFlag = false;
    private static HomeCommingFragment mHomeCommingFragment;
    /**
     * Holds the page most recently returned by homeSoonData; every successful load replaces it.
     */
    private List<HomeSoon> list;
    private LinearLayout copyLink;
    /**
     * Records which share button was pressed: 1 QQ, 2 QZONE, 3 WEIXIN, 4 WEIXIN_CIRCLE, 5 SINA.
     */
    private int district;
    /**
     * share_url, title and shareId are filled by the type "3" callback before share() runs; the
     * popup buttons and umShareListener read them later, so each new share overwrites the previous
     * item's values.
     */
    private String share_url;
    private String title;
    private String shareId;
    /**
     * Kept so onResume can remove the previous listener before adding a new one; without the
     * removal every resume would stack another listener on the same RecyclerView.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Returns mHomeCommingFragment when it is non-null, otherwise constructs a new
     * HomeCommingFragment on each call.
     */
    public static HomeCommingFragment getInstanse() {
        return mHomeCommingFragment == null ? new HomeCommingFragment() : mHomeCommingFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("即将上映");
        MobclickAgent.onResume(MyApplication.context);
        // Each resume reloads page 1 with clearing, so coming back to the fragment shows the first
        // page again; when offline the net-state view is shown instead and nothing is requested.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
        if (mScrollListener != null) {
            mRecyclerview.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A single scroll step larger than 100 pixels either way, for example dy = 150 or
                // dy = -120, stops all video playback; steps of 100 or less leave the video
                // playing.
                if (dy > 100 || dy < -100) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        };
        mRecyclerview.addOnScrollListener(mScrollListener);

    }


    @Override
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the screen; onPageEnd pairs with the onPageStart
        // in onResume, which uses the same page name.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("即将上映");
        MobclickAgent.onPause(MyApplication.context);
    }

    public void setData(boolean isOrNot) {

    }

    @Override
    protected void setHeadViews() {

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts without data; rows arrive later through adapter.append in loadDatas.
        HomeComingSoonAdapter homeComingSoonAdapter = new HomeComingSoonAdapter(getActivity(), null);
        homeComingSoonAdapter.setOnPOrNListener(new HomeComingSoonAdapter.OnPraiseOrNotListener() {
            @Override
            public void onPorN(String type, final HomeSoon homeSoon) {
                // type selects the action: "0" and "1" send a praise request, "2" opens comments,
                // "3" shares; any other value does nothing.
                switch (type) {
                    case "0":
                    case "1":
                        // The request is sent only when getLikeDislike() is 2; any other value
                        // counts as already voted and just shows a toast. The type string is
                        // passed to praiseOrNot unchanged, together with the fixed first argument
                        // 1.
                        if (homeSoon.getLikeDislike() == 2) {
                            Tools.showDialog(getActivity());
                            NetUtils.getInstance().praiseOrNot(1, type, homeSoon.getId(), new NetCallBack() {

                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast(mssage);
                                    // Reloads page 1 so the row shows the vote state returned by
                                    // the server instead of changing it locally.
                                    onRefresh();

                                }

                                @Override
                                public void onFail(boolean dataError, int errorCode, String mssage) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast(mssage);
                                    AppLog.e(mssage);

                                }
                            }, null);
                        } else {
                            ToastUtil.shortShowToast("您已经点赞过啦...");
                        }
                        break;
                    case "2":
                        // The comment screen receives commenttype 9 and the item id under the key
                        // gameid.
                        Intent mComment = new Intent(getActivity(), CommentNewActivity.class);
                        mComment.putExtra("commenttype", 9);
                        mComment.putExtra("gameid", homeSoon.getId());
                        startActivity(mComment);
                        break;
                    case "3":
                        // An empty or missing share URL falls back to a fixed address, so the
                        // share target passed to ShareAction is never empty.
                        if (homeSoon != null && !TextUtils.isEmpty(homeSoon.getShare_url())) {
                            share_url = homeSoon.getShare_url();
                        } else {
                            share_url = "https://www.baidu.com/";
                        }
                        title = homeSoon.getTitle();
                        shareId = homeSoon.getId();

                        share();
                        break;
                }
            }
        });
        homeComingSoonAdapter.setOnCollectOrNotListener(new HomeComingSoonAdapter.OnCollectOrNotListener() {
            @Override
            public void onCollect(int position, final HomeSoon homeSoon, TextView mSave) {
                // Status flips: 1 becomes 0 and 0 becomes 1; any other value is sent as is. The
                // fixed type 7 goes to newCollect with the item id.
                upType = homeSoon.getFav_status();
                if (upType == 1) {
                    upType = 0;
                } else if (upType == 0) {
                    upType = 1;
                }
                Tools.showDialog(getActivity());
                NetUtils.getInstance().newCollect(homeSoon.getId(), upType, 7, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("收藏成功");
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
        return homeComingSoonAdapter;
    }


    @Override
    protected int getLineNum() {
        return 1;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onNetChange(int netMobile) {
        // Only -1, meaning no network, reacts here; any other value leaves the current view
        // untouched.
        super.onNetChange(netMobile);
        //判断是否有网络，进行请求数据
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    /**
     * isRefush true replaces the list with page pageNum, false appends it; callers set pageNum
     * first. When a load-more fails, the counter is decremented so the next onLoadMore asks for
     * the same page again: at page 2, onLoadMore sets 3, the request fails, pageNum drops back to
     * 2, and the next scroll requests 3 again.
     */
    private void loadDatas(final boolean isRefush) {
        AppLog.e("============2222=================");
        if (NetUtil.getNetWorkState(getActivity()) == -1) {
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            // Both completions are signalled whichever gesture started the load, so neither the
            // refresh nor the load-more indicator stays visible.
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        } else {
            Tools.showDialog(getActivity());
            // Page number and page size are sent as strings, and the response list is parsed into
            // HomeSoon objects.
            NetUtils.getInstance().homeSoonData(
                    "" + pageNum, "" + PAEG_SIZE,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage,
                                              ResultModel model) {
                            Tools.dismissWaitDialog();
                            AppLog.e("==============成功=================" + mssage);
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                            mRefeshLy.hideAll();
                            list = (List<HomeSoon>) model.getModelList();
                            if (isRefush) {
                                // Only a refresh clears the rows; load-more pages are appended
                                // after the existing ones.
                                adapter.clear();
                            }
                            adapter.append(list);
                            // The literal 10 decides whether more pages exist: a page of 10 or
                            // more keeps load-more on, a shorter one such as 7 is treated as the
                            // last page and turns it off.
                            if (list != null && list.size() >= 10) {
                                mRecyclerview.setLoadingMoreEnabled(true);

                            } else {
                                // The empty view appears only when a refresh returns nothing; an
                                // empty load-more page just disables further loading and keeps the
                                // rows already shown.
                                if (isRefush && (list == null || list.size() == 0)) {
                                    mRefeshLy.showEmptyView(R.mipmap.pic_rank_none, false, false, false, "", "", "", "还没有即将上映的活动！", false);
                                }
                                mRecyclerview.setLoadingMoreEnabled(false);
                            }
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode,
                                           String mssage) {
                            Tools.dismissWaitDialog();
                            AppLog.e("=============失败==================" + mssage);
                            ToastUtil.shortShowToast(mssage);
                            if (!isRefush) {
                                pageNum--;
                            }
                            // Any exception thrown while updating the views is caught and printed,
                            // so it does not propagate out of the callback.
                            try {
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
                    }, HomeSoon.class);
        }
    }

    @Override
    public void onRetryClick() {

        // Behaves like onRefresh: restart from page 1 and clear the existing rows.
        refushFlag = true;
        pageNum = 1;
        loadDatas(true);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // JZVideoPlayer.backPress() gets the first chance at the back key, for example to leave
        // full-screen video. The method returns true only when backPress() handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayer.backPress()) {
            return true;
        }

        return false;
    }

    @Override
    public void onRefresh() {
        refushFlag = true;
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        refushFlag = true;
        // Increments before loading; loadDatas undoes the increment if the page cannot be fetched.
        pageNum++;
        loadDatas(false);
    }

    /**
     * Sets the host activity window's alpha: 0.5 dims the screen behind the share popup and 1
     * restores it. Requires the fragment to be attached, since it goes through getActivity().
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    //分享
    private void share() {
        // A new popup is built on each call, and findView rebinds the button fields to the new
        // view, so the listeners set below belong to this popup only.
        final UMImage image = new UMImage(getActivity(), R.mipmap.logo);
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
//创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
//设置可触摸
        popupWindow.setTouchable(true);
//设置改变屏幕透明度
        backgroundAlpha(0.5f);
//设置点击popupwindow外屏幕其它地方消失
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // With a background drawable set and the window focusable, touches outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full alpha however the popup closes, including an outside touch that no button
        // handles.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
//指定popupwindow的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // Must run after the inflate and before the setOnClickListener calls below, which use the
        // fields it assigns.
        findView(shareView);

        // The title is captured now, while share_url is read from the field when a button is
        // pressed.
        final String share_content = title;
        mCancleShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        weChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each platform button follows the same order: record district, close the popup,
                // restore alpha, then start a ShareAction with the logo image, the fixed title,
                // the item title as text and share_url as the target.
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                        .withTitle("即将上映").withText(share_content)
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withTitle("即将上映").withText(share_content)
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

                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
                        .withText(share_content).withTitle("即将上映")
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

                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withText(share_content).withTitle("即将上映")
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withText(share_content).withTitle("即将上映")
                        .withMedia(image)
                        .withTargetUrl(share_url).share();

            }
        });

    }

    /**
     * onResult logs one analytics event per known platform name, then reports the share to the
     * server through shareCount with shareId and type 10, except for WEIXIN_FAVORITE, which only
     * gets a local toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(mContext, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(mContext, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(mContext, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(mContext, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(mContext, "sinashare");
            }

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(shareId, 10, new NetCallBack() {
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
            // The toast names the platform; the error message is logged only when a throwable is
            // supplied.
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
     * Puts str on the system clipboard through the ClipboardManager service and confirms with a
     * toast.
     */
    private void copyToClip(String str) {
        ClipboardManager cmb = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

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
        // Passes activity results on to UMShareAPI so the Umeng SDK can complete share flows that
        // come back through an activity result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }
}
