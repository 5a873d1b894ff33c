/*
 * Stand-in for the Umeng share SDK's platform list (the service is not reachable here); only the
 * platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
