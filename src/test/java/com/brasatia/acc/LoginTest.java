/*
 * Exercises phone login, WeChat login with its phone-binding screen, and LoginActivity, checking
 * both what the screens show and what the test server's store holds afterwards. Each test starts
 * from Acc.start, which reaches the login screen because no user is kept, except the LoginActivity
 * test, which launches that activity directly. Client-side refusals are told apart from server
 * ones by asserting that nothing was started or that no code row was written.
 */
package com.brasatia.acc;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.R;
import com.brasatia.activity.LoginActivity;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in by phone, by WeChat, binding a phone; the login twin. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /**
     * Fills both fields and taps the login button; callers wait for the resulting toast
     * themselves.
     */
    private static void logIn(Activity login, String phone, String password) {
        Acc.type(login, R.id.phoneEt, phone);
        Acc.type(login, R.id.passwordEt, password);
        AppDriver.click(login, R.id.login_Tv);
    }

    @Test
    public void logInByPhoneKeepsTheUserAndOpensTheTabs() {
        Activity login = Acc.start();
        logIn(login, Acc.PHONE, Acc.PASSWORD);
        Acc.toast("登录成功");
        assertTrue(Acc.next() instanceof MainActivity);
        assertTrue(login.isFinishing());
        // Seeded user 1 is the one with Acc.PHONE; the phone is also kept in shared preferences,
        // and the token the app holds is the one the store issued.
        assertEquals("1", MyApplication.getInstance().user.getUser().getId());
        assertEquals(Acc.PHONE, SPUtils.getStringSP("phone", ""));
        assertEquals(MyApplication.getInstance().user.getToken(), server.store.byId("users", "1").getString("token"));
        // Dropping the kept user makes the next start land on login again, where the phone field
        // is prefilled from the preferences.
        MyApplication.getInstance().saveUser(null);
        assertEquals(Acc.PHONE, Acc.text(Acc.start(), R.id.phoneEt));
    }

    @Test
    public void aBadPhoneIsRefusedOnTheDevice() {
        Activity login = Acc.start();
        // Ten digits, one fewer than Acc.PHONE, so the device refuses it and nothing is started.
        logIn(login, "1380000000", Acc.PASSWORD);
        Acc.toast("请输入正确的手机号码");
        assertNull(AppDriver.next());
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void aShortPasswordIsRefusedOnTheDevice() {
        Activity login = Acc.start();
        // Five characters, one fewer than Acc.PASSWORD, refused before anything is started.
        logIn(login, Acc.PHONE, "12345");
        Acc.toast("密码在6到18位数之间");
        assertNull(AppDriver.next());
        assertFalse(MyApplication.getInstance().isLogin());
    }

    /** WeChat log-in of a new identity: a new account without a phone, so the binding screen. */
    private Activity weChat() {
        AppDriver.click(Acc.start(), R.id.wechat);
        Activity bind = Acc.next();
        assertEquals("ContainerActivity / BindPhoneFragment", AppDriver.name(bind));
        return bind;
    }

    @Test
    public void weChatLogInOfANewIdentityAsksForAPhone() {
        weChat();
        // A new WeChat identity gets an account with an empty phone and a generated username with
        // a fixed prefix.
        JSONObject u = server.store.byId("users", MyApplication.getInstance().user.getUser().getId());
        assertEquals("", u.getString("phone"));
        assertTrue(u.getString("username").startsWith("微信用户"));
    }

    @Test
    public void bindingAPhoneOpensTheTabsAndTheNextWeChatLogInGoesStraightThere() {
        Activity bind = weChat();
        Acc.codeFor(server, bind, "13900000009");
        // Once the code is sent, the send button's text turns into a countdown.
        assertTrue(Acc.text(bind, R.id.send_code).endsWith("秒后重发"));
        AppDriver.click(bind, R.id.bind_Tv);
        Acc.toast("绑定成功");
        assertTrue(Acc.next() instanceof MainActivity);
        assertEquals("13900000009", server.store.byId("users", MyApplication.getInstance().user.getUser().getId()).getString("phone"));
        // With the user dropped, a second WeChat login of the same identity now has a phone and
        // goes straight to the tabs.
        MyApplication.getInstance().saveUser(null);
        AppDriver.click(Acc.start(), R.id.wechat);
        assertTrue(Acc.next() instanceof MainActivity);
    }

    @Test
    public void bindingSendsThePhoneTheCodeWasSentToEvenIfTheFieldWasEdited() {
        Activity bind = weChat();
        Acc.codeFor(server, bind, "13900000009");
        // Editing the field after the code was sent does not change what is bound: the store keeps
        // the phone the code went to.
        Acc.type(bind, R.id.phone_Et, "13900000008");
        AppDriver.click(bind, R.id.bind_Tv);
        Acc.toast("绑定成功");
        assertEquals("13900000009", server.store.byId("users", MyApplication.getInstance().user.getUser().getId()).getString("phone"));
    }

    @Test
    public void skippingTheBindingOpensTheTabs() {
        Activity bind = weChat();
        AppDriver.click(bind, R.id.ly_back);
        assertTrue(Acc.next() instanceof MainActivity);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aBadPhoneGetsNoBindingCode() {
        Activity bind = weChat();
        // Ten digits with a leading 2; the refusal leaves the codes table empty, so no code was
        // stored.
        Acc.type(bind, R.id.phone_Et, "2390000000");
        AppDriver.click(bind, R.id.send_code);
        Acc.toast("手机号无效");
        assertEquals(0, server.store.count("codes"));
    }

    @Test
    public void bindingWithoutACodeIsRefused() {
        Activity bind = weChat();
        Acc.type(bind, R.id.phone_Et, "13900000009");
        AppDriver.click(bind, R.id.bind_Tv);
        Acc.toast("验证码不能为空");
    }

    @Test
    public void bindingWithAWrongCodeIsRefused() {
        Activity bind = weChat();
        Acc.codeFor(server, bind, "13900000009");
        // Seven characters including a letter, so it cannot match the sent code, and the user's
        // phone stays empty.
        Acc.type(bind, R.id.codeEt, "000000x");
        AppDriver.click(bind, R.id.bind_Tv);
        Acc.toast("验证码不正确");
        assertEquals("", server.store.byId("users", MyApplication.getInstance().user.getUser().getId()).getString("phone"));
    }

    @Test
    public void theLoginTwinLogsInByPhone() {
        // LoginActivity is launched directly rather than through the splash, and logs in the same
        // way.
        Activity login = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logIn(login, Acc.PHONE, Acc.PASSWORD);
        Acc.toast("登录成功");
        assertTrue(Acc.next() instanceof MainActivity);
        assertEquals("1", MyApplication.getInstance().user.getUser().getId());
    }
}
