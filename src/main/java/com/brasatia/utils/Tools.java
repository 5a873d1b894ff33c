/*
 * Keeps at most one wait dialog in a static field. Showing a new one first dismisses the old one,
 * and dismissal can run from any screen.
 */
package com.brasatia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brasatia.R;

/**
 * The app's single wait dialog: one at a time, shown over an Activity and dismissed from anywhere.
 */
public class Tools {

    private static Dialog waitDialog;

    public static void showDialog(Context context) {
        showWaitDialog(context, "加载中...");
    }

    public static void showWaitDialog(Context context, String message) {
        // Runs before the checks, so even a rejected context still clears any older dialog.
        dismissWaitDialog();
        // A dialog needs a live Activity window, so other contexts and a finishing Activity show
        // nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.shareDialog);
        dialog.setContentView(R.layout.tools_wait_dialog);
        ((TextView) dialog.findViewById(R.id.wait_dialog_text)).setText(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        waitDialog = dialog;
    }

    public static void dismissWaitDialog() {
        Dialog dialog = waitDialog;
        // Cleared before dismissing, so a failed dismiss leaves no stale reference.
        waitDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // its activity's window is already gone
        }
    }
}
