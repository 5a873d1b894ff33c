/*
 * Receives WeChat payment results and turns each into a toast plus a BussEvent on the default
 * EventBus. onCreate builds the API handle and passes it the launching intent; onNewIntent passes
 * any later intent the same way. The SDK then calls onResp on this activity, which picks the event
 * from the error code and finishes the activity.
 */
package com.brasatia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brasatia.event.BussEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest one, not the
        // launching intent.
        setIntent(intent);
        // Relies on api having been set in onCreate, which runs before any onNewIntent.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs every response at error level, including successful ones.
        Log.e("errpaycode", "onPayFinish, errCode = " + resp.errCode);

        // 5 is the WeChat pay response type
        if (resp.getType() == 5 && Integer.valueOf(resp.errCode) != null) {
            // 0 posts After_Pay, -2 posts Pay_Canale and -1 posts Pay_Fail; each case then
            // finishes the activity.
            switch (resp.errCode) {
                case 0:
                    ToastUtil.shortShowToast("支付成功");
                    EventBus.getDefault().post(new BussEvent(BussEvent.After_Pay));
                    finish();
                    break;
                case -2:
                    ToastUtil.shortShowToast("支付取消");
                    EventBus.getDefault().post(new BussEvent(BussEvent.Pay_Canale));
                    finish();
                    break;
                case -1:
                    ToastUtil.shortShowToast("支付失败，请重新支付");
                    EventBus.getDefault().post(new BussEvent(BussEvent.Pay_Fail));
                    finish();
                    break;
                // Any other code, for example -3, is handled the same as -1.
                default:
                    ToastUtil.shortShowToast("支付失败，请重新支付");
                    EventBus.getDefault().post(new BussEvent(BussEvent.Pay_Fail));
                    finish();
                    break;
            }
        }
    }
}
