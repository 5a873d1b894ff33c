/*
 * Connects CommentNewActivity's view fields and its reply-button handler to views found by id, and
 * releases them again. bind fills the seven view fields in the order they are declared, then
 * installs the click listener. unbind sets exactly those seven fields back to null.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class CommentNewActivity$$ViewBinder<T extends CommentNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the bound layout, so every listed view
    // must exist. castView then checks the type declared for the field.
    view = finder.findRequiredView(source, R.id.ly_back, "field 'lyBack'");
    target.lyBack = (LinearLayout) finder.castView(view, R.id.ly_back, "field 'lyBack'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.comment_recycle, "field 'commentRecycle'");
    target.commentRecycle = (XRecyclerView) finder.castView(view, R.id.comment_recycle, "field 'commentRecycle'");
    view = finder.findRequiredView(source, R.id.comment_refresh, "field 'commentRefresh'");
    target.commentRefresh = (RefreshLayout) finder.castView(view, R.id.comment_refresh, "field 'commentRefresh'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.work_et, "field 'workEt'");
    target.workEt = (EditText) finder.castView(view, R.id.work_et, "field 'workEt'");
    view = finder.findRequiredView(source, R.id.work_just_now, "field 'workJustNow'");
    target.workJustNow = (RelativeLayout) finder.castView(view, R.id.work_just_now, "field 'workJustNow'");
    // The reply button gets no field; only its click is routed to onViewClicked.
    view = finder.findRequiredView(source, R.id.work_reply_Btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // duplicate comment posts from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.lyBack = null;
    target.titleTv = null;
    target.commentRecycle = null;
    target.commentRefresh = null;
    target.backImg = null;
    target.workEt = null;
    target.workJustNow = null;
  }
}
