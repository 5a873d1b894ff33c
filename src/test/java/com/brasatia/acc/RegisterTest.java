/*
 * Covers RegisterFragment in its two uses, registering a new phone and resetting a forgotten
 * password, both reached from links on the login screen after Acc.start. A successful submit logs
 * the user in and opens MainActivity. Refusals are checked by their toast and by the store: no new
 * user row, no code row, or an unchanged password.
 */
package com.brasatia.acc;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.R;
import com.brasatia.activity.MainActivity;
import com.brasatia.appliction.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register and forgot password, both RegisterFragment opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {
    private static final String NEW_PHONE = "13900000011";

    /**
     * Starts the app to the login screen, taps the given link and returns the activity that link
     * starts.
     */
    private static Activity open(int link) {
        Activity login = Acc.start();
        AppDriver.click(login, link);
        return Acc.next();
    }

    /**
     * Types the password twice and submits, along with whatever code and region the caller has
     * already set.
     */
    private static void passwords(Activity screen, String password, String again) {
        Acc.type(screen, R.id.password, password);
        Acc.type(screen, R.id.password_again, again);
        AppDriver.click(screen, R.id.submit_Tv);
    }

    @Test
    public void registerWithAnInviteCodeLogsInTheNewUser() {
        Activity register = open(R.id.register_Tv);
        Acc.codeFor(server, register, NEW_PHONE);
        Acc.pickRegion(register, R.id.address_tv);
        assertEquals("浙江省杭州市西湖区", Acc.text(register, R.id.address_tv));
        // The invite code ends up on the new user as agent_id 3.
        Acc.type(register, R.id.check_code, "A30001");
        passwords(register, "abcdef", "abcdef");
        Acc.toast("登录成功");
        assertTrue(Acc.next() instanceof MainActivity);
        JSONObject u = server.store.first("users", "phone", NEW_PHONE);
        assertEquals(u.getString("id"), MyApplication.getInstance().user.getUser().getId());
        assertEquals("浙江省杭州市西湖区", u.getString("district"));
        assertEquals("3", u.getString("agent_id"));
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() {
        Activity reset = open(R.id.forgetPsw);
        // The same fragment, opened from the forgot link, shows a different title.
        assertEquals("修改密码", Acc.text(reset, R.id.title_tv));
        Acc.codeFor(server, reset, Acc.PHONE);
        passwords(reset, "654321", "654321");
        Acc.toast("登录成功");
        assertTrue(Acc.next() instanceof MainActivity);
        assertTrue(reset.isFinishing());
        // The reset replaces user 1's stored password with the new one.
        assertEquals("654321", server.store.byId("users", "1").getString("password"));
    }

    @Test
    public void aBadPhoneGetsNoCode() {
        Activity register = open(R.id.register_Tv);
        // Ten digits, one short of NEW_PHONE, so the phone is refused and no code row is written.
        Acc.type(register, R.id.phone_Et, "1390000001");
        AppDriver.click(register, R.id.send_code);
        Acc.toast("手机号无效");
        assertEquals(0, server.store.count("codes"));
    }

    @Test
    public void aSecondCodeIsNotSentDuringTheCountdown() {
        Activity register = open(R.id.register_Tv);
        Acc.codeFor(server, register, NEW_PHONE);
        String code = Acc.code(server, NEW_PHONE);
        // A second tap during the countdown is refused, and the stored code stays the first one.
        AppDriver.click(register, R.id.send_code);
        Acc.toast("验证码已经发送过了");
        assertEquals(code, Acc.code(server, NEW_PHONE));
    }

    @Test
    public void noCodeIsRefused() {
        Activity register = open(R.id.register_Tv);
        Acc.type(register, R.id.phone_Et, NEW_PHONE);
        passwords(register, "abcdef", "abcdef");
        Acc.toast("验证码不能为空");
    }

    @Test
    public void aWrongCodeIsRefused() {
        Activity register = open(R.id.register_Tv);
        Acc.codeFor(server, register, NEW_PHONE);
        Acc.type(register, R.id.codeEt, "0000000");
        passwords(register, "abcdef", "abcdef");
        Acc.toast("验证码不正确");
    }

    @Test
    public void aFiveCharacterPasswordIsRefused() {
        Activity reset = open(R.id.forgetPsw);
        Acc.codeFor(server, reset, Acc.PHONE);
        // Five characters; the refusal leaves the stored password at Acc.PASSWORD.
        passwords(reset, "65432", "65432");
        Acc.toast("密码在6到18位数之间");
        assertEquals(Acc.PASSWORD, server.store.byId("users", "1").getString("password"));
    }

    @Test
    public void differentPasswordsAreRefused() {
        Activity register = open(R.id.register_Tv);
        Acc.codeFor(server, register, NEW_PHONE);
        Acc.pickRegion(register, R.id.address_tv);
        // The two entries differ only in their last letter, and no user row is created for the
        // phone.
        passwords(register, "abcdef", "abcdeg");
        Acc.toast("两次密码不一致");
        assertNull(server.store.first("users", "phone", NEW_PHONE));
    }

    @Test
    public void noRegionIsRefused() {
        Activity register = open(R.id.register_Tv);
        Acc.codeFor(server, register, NEW_PHONE);
        // The code is sent but no region is picked, so the submit is refused before any user row
        // exists.
        passwords(register, "abcdef", "abcdef");
        Acc.toast("所在地区不能为空");
        assertNull(server.store.first("users", "phone", NEW_PHONE));
    }
}
