/*
 * Stand-in for the Umeng share SDK's Weibo callback screen. The Weibo app and the share service
 * are not reachable here: sharing answers locally (ShareAction), so nothing comes back through
 * this screen; it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
