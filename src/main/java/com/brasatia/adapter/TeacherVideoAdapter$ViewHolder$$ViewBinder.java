/*
 * Wires the seven views of one teacher video row to a TeacherVideoAdapter.ViewHolder, including
 * the MyJZVideoPlayerStandard player and the picture view. bind looks each view up by its resource
 * id in source and casts it to the field's type. It fails with an error naming the field when a
 * view is missing or of another type, so the row layout has to contain all seven ids. unbind
 * clears the same fields.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

public class TeacherVideoAdapter$ViewHolder$$ViewBinder<T extends TeacherVideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    view = finder.findRequiredView(source, R.id.teacherTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.teacherTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.job_name_Tv, "field 'mJobNameTv'");
    target.mJobNameTv = finder.castView(view, R.id.job_name_Tv, "field 'mJobNameTv'");
    // TeacherVideoAdapter shows either this player or the picture view below, hiding the other,
    // for course types 0 and 1.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.teacherImageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.teacherImageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.mVideoTime = null;
    target.mStartVideo = null;
    target.mTitle = null;
    target.mDisp = null;
    target.mJobNameTv = null;
    target.mSimplePlay = null;
    target.imageView = null;
  }
}
