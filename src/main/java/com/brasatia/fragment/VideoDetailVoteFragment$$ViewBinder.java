/*
 * Wires VideoDetailVoteFragment's view fields and click handlers to an inflated layout. bind looks
 * up each id in source through the Finder, casts the view to the field's type and stores it on the
 * target, and adds click listeners to two of the views. unbind clears the same eight fields. bind
 * must run before the fragment touches these fields, and after unbind they are null again.
 */
package com.brasatia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

public class VideoDetailVoteFragment$$ViewBinder<T extends VideoDetailVoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field,
    // and the method where there is one, so that failure points at what could not be bound.
    view = finder.findRequiredView(source, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.smartTabLayout, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.askCourse, "field 'askCourse' and method 'onClick'");
    target.askCourse = finder.castView(view, R.id.askCourse, "field 'askCourse'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once; the
    // clicked view is dropped because onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.drag_layout, "field 'mDragLayout'");
    target.mDragLayout = finder.castView(view, R.id.drag_layout, "field 'mDragLayout'");
    view = finder.findRequiredView(source, R.id.mTimeTv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.mTimeTv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.mSimpleDrawView, "field 'mSimpleDrawView'");
    target.mSimpleDrawView = finder.castView(view, R.id.mSimpleDrawView, "field 'mSimpleDrawView'");
    view = finder.findRequiredView(source, R.id.create_Layout, "field 'createLayout'");
    target.createLayout = finder.castView(view, R.id.create_Layout, "field 'createLayout'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Unlike askCourse, the clicked view is passed on so that onViewClicked can branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.askCourse = null;
    target.mDragLayout = null;
    target.mTimeTv = null;
    target.mSimpleDrawView = null;
    target.createLayout = null;
    target.backImg = null;
  }
}
