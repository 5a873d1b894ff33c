package com.brasatia.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brasatia.utils.NetUtil;
import com.brasatia.utils.VideoBroadcastReceiver;

import net.solroto.applibrary.base.BaseFragment;

import java.util.List;

/**
 * The base of the app's screens: applies the subclass's status bar once the screen is built,
 * drops a root view below a translucent status bar, and tells the screen and its fragments when
 * the connection changes (-1 none, 0 mobile, 1 Wi-Fi).
 */
public class MyBaseActivity extends BaseActivity implements VideoBroadcastReceiver.VideoEvevt {

    public static VideoBroadcastReceiver.VideoEvevt videoEvevt;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = NetUtil.getNetWorkState(context);
            onNetChange(state);
            notifyFragments(getSupportFragmentManager().getFragments(), state);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    /** Styles the status bar; runs after onCreate, when the screen's views are bound. */
    protected void setStatusBar() {
    }

    /** Makes the status bar translucent and pads the root's top by its height. */
    public void setDropDownActionBar(View root) {
        setTranslucentStatus(true);
        root.setPadding(root.getPaddingLeft(), statusBarHeight(), root.getPaddingRight(), root.getPaddingBottom());
    }

    /** The root takes the whole height, for a full-screen player. */
    public void setDropDownTranstantActionBar(View root) {
        setTranslucentStatus(true);
        root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
    }

    public boolean isNetConnect() {
        return NetUtil.getNetWorkState(this) != NetUtil.NETWORK_NONE;
    }

    public void onNetChange(int netMobile) {
    }

    @Override
    public void onVideoChange() {
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private void notifyFragments(List<Fragment> fragments, int state) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onNetChange(state);
                }
                notifyFragments(fragment.getChildFragmentManager().getFragments(), state);
            }
        }
    }
}
