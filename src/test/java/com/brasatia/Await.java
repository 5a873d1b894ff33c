package com.brasatia;

import android.os.Looper;

import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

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
     * Lets time pass until no request is under way, so that no reply outlives the test that caused
     * it and the requests that replies lead to are answered too.
     */
    public static void settle() {
        AppDriver.pass(300);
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
