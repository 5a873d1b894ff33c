/*
 * Launch screen that plays a looping GIF, fades in a logo, and then routes the user onward. A
 * stored boolean under the FIRST key decides the route. When it is false, nothing advances until
 * the logo image is tapped. When it is true, a scale animation runs after two seconds, and its end
 * opens either the main screen or the login container, depending on whether the application holds
 * a user. Analytics page tracking in onResume and onPause brackets the time the screen is visible.
 */
package com.brasatia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.fragment.LoginFragment;
import com.brasatia.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActiviy extends Activity {
    private LinearLayout rootView;
    private TextView logoText;
    private ImageView logoImg;
    private GifImageView mGifImageView;
    public static final String FIRST = "first";
    /**
     * Read once in onCreate from shared preferences; it is false when the key was never stored.
     */
    private boolean firstTime;

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("SplashActiviy"); //统计页面
        MobclickAgent.onResume(this);          //统计时长

        try {
            // This is posted on every resume, so returning to the screen repeats the fade-in after
            // another 2500 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Visibility is set before animating so the alpha 0 to 1 fade can be seen; the
                    // text fades over 1000 ms and the image over 1500 ms, so the image finishes
                    // half a second later.
                    logoText.setVisibility(View.VISIBLE);
                    logoImg.setVisibility(View.VISIBLE);
                    Animation anim = new AlphaAnimation(0, 1);
                    anim.setDuration(1000);
                    logoText.setAnimation(anim);
                    anim.start();

                    Animation anim2 = new AlphaAnimation(0, 1);
                    anim2.setDuration(1500);
                    logoImg.setAnimation(anim2);
                    anim2.start();

                }
            }, 2500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActiviy");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is inflated into a
        // window without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        logoText = (TextView) findViewById(R.id.logo_text);
        logoImg = (ImageView) findViewById(R.id.logo_next);
        mGifImageView = (GifImageView) findViewById(R.id.gif_img);
        try {
            // If the GIF resource cannot be read, the IOException is only printed and the splash
            // continues without the animation.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.gif_loading_540x540);
            mGifImageView.setImageDrawable(gifFromResource);
            gifFromResource.start();
            gifFromResource.setLoopCount(9999);
        } catch (IOException e) {
            e.printStackTrace();
        }
        firstTime = SPUtils.getBooleanSP(FIRST, false);
        // In this branch there is no timer; the activity stays until the logo image is tapped,
        // which opens EntityActivity and closes the splash.
        if (!firstTime) {
            logoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SplashActiviy.this, EntityActivity.class));
                    finish();
                }
            });
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Animation animation03 = AnimationUtils.loadAnimation(SplashActiviy.this, R.anim.scalesplash);
                    rootView.setAnimation(animation03);
                    rootView.startAnimation(animation03);
                    // Fill-after keeps the root view in its final scaled state rather than letting
                    // it snap back before the next screen appears.
                    animation03.setFillAfter(true);
                    animation03.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // Both paths call finish, so pressing back on the next screen does not
                            // return to the splash.
                            if (MyApplication.getInstance().user != null) {
                                Intent intent = new Intent(SplashActiviy.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ContainerActivity.startActivity(SplashActiviy.this, LoginFragment.class, null);
                                finish();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            }, 2000);
        }
    }
}
