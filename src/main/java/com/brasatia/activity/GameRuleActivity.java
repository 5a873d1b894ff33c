/*
 * Shows the rules of a game or an activity: a title bar with back and a WebView loading the
 * "ruleUrl" extra; the title is the "activityName" extra, or "比赛规则".
 */
package com.brasatia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class GameRuleActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rule);
        setDropDownActionBar(findViewById(R.id.game_rule_layout));
        // An empty or missing activityName falls back to the generic title.
        String title = getIntent().getStringExtra("activityName");
        ((TextView) findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "比赛规则" : title);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.game_rule_web);
        // JavaScript is on, and a plain WebViewClient makes links open inside this WebView instead
        // of being handed to a browser app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The URL comes unchanged from the ruleUrl extra.
        webView.loadUrl(getIntent().getStringExtra("ruleUrl"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking under the fixed name 比赛规则, whatever title is shown; the start
        // here is paired with the end in onPause.
        MobclickAgent.onPageStart("比赛规则");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("比赛规则");
        MobclickAgent.onPause(this);
    }
}
