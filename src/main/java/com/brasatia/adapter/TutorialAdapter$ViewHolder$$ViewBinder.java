/*
 * Connects the sixteen annotated view fields of TutorialAdapter.ViewHolder to views in the source
 * by resource id and clears them on unbind. Each lookup uses findRequiredView, which throws when
 * the id is missing, then castView converts the view to the field's declared type, so a mismatched
 * view type is reported at bind time rather than at first use. The holder's operateLayout and
 * state are not handled here; its constructor finds them with findViewById after this runs.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;

public class TutorialAdapter$ViewHolder$$ViewBinder<T extends TutorialAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'mVideoTime'");
    target.mVideoTime = finder.castView(view, R.id.video_time, "field 'mVideoTime'");
    view = finder.findRequiredView(source, R.id.start_video, "field 'mStartVideo'");
    target.mStartVideo = finder.castView(view, R.id.start_video, "field 'mStartVideo'");
    // The voteTitle id feeds the field mTitle, which the adapter fills with a title or name in
    // both list modes.
    view = finder.findRequiredView(source, R.id.voteTitle, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.voteTitle, "field 'mTitle'");
    // img_comment is bound as a TextView, and the adapter sets its text to the comment label.
    view = finder.findRequiredView(source, R.id.img_comment, "field 'mCommentImageview'");
    target.mCommentImageview = finder.castView(view, R.id.img_comment, "field 'mCommentImageview'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.mTeacher, "field 'mTeacher'");
    target.mTeacher = finder.castView(view, R.id.mTeacher, "field 'mTeacher'");
    view = finder.findRequiredView(source, R.id.mMovieTime, "field 'mMovieTime'");
    target.mMovieTime = finder.castView(view, R.id.mMovieTime, "field 'mMovieTime'");
    // simple_play is bound, but the adapter only ever hides it.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.tutoriaLL, "field 'tutoriaLL'");
    target.tutoriaLL = finder.castView(view, R.id.tutoriaLL, "field 'tutoriaLL'");
    view = finder.findRequiredView(source, R.id.ticket_tv, "field 'ticketTv'");
    target.ticketTv = finder.castView(view, R.id.ticket_tv, "field 'ticketTv'");
    view = finder.findRequiredView(source, R.id.comment_img, "field 'commentImg'");
    target.commentImg = finder.castView(view, R.id.comment_img, "field 'commentImg'");
    // comment_layout and pic_layout receive the adapter's comment and picture click handlers,
    // while share_layout is only shown or hidden.
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.pic_layout, "field 'picLayout'");
    target.picLayout = finder.castView(view, R.id.pic_layout, "field 'picLayout'");
  }

  /**
   * Nulls all sixteen fields assigned in bind, leaving operateLayout and state as they were.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mVideoTime = null;
    target.mStartVideo = null;
    target.mTitle = null;
    target.mCommentImageview = null;
    target.mShareImageview = null;
    target.mDisp = null;
    target.mTeacher = null;
    target.mMovieTime = null;
    target.mSimplePlay = null;
    target.tutoriaLL = null;
    target.ticketTv = null;
    target.commentImg = null;
    target.commentLayout = null;
    target.shareLayout = null;
    target.picLayout = null;
  }
}
