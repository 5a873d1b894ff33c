/*
 * Connects the activity's layout views to its fields and click handler. bind looks up each id in
 * the source, casts it into the matching field and attaches click forwarding for five ids; unbind
 * sets the fields back to null.
 */
package com.brasatia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

import net.solroto.applibrary.wight.MyScrollview;

public class WorksDetailActivity$$ViewBinder<T extends WorksDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from onCreate, after setContentView, so every id must already
   * exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the description
    // string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.three_Tab, "field 'threeTab' and method 'onViewClicked'");
    target.threeTab = finder.castView(view, R.id.three_Tab, "field 'threeTab'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, then forwards
    // the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // twoTab has no click binding here; the activity attaches its share listener in onResume.
    view = finder.findRequiredView(source, R.id.two_Tab, "field 'twoTab'");
    target.twoTab = finder.castView(view, R.id.two_Tab, "field 'twoTab'");
    view = finder.findRequiredView(source, R.id.one_Tab, "field 'oneTab' and method 'onViewClicked'");
    target.oneTab = finder.castView(view, R.id.one_Tab, "field 'oneTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_order, "field 'workOrder'");
    target.workOrder = finder.castView(view, R.id.work_order, "field 'workOrder'");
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
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.work_et, "field 'workEt'");
    target.workEt = finder.castView(view, R.id.work_et, "field 'workEt'");
    view = finder.findRequiredView(source, R.id.work_reply_Btn, "field 'workReplyBtn' and method 'onViewClicked'");
    target.workReplyBtn = finder.castView(view, R.id.work_reply_Btn, "field 'workReplyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.work_video, "field 'workVideo'");
    target.workVideo = finder.castView(view, R.id.work_video, "field 'workVideo'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.up_pic_recycle, "field 'upPicRecycle'");
    target.upPicRecycle = finder.castView(view, R.id.up_pic_recycle, "field 'upPicRecycle'");
    view = finder.findRequiredView(source, R.id.game_score, "field 'gameScore'");
    target.gameScore = finder.castView(view, R.id.game_score, "field 'gameScore'");
    view = finder.findRequiredView(source, R.id.work_title, "field 'workTitle'");
    target.workTitle = finder.castView(view, R.id.work_title, "field 'workTitle'");
    // back_img and comment_next are bound only for clicks and have no field, so unbind has nothing
    // to clear for them.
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
  }

  /**
   * Called from onDestroy through ButterKnife.unbind. It nulls only the fields; the click
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.threeTab = null;
    target.twoTab = null;
    target.oneTab = null;
    target.workOrder = null;
    target.workName = null;
    target.workPerson = null;
    target.workTicketNum = null;
    target.workDesTv = null;
    target.workDesCon = null;
    target.workPicsLayout = null;
    target.commentTv = null;
    target.workCommentRecycle = null;
    target.commentLL = null;
    target.scrollView = null;
    target.workEt = null;
    target.workReplyBtn = null;
    target.titleTv = null;
    target.workVideo = null;
    target.rootView = null;
    target.upPicRecycle = null;
    target.gameScore = null;
    target.workTitle = null;
  }
}
