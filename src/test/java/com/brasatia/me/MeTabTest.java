/*
 * Checks what the me tab shows and opens for accounts whose rows differ, and for a logged-out
 * user. meTab logs in with the given phone (none for null), opens MainActivity and switches to its
 * fourth tab. tap clicks an entry and returns the intent it started. screen reduces that intent to
 * the simple name of the fragment or activity it opens, so entries are compared by name.
 */
package com.brasatia.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The me tab, the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MeTestBase {

    @Test
    public void showsPointsNameAndBadgesAndClearsABadgeOnceSeen() {
        Activity main = meTab("13800000001");
        String shown = texts(main);
        // texts is also the failure message, so a miss prints everything the tab shows.
        assertTrue(shown, shown.contains("林小满") && shown.contains("107积分") && shown.contains("客服电话:400-800-1234"));
        assertEquals("2", ((TextView) main.findViewById(R.id.msg_num)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.collect_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gainDetail_Tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.loc_manager).getVisibility());

        // Opening the collection and coming back is expected to hide the collection badge and add
        // key "2" to the user's seen map; backToMain pauses and resumes the main screen so its
        // resume path runs again.
        Activity collection = open(main, R.id.my_Car);
        collection.finish();
        backToMain();
        assertEquals(View.GONE, main.findViewById(R.id.collect_num).getVisibility());
        assertTrue(server.store.byId("users", "1").getJSONObject("seen").containsKey("2"));
    }

    @Test
    public void teacherAndAgentRows() {
        Activity teacher = meTab("13800000002");
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.gainDetail_Tv).getVisibility());
        assertTrue(texts(teacher), texts(teacher).contains("张一刀  金牌讲师"));
        // Finishes this main screen before meTab builds a new one for the next account.
        teacher.finish();
        Activity agent = meTab("13800000003");
        assertEquals(View.VISIBLE, agent.findViewById(R.id.loc_manager).getVisibility());
        assertTrue(texts(agent), texts(agent).contains("浙江省杭州市"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        Activity main = meTab("13800000001");
        assertEquals("ModifyInfoFragment", screen(tap(main, R.id.head_Img)));
        assertEquals("IntergraFragment", screen(tap(main, R.id.integraLL)));
        assertEquals("MyCollectionFragment", screen(tap(main, R.id.my_Car)));
        assertEquals("MyOrderActivity", screen(tap(main, R.id.my_money)));
        Intent coupons = tap(main, R.id.my_Port);
        assertEquals("MyCouponFragment", screen(coupons));
        // For this account the coupons entry passes both isManager and isUser as true.
        assertTrue(coupons.getBooleanExtra("isManager", false) && coupons.getBooleanExtra("isUser", false));
        assertEquals("WatchHistoryFragment_", screen(tap(main, R.id.my_goodcar)));
        assertEquals("MyOutCommentFragment", screen(tap(main, R.id.my_comment)));
        Intent activities = tap(main, R.id.my_address);
        assertEquals("MyActivityFragment", screen(activities));
        assertTrue(activities.getBooleanExtra("isJoin", false));
        assertEquals("MyCourseFragment", screen(tap(main, R.id.my_share)));
        assertEquals("SettingFragment", screen(tap(main, R.id.my_setting)));
        assertEquals("MessageFragment", screen(tap(main, R.id.next_img)));
        Intent sure = tap(main, R.id.loc_sure);
        assertEquals("LocSureActivity", screen(sure));
        // The certification entry carries the user's code C10001 as an extra.
        assertEquals("C10001", sure.getStringExtra("code"));
    }

    @Test
    public void teacherAgentAndCertifiedEntries() {
        Activity teacher = meTab("13800000002");
        assertEquals("TeacherIncomeFragment", screen(tap(teacher, R.id.gainDetail_Tv)));
        teacher.finish();
        Activity agent = meTab("13800000003");
        assertEquals("MyManagerFragment", screen(tap(agent, R.id.loc_manager)));
        assertEquals("LocSureManagerFragment", screen(tap(agent, R.id.loc_sure)));
        Intent coupons = tap(agent, R.id.my_Port);
        // Defaulting to true means a missing extra would fail here, so the assertion proves the
        // agent's intent really carries false.
        assertFalse(coupons.getBooleanExtra("isUser", true));
        agent.finish();
        Activity certified = meTab("13800000004");
        // Once certified, the same entry opens LocSureFinishActivity instead of LocSureActivity.
        assertEquals("LocSureFinishActivity", screen(tap(certified, R.id.loc_sure)));
    }

    @Test
    public void loggedOutEntriesAskForLogin() {
        // A null phone skips login; each of these entries is then expected to start LoginFragment
        // instead of its own screen.
        Activity main = meTab(null);
        assertEquals("LoginFragment", screen(tap(main, R.id.head_Img)));
        assertEquals("LoginFragment", screen(tap(main, R.id.my_Car)));
        assertEquals("LoginFragment", screen(tap(main, R.id.loc_sure)));
    }

}
