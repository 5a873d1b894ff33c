/*
 * Drives ModifyInfoFragment and ChangeNumFragment: editing and saving the profile through its
 * dialogs and pickers, replacing the avatar from the gallery or the camera, and changing the bound
 * phone with an SMS code. Screens are reached either from the Me tab after a full start or opened
 * directly in a container after Acc.logIn. Each save is checked both by its toast and by the user
 * row in the test server's store. Intents the app starts for a result are launched or answered by
 * the test itself, since no other app runs.
 */
package com.brasatia.acc;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.DeviceMedia;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.fragment.ChangeNumFragment;
import com.brasatia.fragment.LoginFragment;
import com.brasatia.fragment.ModifyInfoFragment;

import net.solroto.applibrary.numberpicker.view.ScrollerNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change phone, change avatar, edit profile: ModifyInfoFragment from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
    /**
     * Waits until the name field is non-empty, taken as the sign that the profile data has been
     * shown.
     */
    private static Activity loaded(final Activity info) {
        Await.until(new Await.Condition() {
            @Override
            public boolean holds() {
                return !Acc.text(info, R.id.name_Et).isEmpty();
            }
        });
        return info;
    }

    /** The profile as the Me tab's avatar opens it, from the app's start. */
    private static Activity profile() {
        return loaded(Acc.fromMe(Acc.startLoggedIn(), R.id.head_Img));
    }

    /** The change-number screen as the profile's phone row opens it. */
    private static Activity changeNumber() {
        Acc.logIn();
        Bundle args = new Bundle();
        args.putString("phoneNum", Acc.PHONE);
        // Opens ChangeNumFragment directly, with the current phone as the phoneNum argument,
        // skipping the Me tab.
        return AppDriver.container(ChangeNumFragment.class, args);
    }

    @Test
    public void editTheProfileAndSaveIt() throws Exception {
        Activity info = profile();
        // Seeded user 1's name, sex, region, job and star sign, joined with spaces.
        assertEquals("林小满 女 浙江省 杭州市 发型师 白羊座", Acc.text(info, R.id.name_Et) + " " + Acc.text(info, R.id.sex_Tv)
                + " " + Acc.text(info, R.id.location_Tv) + " " + Acc.text(info, R.id.work_Et) + " " + Acc.text(info, R.id.star_Tv));
        // Each dialog is confirmed at its default choice; only the job picker is moved first, to
        // index 3.
        AppDriver.click(info, R.id.sex_Tv);
        Acc.tap(Acc.latestDialog(), "确定");
        AppDriver.click(info, R.id.birthday_Tv);
        Acc.tap(Acc.latestDialog(), "确定");
        AppDriver.click(info, R.id.work_Et);
        ((ScrollerNumberPicker) Acc.latestDialog().findViewById(R.id.scroll_pic)).setDefault(3);
        Acc.tap(Acc.latestDialog(), "确定");
        Acc.pickRegion(info, R.id.location_Tv);
        Acc.type(info, R.id.name_Et, "林大满");
        // The sex, birthday, star sign and job now on screen come only from those dialog defaults
        // and the picker index.
        assertEquals("男 1971年01月01日 摩羯座 美发讲师", Acc.text(info, R.id.sex_Tv) + " " + Acc.text(info, R.id.birthday_Tv)
                + " " + Acc.text(info, R.id.star_Tv) + " " + Acc.text(info, R.id.work_Et));
        AppDriver.click(info, R.id.next_tv);
        Acc.toast("资料修改成功");
        assertTrue(info.isFinishing());
        JSONObject u = server.store.byId("users", "1");
        // Both the stored text fields and their numeric companions are checked, as the store holds
        // them after the save.
        assertEquals("林大满 2 浙江省杭州市西湖区 美发讲师 64 摩羯座 10", u.getString("username") + " " + u.get("gender") + " "
                + u.getString("district") + " " + u.getString("job") + " " + u.getString("job_id") + " "
                + u.getString("zodiac") + " " + u.get("zodiacIndex"));
        // The birthday is stored as milliseconds; the expected value is 1971-01-01 parsed in the
        // JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("1971-01-01").getTime(), u.getLongValue("birthday"));
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        Acc.logIn();
        // Opened in a container without arguments, the fragment still loads user 1's name, which
        // is then cleared.
        Activity info = loaded(AppDriver.container(ModifyInfoFragment.class, null));
        Acc.type(info, R.id.name_Et, "");
        AppDriver.click(info, R.id.next_tv);
        Acc.toast("请填写用户名...");
        assertEquals("林小满", server.store.byId("users", "1").getString("username"));
    }

    @Test
    public void aWeChatUserWithoutARegionMustPickOne() {
        // A new WeChat identity logs in from a bare LoginFragment; Acc.next takes the screen it
        // opens, and that account has no region.
        AppDriver.click(AppDriver.container(LoginFragment.class, null), R.id.wechat);
        Acc.next();
        Activity info = loaded(AppDriver.container(ModifyInfoFragment.class, null));
        AppDriver.click(info, R.id.next_tv);
        Acc.toast("请填写地区...");
        assertFalse(info.isFinishing());
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws IOException {
        // Places one photo on the device before the profile opens, so the gallery grid has an item
        // 0.
        DeviceMedia.install().photo("photo.png");

        Activity info = profile();
        AppDriver.click(info, R.id.imageView);
        Acc.tap(Acc.latestDialog(), "相册");
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        Activity grid = AppDriver.launch(pick.intent);
        // The grid is found by position: it is the last child of the content view's root.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        GridView photos = (GridView) root.getChildAt(root.getChildCount() - 1);
        photos.performItemClick(null, 0, 0);
        assertTrue(grid.isFinishing());
        // Robolectric does not hand the picker's result back by itself, so the test delivers
        // RESULT_OK to the profile.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, null);
        Acc.toast("头像上传成功!");
        String url = server.store.byId("users", "1").getString("pic_save_url");
        // The avatar url points into the server's own object path, and fetching it returns 200, so
        // the upload really stored a file.
        assertTrue(url, url.startsWith(server.baseUrl + "/oss/brasatia-media/image/"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws IOException {
        String shot = DeviceMedia.install().photo("shot.png");
        Activity info = profile();
        AppDriver.click(info, R.id.imageView);
        Acc.tap(Acc.latestDialog(), "相机");
        IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        // The camera intent must carry a content URI as its output.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // No camera runs, so the test writes the photo into the app's external pictures directory,
        // under the URI's last segment, before reporting success.
        Files.copy(new File(shot).toPath(),
                new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath());
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Acc.toast("头像上传成功!");
    }

    @Test
    public void changeTheBoundPhone() {
        AppDriver.click(profile(), R.id.number_Et);
        Activity change = Acc.next();
        assertEquals(Acc.PHONE, Acc.text(change, R.id.phone_num));
        Acc.codeFor(server, change, "13900000022");
        AppDriver.click(change, R.id.bind_Tv);
        Acc.toast("更改绑定成功");
        assertTrue(change.isFinishing());
        // The kept user's phone is a long, so the new number is compared as 13900000022L.
        assertEquals(13900000022L, MyApplication.getInstance().user.getUser().getPhone());
        assertEquals("13900000022", server.store.byId("users", "1").getString("phone"));
    }

    @Test
    public void aBadNewPhoneGetsNoCode() {
        Activity change = changeNumber();
        // Nine digits, two fewer than Acc.PHONE; the refusal leaves no code row in the store.
        Acc.type(change, R.id.phone_Et, "139000000");
        AppDriver.click(change, R.id.send_code);
        Acc.toast("手机号无效");
        assertEquals(0, server.store.count("codes"));
    }

    @Test
    public void changingWithoutACodeIsRefused() {
        Activity change = changeNumber();
        Acc.type(change, R.id.phone_Et, "13900000022");
        AppDriver.click(change, R.id.bind_Tv);
        Acc.toast("验证码不能为空");
    }

    @Test
    public void changingWithAWrongCodeIsRefused() {
        Activity change = changeNumber();
        Acc.codeFor(server, change, "13900000022");
        // Seven zeros cannot match the sent code, and the store keeps the old phone.
        Acc.type(change, R.id.codeEt, "0000000");
        AppDriver.click(change, R.id.bind_Tv);
        Acc.toast("验证码不正确");
        assertEquals(Acc.PHONE, server.store.byId("users", "1").getString("phone"));
    }

}
