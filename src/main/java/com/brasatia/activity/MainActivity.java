/*
 * Runs the app's main screen, a FragmentTabHost with one tab for each MainTab value; each tab
 * shows its fragment class inside the contentFl container. onCreate sets up analytics sign-in,
 * crash reporting and the tabs, then acts on the launch extras: it can open the message screen, or
 * on a session timeout open the login screen and close itself. Each onResume registers the update
 * broadcast receiver, asks the server for version data, stores it in the application's tempMap,
 * and broadcasts the action that the receiver listens for; onPause unregisters it. An EventBus
 * subscription closes the activity on an Exit_Login event, and the back key must be pressed twice
 * within two seconds to exit.
 */
package com.brasatia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.JZVideoPlayer;

import com.jaeger.library.StatusBarUtil;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.VersionModel;
import com.brasatia.entry.MainTab;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.LoginFragment;
import com.brasatia.fragment.MessageFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.receiver.UpdateReceiver;
import com.brasatia.utils.NotificationsUtils;
import com.brasatia.utils.OkHttpUtils;
import com.brasatia.utils.SPUtils;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;

public class MainActivity extends MyBaseActivity {

    private FragmentTabHost mTabHost;
    /**
     * Read from the "isFind" launch extra, default false; when true, initView opens the tab at
     * index 2 instead of the first one.
     */
    private boolean isFind;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long clickTime = 0;
    /**
     * Registered in onResume through registerBroadcast and unregistered in onPause; it receives
     * the broadcast that getVersion sends.
     */
    private UpdateReceiver mUpdateReceiver;
    private IntentFilter mIntentFilter;
    private RelativeLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Analytics sign-in and the per-platform social events are only sent when a user is logged
        // in, using that user's id.
        if (MyApplication.getInstance().isLogin()) {
            String userId = MyApplication.getInstance().user.getUser().getId();
            MobclickAgent.onProfileSignIn(userId);
            platform(userId);
        }
        // The layout must be set before any findViewById call below, or the title layout and the
        // tab host would be null.
        setContentView(R.layout.activity_main);
        titleLayout = (RelativeLayout) findViewById(R.id.main_title_layout);
        PgyCrashManager.register(this);
        try {
            // Missing extras give false, so the tabs start at the first one.
            isFind = getIntent().getBooleanExtra("isFind", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SPUtils.saveBooleanToSP("first", true);
        // Must be found before initView, which sets it up and adds the tabs.
        mTabHost = (FragmentTabHost) findViewById(R.id.tabHost);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isJpush = bundle.getBoolean("jpush", false);
            if (isJpush) {
                ContainerActivity.startActivity(this, MessageFragment.class, null);
            }
            // On a session timeout this resets OkHttpUtils.alreadyInHome, opens the login screen
            // and finishes. finish() does not return from onCreate, so EventBus registration and
            // the notification check below still run.
            boolean isSessionOut = bundle.getBoolean("sessionOut", false);
            if (isSessionOut) {
                OkHttpUtils.alreadyInHome = false;
                ContainerActivity.startActivity(this, LoginFragment.class, null);
                finish();
            }
        }

        // EventBus rejects registering the same subscriber twice, so the check keeps onCreate from
        // throwing if the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // 判断系统通知是否打开
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            // Only shown when system notifications are off for the app. "打开" hands the user to
            // NotificationsUtils.requestPermission, and "关闭" just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("是否打开通知？")
                    .setMessage("当前应用通知未打开，将无法获取推送消息...(在设置界面的通知栏里的通知管理即可找到该应用)")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            NotificationsUtils.requestPermission(MainActivity.this);
                        }
                    })
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }

    }

    /**
     * Last version data received in getVersion; it is also put into MyApplication's tempMap under
     * "KEY_APP_UPDATE" so other code can read it.
     */
    private VersionModel mVersionModel;

    /**
     * Called from every onResume. On success it stores the model, then broadcasts
     * "meiyiquan_aixinwen", the same action as the filter in registerBroadcast, so the
     * UpdateReceiver handles it. Failures are ignored.
     */
    public void getVersion() {
        NetUtils.getInstance().versionUpdate(
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel resultModel) {
                        mVersionModel = (VersionModel) resultModel.getModel();
                        MyApplication.getInstance().tempMap.put("KEY_APP_UPDATE", mVersionModel);
                        // The broadcast is sent after the tempMap put, so the receiver can find
                        // the new model when it runs.
                        sendBroadcast(new Intent("meiyiquan_aixinwen"));
                    }

                    @Override
                    public void onFail(boolean isNetConnect, int netState, String mssage) {
                    }
                },
                VersionModel.class
        );
    }

    private void registerBroadcast() {
        mUpdateReceiver = new UpdateReceiver(false);
        // 实例化过滤器并设置要过滤的广播
        mIntentFilter = new IntentFilter("meiyiquan_aixinwen");
        registerReceiver(mUpdateReceiver, mIntentFilter);
    }

    private void unRegisterBroadcast() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered.
            unregisterReceiver(mUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent at alpha 40 over titleLayout. titleLayout is assigned
        // in onCreate right after setContentView.
        StatusBarUtil.setTranslucentForImageView(this, 40, titleLayout);
    }

    /*
     * 蒲公英升级
     */
    public void checkUpdate() {
        // Registers with the Pgyer update manager. onUpdateAvailable parses the result into an
        // AppBean and asks whether to download; onNoUpdateAvailable shows an up-to-date toast. The
        // listener is released by PgyUpdateManager.unregister in onDestroy.
        PgyUpdateManager.register(this,"pgyprovider",
                new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {
                        try {
                            // 将新版本信息封装到AppBean中
                            final AppBean appBean = getAppBeanFromString(result);
                            Log.e("pgy", "result = " + result);
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("更新提示")
                                    .setMessage("是否下载最新版本?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Starts the SDK's download of the package at the URL
                                            // taken from the parsed AppBean.
                                            UpdateManagerListener.startDownloadTask(
                                                    MainActivity.this,
                                                    appBean.getDownloadURL());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            PgyCrashManager.reportCaughtException(MainActivity.this, e);
                        }
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        Toast.makeText(MainActivity.this," 恭喜您，已经是最新版本了",Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //通知平台
    public void platform(String uid) {
        // Sends one social event per platform (Sina Weibo, QQ, Qzone, WeChat Moments, WeChat
        // friends), all with the same user id. It is only called from onCreate when logged in.
        UMPlatformData uMPlatformData = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, uid);
        MobclickAgent.onSocialEvent(this, uMPlatformData);
        UMPlatformData uMPlatformData1 = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, uid);
        MobclickAgent.onSocialEvent(this, uMPlatformData1);
        UMPlatformData uMPlatformData2 = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, uid);
        MobclickAgent.onSocialEvent(this, uMPlatformData2);
        UMPlatformData uMPlatformData3 = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, uid);
        MobclickAgent.onSocialEvent(this, uMPlatformData3);
        UMPlatformData uMPlatformData4 = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, uid);
        MobclickAgent.onSocialEvent(this, uMPlatformData4);
    }

    @Subscribe
    public void onEventMainThread(BussEvent bussEvent) {

        // Only Exit_Login is handled; every other BussEvent state posted to the bus is ignored
        // here.
        if (bussEvent.getState() == BussEvent.Exit_Login) {
            AppLog.e("=========Exit_Login=========");
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is resumed and paused together with the activity, in onResume and onPause.
        JPushInterface.onResume(getApplicationContext());
        registerBroadcast();
        // Re-fetches version data on every resume, including the first one right after onCreate.
        getVersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getApplicationContext());
        unRegisterBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the analytics profile sign-in made in onCreate; it is called even if no one was
        // signed in.
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().unregister(this);
        PgyCrashManager.unregister();
        PgyUpdateManager.unregister();
    }

    private void initView() {
        //如果使用的是actionbarcompat的话，请使用getSupportFragmentManager()，不然findFragmentByTag会找不到fragment
        mTabHost.setup(this, getSupportFragmentManager(), R.id.contentFl);
        // setShowDividers exists only from API 11, hence the check for a version above 10.
        if (Build.VERSION.SDK_INT > 10) {
            //去掉分割线
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        initTabs();
        if (isFind) {
            // Index 2 depends on where the matching entry sits in MainTab's declaration order;
            // reordering MainTab changes which tab opens.
            mTabHost.setCurrentTab(2);
        }
        /*
         * 切换标签时更新选中状态
         */
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Marks only the current tab's indicator view as selected, so its selector
                // drawables show the active state.
                int count = mTabHost.getTabWidget().getTabCount();
                for (int i = 0; i < count; i++) {
                    View v = mTabHost.getTabWidget().getChildAt(i);
                    if (i == mTabHost.getCurrentTab()) {
                        v.setSelected(true);
                    } else {
                        v.setSelected(false);
                    }
                }
                // Rebuilds the options menu, since each tab's fragment may contribute different
                // menu items.
                supportInvalidateOptionsMenu();
            }
        });
    }

    /*
     * 分享回掉
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result forwarded to deliver share and login callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // If the video player takes the back press, nothing else happens. Otherwise, for
            // example: a press at t=10000 with clickTime 0 gives a difference over 2000, so the
            // toast shows and clickTime becomes 10000; a press at 11500 gives 1500 ≤ 2000 and
            // exits the app; a press at 12500 instead would show the toast again.
            if (!JZVideoPlayer.backPress()) {
                if ((System.currentTimeMillis() - clickTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                            Toast.LENGTH_SHORT).show();
                    clickTime = System.currentTimeMillis();
                } else {
                    MyApplication.getInstance().exit();
                }
            }
            // Back is always consumed, so the default behavior of finishing the activity never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTabs() {
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            final int finalI = i;
            MainTab mainTab = tabs[i];
            // The tab tag joins the tab's name with this activity's toString(), so tags stay
            // distinct per activity instance. getCurrentFragment looks fragments up by this tag.
            TabHost.TabSpec tab = mTabHost.newTabSpec(mainTab.getResName() + toString());
            // The indicator is inflated with no parent; the null checks allow a tab item layout
            // that lacks the text or image view.
            View indicator = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null);
            TextView mTitleText = (TextView) indicator.findViewById(R.id.tab_Tv);
            ImageView mIcon = (ImageView) indicator.findViewById(R.id.tab_img);
            AppLog.e("----------Main------" + tabs.length + "--" + mainTab.getResName() + "--" + mainTab.getResIcon());
            if (mIcon != null) {
                mIcon.setImageResource(mainTab.getResIcon());
            }
            if (mTitleText != null) {
                mTitleText.setText(mainTab.getResName());
            }
            tab.setIndicator(indicator);
            mTabHost.addTab(tab, mainTab.getClz(), null);
            // Every touch on a tab sets the status bar color (not only taps), because this
            // listener runs for each MotionEvent, including down, move and up.
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean consumed = false;

                    // Tab index 3 also posts USER_INFO_REFUSH and uses the me_bg color at alpha 0;
                    // all other tabs use white at alpha 40.
                    if (finalI == 3) {
                        EventBus.getDefault().post(new BussEvent(BussEvent.USER_INFO_REFUSH));
                        StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.me_bg), 0);
                    } else {
                        StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.white), 40);
                    }

                    // Reselection is detected on ACTION_DOWN over the tab that is already current.
                    // It is consumed only when that tab's fragment implements
                    // OnTabReselectListener.
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            && v.equals(mTabHost.getCurrentTabView())) {
                        Fragment currentFragment = getCurrentFragment();
                        if (currentFragment != null && currentFragment instanceof OnTabReselectListener) {
                            OnTabReselectListener listener = (OnTabReselectListener) currentFragment;
                            listener.onTabReselect();
                            consumed = true;
                        }
                    }

                    // Returning false lets the tab widget handle the touch, so normal tab
                    // switching still happens.
                    return consumed;
                }
            });
        }

    }

    private Fragment getCurrentFragment() {
        // Returns null before any tab fragment has been added under the current tag.
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    /**
     * 再次点击当前标签的监听
     */
    public interface OnTabReselectListener {

        /**
         * Fragments in a tab implement this to be told when their own tab is touched again while
         * it is showing.
         */
        void onTabReselect();
    }
}
