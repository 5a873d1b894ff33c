/*
 * Shows the user's collected videos in a pull-to-refresh list, loading them page by page from the
 * server with the "type" argument and keeping every loaded row in allDatas. A bus event puts the
 * adapter into an edit mode. In that mode the checked rows are joined into a comma-separated id
 * list and sent in a delete request, and the list then reloads from page one. Tapping an item
 * either opens its course detail screen or opens a share popup, and the share callback reports the
 * result using the fields set by the last tap. pageNum, isEdit and the share fields are state
 * shared between these callbacks.
 */
package com.brasatia.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.adapter.CollectVideoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.CollectVideo;
import com.brasatia.event.BussEvent;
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

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class StarVideoFragment_ extends BaseFragment implements XRecyclerView.LoadingListener,
        RefreshLayout.RetryListener {


    /**
     * ButterKnife sets these in initRootView and resets them to null in onDestroyView, which is
     * why the asynchronous callbacks check them before use.
     */
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @Bind(R.id.refesh_ly)
    RefreshLayout mRefeshLy;
    @Bind(R.id.deleteLin)
    LinearLayout mDeleteLin;
    /**
     * Created in setViews; onResume and the network callbacks assume it already exists.
     */
    private CollectVideoAdapter adapter;
    /**
     * True while the delete bar is shown and the adapter is in edit mode, so a repeated edit event
     * does not re-enter edit mode.
     */
    private boolean isEdit = false;
    /**
     * Holds only the most recent page returned by the server.
     */
    private List<CollectVideo> list;
    /**
     * Scratch list, rebuilt on each delete from the checked rows.
     */
    private List<CollectVideo> datas = new ArrayList<>();
    /**
     * Every row loaded since the last refresh, across pages; it is cleared whenever page one is
     * reloaded.
     */
    private List<CollectVideo> allDatas = new ArrayList<>();
    /**
     * One-based page index, sent as a string with each request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the fragment arguments and sent with both the list and the delete requests.
     * share() also reads it to choose the share title, so it must be non-null by then.
     */
    private String type;

    /**
     * These three are copied from the tapped row before share() runs and are read later by the
     * share buttons and the result callback.
     */
    private String share_url;
    private String title;
    private String shareId;

    /**
     * Each share button sets its own value here before sharing, and umShareListener sends it with
     * the share report.
     */
    private int district;
    private LinearLayout copyLink;
    private LinearLayout weChat;
    private LinearLayout weFriend;
    private LinearLayout wb;
    private LinearLayout qq;
    private LinearLayout qqZone;

    @Override
    public View initTitleView() {

        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes hidden, the adapter is told to redraw all rows. The null check
        // covers a call made before setViews has created the adapter.
        if (!isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的收藏（视频）");
        MobclickAgent.onResume(MyApplication.context);
        // Every resume reloads from page one, so returning from the detail screen shows current
        // data. Without arguments nothing loads and type stays unset.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            if (getArguments() != null) {
                type = getArguments().getString("type");
                pageNum = 1;
                loadDatas(true);
            }
        } else {
            if (mRefeshLy != null)
                mRefeshLy.showNetStateView();
        }
        // The item listener is set again on every resume and needs the adapter from setViews.
        // Action 0 opens the course detail with the row's course and video ids, action 1 shares
        // the row, and any other value is ignored.
        adapter.setOnItemLLListener(new CollectVideoAdapter.OnItemLLClickListener() {
            @Override
            public void onItemClick(int type, CollectVideo courseList) {
                switch (type) {
                    case 0:
                        Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                        intent.putExtra("courseId", courseList.getCourseId());
                        intent.putExtra("videoId", courseList.getId());
                        startActivity(intent);
                        break;
                    case 1:
                        // share() and the share callback read these fields, so they must be set
                        // before share() is called.
                        share_url = courseList.getShare_url();
                        title = courseList.getTitle();
                        shareId = courseList.getId();
                        share();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的收藏（视频）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        // Binding right after inflation fills the @Bind fields that setViews uses next.
        rootView = mInflater.inflate(R.layout.fragment_star_person_, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerview.setLoadingListener(this);
        // Load-more starts disabled, and loadDatas turns it on only after a full page arrives.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter starts with no data; loadDatas appends pages into it.
        adapter = new CollectVideoAdapter(getActivity(), null);
        mRecyclerview.setAdapter(adapter);
        mRefeshLy.setRetryListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Reacts only to the collection-fragment event whose message is 1. The cast unboxes the
        // message, so it must be a non-null Integer.
        if (event.getState() == BussEvent.MYCOLLECTIONFRAGMENT && (int) event.getMessage() == 1) {
            AppLog.e("======MYCOLLECTIONFRAGMENT1111=========");
            // Edit mode depends on every row loaded so far, so the toast appears only when no
            // rows are on screen.
            if (allDatas.size() > 0) {
                // Entering edit mode shows the delete bar; cancel or a successful delete leaves
                // it.
                if (!isEdit) {
                    adapter.edit(1);
                    mDeleteLin.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
            } else
                ToastUtil.shortShowToast("暂无收藏的视频...");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A state of -1 shows the network-state view instead of the list, matching the -1 check in
        // loadDatas.
        if (netMobile == -1) {
            if (mRefeshLy != null)
                mRefeshLy.showNetStateView();
        }
    }

    /**
     * When isRefush is true this is page one, so the adapter and allDatas are emptied before
     * appending and a refresh replaces the list. Otherwise the page is appended after the rows
     * already shown.
     */
    private void loadDatas(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            // The wait dialog shown here is dismissed in both callbacks.
            Tools.showDialog(getActivity());
            NetUtils.getInstance().meCollect("" + pageNum, "" + pageSize, type,
                    new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            Tools.dismissWaitDialog();
                            if (mRecyclerview != null) {
                                // Both completion calls run, so whichever indicator started this
                                // request, pull-refresh or load-more, stops.
                                mRecyclerview.loadMoreComplete();
                                mRecyclerview.refreshComplete();
                            }

                            if (mRefeshLy != null)
                                mRefeshLy.hideAll();
                            // The cast assumes the model list holds CollectVideo, the class passed
                            // as the last argument.
                            list = (List<CollectVideo>) model.getModelList();
                            if (isRefush) {
                                adapter.clear();
                                allDatas.clear();
                            }
                            if (list != null) {
                                adapter.append(list);
                                allDatas.addAll(list);
                            }
                            // A page of at least 10 rows may have more behind it, so load-more is
                            // enabled. For example, 10 rows enables it and 7 rows disables it; the
                            // threshold matches pageSize.
                            if ((list != null && list.size() >= 10)) {
                                if (mRecyclerview != null)
                                    mRecyclerview.setLoadingMoreEnabled(true);
                            } else {
                                // The empty view appears only for a page-one request that returned
                                // nothing; an empty load-more page only turns load-more off.
                                if (mRefeshLy != null && isRefush && (list == null || list.size() == 0)) {
                                    // This block runs only while mRefeshLy is still bound when
                                    // the response arrives.
                                    mRefeshLy.showEmptyView(R.mipmap.pic_collect_none, true, true,
                                            true, "暂无收藏", "没有收藏的日子里，只能望着天空发呆~",
                                            "去看看视频", "", true);
                                    TextView btn_next = mRefeshLy.getUpdateBtn();
                                    // The empty view's button opens MainActivity with isPlaying
                                    // set to true.
                                    btn_next.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent mIntent = new Intent(getActivity(), MainActivity.class);
                                            mIntent.putExtra("isPlaying",true);
                                            startActivity(mIntent);
                                        }
                                    });
                                }

                                if (mRecyclerview != null)
                                    mRecyclerview.setLoadingMoreEnabled(false);
                            }
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            Tools.dismissWaitDialog();
                            // Only a load-more request rolls back pageNum; a refresh is fixed at
                            // page one.
                            if (!isRefush)
                                pageNum--;
                            // The view calls are wrapped because the fields may already be null if
                            // the view was destroyed before the response arrived. Any exception is
                            // printed and ignored.
                            try {
                                if (NetUtil.getNetWorkState(getActivity()) == -1)
                                    mRefeshLy.showNetStateView();
                                else {
                                    mRefeshLy.showFailView();
                                }
                                mRecyclerview.loadMoreComplete();
                                mRecyclerview.refreshComplete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, CollectVideo.class);
        } else {
            // With no network no request is sent, but the page rollback and indicator stops still
            // run, so the list stays as it was.
            if (!isRefush)
                pageNum--;
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            if (mRecyclerview != null) {
                mRecyclerview.loadMoreComplete();
                mRecyclerview.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so later network callbacks see them as null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one and replaces the list.
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request and is rolled back on failure, so a failed
        // load-more retries that page on the next try.
        pageNum++;
        loadDatas(false);
    }

    @OnClick({R.id.delete_Tv, R.id.cancel_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Delete sends the checked rows; cancel leaves edit mode without changing any data.
            case R.id.delete_Tv:
                delete();
                break;
            case R.id.cancel_Tv:
                // edit(0) is the call made wherever edit mode ends, paired with edit(1) where it
                // begins.
                adapter.edit(0);
                mDeleteLin.setVisibility(View.GONE);
                isEdit = false;
                break;
        }
    }

    /**
     * All loaded rows, from every page, are scanned for checked items to include in the delete
     * request.
     */
    private void delete() {
        datas.clear();
        for (int i = 0; i < allDatas.size(); i++) {
            CollectVideo collectList = allDatas.get(i);
            if (collectList.isCheck()) {
                datas.add(collectList);
            }
        }
        String ids = "";
        for (int i = 0; i < datas.size(); i++) {
            CollectVideo collectList = datas.get(i);
            String id = collectList.getCollectId();
            // Commas go between ids but not after the last one. For example, ids a, b, c build
            // "a,", then "a,b,", then "a,b,c".
            ids = i == datas.size() - 1 ? ids + id : ids + id + ",";
        }
        AppLog.e("=============" + ids);
        // With nothing checked, no request is sent and the user is prompted instead.
        if (datas.size() > 0) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().collectEdit(type, ids, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    // After a successful delete, edit mode ends and onRefresh reloads page one, so
                    // the deleted rows drop out of both the adapter and allDatas.
                    adapter.edit(0);
                    if (mDeleteLin != null) {
                        mDeleteLin.setVisibility(View.GONE);
                    }
                    isEdit = false;
                    onRefresh();
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    // On failure edit mode stays on, so the user can retry the delete.
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                }
            }, null);
        } else {
            ToastUtil.shortShowToast("请选择要删除项...");
        }
    }

    @Override
    public void onRetryClick() {
        // The retry button in the refresh layout reloads from page one.
        pageNum = 1;
        loadDatas(true);
    }

    /**
     * Builds the share popup from popu_share and finds its platform buttons. Each button gets a
     * click handler that closes the popup and sends the title, text, logo image and share_url to
     * one platform.
     */
    private void share() {

        final UMImage image = new UMImage(getActivity(), R.mipmap.logo);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView1 = inflater.inflate(R.layout.popu_share, null);
        // The true argument makes the popup focusable, so it takes input while it is shown.
        final PopupWindow popupWindow = new PopupWindow(rootView1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Sets the activity window fully opaque while the popup shows.
        lp.alpha = 1.0f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the fragment's root view at the bottom right, with a 10-pixel offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // findView must run before the listeners below are attached, because it assigns the button
        // fields they use.
        findView(rootView1);

        final String share_content = title;
        final String share_title;
        // Types "1" and "2" each choose their own title, and every other value falls back to the
        // third; type must be non-null here.
        if(type.equals("1"))
            share_title= "活动";
        else if(type.equals("2"))
            share_title= "名人大咖";
        else
            share_title= "视频";

        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // district is set before sharing so the result callback reports the platform just
                // used.
                district = 3;
                popupWindow.dismiss();
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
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
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withText(share_content)
                        .withTitle(share_title)
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });

    }

    private void copyToClip(String name) {
        // Places the given text on the system clipboard and confirms with a short toast.
        ClipboardManager cmb = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(name);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT)
                .show();
    }

    private void findView(View v) {
        // These lookups fill the button fields again on each call, so they point at the popup
        // opened most recently.
        weChat = (LinearLayout) v.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) v.findViewById(R.id.shareFriend);
        wb = (LinearLayout) v.findViewById(R.id.shareWB);
        qq = (LinearLayout) v.findViewById(R.id.qq);
        qqZone = (LinearLayout) v.findViewById(R.id.qqZone);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            // Each of these five platforms logs its own analytics event; any other platform logs
            // nothing here.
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

            // WEIXIN_FAVORITE gets a different toast and no server report. Every other successful
            // platform is reported with shareId, district and the fixed value 7.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享成功啦",
                        Toast.LENGTH_SHORT).show();
                // Both callbacks are empty, so the report's outcome does not affect the UI.
                NetUtils.getInstance().shareResult(shareId, 7, district, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {

                    }
                },null);

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A failure shows a toast naming the platform, and the throwable's message is logged
            // when there is one.
            Toast.makeText(getActivity(), platform + " 分享失败啦",
                    Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了",
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the activity result lets the share SDK finish share flows that return through
        // an activity result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        com.umeng.socialize.utils.Log.d("result", "onActivityResult");
    }
}
