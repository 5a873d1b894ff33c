/*
 * Shows a paged list of free videos for one channel, taken from the fragment arguments "channelId"
 * and "type", and lets the user open a course or share it. initData and the retry, refresh and
 * load-more hooks all lead into loadDatas, which asks NetUtils.channelDetail for page pageNum and
 * then replaces or extends the adapter's rows. Tapping an item's share action copies its URL,
 * title and course id into fields, and share() then opens a bottom popup whose platform buttons
 * start a Umeng ShareAction. umShareListener later reads those fields and district to report a
 * finished share. onResume and onPause pair Umeng page tracking, with the page name chosen from
 * type.
 */
package com.brasatia.fragment;

import android.app.ActionBar;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.adapter.FreeVideoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FreeVideo;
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

public class FreeViedeoNewFragment extends BaseListFragment {

    /**
     * Read from the "channelId" argument in initData and sent with every channelDetail request; it
     * stays null if the fragment has no arguments.
     */
    private String channeId;
    /**
     * Sort mode from the "type" argument: 1, 2 and 3 pick different analytics page names, and the
     * value is also sent as a string to channelDetail. Any other value still loads data but starts
     * and ends no named page.
     */
    private int type;
    /**
     * Platform buttons of the share popup, rebound by findView each time share() inflates a new
     * popup, so they always refer to the latest popup.
     */
    private LinearLayout weChat;
    private LinearLayout weFriend;
    private LinearLayout wb;
    private LinearLayout copyLink,qq,qqZone;

    /**
     * Describes the item whose share action was tapped last. It is written just before share() and
     * read later by the buttons and umShareListener, so a new share overwrites it.
     */
    private String courseTitle;
    private String share_url;

    private String shareId;
    /**
     * Code of the platform picked in the popup (1 QQ, 2 Qzone, 3 WeChat, 4 WeChat Moments, 5
     * Weibo), stored before sharing and sent to shareResult on success.
     */
    private int district;

    @Override
    public void onResume() {
        super.onResume();
        // type is read from the arguments again rather than taken from initData, so the page name
        // is right whatever order the callbacks run in; this needs the arguments bundle to exist.
        type = getArguments().getInt("type");
        if (type == 1) {
            MobclickAgent.onPageStart("频道详情（最新）"); //统计页面，"页面名称"为页面名称，自己定义名称
        } else if (type == 2) {
            MobclickAgent.onPageStart("频道详情（最热）"); //统计页面，"页面名称"为页面名称，自己定义名称
        } else if (type == 3) {
            MobclickAgent.onPageStart("频道详情（价格）"); //统计页面，"页面名称"为页面名称，自己定义名称
        }
        // Session tracking resumes on the application context whatever type is, paired with
        // MobclickAgent.onPause below.
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same three names as onResume, so each onPageStart has a matching onPageEnd.
        type = getArguments().getInt("type");
        if (type == 1) {
            MobclickAgent.onPageEnd("频道详情（最新）");
        } else if (type == 2) {
            MobclickAgent.onPageEnd("频道详情（最热）");
        } else if (type == 3) {
            MobclickAgent.onPageEnd("频道详情（价格）");
        }
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        // No header row, so setHeadViews has nothing to build.
        return false;
    }

    @Override
    protected void setHeadViews() {

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Created with a null list; loadDatas fills it later through clear and append.
        FreeVideoAdapter freeVideoAdapter = new FreeVideoAdapter(getActivity(), null);
        freeVideoAdapter.setOnItemLLListener(new FreeVideoAdapter.OnItemLLClickListener() {
            @Override
            public void onItemClick(int type, FreeVideo freeVideo) {
                // The adapter reports which part of the row was tapped: 0 opens the course detail
                // screen keyed by course id, 1 starts sharing, and other values do nothing.
                switch (type) {
                    case 0:
                        Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                        intent.putExtra("courseId", freeVideo.getCourseID());
                        startActivity(intent);
                        break;
                    case 1:
                        // These fields must be set before share(), because the popup buttons and
                        // the share listener read them instead of the FreeVideo itself.
                        share_url = freeVideo.getShare_url();
                        courseTitle = freeVideo.getCourseTitle();
                        shareId = freeVideo.getCourseID();
                        share();
                        break;
                }
            }
        });
        return freeVideoAdapter;
    }

    @Override
    protected int getLineNum() {
        return 1;
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is treated as offline throughout this class; the null check covers a change that
        // arrives before the refresh layout exists.
        if (netMobile == -1 && mRefeshLy != null) {
            mRefeshLy.showNetStateView();
        }
    }

    @Override
    public void initData() {
        // Without arguments nothing loads and channeId stays null.
        if (getArguments() != null) {
            channeId = getArguments().getString("channelId");
            type = getArguments().getInt("type");
            boolean netConnect = isNetConnect();
            if (netConnect) {
                // The first load counts as a refresh, so old rows are cleared and an empty result
                // shows the empty view.
                loadDatas(true);
            } else {
                if (mRefeshLy != null) {
                    mRefeshLy.showNetStateView();
                }
            }
        }
    }

