package com.brasatia;

import android.os.Looper;

import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.OkHttpUtils;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: runs the main looper until a condition holds (replies from the stand-in server
 * arrive on the main looper), and a callback that records what NetUtils hands back.
 */
public final class Await {

    public interface Condition {
        boolean holds();
    }

    public static void until(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main looper until no request has been under way for a while and every
     * reply has been handled, so that no reply outlives the test that caused it (OkHttpUtils keeps
     * its client private).
     */
    public static void settle() {
        Dispatcher calls;
        try {
            Field client = OkHttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3; ) {
            if (System.currentTimeMillis() > end) {
                fail("requests still under way");
            }
            AppDriver.pass(100);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs a seeded account in (password 123456) as the login screen does, and keeps the user. */
    public static User login(String phone) {
        Reply<User> login = new Reply<>();
        NetUtils.getInstance().login(phone, "123456", "0", "", login, User.class);
        User user = login.await().model.getModel();
        MyApplication.getInstance().saveUser(user);
        return user;
    }

    /** Records one reply; {@link #await()} waits for it. */
    public static class Reply<T> extends NetCallBack<T> {
        public boolean done, ok;
        public String response, message;
        public ResultModel<T> model;

        @Override
        public void onSuccess(String response, String message, ResultModel<T> model) {
            this.response = response;
            this.message = message;
            this.model = model;
            ok = done = true;
        }

        @Override
        public void onFail(boolean isNetErr, int code, String message) {
            this.message = message;
            done = true;
        }

        public Reply<T> await() {
            until(new Condition() {
                @Override
                public boolean holds() {
                    return done;
                }
            });
            return this;
        }
    }
}
