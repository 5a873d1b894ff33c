/*
 * Generated ButterKnife binder for LocSureActivity: bind() looks up each annotated view by id,
 * casts it and assigns it to the matching field. It routes clicks on back_img, next_img, share_btn
 * and share_des to onViewClicked, and unbind() later clears the fields.
 */
package com.brasatia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class LocSureActivity$$ViewBinder<T extends LocSureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_img, "field 'nextImg' and method 'onViewClicked'");
    target.nextImg = (ImageView) finder.castView(view, R.id.next_img, "field 'nextImg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_Img, "field 'headImg'");
    target.headImg = (SimpleDraweeView) finder.castView(view, R.id.head_Img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.er_img, "field 'erImg'");
    target.erImg = (ImageView) finder.castView(view, R.id.er_img, "field 'erImg'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = (TextView) finder.castView(view, R.id.share_btn, "field 'shareBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_des, "field 'shareDes' and method 'onViewClicked'");
    target.shareDes = (TextView) finder.castView(view, R.id.share_des, "field 'shareDes'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.nextImg = null;
    target.headImg = null;
    target.nickName = null;
    target.erImg = null;
    target.shareBtn = null;
    target.shareDes = null;
    target.titleTv = null;
  }
}
