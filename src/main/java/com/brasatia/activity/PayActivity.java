/*
 * Pays an order by WeChat: asks the server for a signed WeChat order for the WillPay it is given,
 * hands it to the WeChat SDK and closes; the result arrives at wxapi.WXPayEntryActivity.
 */
package com.brasatia.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.R;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.WillPay;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class PayActivity extends MyBaseActivity {

    /**
     * Sent as the pay-channel argument of WechatPay.
     */
    private static final String PAY_TYPE_WECHAT = "2";

    /**
     * Created in onCreate without an app id; sendPay registers the id the server returns before
     * sending.
     */
    private IWXAPI api;
    private WillPay willPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Expects a bundle extra "payModel" holding a serialized WillPay under "willPay".
        willPay = (WillPay) getIntent().getBundleExtra("payModel").getSerializable("willPay");
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortShowToast("请先安装微信客户端");
            // Without WeChat no request is made; BussEvent listeners learn of it through
            // Pay_Nomechine before the screen closes.
            EventBus.getDefault().post(new BussEvent(BussEvent.Pay_Nomechine));
            finish();
            return;
        }
        // The server builds and signs the order from the video id, purchase type and coupon
        // choice; passing JSONObject.class makes the model arrive as a fastjson JSONObject.
        NetUtils.getInstance().WechatPay(willPay.getVideoId(), willPay.getType(), PAY_TYPE_WECHAT,
                willPay.getUseCoupon(), willPay.getCouponId(), new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String message, ResultModel model) {
                        sendPay((JSONObject) model.getModel());
                        // Closes on both outcomes; on success only after the request has been
                        // handed to the WeChat SDK.
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetErr, int code, String message) {
                        ToastUtil.shortShowToast(message);
                        finish();
                    }
                }, JSONObject.class);
    }

    /**
     * Copies the server's lowercase keys onto the PayReq fields one to one; a missing key leaves
     * that field null.
     */
    private void sendPay(JSONObject order) {
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.packageValue = order.getString("package");
        req.sign = order.getString("sign");
        api.registerApp(req.appId);
        // sendReq returns false when the request could not be passed to WeChat; then, if the order
        // used a coupon ("1") and the server sent an order_num, getCouponAgain asks the server to
        // give the coupon back, reporting only failures.
        if (!api.sendReq(req)) {
            ToastUtil.shortShowToast("支付请求失败，请重新支付");
            String orderNum = order.getString("order_num");
            if ("1".equals(willPay.getUseCoupon()) && orderNum != null) {
                NetUtils.getInstance().getCouponAgain(orderNum, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String message, ResultModel model) {
                    }

                    @Override
                    public void onFail(boolean isNetErr, int code, String message) {
                        ToastUtil.shortShowToast(message);
                    }
                }, null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPause.
        MobclickAgent.onPageStart("支付");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("支付");
        MobclickAgent.onPause(this);
    }
}
