/*
 * Robolectric tests for course requests: the request hub, the request list with its vote, comment,
 * share and detail actions, the request form with its channel picker and its checks, and the two
 * request detail screens. Fragments run inside ContainerActivity through an intent built by
 * `container`. The assertions read the screens and the rows that the test server's store holds
 * after each action. Because lists fill in asynchronously, the tests poll with `until` before they
 * read rows. The helpers `row` and `title` return null or an empty string while a row is not yet
 * bound, so polling on them cannot throw.
 */
package com.brasatia.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasatia.AppDriver;
import com.brasatia.AppTest;
import com.brasatia.Await;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CreateCourseActivity;
import com.brasatia.entity.ChanneList;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.QuestinfoFragment;
import com.brasatia.fragment.RequestCourseFragment_Home;
import com.brasatia.fragment.VideoDetailVoteFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brasatia.home.CourseTest.popup;
import static com.brasatia.home.CourseTest.text;
import static com.brasatia.home.CourseTest.toasted;
import static com.brasatia.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course requests, logged in as user 1 (has voted for request 602). */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTest {
    @Before
    public void start() {
        // Runs before every test, so each screen loads as the logged-in user whose votes the class
        // comment describes.
        Await.login("13800000001");
    }

    /** A ContainerActivity screen, with the extras ContainerActivity.startActivity gives it. */
    private static Activity container(Class<?> fragment, Bundle args) {
        // Builds the same intent ContainerActivity expects: the fragment's fully qualified class
        // name under "class_name", and any arguments copied in as top-level extras rather than as
        // a nested bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("class_name", fragment.getName());
        if (args != null) {
            intent.putExtras(args);
        }
        return AppDriver.launch(intent);
    }

    /** Row i of an XRecyclerView (its position 0 is the pull-to-refresh header). */
    private static View row(RecyclerView list, int i) {
        // The adapter position is shifted by one past the header, so row 0 is adapter position 1.
        // The result is null while that position has no bound holder, for example before loading
        // or when it is scrolled off screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        return holder == null ? null : holder.itemView;
    }

    private static String title(RecyclerView list, int i) {
        View row = row(list, i);
        // Returns "" rather than throwing when the row or its title view is missing, so `until(()
        // -> title(...).equals(...))` can poll safely.
        TextView title = row == null ? null : (TextView) row.findViewById(R.id.title);
        return title == null ? "" : title.getText().toString();
    }

    /**
     * Opens the request form with the given "cross" mode and an optional teacher id, which may be
     * null. It waits until the teacher list has two child views, so callers can tap teachers at
     * once.
     */
    private static Activity form(int cross, String teacherId) {
        Bundle args = new Bundle();
        args.putInt("cross", cross);
        args.putString("teacherId", teacherId);
        final Activity form = container(RequestCourseFragment_Home.class, args);
        until(() -> ((RecyclerView) form.findViewById(R.id.teacher_recyclerView)).getChildCount() == 2);
        return form;
    }

    @Test
    public void hubShowsTheTopRequestTheTabsAndAsksForACourse() {
        Activity hub = container(VideoDetailVoteFragment.class, null);
        List<String> texts = AppDriver.texts(hub);
        assertTrue(texts.toString(), texts.contains("营销管理") && texts.contains("学潮技术"));
        // The create area gets its click listener only once the top request has loaded, so the
        // test polls for it before clicking.
        until(() -> hub.findViewById(R.id.create_Layout).hasOnClickListeners());
        AppDriver.click(hub, R.id.create_Layout);
        // The top request on the hub leads to course 104.
        assertEquals("104", shadowOf(hub).getNextStartedActivity().getStringExtra("courseId"));
        AppDriver.click(hub, R.id.askCourse);
        Activity ask = AppDriver.next();
        assertEquals("ContainerActivity / RequestCourseFragment_Home", AppDriver.name(ask));
        // Asking for a course from the hub opens the form with cross mode 1.
        assertEquals(1, ask.getIntent().getIntExtra("cross", 0));
    }

    @Test
    public void requestListVotesCommentsSharesAndOpensTheDetail() {
        Activity hub = container(VideoDetailVoteFragment.class, null);
        // The request list sits two fragments deep: the first child fragment of the hub's first
        // fragment owns `base_list_recycler`.
        Fragment vote = ((FragmentActivity) hub).getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = (RecyclerView) vote.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.base_list_recycler);
        until(() -> title(list, 0).equals("小店如何做会员"));
        // Scrolling makes row 1 get a bound holder before `title(list, 1)` is polled.
        list.scrollToPosition(2);
        until(() -> title(list, 1).equals("短视频引流"));
        final View recorded = row(list, 1);

        recorded.findViewById(R.id.vote_Tv).performClick();
        until(() -> toasted("投票成功"));
        // The vote count goes from 0 to 1 on screen, and a vote row for request 604 is written to
        // the store.
        assertEquals("票数 1", ((TextView) recorded.findViewById(R.id.rankCount)).getText().toString());
        assertNotNull(server.store.first("votes", "user_id", "1", "target_id", "604"));
        // A second vote on the same row gives the already-voted toast instead of a second vote.
        recorded.findViewById(R.id.vote_Tv).performClick();
        until(() -> toasted("您已经投过票了"));

        recorded.findViewById(R.id.comment_imageview).performClick();
        Intent comments = shadowOf(hub).getNextStartedActivity();
        // Comments open with comment type 3, and the request id travels as "gameid".
        assertEquals(3, comments.getIntExtra("commenttype", 0));
        assertEquals("604", comments.getStringExtra("gameid"));

        recorded.findViewById(R.id.share_imageview).performClick();
        popup(hub).findViewById(R.id.qq).performClick();
        // Sharing to QQ is recorded as a share of type 9.
        until(() -> server.store.first("shares", "user_id", "1", "target_id", "604", "type", 9) != null);

        recorded.findViewById(R.id.simpleDraweeView).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(CreateCourseActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("604", detail.getStringExtra("courseid"));
    }

    @Test
    public void aRequestFromATeacherPageGoesToThatTeacherInThePickedChannel() {
        final Activity form = form(3, "201");
        AppDriver.click(form, R.id.select_Classify_Tv);
        final Activity channels = AppDriver.next();
        // `AppDriver.name` gives "ContainerActivity / <fragment>", which identifies the channel
        // picker.
        assertEquals("ContainerActivity / ChannelechnologyFragment", AppDriver.name(channels));
        final RecyclerView groups = (RecyclerView) channels.findViewById(R.id.base_list_recycler);
        // `row(groups, 1)` is adapter position 2, the second group after the header. Its nested
        // technique list has no header, so its position 0 is its first item.
        until(() -> row(groups, 1) != null);
        RecyclerView techniques = (RecyclerView) row(groups, 1).findViewById(R.id.recyclerview);
        techniques.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pause gives the picker time to finish and hand the chosen channel back to the form.
        AppDriver.pass(100);
        assertTrue(channels.isFinishing());
        assertEquals("剪发造型", text(form, R.id.select_Classify_Tv));

        ((EditText) form.findViewById(R.id.courseName_Et)).setText("锡纸烫入门");
        ((EditText) form.findViewById(R.id.puzzled_Et)).setText("卷度总是不均匀。");
        AppDriver.click(form, R.id.submit_Tv);
        until(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The stored request carries the teacher from the page (201), the picked channel (23),
        // cross mode 3 and status 0.
        assertNotNull(server.store.first("requests", "user_id", "1", "teacher_id", "201", "channel_id", "23",
                "coursename", "锡纸烫入门", "cross", 3, "status", 0));
    }

    @Test
    public void theFormAsksForChannelTeacherNameAndQuestionInTurn() {
        Activity form = form(1, null);
        // The row count is taken first, so the last assertion proves that none of the four
        // rejected submits created a request.
        int before = server.store.table("requests").size();
        AppDriver.click(form, R.id.submit_Tv);
        assertEquals("请先选择频道分类...", ShadowToast.getTextOfLatestToast());
        // The channel is delivered by posting the same Choose_Channel event the picker would send,
        // without opening the picker.
        BussEvent chosen = new BussEvent(BussEvent.Choose_Channel);
        ChanneList.CategoryListEntity channel = new ChanneList.CategoryListEntity();
        channel.setId("21");
        channel.setName("门店经营");
        chosen.setMessage(channel);
        EventBus.getDefault().post(chosen);
        AppDriver.click(form, R.id.submit_Tv);
        assertEquals("请先选择你喜欢的讲师...", ShadowToast.getTextOfLatestToast());
        RecyclerView teachers = (RecyclerView) form.findViewById(R.id.teacher_recyclerView);
        // The teacher is picked by tapping the head image at adapter position 1, which the `form`
        // helper already waited for.
        teachers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.head_img).performClick();
        AppDriver.click(form, R.id.submit_Tv);
        assertEquals("请先填写课程名称...", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.courseName_Et)).setText("会员卡怎么设计");
        AppDriver.click(form, R.id.submit_Tv);
        // Each submit reports only the first missing field, in this order: channel, teacher,
        // course name, question.
        assertEquals("请先填写您的困惑...", ShadowToast.getTextOfLatestToast());
        AppDriver.pass(500);
        assertEquals(before, server.store.table("requests").size());
    }

    @Test
    public void requestDetailVotesAndTakesCommentsRepliesAndLikes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCourseActivity.class);
        intent.putExtra("courseid", "601");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<CreateCourseActivity> c = Robolectric.buildActivity(CreateCourseActivity.class, intent).setup();
        final Activity a = c.get();
        final RecyclerView comments = (RecyclerView) a.findViewById(R.id.work_comment_recycle);
        // The first load shows 1 vote and 2 comments.
        until(() -> text(a, R.id.work_ticket_num).equals("票数 1") && comments.getAdapter().getItemCount() == 2);
        Await.settle();
        assertEquals("如何剪出自然的渐变", text(a, R.id.work_des_con));
        assertEquals("剪发造型", text(a, R.id.select_classify_tv));

        AppDriver.click(a, R.id.make_ticket);
        until(() -> text(a, R.id.work_ticket_num).equals("票数 2"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // A vote is inserted straight into the store by another user. After the pause and resume
        // the count reads 3, so the screen fetches the count again on resume.
        server.store.insert("votes", "user_id", "5", "target_id", "601");
        c.pause().resume();
        until(() -> text(a, R.id.work_ticket_num).equals("票数 3"));

        AppDriver.click(a, R.id.work_reply_Btn);
        // An empty comment is rejected with a toast before any request is sent.
        assertEquals("请先输入评论内容...", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.work_et)).setText("老师什么时候录？");
        AppDriver.click(a, R.id.work_reply_Btn);
        // The new comment appears at adapter position 0, ahead of the existing ones. It is stored
        // with type 3 against request 601.
        until(() -> comments.findViewHolderForAdapterPosition(0) != null && "老师什么时候录？".equals(((TextView) comments
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_con)).getText().toString()));
        assertNotNull(server.store.first("comments", "user_id", "1", "target_id", "601", "type", 3));
        View other = comments.findViewHolderForAdapterPosition(1).itemView;
        // Tapping another comment's container switches the input to reply mode, so the next send
        // is stored as a reply of type 8.
        other.findViewById(R.id.comment_container).performClick();
        ((EditText) a.findViewById(R.id.work_et)).setText("一起等");
        AppDriver.click(a, R.id.work_reply_Btn);
        until(() -> server.store.first("comments", "user_id", "1", "type", 8, "content", "一起等") != null);
        other.findViewById(R.id.comment_up_num).performClick();
        // Tapping the like count records a like of kind "comment" by user 1.
        until(() -> server.store.first("likes", "user_id", "1", "kind", "comment") != null);
        AppDriver.click(a, R.id.comment_next);
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(3, all.getIntExtra("commenttype", 0));
        assertEquals("601", all.getStringExtra("gameid"));
    }

    @Test
    public void requestDetailFragmentShowsTheRequestOrCloses() {
        Bundle args = new Bundle();
        args.putString("id", "602");
        final Activity a = container(QuestinfoFragment.class, args);
        until(() -> text(a, R.id.courseName_Et).equals("小店如何做会员"));
        assertEquals("开店创业", text(a, R.id.select_Classify_Tv));
        // The expected nickname is read from teacher 202's stored record instead of being written
        // out in the test.
        assertEquals(server.store.byId("teachers", "202").getString("name"), text(a, R.id.nickName));

        // The same bundle is reused, and `putString` replaces the id. Request 999 does not exist,
        // so the screen toasts and finishes.
        args.putString("id", "999");
        Activity missing = container(QuestinfoFragment.class, args);
        until(missing::isFinishing);
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
    }
}
