/*
 * Drives the sign-up form end to end against the server store: each test opens the form the way
 * the game screen does, fills fields, feeds camera, album and video-picker results back in, then
 * checks toasts, the photo grid, the video preview and the rows the server ends up holding. The
 * form is built through an ActivityController, so the helpers can pause and stop it while another
 * screen is in front and restart it afterwards, as Android does around a camera or picker. Saved
 * drafts end with status 4 and submitted entries with status 1.
 */
package com.brasatia.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.Await;
import com.brasatia.DeviceMedia;
import com.brasatia.R;
import com.brasatia.activity.AlbumActivity;
import com.brasatia.activity.BaomingActivity;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up form: code, photos, video, saving a draft, submitting and resubmitting. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends GameTestBase {

    /**
     * Game used by most tests; it is the row tapped on the games screen and also the title the
     * detail screen must show before the form is opened.
     */
    private static final String AUTUMN = "2030 秋季男士短发大赛";
    private DeviceMedia media;
    /**
     * Game detail screen that started the form, kept so the wait in form can read its title.
     */
    private Activity detail;
    /**
     * Controller of the form under test; away and back drive its lifecycle, so form must have set
     * it before they are called.
     */
    private ActivityController<BaomingActivity> controller;

    @Before
    public void device() {
        // Each test gets its own DeviceMedia, which the photo and video helpers below add files
        // to.
        media = DeviceMedia.install();
    }

    /** Opens the form from the game's sign-up button, as the game screen starts it. */
    private BaomingActivity form(String phone, final String game) {
        // Waits for the detail title to match the game, so the sign-up button is tapped only once
        // the game's data has loaded.
        detail = game(phone, game, false);
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return game.equals(text(detail, R.id.course_title_Tv));
            }
        });
        AppDriver.click(detail, R.id.reply_Btn);
        // The started intent is captured rather than followed, then used to build the form through
        // a controller; this keeps the extras the game screen put on it, such as applyatatus.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BaomingActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(BaomingActivity.class, intent).setup();
        // Lets pending work run before the form is returned, so a saved draft is already on screen
        // when tests read its fields.
        AppDriver.pass(300);
        return controller.get();
    }

    /** The form goes behind another screen, which then closes. */
    private void away() {
        // Pause then stop is the order Android uses when another screen covers this one; results
        // are delivered while the form is stopped, as on a device.
        controller.pause().stop();
    }

    private void back() {
        // Restart then resume brings the stopped form back; the pass lets work started by a
        // delivered result, such as showing a new photo, finish.
        controller.restart().resume();
        AppDriver.pass(300);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the item with this text in the dialog on top. */
    private static void choose(String item) {
        // Uses the newest dialog, so it must be called right after the tap that shows the menu or
        // confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.find(dialog.getWindow().getDecorView(), item).performClick();
        AppDriver.pass(100);
    }

    private static RecyclerView grid(Activity form) {
        return (RecyclerView) form.findViewById(R.id.up_pic_recycle);
    }

    /**
     * Image view inside the grid child at this index; the add tile is the last child, so with one
     * photo index 0 is the photo and index 1 the add tile.
     */
    private static View tile(Activity form, int index) {
        return grid(form).getChildAt(index).findViewById(R.id.baoming_img);
    }

    /** Takes a photo through the add tile's camera item; the camera answers with its small picture. */
    private void takePhoto(BaomingActivity form) {
        // The add tile is taken to be the last item: with no photos the count is 1 and index 0 is
        // tapped.
        int tiles = grid(form).getAdapter().getItemCount();
        tile(form, tiles - 1).performClick();
        choose("相机");
        Intent camera = shadowOf(form).getNextStartedActivity();
        // The camera item must start the image capture action; the result carries a 160 by 120
        // bitmap under the data extra, the way a camera returns a thumbnail when no output file is
        // given.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        away();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
        back();
    }

    /** Picks a video of this length through 上传视频. */
    private void pickVideo(BaomingActivity form, long millis) {
        AppDriver.click(form, R.id.video_layout);
        choose("上传视频");
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        away();
        // The picker answers with the uri of a video of the requested length, created in the
        // device media under this name.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media.video("VID_0001.mp4", millis)));
        back();
    }

    private void getCode(BaomingActivity form, final String phone) {
        type(form, R.id.phone_num, phone);
        AppDriver.click(form, R.id.send_num);
        // Waits for the server to store a code for this phone and types that same code, so tests
        // do not depend on how codes are made.
        until(() -> server.store.first("codes", "phone", phone) != null);
        type(form, R.id.check_num, server.store.first("codes", "phone", phone).getString("code"));
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body at this URL, used to prove an upload reached the server's storage;
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void codeIsSentAndCountsDown() {
        final BaomingActivity form = form("13800000005", AUTUMN);
        type(form, R.id.phone_num, "13800000005");
        AppDriver.click(form, R.id.send_num);
        // The button turns into a countdown; 5 followed by one digit accepts 50 to 59 seconds, so
        // the check still holds after a few seconds have gone by.
        until(() -> text(form, R.id.send_num).matches("5\\d秒后重发"));
        assertEquals("验证码已发送", toast());
        assertTrue(server.store.first("codes", "phone", "13800000005") != null);
    }

    @Test
    public void badPhoneGetsNoCode() {
        BaomingActivity form = form("13800000005", AUTUMN);
        // Seven digits is too short for a phone number: the form toasts and no code is stored for
        // it.
        type(form, R.id.phone_num, "1380000");
        AppDriver.click(form, R.id.send_num);
        assertEquals("手机号无效", toast());
        assertNull(server.store.first("codes", "phone", "1380000"));
    }

    @Test
    public void photosComeFromTheCameraAndTheAlbumAndCanBeRemoved() {
        media.photo("IMG_0001.png");
        media.photo("IMG_0002.png");
        media.photo("IMG_0003.png");
        BaomingActivity form = form("13800000005", AUTUMN);
        // Only the add tile at first, so the count is 1.
        assertEquals(1, grid(form).getAdapter().getItemCount());
        takePhoto(form);
        assertEquals(2, grid(form).getAdapter().getItemCount());
        // With one photo the count is 2 and index 1 is the add tile again, now opened for the
        // album.
        tile(form, 1).performClick();
        choose("相册");
        Intent albumIntent = shadowOf(form).getNextStartedActivity();
        away();
        // The album is launched from the captured intent while the form is stopped behind it.
        Activity album = AppDriver.launch(albumIntent);
        assertTrue(album instanceof AlbumActivity);
        android.widget.GridView photos = (android.widget.GridView) album.findViewById(R.id.myGrid);
        // The album lists the three photos installed before the form opened.
        assertEquals(3, photos.getAdapter().getCount());
        photos.getChildAt(0).findViewById(R.id.album_toggle).performClick();
        photos.getChildAt(2).findViewById(R.id.album_toggle).performClick();
        // The camera photo already on the form plus the two toggled here give the 3 in the button
        // label.
        assertTrue(text(album, R.id.ok_button).endsWith("(3/4)"));
        AppDriver.click(album, R.id.ok_button);
        // Confirming starts the form again and finishes the album, so the picks reach the existing
        // form when it comes back.
        Intent again = shadowOf(album).getNextStartedActivity();
        assertEquals(BaomingActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(album.isFinishing());
        back();
        // Three photos plus the add tile make 4.
        assertEquals(4, grid(form).getAdapter().getItemCount());
        // A long press shows the delete control on the first tile; tapping it drops the count from
        // 4 to 3.
        tile(form, 0).performLongClick();
        grid(form).getChildAt(0).findViewById(R.id.pic_delete).performClick();
        AppDriver.pass(300);
        assertEquals(3, grid(form).getAdapter().getItemCount());
    }

    @Test
    public void pickedVideoIsCompressedAndPreviewed() {
        final BaomingActivity form = form("13800000005", AUTUMN);
        // A 90000 ms video is accepted, while videoLongerThanAllowedIsRefused refuses 150000 ms,
        // so the length limit lies between the two.
        pickVideo(form, 90000);
        until(() -> form.findViewById(R.id.video_size_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.baoming_video).getVisibility());
        assertTrue(text(form, R.id.video_size), text(form, R.id.video_size).startsWith("视频大小：39"));
        String url = ((cn.jzvd.JZVideoPlayer) form.findViewById(R.id.baoming_video)).url;
        // The previewed file is the compressed copy, renamed to eight digits, an underscore and
        // six digits, and 40000 bytes long; the size label starts with 39 for it.
        assertTrue(url, new File(url).getName().matches("VID_\\d{8}_\\d{6}\\.mp4") && new File(url).length() == 40000);
    }

    @Test
    public void removingAPicked3gpVideoLeavesTheFileOnTheDevice() {
        BaomingActivity form = form("13800000005", AUTUMN);
        AppDriver.click(form, R.id.video_layout);
        choose("上传视频");
        Intent pick = shadowOf(form).getNextStartedActivity();
        away();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media.video("VID_0002.3gp", 50000)));
        back();
        JZVideoPlayerStandard video = (JZVideoPlayerStandard) form.findViewById(R.id.baoming_video);
        String path = video.url;
        // The player keeps the picked file's own name, unlike the mp4 case, where a renamed
        // compressed copy is shown.
        assertTrue(path, path.endsWith("/VID_0002.3gp"));
        // Long-pressing the thumbnail shows the delete control; removing the video hides the
        // player, but the picked file stays on disk.
        video.thumbImageView.performLongClick();
        AppDriver.click(form, R.id.delete_video);
        assertEquals(View.GONE, video.getVisibility());
        assertTrue(new File(path).exists());
    }

    @Test
    public void videoLongerThanAllowedIsRefused() {
        BaomingActivity form = form("13800000005", AUTUMN);
        pickVideo(form, 150000);
        // 150000 ms is over the limit: a toast asks for another video and the size row stays
        // hidden.
        assertEquals("视频时长不能超过1分钟，请重新选择", toast());
        assertEquals(View.GONE, form.findViewById(R.id.video_size_layout).getVisibility());
    }

    @Test
    public void saveDraftUploadsThePhotoAndVideo() throws Exception {
        final BaomingActivity form = form("13800000005", AUTUMN);
        type(form, R.id.name_content, "赵顾客");
        type(form, R.id.zuopin_content, "渐变寸头");
        takePhoto(form);
        pickVideo(form, 50000);
        until(() -> form.findViewById(R.id.video_size_layout).getVisibility() == View.VISIBLE);
        AppDriver.click(form, R.id.save_btn);
        // Saving asks for confirmation in a dialog before anything is sent.
        choose("确认保存");
        until(form::isFinishing);
        // The saved entry is found by user and game; status 4 marks a draft, the same status the
        // seeded draft keeps in draftIsPrefilledAndLeavingWithoutSavingKeepsIt.
        JSONObject entry = server.store.first("entries", "user_id", "5", "game_id", "403");
        assertEquals(4, entry.getIntValue("status"));
        assertEquals("渐变寸头", entry.getString("work_name"));
        String pic = entry.getJSONArray("pic").getString(0);
        // The photo was uploaded under the server's image storage path and can be fetched back;
        // the video URL returns the 40000-byte compressed file.
        assertTrue(pic, pic.startsWith(server.baseUrl + "/oss/brasatia-media/image/"));
        assertTrue(fetch(pic).length > 0);
        assertEquals(40000, fetch(entry.getString("video_url")).length);
    }

    @Test
    public void emptyFormIsNotSaved() {
        BaomingActivity form = form("13800000005", AUTUMN);
        AppDriver.click(form, R.id.save_btn);
        choose("确认保存");
        assertEquals("请您填写报名信息！", toast());
        // With nothing typed the toast asks for the sign-up info, no entry is stored and the form
        // stays open.
        assertNull(server.store.first("entries", "user_id", "5", "game_id", "403"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void draftIsPrefilledAndLeavingWithoutSavingKeepsIt() {
        // This user already has draft 507, so the form opens filled from it; the two grid items
        // are one saved photo and the add tile.
        BaomingActivity form = form("13800000001", AUTUMN);
        shows(form, "林小满");
        assertEquals("杭州·小满造型", text(form, R.id.work_loc));
        assertEquals("纹理烫短发", text(form, R.id.zuopin_content));
        assertEquals(2, grid(form).getAdapter().getItemCount());
        assertEquals("视频大小：2.10M", text(form, R.id.video_size));
        AppDriver.click(form, R.id.back_img);
        // Leaving by the back button and choosing not to save closes the form and leaves the
        // stored draft at status 4.
        choose("不保存");
        assertTrue(form.isFinishing());
        assertEquals(4, server.store.byId("entries", "507").getIntValue("status"));
    }

    @Test
    public void submitTheDraftPutsItUnderReview() {
        final BaomingActivity form = form("13800000001", AUTUMN);
        shows(form, "纹理烫短发");
        // Submitting needs a code, so one is fetched and typed first; the description is the only
        // other field added to the draft.
        getCode(form, "13800000001");
        type(form, R.id.zuopin_des_content, "纹理烫加侧推。");
        AppDriver.click(form, R.id.update_btn);
        choose("确认提交");
        until(form::isFinishing);
        JSONObject entry = server.store.byId("entries", "507");
        // Status 1 means under review; the draft's picture and video keep their seeded URLs, so
        // they are not uploaded again.
        assertEquals(1, entry.getIntValue("status"));
        assertEquals("纹理烫加侧推。", entry.getString("work_content"));
        assertTrue(entry.getJSONArray("pic").getString(0).endsWith("/oss/seed/work507_1.png"));
        assertTrue(entry.getString("video_url").endsWith("/oss/seed/work507.mp4"));
        // Reopening the game shows the review state, and the sign-up button now toasts instead of
        // opening the form.
        Activity again = game("13800000001", AUTUMN, false);
        shows(again, "审核中");
        AppDriver.click(again, R.id.reply_Btn);
        assertEquals("您的作品正在审核中", toast());
    }

    @Test
    public void submitStopsAtTheFirstEmptyField() {
        BaomingActivity form = form("13800000005", AUTUMN);
        // Only the work title is filled; the name is the empty field the form reports, so its
        // toast shows and nothing is stored.
        type(form, R.id.zuopin_content, "渐变寸头");
        AppDriver.click(form, R.id.update_btn);
        choose("确认提交");
        assertEquals("请输入姓名", toast());
        assertNull(server.store.first("entries", "user_id", "5", "game_id", "403"));
    }

    @Test
    public void sentBackWorkIsResubmitted() {
        final BaomingActivity form = form("13800000004", AUTUMN);
        // The game screen passes 3 under applyatatus for this user's entry, the sent-back case.
        assertEquals("3", form.getIntent().getStringExtra("applyatatus"));
        type(form, R.id.name_content, "王顾客");
        getCode(form, "13800000004");
        type(form, R.id.work_loc, "宁波·复古理容");
        type(form, R.id.zuopin_content, "寸头渐变");
        type(form, R.id.zuopin_des_content, "0.5 毫米起推的渐变寸头。");
        takePhoto(form);
        AppDriver.click(form, R.id.update_btn);
        choose("确认提交");
        until(form::isFinishing);
        JSONObject entry = server.store.byId("entries", "508");
        assertEquals(1, entry.getIntValue("status"));
        assertEquals("0.5 毫米起推的渐变寸头。", entry.getString("work_content"));
        // After resubmission the entry is under review again and holds exactly one picture, the
        // one taken here.
        assertEquals(1, entry.getJSONArray("pic").size());
    }
}
