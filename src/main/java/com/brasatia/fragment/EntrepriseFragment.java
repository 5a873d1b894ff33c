/*
 * Shows a paged list of course entries fetched for a numeric type read from the fragment
 * arguments, and lets each row either open a share popup or open CreateCourseActivity for that
 * entry. Paging is driven by the inherited pageNum: resume, refresh and retry reset it to 1 and
 * reload with clearing, while load-more advances it and appends. loaDatas sends the request and,
 * in its callbacks, drives the wait dialog, the recycler view's refresh and load-more state, and
 * the state layout's empty, failure or offline views. Sharing stores the tapped entry's url, name
 * and id in fields, shows a popup with one button per platform, and on a completed share reports
 * it to the server through shareCount.
 */
package com.brasatia.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brasatia.R;
import com.brasatia.activity.CreateCourseActivity;
import com.brasatia.adapter.EntrepriseAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.AllRequest;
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

/**
 * pageNum, PAEG_SIZE, adapter, mRecyclerview, mRefeshLy, view and mContext are not declared here
 * and are inherited through BaseListFragment.
 */
public class EntrepriseFragment extends BaseListFragment {
    /**
     * share_url, coursename and shareId describe the entry last tapped for sharing; share() and
     * umShareListener read them later, so each new tap overwrites them.
     */
    private String share_url;
    /**
     * Read from the "type" argument; it selects the request category in loaDatas, the analytics
     * page name and the share title.
     */
    private int type;
    private int district;
    private String coursename;
    /**
     * Filled by findView each time share() inflates a new popup, so they always point at the
     * current popup's views.
     */
    private LinearLayout weChat, weFriend, wb, qq, qqZone,copyLink;
    private TextView mCancleShare;
    private String shareId;
    /**
     * One listener is shared by every platform button in share(), so its callbacks only know the
     * platform, not which button was tapped.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Maps the platform's string form to an analytics event name; a platform not listed
            // here sends no event.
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
            // A favourite only shows a toast; every other completed share reports shareId to the
            // server with the value 9 and shows the server's message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(shareId, 9, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        ToastUtil.shortShowToast(mssage);
                    }

                    @Override
                    public void onFail(boolean swipe, int errorType, String mssage) {
                        ToastUtil.shortShowToast(mssage);
                    }
                },null);

            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast names the platform; the throwable is logged only when one is supplied.
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected boolean isHaveHead() {
        // No header, so setHeadViews below has nothing to build.
        return false;
    }

    @Override
    protected void setHeadViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires arguments to be set: getInt is called on them directly, before the null check
        // further down.
        type = getArguments().getInt("type");
        // Only types 1 and 2 have a page name, so any other type starts no page timing.
        if (type==1){
            MobclickAgent.onPageStart("营销管理");
        }else if (type==2){
            MobclickAgent.onPageStart("学潮技术");
        }
        MobclickAgent.onResume(MyApplication.context);
        if (getArguments() != null) {

            //初始化数据
            boolean netConnect = isNetConnect();
            // Every resume reloads from page 1 and clears the list; when offline the existing rows
            // stay and the network view is shown.
            if (netConnect) {
                pageNum = 1;
                loaDatas(true);
            } else {
                if (mRefeshLy != null) {
                    mRefeshLy.showNetStateView();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Type is read the same way as in onResume so the page end uses the same name as the page
        // start.
        type = getArguments().getInt("type");
        if (type==1){
            MobclickAgent.onPageEnd("营销管理");
        }else if (type==2){
            MobclickAgent.onPageEnd("学潮技术");
        }
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The adapter starts with no data; rows are appended in loaDatas.
        EntrepriseAdapter entrepriseAdapter = new EntrepriseAdapter(getActivity(), null);
        entrepriseAdapter.setOnItemLLListener(new EntrepriseAdapter.OnItemLLClickListener() {
            @Override
            public void onItemClick(int type, AllRequest allRequest) {
                // This type is the click kind sent by the adapter and hides the field of the same
                // name: 1 opens the share popup, 2 opens the course editor with the entry id.
                switch (type) {
                    case 1:
                        // Stored before share() runs because the popup's button listeners read
                        // these fields when tapped.
                        share_url = allRequest.getShare_url();
                        coursename = allRequest.getCoursename();
                        shareId = allRequest.getId();
                        share();
                        break;
                    case 2:
                        Intent mIntent=new Intent(getActivity(), CreateCourseActivity.class);
                        mIntent.putExtra("courseid",  allRequest.getId());
                        startActivity(mIntent);
                        break;

                }
            }
        });


        return entrepriseAdapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {
        // Only type is set here; loading starts from onResume.
        type = getArguments().getInt("type");
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 means no connection, the same value loaDatas checks from NetUtil.getNetWorkState.
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    /**
     * Callers set pageNum first; isRefush true clears the adapter before appending the new page,
     * false only appends. When offline no request is sent.
     */
    private void loaDatas(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            // AllRequest.class tells the callback layer how to parse the rows returned by
            // model.getModelList().
            NetUtils.getInstance().allRequest(pageNum, PAEG_SIZE, type, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功================="+mssage);
                    // Both load-more and refresh are ended whichever one started the request, so
                    // neither spinner is left running.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();
                    List<AllRequest> list = (List<AllRequest>) model.getModelList();
                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);
                    }

