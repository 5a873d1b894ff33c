/*
 * Shows a bundled HTML asset in a WebView with JavaScript on, and exposes a JsInteration object
 * under the name "android" so the page's script can call openMarket. openMarket picks a target
 * from what is installed: an app market showing this app's own listing if any market exists,
 * otherwise a fixed web address in a browser, otherwise a toast. Link clicks stay inside the
 * WebView, and Back steps through the WebView history before the activity itself handles it. Views
 * are bound in onCreate after setContentView and released in onDestroy.
 */
package com.brasatia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseActivity;

import java.util.List;

public class JumpActivity extends MyBaseActivity {

    @Bind(R.id.open_app)
    WebView openApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because openApp is null until the binder assigns
        // it.
        WebSettings settings = openApp.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置缩放控制条
        settings.setJavaScriptEnabled(true);                 // 使用javascript
        // The page reaches this object as window.android, and only methods marked
        // @JavascriptInterface are callable from script.
        openApp.addJavascriptInterface(new JsInteration(), "android");
        openApp.setWebViewClient(new WebViewClient() {

            // Calling loadUrl on the same view and returning true keeps every navigation inside
            // this WebView instead of handing the url to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        openApp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果按下的是返回键，并且网页可以后退
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the key-down of Back is consumed, and only while there is history;
                    // returning false otherwise lets the activity handle Back and close as usual.
                    if (openApp.canGoBack()) {
                        openApp.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        openApp.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        openApp.loadUrl("file:///android_asset/fruit.html");

        // The key listener only receives key events while the WebView holds focus, so focus is
        // requested once the page is set up.
        openApp.requestFocus(); //焦点初始化
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public class JsInteration {
        /**
         * Called from the page's script. The check order is market first, browser second, and a
         * toast only when neither exists.
         */
        @JavascriptInterface
        public void openMarket() {
            try {
                if (!hasMarket()) {
                    if (!hasBrowser(JumpActivity.this)) {
                        Toast.makeText(JumpActivity.this, "您的手机上没有安装Android应用市场和浏览器，请先下载应用市场或者浏览器", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://www.pgyer.com/Ym1y");
                        intent.setData(content_url);
                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // getPackageName makes the market open this app's own details page;
                    // createChooser shows the picker even if a default market is set.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    intent.setData(uri);
                    startActivity(Intent.createChooser(intent, "请选择应用市场"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Queries activities that declare MAIN with the APP_MARKET category; a null or empty
         * result counts as zero and gives false, and one or more matches give true.
         */
        private boolean hasMarket() {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.APP_MARKET");
            PackageManager pm = getPackageManager();
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            int size = 0;
            if (infos == null) {
                size = 0;
            } else {
                size = infos.size();
            }
            int i = 0;
            for (; i < size; ++i) {
                ResolveInfo info = infos.get(i);
                String pkname = info.activityInfo.packageName;
            }
            return size > 0 ? true : false;
        }

        /**
         * Resolves ACTION_VIEW with the BROWSABLE category for the same address openMarket opens,
         * so true means at least one installed app can open that page.
         */
        private boolean hasBrowser(Context context) {
            PackageManager packageManager = context.getPackageManager();
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
            it.setData(Uri.parse("https://www.pgyer.com/Ym1y"));
            List<ResolveInfo> list = packageManager.queryIntentActivities(
                    it, PackageManager.GET_INTENT_FILTERS);
            int size = 0;
            if (list == null) {
                size = 0;
            } else {
                size = list.size();
            }
            return size > 0 ? true : false;
        }
    }

}
