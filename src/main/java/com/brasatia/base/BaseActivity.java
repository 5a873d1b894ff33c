/*
 * Holds the status-bar styling that the app's activities share: a switch for the
 * translucent-status window flag and a call that lays content under a translucent bar tinted with
 * bar_color.
 */
package com.brasatia.base;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.brasatia.R;
import com.brasatia.utils.VideoBroadcastReceiver;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * The app's activity root: status-bar translucency and tint.
 */
public class BaseActivity extends AppCompatActivity {

    public static VideoBroadcastReceiver.VideoEvevt videoEvevt;

    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        if (on) {
            // Sets or clears only the translucent-status bit and keeps every other window flag;
            // setAttributes then applies the change.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(params);
    }

    /** Lays the content under a translucent status bar tinted with the bar colour. */
    public void setSystemBarTint_() {
        // The translucency flag is used only from KitKat on; on older systems the tint manager is
        // still created, but the content is not laid under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.bar_color);
    }
}
