/*
 * Connects the fragment's layout to its fields and click handler. bind looks up nine views by id
 * in source and stores eight of them in the target's fields. It attaches a listener to each of the
 * nine, and every listener forwards to the target's single onClick, which branches on the view id.
 * unbind nulls the eight fields so the target no longer holds those views.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

/**
 * T lets the same binder fill ModifyInfoFragment or any subclass, writing straight into its
 * package-visible fields.
 */
public class ModifyInfoFragment$$ViewBinder<T extends ModifyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from source, so binding
    // stops at the first missing view; the text names both the field and the method that need it.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // Each listener is a ButterKnife DebouncingOnClickListener, which drops rapid repeat clicks,
    // so a double tap does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_Et, "field 'mNameEt' and method 'onClick'");
    target.mNameEt = finder.castView(view, R.id.name_Et, "field 'mNameEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex_Tv, "field 'mSexTv' and method 'onClick'");
    target.mSexTv = finder.castView(view, R.id.sex_Tv, "field 'mSexTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_Tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = finder.castView(view, R.id.location_Tv, "field 'mLocationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_Tv, "field 'mBirthdayTv' and method 'onClick'");
    target.mBirthdayTv = finder.castView(view, R.id.birthday_Tv, "field 'mBirthdayTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_Et, "field 'mWorkEt' and method 'onClick'");
    target.mWorkEt = finder.castView(view, R.id.work_Et, "field 'mWorkEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_Tv, "field 'mStarTv' and method 'onClick'");
    target.mStarTv = finder.castView(view, R.id.star_Tv, "field 'mStarTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number_Et, "field 'numberEt' and method 'onClick'");
    target.numberEt = finder.castView(view, R.id.number_Et, "field 'numberEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // back_img has no field; it is looked up only so it can get the click listener, which leaves
    // unbind nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the eight fields written by bind; the click listeners set there stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mNameEt = null;
    target.mSexTv = null;
    target.mLocationTv = null;
    target.mBirthdayTv = null;
    target.mWorkEt = null;
    target.mStarTv = null;
    target.numberEt = null;
  }
}