                    // A page of at least 10 rows keeps load-more on; for example 10 rows enables
                    // it, while 7 rows or null turns it off as the last page.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);

                    } else {
                        // 数据全部加载完毕
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(boolean swipe, int errorType, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败=================="+mssage);
                    // Only a failed load-more steps back; a failed refresh leaves pageNum at 1.
                    if (!isRefush) {
                        pageNum--;
                    }
                    ToastUtil.shortShowToast(mssage);
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    // Exceptions from these view updates are caught and printed, so the failure
                    // handler itself does not throw.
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
            }, AllRequest.class);
        } else {
            // Offline path mirrors onFail: step back a load-more page, show the network view and
            // end both spinners.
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
        // Retry and refresh both restart from page 1 and replace the list.
        pageNum = 1;
        loaDatas(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loaDatas(true);
    }

    @Override
    public void onLoadMore() {
        // pageNum is increased before the request and decreased again on failure or when
        // offline, so a failed page is requested again on the next load-more.
        pageNum++;
        loaDatas(false);
    }

    /**
     * Dims the whole activity window behind the popup; share() sets 0.5 while the popup is open
     * and 1 restores full brightness.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void share() {
        // The app logo is the image attached to every platform's share.
        final UMImage image = new UMImage(getActivity(), R.mipmap.logo);
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        // Returning false lets every touch go on to the popup's own handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored at the bottom of this fragment's root view, full width and as tall as its
        // content.
        popupWindow.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
        // Must run after inflation and before the listeners below, which use the fields it
        // assigns.
        findView(shareView);
        final String share_content = coursename;
        // Any type other than 1 gets the second title, so the title is fixed when the popup opens.
        final String share_title =type==1?"营销管理":"学潮技术";
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1);
            }
        });
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1);
            }
        });

        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button follows the same order: record its district code, dismiss
                // the popup, restore the window alpha, then start the share with umShareListener.
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle(share_title)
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
                backgroundAlpha(1);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(share_title)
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
                backgroundAlpha(1);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle(share_title)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle(share_title)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });

        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle(share_title)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });

    }

    /*** 复制 */
    private void copyToClip(String str) {
        // Uses android.content.ClipboardManager and its text setter, then confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) getActivity()
                .getSystemService(getActivity().CLIPBOARD_SERVICE);
        cmb.setText(str);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void findView(View view) {
        // Ids are looked up in the inflated popup layout, not in the fragment's own view.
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
        // Forwards the activity result to UMShareAPI so platforms that return through an activity
        // result can report back to umShareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }

}
