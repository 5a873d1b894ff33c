/*
 * Runs NetUtils calls straight against the test server, without any screen. Each call is handed a
 * `Reply`, and the test blocks on `await()` before reading the `model`, `ok` or `message` it
 * filled in. One test goes through the whole sign-up chain: SMS code, registration, login, saving
 * the user, then reading the profile. The other checks that a failed login reports the server's
 * message.
 */
package com.brasatia.http;

import com.brasatia.AppTest;
import com.brasatia.Await.Reply;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.PersonInfo;
import com.brasatia.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest extends AppTest {
    /**
     * NetUtils is used as a shared instance taken once per test object.
     */
    private final NetUtils net = NetUtils.getInstance();

    @Test
    public void newPhoneGetsCodeRegistersLogsInAndReadsItsProfile() {
        Reply<String> code = new Reply<>();
        net.getCaptcha("13912345678", "0", code, String.class);
        String sms = code.await().model.getModel();
        // The SMS code must be digits only. It is then passed to the registration call unchanged.
        assertTrue(sms, sms.matches("\\d+"));

        Reply<Object> register = new Reply<>();
        net.userRegist("13912345678", "secret1", sms, "", "0", "", register, null);
        assertTrue(register.await().message, register.ok);

        Reply<User> login = new Reply<>();
        net.login("13912345678", "secret1", "0", "", login, User.class);
        User user = login.await().model.getModel();
        assertEquals("13912345678", String.valueOf(user.getUser().getPhone()));
        // The logged-in user is saved on the application. `personalInfo` is given no user, so the
        // profile it reads belongs to this saved login.
        MyApplication.getInstance().saveUser(user);

        Reply<PersonInfo> profile = new Reply<>();
        net.personalInfo(profile, PersonInfo.class);
        // The default username ends in the phone number's last four digits: 13912345678 gives the
        // suffix 5678.
        assertEquals("用户5678", profile.await().model.getModel().getUsername());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() {
        Reply<User> login = new Reply<>();
        net.login("13800000001", "wrong-password", "0", "", login, User.class);
        assertFalse(login.await().ok);
        // On failure `ok` is false, and `message` holds the server's text rather than one made on
        // the device.
        assertEquals("密码错误", login.message);
    }
}
