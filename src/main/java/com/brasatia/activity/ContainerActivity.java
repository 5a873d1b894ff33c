/*
 * Hosts a single fragment whose class name arrives in the intent extras, so callers open fragment
 * screens through the static start helpers. onCreate either shows WorksFragment directly when
 * "isWork" is set, or creates the named class by reflection and gives it the whole extras bundle
 * as arguments. The back key goes first to the video player, then to a registered
 * FragmentBackListener, and only then finishes the activity. Activity results are forwarded to the
 * hosted fragment and to the share SDK.
 */
package com.brasatia.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayer;

import com.jaeger.library.StatusBarUtil;
import com.brasatia.R;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.BaseActivity;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.fragment.WorksFragment;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import net.solroto.applibrary.base.BaseFragment;

/**
 * 继承基Activity,单activity多Fragment的应用
 */
public class ContainerActivity extends MyBaseActivity {

    public static final String EXTRA_FRAGMENT_TITLE = "title";
    /**
     * Extra key holding the fully qualified class name, written by every start helper.
     */
    public static final String EXTRA_FRAGMENT_CLASS_NAME = "class_name";

    private Class<?> fragmentClass;
    /**
     * Set only on the reflection path; it stays null on the isWork path, so onActivityResult then
     * forwards nothing to a fragment.
     */
    private BaseFragment mFrg;
    private String className;
    private RelativeLayout titleLayout;
    private boolean isWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        className = bundle.getString(EXTRA_FRAGMENT_CLASS_NAME);

        setContentView(R.layout.activity_container);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

        isWork = getIntent().getBooleanExtra("isWork", false);
        // This path returns before the reflection code, so it adds no back-stack entry and leaves
        // mFrg null.
        if (isWork) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container_fl, new WorksFragment());
            transaction.commit();
            return;
        }

        try {
            if (className != null) {
                // newInstance needs a public no-argument constructor; any failure is printed and
                // leaves mFrg null.
                fragmentClass = Class.forName(className);
                mFrg = (BaseFragment) fragmentClass.newInstance();
                // The full extras, including the class-name key, become the fragment's arguments.
                mFrg.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The back-stack entry is named after the fragment's simple class name.
        transaction.addToBackStack(fragmentClass.getSimpleName());
        transaction.replace(R.id.container_fl, mFrg);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    @Override
    protected void setStatusBar() {
       // Draws a translucent status bar over the content and offsets titleLayout below it.
       StatusBarUtil.setTranslucentForImageView(this, 40, titleLayout);
    }

    /**
     * 设置返回监听,在当前Activity的onKeyDown()方法中按返回键时进行回调
     */
    public interface FragmentBackListener {
        /**
         * 返回到前面的操作处理
         */
        public void onBackForward();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*设置返回键接口的监听器*/
    private FragmentBackListener backListener;

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Order matters here. JZVideoPlayer.backPress gets the key first, and true means the
        // player consumed it; then the listener runs, then finish. Only the player case returns
        // true; the other back paths return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                b = true;
            } else {
                if (backListener != null) {
                    backListener.onBackForward();
                } else {
                    ContainerActivity.this.finish();
                }
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Every start helper writes the class name first and then merges the caller's bundle, so a
     * bundle key "class_name" would replace it.
     */
    public static void startActivity(Context context, Class<? extends BaseFragment> frgClass, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startActivityExtendMy(Context context, Class<? extends MyBaseActivity> frgClass, Bundle bundle) {
        Intent intent = new Intent(context, frgClass);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startMyActivity(Context context, Class<? extends AppBaseFragment> frgClass, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The three overloads differ only in the caller's type; the result comes back through that
     * caller's onActivityResult with requestcode.
     */
    public static void startActivityForResurt(Activity activity, Class<? extends BaseFragment> frgClass, Bundle bundle, int requestcode) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestcode);
    }

    public static void startActivityForResurt(BaseActivity activity, Class<? extends BaseFragment> frgClass, Bundle bundle, int requestcode) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestcode);
    }

    public static void startActivityForResurt(MyBaseActivity activity, Class<? extends BaseFragment> frgClass, Bundle bundle, int requestcode) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, frgClass.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestcode);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // are.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void setSystemBarTint_p() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // Tints the status bar black; the translucent flag is applied only on KitKat and later.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);
    }

    //重写onActivityResult方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //调用Fragment中的onActivityResult方法
        if (mFrg != null) {
            // Forwards results to the hosted fragment, then to UMShareAPI so share flows started
            // from this screen can complete.
            mFrg.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
