/*
 * Binds the twelve view fields of an EntrepriseAdapter row holder to the views with matching ids
 * in a row, and clears them again. ButterKnife.bind in the holder constructor leads to bind here.
 * Every lookup is required, so a missing id or a view of another type stops the bind with an error
 * instead of leaving a null field. unbind nulls the same twelve fields so the holder no longer
 * refers to the row's views.
 */
package com.brasatia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;

public class EntrepriseAdapter$ViewHolder$$ViewBinder<T extends EntrepriseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused throughout. Each find is followed at once by its cast, so it
    // only ever holds the view for the field being set.
    View view;
    // The quoted text names the field in the error raised when source has no view with this id.
    view = finder.findRequiredView(source, R.id.rankCount, "field 'rankCount'");
    target.rankCount = (TextView) finder.castView(view, R.id.rankCount, "field 'rankCount'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    target.simpleDraweeView = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'shareImageview'");
    // shareImageview and commentImageview are cast to TextView, not an image view. The layout must
    // declare them as TextView or a subclass, matching the holder's field types.
    target.shareImageview = (TextView) finder.castView(view, R.id.share_imageview, "field 'shareImageview'");
    view = finder.findRequiredView(source, R.id.comment_imageview, "field 'commentImageview'");
    target.commentImageview = (TextView) finder.castView(view, R.id.comment_imageview, "field 'commentImageview'");
    view = finder.findRequiredView(source, R.id.host_Tv, "field 'hostTv'");
    target.hostTv = (TextView) finder.castView(view, R.id.host_Tv, "field 'hostTv'");
    view = finder.findRequiredView(source, R.id.review_lay, "field 'reviewLay'");
    target.reviewLay = (RelativeLayout) finder.castView(view, R.id.review_lay, "field 'reviewLay'");
    view = finder.findRequiredView(source, R.id.disp, "field 'disp'");
    target.disp = (TextView) finder.castView(view, R.id.disp, "field 'disp'");
    view = finder.findRequiredView(source, R.id.vote_Tv, "field 'voteTv'");
    target.voteTv = (TextView) finder.castView(view, R.id.vote_Tv, "field 'voteTv'");
    view = finder.findRequiredView(source, R.id.prise_lay, "field 'priseLay'");
    target.priseLay = (LinearLayout) finder.castView(view, R.id.prise_lay, "field 'priseLay'");
    view = finder.findRequiredView(source, R.id.entrepiseLL, "field 'entrepiseLL'");
    target.entrepiseLL = (RelativeLayout) finder.castView(view, R.id.entrepiseLL, "field 'entrepiseLL'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = (TextView) finder.castView(view, R.id.author, "field 'author'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind sets is nulled here. A field added to bind must also be added here, or
    // the holder keeps a reference to an old view after unbind.
    target.rankCount = null;
    target.simpleDraweeView = null;
    target.title = null;
    target.shareImageview = null;
    target.commentImageview = null;
    target.hostTv = null;
    target.reviewLay = null;
    target.disp = null;
    target.voteTv = null;
    target.priseLay = null;
    target.entrepiseLL = null;
    target.author = null;
  }
}
