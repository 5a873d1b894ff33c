/*
 * Connects the fragment's annotated fields and click handlers to views in its layout. bind looks
 * up each id in the source, casts the view into the matching target field, and attaches click
 * listeners that forward to the target's onClick or onViewClicked; unbind later clears the six
 * view fields. bind must run after the layout exists and before the fragment uses any of these
 * fields.
 */
package com.brasatia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class RequestCourseFragment_Home$$ViewBinder<T extends com.brasatia.fragment.RequestCourseFragment_Home> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.backdrop, "field 'mBackdrop'");
    target.mBackdrop = finder.castView(view, R.id.backdrop, "field 'mBackdrop'");
    view = finder.findRequiredView(source, R.id.select_Classify_Tv, "field 'mSelectClassifyTv' and method 'onClick'");
    target.mSelectClassifyTv = finder.castView(view, R.id.select_Classify_Tv, "field 'mSelectClassifyTv'");
    // The debouncing listener drops further clicks until it is re-enabled on a later pass of the
    // main thread, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.teacher_recyclerView, "field 'mTeacherRecyclerView'");
    target.mTeacherRecyclerView = finder.castView(view, R.id.teacher_recyclerView, "field 'mTeacherRecyclerView'");
    view = finder.findRequiredView(source, R.id.courseName_Et, "field 'mCourseNameEt'");
    target.mCourseNameEt = finder.castView(view, R.id.courseName_Et, "field 'mCourseNameEt'");
    view = finder.findRequiredView(source, R.id.puzzled_Et, "field 'mPuzzledEt'");
    target.mPuzzledEt = finder.castView(view, R.id.puzzled_Et, "field 'mPuzzledEt'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The submit view gets only a listener and no field; it shares onClick with the classify view,
    // and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.submit_Tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mBackdrop = null;
    target.mSelectClassifyTv = null;
    target.mTeacherRecyclerView = null;
    target.mCourseNameEt = null;
    target.mPuzzledEt = null;
    target.headView = null;
  }
}
