/*
 * Stand-in for the Umeng share SDK's sign-in entry. The platforms' sign-in services are not
 * reachable here, so the device holds one local identity (created at the first sign-in and kept
 * in preferences) that answers for every platform. Callbacks run on the main looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in never leaves the device. The real SDK authorizes through the platform's app or web page,
 * but here doOauthVerify reuses one stored openid, mints only a fresh random token and ignores the
 * activity. deleteOauth drops just the token, and getPlatformInfo fails until a token exists.
 */
public class UMShareAPI {

    private static final String PREFS = "umeng_standin_identity";
    private static UMShareAPI instance;

    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openid = prefs.getString("openid", null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
        }
        String token = UUID.randomUUID().toString();
        prefs.edit().putString("openid", openid).putString("access_token", token).apply();
        Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("access_token", token);
        answer(listener, platform, UMAuthListener.ACTION_AUTHORIZE, data);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openid = prefs.getString("openid", null);
        if (openid == null || prefs.getString("access_token", null) == null) {
            fail(listener, platform, UMAuthListener.ACTION_GET_PROFILE, "not authorized");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("unionid", openid);
        data.put("nickname", "微信用户" + openid.substring(0, 6));
        data.put("sex", "0");
        data.put("country", "");
        data.put("province", "");
        data.put("city", "");
        data.put("headimgurl", "");
        answer(listener, platform, UMAuthListener.ACTION_GET_PROFILE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        prefs.edit().remove("access_token").apply();
        answer(listener, platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    /** Nothing to finish: the stand-in starts no platform screen for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final UMAuthListener listener, final SHARE_MEDIA platform, final int action,
                        final Map<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }

    private void fail(final UMAuthListener listener, final SHARE_MEDIA platform, final int action,
                      final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, action, new IllegalStateException(message));
            }
        });
    }
}
