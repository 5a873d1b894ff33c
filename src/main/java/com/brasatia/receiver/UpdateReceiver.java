/*
 * Compares the VersionModel stored in the application's tempMap with the installed versionCode
 * each time a broadcast arrives. When the server's version is newer, it builds an AlertDialog
 * whose button opens the download URL. The showLatest flag, fixed at construction, decides whether
 * an up-to-date result shows a toast. A forced update drops the negative button and makes the
 * dialog uncancellable.
 */
package com.brasatia.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.VersionModel;

/**
 * Hears that a version check came back (the VersionModel kept in tempMap "KEY_APP_UPDATE") and,
 * when the server's version is newer than this app's, offers the download in a dialog; a forced
 * update cannot be put off. With showLatest it also says when the app is up to date.
 */
public class UpdateReceiver extends BroadcastReceiver {

    /**
     * When true, an up-to-date check still ends in a toast; when false, it ends silently.
     */
    private final boolean showLatest;

    public UpdateReceiver(boolean showLatest) {
        this.showLatest = showLatest;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Object kept = MyApplication.getInstance().tempMap.get("KEY_APP_UPDATE");
        // Nothing happens when the stored value is missing or is not a VersionModel, or when the
        // receiving context is an Activity that is finishing; a dialog is never built on a closing
        // screen.
        if (!(kept instanceof VersionModel) || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final VersionModel version = (VersionModel) kept;
        // Only a strictly higher server versionCode offers the update; for example, server code 12
        // against installed 12 stops here.
        if (version.getVersionCode() <= appVersionCode(context)) {
            if (showLatest) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Only getForce equal to 1 forces the update. The dialog then ignores back and outside
        // taps and gets no later button.
        boolean force = version.getForce() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.getVersionName())
                .setMessage(TextUtils.isEmpty(version.getDesc()) ? "是否更新到最新版本？" : version.getDesc())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty url the button just closes the dialog. The view intent
                        // carries NEW_TASK because context may not be an Activity.
                        if (!TextUtils.isEmpty(version.getUrl())) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Falls back to 0 when the package is not found, so any positive server code then counts as
     * newer.
     */
    private static int appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
