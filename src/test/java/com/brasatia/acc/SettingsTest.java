/*
 * Robolectric tests for the settings reached from the Me tab: cache size and clearing, the about
 * screen, logging out, changing the password and sending feedback. Most tests start from a
 * logged-in main screen through Acc, tap down to a row, and then check both the screen (toasts,
 * finishing) and what the server's store holds for user "1". The refusal tests open the password
 * or feedback fragment directly in a container activity, so each rejected input is checked without
 * walking the settings path. fromSettings, passwords and kinds hold the shared steps: opening a
 * row, filling the three password fields and submitting, and waiting for the feedback kinds to
 * load.
 */
package com.brasatia.acc;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.User;
import com.brasatia.fragment.ModifyPasswordFragment;
import com.brasatia.fragment.ModifyPasswordNextFragment;
import com.brasatia.fragment.SettingFragment;
import com.brasatia.fragment.SuggestFragment;

import org.daldalia.common.user.UserUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Password, settings, log out, feedback: the Me tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /** The settings screen from the app's start, and the screen one of its rows opens. */
    private static Activity fromSettings(int row) {
        // Starts the app logged in, opens settings from the Me tab, then clicks the given row; the
        // activity that row starts is taken with Acc.next.
        AppDriver.click(Acc.fromMe(Acc.startLoggedIn(), R.id.my_setting), row);
        return Acc.next();
    }

    /**
     * All three fields are typed before the submit click, so the screen's checks see the old, new
     * and confirmation values together.
     */
    private static void passwords(Activity screen, String old, String changed, String confirm) {
        Acc.type(screen, R.id.oldPaw, old);
        Acc.type(screen, R.id.newPaw, changed);
        Acc.type(screen, R.id.confirmPsw, confirm);
        AppDriver.click(screen, R.id.submit_Tv);
    }

    @Test
    public void settingsShowAndClearTheCacheAndTellAboutTheApp() throws IOException {
        // The 2048-byte file is written before the app starts, so the settings screen measures a
        // non-empty cache when it opens.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        Activity main = Acc.startLoggedIn();
        Activity settings = Acc.fromMe(main, R.id.my_setting);
        // 2048 bytes over 1024 gives 2.0, shown with a K unit.
        assertEquals("2.0K", Acc.text(settings, R.id.cacheSizeTv));
        AppDriver.click(settings, R.id.cacheLin);
        // Confirming the dialog clears the cache; afterwards the label uses the M unit and the
        // cache directory has no files left.
        Acc.tap(Acc.latestDialog(), "确定");
        assertEquals("0.0M", Acc.text(settings, R.id.cacheSizeTv));
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);
        AppDriver.click(settings, R.id.aboutUsTv);
        assertTrue(AppDriver.texts(Acc.next()).contains("版本 2.3.8"));
    }

    @Test
    public void logOutClosesTheTabsAndOpensLogin() {
        Activity main = Acc.startLoggedIn();
        Activity settings = Acc.fromMe(main, R.id.my_setting);
        AppDriver.click(settings, R.id.logOut_Tv);
        Acc.toast("已退出登录");
        // Logging out starts the login fragment in a container and finishes both the main tabs and
        // the settings screen.
        assertEquals("ContainerActivity / LoginFragment", AppDriver.name(Acc.next()));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // The user is gone from three places: the application's field, the stored copy read by
        // UserUtils, and the token on the server record.
        assertNull(MyApplication.getInstance().user);
        assertNull(UserUtils.getUser(RuntimeEnvironment.getApplication(), User.class));
        assertNull(server.store.byId("users", "1").getString("token"));
    }

    @Test
    public void leavingTheSettingsBeforeTheLogOutReplyStillLogsOut() {
        Acc.logIn();
        // The settings container is built by hand rather than through the tabs so the test
        // controls its lifecycle and can destroy it mid-request.
        ActivityController<ContainerActivity> settings = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS_NAME, SettingFragment.class.getName())).setup();
        AppDriver.pass(300);
        settings.get().findViewById(R.id.logOut_Tv).performClick();
        // The screen is destroyed before any reply arrives; AppDriver.replies then delivers the
        // pending log-out reply, and the user must still be cleared.
        settings.pause().stop().destroy();
        AppDriver.replies();
        assertNull(MyApplication.getInstance().user);
        assertNull(UserUtils.getUser(RuntimeEnvironment.getApplication(), User.class));
    }

    @Test
    public void changeThePassword() {
        Activity change = fromSettings(R.id.modify_Password);
        // Acc.PASSWORD is the account's current password; on success the screen finishes and the
        // server record holds the new one.
        passwords(change, Acc.PASSWORD, "abcdef", "abcdef");
        Acc.toast("密码修改成功");
        assertTrue(change.isFinishing());
        assertEquals("abcdef", server.store.byId("users", "1").getString("password"));
    }

    @Test
    public void theUnusedPhoneCheckSendsNothingAndLeadsToTheChange() {
        // The phone-check step is opened with no arguments; tapping send must add no row to
        // "codes", and submit goes straight on to the next step.
        Activity check = AppDriver.container(ModifyPasswordFragment.class, null);
        AppDriver.click(check, R.id.send_code);
        assertEquals(0, server.store.count("codes"));
        AppDriver.click(check, R.id.submit_Tv);
        assertEquals("ContainerActivity / ModifyPasswordNextFragment", AppDriver.name(Acc.next()));
    }

    private void refused(String old, String changed, String confirm, String toast) {
        // Every refusal leaves the change screen open and the stored password equal to
        // Acc.PASSWORD.
        Activity change = AppDriver.container(ModifyPasswordNextFragment.class, null);
        passwords(change, old, changed, confirm);
        Acc.toast(toast);
        assertFalse(change.isFinishing());
        assertEquals(Acc.PASSWORD, server.store.byId("users", "1").getString("password"));
    }

    @Test
    public void anEmptyOldPasswordIsRefused() {
        refused("", "abcdef", "abcdef", "原密码不能为空...");
    }

    @Test
    public void aShortOldPasswordIsRefused() {
        // Five characters is one short of the six-character minimum named in the toast.
        refused("12345", "abcdef", "abcdef", "密码在6到18位数之间");
    }

    @Test
    public void anEmptyNewPasswordIsRefused() {
        refused(Acc.PASSWORD, "", "", "新密码不能为空...");
    }

    @Test
    public void aLongNewPasswordIsRefused() {
        // Nineteen characters is one over the eighteen-character maximum.
        refused(Acc.PASSWORD, "abcdefghijklmnopqrs", "abcdefghijklmnopqrs", "密码在6到18位数之间");
    }

    @Test
    public void aWrongConfirmationIsRefused() {
        // The confirmation differs from the new password only in its last letter.
        refused(Acc.PASSWORD, "abcdef", "abcdeg", "确认密码有误...");
    }

    /** The feedback screen once its kinds are shown. */
    private static ViewGroup kinds(final Activity suggest) {
        final ViewGroup tags = (ViewGroup) suggest.findViewById(R.id.mobile_flow_layout);
        // The flow layout fills asynchronously; waiting for exactly three children means the kinds
        // have loaded and can be tapped.
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return tags.getChildCount() == 3;
            }
        });
        return tags;
    }

    @Test
    public void sendFeedbackOfAChosenKind() {
        Activity suggest = fromSettings(R.id.suggestTv);
        // The second kind (index 1) is stored as genre 2, as the final assertion shows.
        kinds(suggest).getChildAt(1).performClick();
        Acc.type(suggest, R.id.content_Et, "希望增加夜间模式");
        Acc.type(suggest, R.id.phone_Et, "13900000033");
        AppDriver.click(suggest, R.id.submit_Tv);
        Acc.toast("提交成功，感谢您的反馈");
        assertTrue(suggest.isFinishing());
        JSONObject s = server.store.first("suggestions", "content", "希望增加夜间模式");
        // Joining the three fields lets one assertion check user id 1, genre 2 and the phone
        // together.
        assertEquals("1 2 13900000033", s.getString("user_id") + " " + s.get("genre") + " " + s.getString("phoneNum"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Activity suggest = AppDriver.container(SuggestFragment.class, null);
        kinds(suggest);
        // The content is left empty while the phone is valid, so only the empty-content rule can
        // fire.
        Acc.type(suggest, R.id.phone_Et, "13900000033");
        AppDriver.click(suggest, R.id.submit_Tv);
        Acc.toast("内容不能为空...");
    }

    @Test
    public void feedbackWithABadPhoneIsRefused() {
        Activity suggest = AppDriver.container(SuggestFragment.class, null);
        kinds(suggest);
        Acc.type(suggest, R.id.content_Et, "希望增加夜间模式");
        // Ten digits, one fewer than the number accepted in the feedback test above.
        Acc.type(suggest, R.id.phone_Et, "1390000003");
        AppDriver.click(suggest, R.id.submit_Tv);
        Acc.toast("手机号不正确...");
        assertNull(server.store.first("suggestions", "content", "希望增加夜间模式"));
    }
}
