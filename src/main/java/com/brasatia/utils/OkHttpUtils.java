/*
 * Sends GET or JSON POST requests through one shared OkHttpClient, enqueued so the caller never
 * blocks. Every outcome is funnelled into deliver or fail, which post to the main-looper Handler.
 * Success needs both an HTTP 2xx status and a body code of 0, and code 1001 also triggers
 * sessionOut. alreadyInHome is state shared between sessionOut and MainActivity.
 */
package com.brasatia.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brasatia.appliction.MyApplication;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 说明：异步网络请求。服务器返回 {code, msg, data}：code 为 0 时把 data 按 clsType 解析后回调 onSuccess，
 * 否则回调 onFail；回调都在主线程。系统属性 brasatia.base_url 设置时，用它替换接口地址的前缀。
 */
public class OkHttpUtils {
    /**
     * 登录失效后已经打开过首页，避免多个请求重复跳转；MainActivity 处理后复位
     */
    public static boolean alreadyInHome;
    /**
     * Only URLs that start with this prefix are rewritten by resolve.
     */
    private static final String BASE_URL = "http://203.0.113.7:10086/salon-art-circle";
    /**
     * The server code meaning the login has expired; deliver passes it to sessionOut before
     * reporting the failure.
     */
    private static final int CODE_SESSION_OUT = 1001;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils instance;
    /**
     * Allows 15 seconds to connect and 30 seconds to read; the write timeout stays at OkHttp's
     * default.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public void postJsonAnsy(String url, Map<String, Object> params, NetCallBack netCallBack, Class clsType) {
        postJsonAnsy(url, JSON.toJSONString(params), netCallBack, clsType);
    }

    public void postJsonAnsy(String url, String json, NetCallBack netCallBack, Class clsType) {
        Request request = new Request.Builder().url(resolve(url)).post(RequestBody.create(JSON_TYPE, json)).build();
        enqueue(request, netCallBack, clsType);
    }

    public void getAnsy(String url, NetCallBack netCallBack, Class clsType) {
        getAnsy(url, null, netCallBack, clsType);
    }

    public void getAnsy(String url, Map<String, Object> params, NetCallBack netCallBack, Class clsType) {
        // url must be a full http or https URL, because HttpUrl.parse returns null otherwise.
        HttpUrl.Builder builder = HttpUrl.parse(resolve(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is sent through String.valueOf, so a null value becomes the text
                // null.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), netCallBack, clsType);
    }

    private static String resolve(String url) {
        String base = System.getProperty("brasatia.base_url");
        // For example, with the property set to another host, BASE_URL followed by /user/info
        // becomes that host followed by /user/info; other URLs pass unchanged.
        if (base != null && url.startsWith(BASE_URL)) {
            return base + url.substring(BASE_URL.length());
        }
        return url;
    }

    private void enqueue(Request request, final NetCallBack netCallBack, final Class clsType) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors are reported as network errors with code -1 and a fixed
                // message.
                fail(netCallBack, true, -1, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check; string() also closes the response.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    // HTTP errors count as network errors and pass the HTTP status as the code.
                    fail(netCallBack, true, response.code(), "服务器异常(" + response.code() + ")");
                    return;
                }
                deliver(body, netCallBack, clsType);
            }
        });
    }

    private void deliver(String body, final NetCallBack netCallBack, Class clsType) {
        final JSONObject json;
        final String data;
        final ResultModel model = new ResultModel();
        try {
            json = JSON.parseObject(body);
            Object value = json.get("data");
            // data becomes text: an absent value gives an empty string, a string stays as it is,
            // and anything else is re-serialized as JSON. This text is what onSuccess receives.
            data = value == null ? "" : value instanceof String ? (String) value : JSON.toJSONString(value);
            // String.class keeps the text as the model. Otherwise an array fills setModelList and
            // an object fills setModel, while a null clsType or scalar data leaves the model
            // empty.
            if (clsType == String.class) {
                model.setModel(data);
            } else if (clsType != null && value instanceof JSONArray) {
                model.setModelList(JSON.parseArray(data, clsType));
            } else if (clsType != null && value instanceof JSONObject) {
                model.setModel(JSON.parseObject(data, clsType));
            }
        } catch (RuntimeException e) {
            fail(netCallBack, false, -2, "数据解析失败");
            return;
        }
        final int code = json.getIntValue("code");
        final String msg = json.getString("msg");
        // A non-zero code fails with the server's own code and msg.
        if (code != 0) {
            if (code == CODE_SESSION_OUT) {
                // sessionOut posts its work before fail posts onFail, and the Handler runs them in
                // that order on the main thread.
                sessionOut();
            }
            fail(netCallBack, false, code, msg);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                netCallBack.onSuccess(data, msg, model);
            }
        });
    }

    private void fail(final NetCallBack netCallBack, final boolean isNetErr, final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                netCallBack.onFail(isNetErr, code, message);
            }
        });
    }

    /**
     * 登录失效：清除用户，回到首页由 MainActivity 打开登录页（同一会话的其余失效回复不再打开）
     */
    private void sessionOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked and set on the main thread, where these runnables run one at a time, so
                // the flag needs no locking.
                if (alreadyInHome || !MyApplication.getInstance().isLogin()) {
                    return;
                }
                alreadyInHome = true;
                MyApplication.getInstance().saveUser(null);
                // Started by class name from the application context, which requires NEW_TASK;
                // CLEAR_TOP closes any screens above an existing MainActivity.
                Intent intent = new Intent().setClassName(MyApplication.context, "com.brasatia.activity.MainActivity");
                intent.putExtra("sessionOut", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyApplication.context.startActivity(intent);
            }
        });
    }
}
