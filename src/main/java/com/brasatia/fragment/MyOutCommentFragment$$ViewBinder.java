/*
 * Binds the comment fragment's views after its layout is inflated. bind looks up five required
 * views by id and casts each into a field of the target. It also gives the reply button and the
 * back image debounced click listeners, and both forward to the target's onViewClicked. unbind
 * clears the five fields again, so the target must not use them until bind runs again.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;

import net.solroto.applibrary.wight.RefreshLayout;

public class MyOutCommentFragment$$ViewBinder<T extends MyOutCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given field when the id is absent from
    // the layout, so binding fails on a layout that lacks any of these ids.
    view = finder.findRequiredView(source, R.id.discovery_recycle, "field 'commentRecycle'");
    target.commentRecycle = finder.castView(view, R.id.discovery_recycle, "field 'commentRecycle'");
    view = finder.findRequiredView(source, R.id.refreshLL_, "field 'refreshLL'");
    target.refreshLL = finder.castView(view, R.id.refreshLL_, "field 'refreshLL'");
    view = finder.findRequiredView(source, R.id.work_et, "field 'workEt'");
    target.workEt = finder.castView(view, R.id.work_et, "field 'workEt'");
    view = finder.findRequiredView(source, R.id.work_reply_Btn, "field 'workReplyBtn' and method 'onViewClicked'");
    target.workReplyBtn = finder.castView(view, R.id.work_reply_Btn, "field 'workReplyBtn'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // processed, so one quick double tap sends the reply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_just_now, "field 'workJustNow'");
    target.workJustNow = finder.castView(view, R.id.work_just_now, "field 'workJustNow'");
    // The back image gets no field; it is looked up only so that its clicks are routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.commentRecycle = null;
    target.refreshLL = null;
    target.workEt = null;
    target.workReplyBtn = null;
    target.workJustNow = null;
  }
}
