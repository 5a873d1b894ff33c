/*
 * Tests area certification as three seeded roles see it, each logged in by phone: a plain user, a
 * certified user and an agent. The Me tab's certification entry opens a different screen for each
 * role, which the tests identify by name before checking texts, the clipboard, toasts and the
 * server store. decode reads the QR bitmap shown on screen back into its text with ZXing. scan
 * feeds a code through the scanner activity and hands its result to the calling screen by hand,
 * because Robolectric does not deliver activity results on its own.
 */
package com.brasatia.agent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.R;
import com.brasatia.activity.LocSureManagerActivity;
import com.brasatia.activity.ScanSureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.brasatia.agent.Screens.clipboard;
import static com.brasatia.Await.login;
import static com.brasatia.agent.Screens.me;
import static com.brasatia.agent.Screens.open;
import static com.brasatia.agent.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area certification: a user's QR, the certified user's agent, the agent's code and scanning. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest extends AppTest {
    /**
     * The view must hold a BitmapDrawable or the cast fails; its pixels are copied row by row into
     * an ARGB array and decoded, and ZXing throws if no QR code is found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** Types a code into the scanner stand-in and confirms; returns the screen the result opens. */
    private static Activity scan(Activity from, String code) {
        // The scanner's content root is expected to hold an EditText at index 0 and a confirm
        // Button at index 1; the code is typed and confirmed there.
        Activity scanner = open(from, R.id.next_img);
        LinearLayout root = (LinearLayout) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        ((Button) root.getChildAt(1)).performClick();
        // Pairs the intent started for a result with the scanner's result code and data and
        // delivers them to the calling screen, which then starts the screen that AppDriver.next
        // returns.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return AppDriver.next();
    }

    @Test
    public void userSeesTheQrOfTheirOwnCode() throws Exception {
        // The plain user lands on LocSureActivity; waiting for the user's name makes sure the QR
        // has loaded before it is decoded.
        Activity sure = open(me("13800000001"), R.id.loc_sure);
        assertEquals("LocSureActivity", AppDriver.name(sure));
        waitFor(sure, "林小满");
        assertEquals("C10001", decode((ImageView) sure.findViewById(R.id.er_img)));
    }

    @Test
    public void userSharesTheCertificationWithoutACountCall() {
        Activity sure = open(me("13800000001"), R.id.loc_sure);
        // The share count is taken first so the final assertion proves sharing added no row.
        int shares = server.store.table("shares").size();
        AppDriver.click(sure, R.id.share_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.shareWechat).performClick();
        // Gives the share callback time to run; the popup must close and the success toast appear.
        AppDriver.pass(500);
        assertFalse(popup.isShowing());
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals(shares, server.store.table("shares").size());
    }

    @Test
    public void certifiedUserSeesAndCopiesTheirAgent() {
        // The certified user gets the finish screen, which shows their agent's name and phone.
        Activity finish = open(me("13800000004"), R.id.loc_sure);
        assertEquals("LocSureFinishActivity", AppDriver.name(finish));
        waitFor(finish, "13800000003");
        assertTrue(AppDriver.texts(finish).contains("李代理"));
        AppDriver.click(finish, R.id.loc_phone_copy);
        assertEquals("13800000003", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Opening the screen records a "seen" entry keyed "1" on user 4's record.
        assertNotNull(server.store.byId("users", "4").getJSONObject("seen").get("1"));
    }

    @Test
    public void helpListsTheQuestionsWithoutTheUnbindLink() {
        // Help is opened from the plain user's certification screen; the unbind entry exists but
        // is not shown.
        Activity help = open(open(me("13800000001"), R.id.loc_sure), R.id.next_img);
        assertTrue(AppDriver.texts(help).containsAll(Arrays.asList("使用帮助与常见问题", "1.如何进行区域认证？")));
        assertFalse(help.findViewById(R.id.unbind).isShown());
    }

    @Test
    public void agentCopiesTheInviteCodeAndOpensTheCertifiedUsers() {
        // The agent gets the manager fragment in a container, with invite code A30001.
        Activity code = open(me("13800000003"), R.id.loc_sure);
        assertEquals("ContainerActivity / LocSureManagerFragment", AppDriver.name(code));
        waitFor(code, "A30001");
        AppDriver.click(code, R.id.invest_copy);
        assertEquals("A30001", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ContainerActivity / NoSureFragment", AppDriver.name(open(code, R.id.share_btn)));
    }

    @Test
    public void agentScansAUsersCodeIntoTheConfirmScreen() {
        // Scanning the plain user's code from the agent's screen opens the confirm screen with the
        // code as its "qr_scan_result" extra.
        Activity confirm = scan(open(me("13800000003"), R.id.loc_sure), "C10001");
        assertEquals("ScanSureActivity", AppDriver.name(confirm));
        assertEquals("C10001", confirm.getIntent().getStringExtra("qr_scan_result"));
    }

    @Test
    public void agentTwinShowsTheCodeAndScans() {
        login("13800000003");
        // The standalone manager activity must show the same code and scan the same way.
        Activity twin = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LocSureManagerActivity.class));
        waitFor(twin, "A30001");
        assertEquals("ScanSureActivity", AppDriver.name(scan(twin, "C10001")));
    }

    @Test
    public void agentConfirmsTheScannedUser() {
        login("13800000003");
        Activity confirm = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ScanSureActivity.class)
                .putExtra("qr_scan_result", "C10001"));
        waitFor(confirm, "林小满");
        // Confirming certifies user 1 under the agent, so the record's agent_id becomes "3".
        AppDriver.click(confirm, R.id.sure_btn);
        waitFor(confirm, "恭喜你完成对该用户的区域认证！");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.store.byId("users", "1").getString("agent_id"));
    }
}
