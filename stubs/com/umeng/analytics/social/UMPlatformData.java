/*
 * Stand-in for the Umeng analytics social-event record: a platform and the user's id on it.
 * The analytics service is not reachable here (see MobclickAgent).
 */
package com.umeng.analytics.social;

public class UMPlatformData {

    public enum UMedia {
        SINA_WEIBO, TENCENT_QQ, TENCENT_QZONE, WEIXIN_CIRCLE, WEIXIN_FRIENDS
    }

    public UMPlatformData(UMedia media, String usid) {
    }
}
