/*
 * Stand-in for the old WeChat SDK's request base (the WeChat app is not reachable here; see
 * WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract boolean checkArgs();
}
