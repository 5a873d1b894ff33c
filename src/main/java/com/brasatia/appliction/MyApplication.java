/*
 * Holds app-wide state behind a static instance set in onCreate: the logged-in user, restored from
 * and saved through UserUtils, a free-form tempMap, and a list of live activities kept by
 * lifecycle callbacks so exit can finish them all.
 */
package com.brasatia.appliction;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brasatia.entity.User;

import org.daldalia.common.user.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：应用入口；保存登录用户（跨启动保留）、临时数据，并记录打开的页面以便退出
 */
public class MyApplication extends Application {
    /**
     * Both statics are null until onCreate runs.
     */
    public static Context context;
    public static MyApplication instance;
    public User user;
    public Map<String, Object> tempMap = new HashMap<>();
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Restores the user saved by saveUser; isLogin is false while this is null.
        user = UserUtils.getUser(this, User.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed on destruction, so the list holds the activities
                // not yet destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public boolean isLogin() {
        return user != null;
    }

    /**
     * 保存登录用户；传 null 即退出登录
     */
    public void saveUser(User user) {
        this.user = user;
        // Persisted as well, so a login or logout outlasts a restart.
        UserUtils.saveUser(this, user);
    }

    /**
     * 关闭所有页面，退出程序
     */
    public void exit() {
        // Loops over a copy, so entries removed from activities by onActivityDestroyed cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
