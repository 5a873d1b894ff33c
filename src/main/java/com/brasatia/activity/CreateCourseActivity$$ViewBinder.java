/*
 * Connects CreateCourseActivity to its layout. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it. Four views also get a debouncing click
 * listener that forwards to onViewClicked. unbind sets the same fields back to null.
 * findRequiredView fails when an id is absent, and the description string names the field or
 * method in the error. The activity calls bind from onCreate through ButterKnife.bind and unbind
 * from onDestroy.
 */
package com.brasatia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class CreateCourseActivity$$ViewBinder<T extends CreateCourseActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * One local variable is reused for every lookup, and each castView checks the found view
     * against the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.work_name, "field 'workName'");
        target.workName = finder.castView(view, R.id.work_name, "field 'workName'");
        view = finder.findRequiredView(source, R.id.work_person, "field 'workPerson'");
        target.workPerson = finder.castView(view, R.id.work_person, "field 'workPerson'");
        view = finder.findRequiredView(source, R.id.work_ticket_num, "field 'workTicketNum'");
        target.workTicketNum = finder.castView(view, R.id.work_ticket_num, "field 'workTicketNum'");
        view = finder.findRequiredView(source, R.id.work_des_tv, "field 'workDesTv'");
        target.workDesTv = finder.castView(view, R.id.work_des_tv, "field 'workDesTv'");
        view = finder.findRequiredView(source, R.id.work_des_con, "field 'workDesCon'");
        target.workDesCon = finder.castView(view, R.id.work_des_con, "field 'workDesCon'");
        view = finder.findRequiredView(source, R.id.work_pics_layout, "field 'workPicsLayout'");
        target.workPicsLayout = finder.castView(view, R.id.work_pics_layout, "field 'workPicsLayout'");
        view = finder.findRequiredView(source, R.id.comment_Tv, "field 'commentTv'");
        target.commentTv = finder.castView(view, R.id.comment_Tv, "field 'commentTv'");
        view = finder.findRequiredView(source, R.id.work_comment_recycle, "field 'workCommentRecycle'");
        target.workCommentRecycle = finder.castView(view, R.id.work_comment_recycle, "field 'workCommentRecycle'");
        view = finder.findRequiredView(source, R.id.commentLL, "field 'commentLL'");
        target.commentLL = finder.castView(view, R.id.commentLL, "field 'commentLL'");
        view = finder.findRequiredView(source, R.id.work_et, "field 'workEt'");
        target.workEt = finder.castView(view, R.id.work_et, "field 'workEt'");
        // work_reply_Btn is both stored in a field and clickable, so its description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.work_reply_Btn, "field 'workReplyBtn' and method 'onViewClicked'");
        target.workReplyBtn = finder.castView(view, R.id.work_reply_Btn, "field 'workReplyBtn'");
        // The debouncing listener ignores further clicks until the next frame after one is
        // handled, so one quick double tap runs onViewClicked once; for make_ticket that means one
        // vote request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.create_cover_img, "field 'createCoverImg'");
        target.createCoverImg = finder.castView(view, R.id.create_cover_img, "field 'createCoverImg'");
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.game_over, "field 'gameOver'");
        target.gameOver = finder.castView(view, R.id.game_over, "field 'gameOver'");
        view = finder.findRequiredView(source, R.id.course_question, "field 'courseQuestion'");
        target.courseQuestion = finder.castView(view, R.id.course_question, "field 'courseQuestion'");
        view = finder.findRequiredView(source, R.id.select_classify_tv, "field 'selectClassifyTv'");
        target.selectClassifyTv = finder.castView(view, R.id.select_classify_tv, "field 'selectClassifyTv'");
        view = finder.findRequiredView(source, R.id.author_head_img, "field 'authorHeadImg'");
        target.authorHeadImg = finder.castView(view, R.id.author_head_img, "field 'authorHeadImg'");
        view = finder.findRequiredView(source, R.id.author_person, "field 'authorPerson'");
        target.authorPerson = finder.castView(view, R.id.author_person, "field 'authorPerson'");
        // back_img, comment_next and make_ticket are click targets only. No field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.make_ticket, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.workName = null;
        target.workPerson = null;
        target.workTicketNum = null;
        target.workDesTv = null;
        target.workDesCon = null;
        target.workPicsLayout = null;
        target.commentTv = null;
        target.workCommentRecycle = null;
        target.commentLL = null;
        target.workEt = null;
        target.workReplyBtn = null;
        target.titleTv = null;
        target.rootView = null;
        target.createCoverImg = null;
        target.headImg = null;
        target.gameOver = null;
        target.courseQuestion = null;
        target.selectClassifyTv = null;
        target.authorHeadImg = null;
        target.authorPerson = null;
    }
}
