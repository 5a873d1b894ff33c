/*
 * Stand-in for the Umeng share SDK's WeChat callback screen. The WeChat app and the share
 * service are not reachable here: sign-in and sharing answer locally (UMShareAPI, ShareAction),
 * so nothing comes back through this screen; it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