    private void loadDatas(final boolean isRefush) {
        // Connectivity is checked again here because refresh and load-more can run long after
        // initData's check.
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            // The wait dialog is dismissed in both callbacks below.
            Tools.showDialog(getActivity());
            // pageNum, PAEG_SIZE and type go out as strings, and FreeVideo.class tells the call
            // what type to parse the list into.
            NetUtils.getInstance().channelDetail(pageNum + "", PAEG_SIZE + "", type + "", channeId, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();

                    List<FreeVideo> list = (List<FreeVideo>) model.getModelList();
                    // A refresh clears the old rows before appending, so page 1 replaces the list;
                    // a load-more keeps them.
                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);
                    }
                    // A page of 10 or more rows is treated as maybe not the last, so load-more
                    // stays on. For example, 10 rows enable it, while 9 rows or a null list turn
                    // it off. The threshold is a fixed 10, not PAEG_SIZE.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        // The empty view appears only when a refresh returns nothing; an empty
                        // load-more page just turns load-more off and keeps the existing rows.
                        if (isRefush) {
                            if (list == null || list.size() == 0)
                                mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    // Only a load-more rolls pageNum back, undoing onLoadMore's increment;
                    // refreshes have already set it to 1.
                    if (!isRefush) {
                        pageNum--;
                    }
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                    // The current network state decides between the offline view and the generic
                    // failure view.
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    try {
                        if (netWorkState == -1) {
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
            }, FreeVideo.class);
        } else {
            // The offline branch mirrors onFail: it rolls back the page and stops both spinners,
            // so the list is not left in a loading state.
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
        }

    }

    @Override
    public void onRetryClick() {
        // Retry and pull-to-refresh both restart from page 1 and replace the list.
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
        // pageNum is incremented before the request and is rolled back if the request fails or
        // cannot start, so the next attempt asks for the same page again.
        pageNum++;
        loadDatas(false);
    }

    private void share() {
        // The title is captured now, while share_url is read from the field only when a platform
        // button is clicked.
        String share_content = courseTitle;
        final UMImage image = new UMImage(getActivity(), R.mipmap.logo);//资源文件

        //先定义好一个PopupWindow，引入xml做成的View

        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);

        // A focusable popup (last argument true), full width and as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(view2, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        // Sets the window alpha to fully opaque, so the activity behind the popup is not dimmed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // A background drawable, together with an interceptor that returns false, lets touches
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // view is not the inflated view2 but a field this class inherits; the popup sits at the
        // bottom right with a 10 px offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);


        // Must run before the listeners below, since it binds the button fields to this popup's
        // views.
        findView(view2);
        view2.findViewById(R.id.share_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button records its district code, dismisses the popup, then shares the same
                // title, text, logo image and target URL on its own platform; the result arrives
                // at umShareListener.
                district = 3;
                popupWindow.dismiss();
                ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle("免费视频")
                        .withText(share_content)
                        .withMedia(image)
                        .withTargetUrl(share_url);
                shareAction.share();
            }
        });

        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 4;
                popupWindow.dismiss();
                ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle("免费视频")
                        .withText(share_content)
                        .withMedia(image)
                        .withTargetUrl(share_url);
                shareAction.share();
            }
        });

        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 5;
                popupWindow.dismiss();
                ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("免费视频")
                        .withMedia(image)
                        .withTargetUrl(share_url);
                shareAction.share();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("免费视频")
                        .withMedia(image)
                        .withTargetUrl(share_url);
                shareAction.share();
            }
        });

        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                ShareAction shareAction = new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle("免费视频")
                        .withMedia(image)
                        .withTargetUrl(share_url);
                shareAction.share();
            }
        });
    }

    /**
     * 复制
     *
     * @param str
     */
    private void copyToClip(String str) {
        // Puts str on the system clipboard through ClipboardManager.setText, then confirms with a
        // short toast.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);

        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the five platform buttons of the given popup view; the cancel button is bound
     * separately in share().
     */
    private void findView(View view2) {
        weChat = (LinearLayout) view2.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view2.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view2.findViewById(R.id.shareWB);
        qq = (LinearLayout) view2.findViewById(R.id.qq);
        qqZone = (LinearLayout) view2.findViewById(R.id.qqZone);
    }

    /**
     * Receives share results for every platform button. It reads shareId and district from the
     * fields, so they describe the most recent share started.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Compares the platform name to log a per-platform analytics event; platforms outside
            // these five log no event.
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
            // WEIXIN_FAVORITE gets a "saved" toast and is not reported. Every other success is
            // sent to shareResult with shareId, 7 and district, and the server's reply is ignored.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                NetUtils.getInstance().shareResult(shareId, 7, district, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                    }
                }, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null throwable only skips the log line; the failure toast is shown either way.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to UMShareAPI, after the fragment's own handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }


}
