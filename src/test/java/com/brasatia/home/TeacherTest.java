/*
 * Robolectric tests for the teacher list and a teacher's page, logged in as the user with phone
 * 13800000001. Screens are opened through HomeSteps. The checks cover shown text, started intents,
 * icon resources and the rows left in the test server's store. The list test adds extra teachers
 * first, so the list is long enough that its side bar has to scroll it.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.fragment.StarPersonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teachers list and a teacher's page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest extends AppTest {
    @Before
    public void start() {
        Await.login("13800000001");
    }

    private static Activity teacher(String id) {
        // Opens the teacher page with the id passed as the "teacherId" extra.
        return HomeSteps.launch(StarPersonDetailActiviy.class, "teacherId", id);
    }

    private static int icon(Activity screen, int id) {
        // Uses Robolectric's drawable shadow to get the resource id the ImageView's drawable was
        // built from. The follow and collect states are checked through this.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void teachersAreSortedByLetterAndTheSideBarJumps() {
        // The twelve extra teachers lengthen the list, so a teacher that sorts later is off screen
        // at first.
        for (int i = 0; i < 12; i++) {
            server.store.insert("teachers", "name", "马老师" + i, "level", "讲师", "head_url", "", "introduction", "");
        }
        Activity screen = HomeSteps.open(StarPersonFragment.class, null);
        HomeSteps.shows(screen, "马老师0");
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.indexOf("刘美染") < texts.indexOf("马老师0"));
        // That teacher is not yet rendered, so it can only be reached by the side bar jump below.
        assertTrue(texts.toString(), !texts.contains("张一刀"));

        View bar = screen.findViewById(R.id.side_Bar);
        // Touches 25.5/27 of the way down the bar, the middle of the 26th of 27 equal bands. For a
        // 270 px bar this gives y = 255.
        float z = bar.getHeight() * 25.5f / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, z, 0));
        // A DOWN followed 10 ms later by an UP at the same point. The 300 ms pass then lets the
        // list scroll before the row is looked up.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, z, 0));
        AppDriver.pass(300);
        HomeSteps.tap(HomeSteps.row(screen, "张一刀"));
        Intent detail = HomeSteps.started();
        assertEquals(StarPersonDetailActiviy.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("teacherId"));
    }

    @Test
    public void teacherPageShowsProfileCoursesActivitiesAndComments() {
        Activity screen = teacher("201");
        HomeSteps.shows(screen, "张一刀", "金牌讲师", "视频课程(3个)", "男士渐变推剪入门", "小店开业三十天", "杭州发型师技术沙龙",
                "评论(2)", "求出油头课程！", "张老师的课都很实用。");
        // The page shows only some of the teacher's courses until "more" is tapped.
        assertTrue(!AppDriver.texts(screen).contains("日系纹理烫"));
        AppDriver.click(screen, R.id.video_More);
        AppDriver.pass(300);
        HomeSteps.tap(HomeSteps.row(screen, "日系纹理烫"));
        Intent course = HomeSteps.started();
        assertEquals(CourseDetailActiviy.class.getName(), course.getComponent().getClassName());
        // Tapping a course opens its course detail with "courseId", and an activity row opens the
        // activity screen with "activityId".
        assertEquals("105", course.getStringExtra("courseId"));
        HomeSteps.tap(HomeSteps.row(screen, "杭州发型师技术沙龙"));
        Intent activity = HomeSteps.started();
        assertEquals(ParticpiateInfoActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("301", activity.getStringExtra("activityId"));

        // An unknown teacher id makes the page finish as soon as it launches.
        assertTrue(teacher("999").isFinishing());
    }

    @Test
    public void followIsKeptAndShown() {
        Activity screen = teacher("202");
        AppDriver.click(screen, R.id.addFollow_Lin);
        until(() -> icon(screen, R.id.addFollow_Lin) == R.mipmap.homepeople_follow_selected);
        // Exactly one follow row exists afterwards.
        assertEquals(1, server.store.count("follows", "user_id", "1", "target_id", "202"));
    }

    @Test
    public void collectIsKeptAndShown() {
        Activity screen = teacher("202");
        // Teacher 202 starts out collected by user 1, so this click takes the collection away and
        // leaves no collect row of kind "2".
        assertEquals(R.mipmap.homepeople_collection_selected, icon(screen, R.id.collection_Lin));
        AppDriver.click(screen, R.id.collection_Lin);
        until(() -> icon(screen, R.id.collection_Lin) == R.mipmap.homepeople_ollection);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.count("collects", "user_id", "1", "kind", "2", "target_id", "202"));
    }

    @Test
    public void commentReplyAndLikeOnATeacher() {
        Activity screen = teacher("201");
        EditText box = (EditText) screen.findViewById(R.id.reply_Et);
        box.setText("讲得真好");
        AppDriver.click(screen, R.id.reply_Btn);
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        HomeSteps.shows(screen, "讲得真好");
        // A teacher comment is stored with type 4 against the teacher id.
        assertEquals(1, server.store.count("comments", "user_id", "1", "target_id", "201", "type", 4, "content", "讲得真好"));

        HomeSteps.row(screen, "求出油头课程！").findViewById(R.id.comment_container).performClick();
        // Tapping a comment puts the input into reply mode, and the hint names the comment's
        // author.
        assertEquals("回复@王顾客", box.getHint().toString());
        box.setText("已经在录了");
        AppDriver.click(screen, R.id.reply_Btn);
        until(() -> "评论回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply is stored with type 8 against comment 9005, marked as an @ reply to user 4.
        assertEquals(1, server.store.count("comments", "target_id", "9005", "type", 8, "is_at", 1, "at_user_id", "4"));

        HomeSteps.tap(HomeSteps.row(screen, "讲得真好").findViewById(R.id.comment_up_num));
        // The id of the new comment is looked up by its text, because it is assigned by the store.
        String mine = server.store.first("comments", "content", "讲得真好").getString("id");
        until(() -> server.store.count("likes", "user_id", "1", "kind", "comment", "target_id", mine) == 1);

        AppDriver.click(screen, R.id.commentLL);
        Intent all = HomeSteps.started();
        assertEquals(CommentNewActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(4, all.getIntExtra("commenttype", 0));
        assertEquals("201", all.getStringExtra("gameid"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        Activity screen = teacher("201");
        AppDriver.click(screen, R.id.reply_Btn);
        assertEquals("请先输入评论内容...", ShadowToast.getTextOfLatestToast());
        // Teacher 201 keeps exactly the 2 comments it had, so the empty send reached the store as
        // nothing.
        assertEquals(2, server.store.count("comments", "target_id", "201"));
    }

    @Test
    public void requestButtonOpensTheRequestFormForThisTeacher() {
        Activity screen = teacher("201");
        AppDriver.click(screen, R.id.course_Lin);
        Intent form = HomeSteps.started();
        // The request button starts the request form through ContainerActivity's "class_name"
        // extra, with cross mode 3 and this teacher's id.
        assertEquals("com.brasatia.fragment.RequestCourseFragment_Home", form.getStringExtra("class_name"));
        assertEquals(3, form.getIntExtra("cross", 0));
        assertEquals("201", form.getStringExtra("teacherId"));
    }
}
