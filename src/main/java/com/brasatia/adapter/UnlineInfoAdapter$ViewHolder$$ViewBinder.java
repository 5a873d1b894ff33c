/*
 * Connects each view field of UnlineInfoAdapter.ViewHolder to a view in the row that was passed
 * in, and later clears those fields again. bind looks up each resource id in the source with
 * findRequiredView, then uses castView to turn the result into the field's declared type before
 * assigning it to the target. The holder's constructor calls ButterKnife.bind, so every field is
 * set before the adapter reads it. unbind sets to null each field that bind assigned, and reads no
 * views.
 */
package com.brasatia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brasatia.R;

/**
 * Bounded by the holder type, so one binder also serves subclasses of ViewHolder and assigns their
 * inherited fields.
 */
public class UnlineInfoAdapter$ViewHolder$$ViewBinder<T extends UnlineInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only carries a view from the find call to the cast
    // call that follows it.
    View view;
    // findRequiredView fails with an error if the id is absent from the source. The quoted
    // description names the Java field, not the id, so the message points at the field whose
    // binding broke.
    view = finder.findRequiredView(source, R.id.videoLL, "field 'videoLL'");
    // castView converts the found view to the field's declared type. If the layout holds a view of
    // another class, it fails with the same field description instead of a bare
    // ClassCastException.
    target.videoLL = finder.castView(view, R.id.videoLL, "field 'videoLL'");
    // The field name and the id can differ, as with mImageView here. The description string
    // follows the field, so searches for the id will not find it.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.find_item_img, "field 'findItemImg'");
    target.findItemImg = finder.castView(view, R.id.find_item_img, "field 'findItemImg'");
    // mTitle is bound from the id name, so a rename in the layout has to change this reference and
    // the one in the holder's @Bind annotation.
    view = finder.findRequiredView(source, R.id.name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.name, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.share_imageview, "field 'mShareImageview'");
    target.mShareImageview = finder.castView(view, R.id.share_imageview, "field 'mShareImageview'");
    view = finder.findRequiredView(source, R.id.disp, "field 'mDisp'");
    target.mDisp = finder.castView(view, R.id.disp, "field 'mDisp'");
    view = finder.findRequiredView(source, R.id.see_count, "field 'mSeeCount'");
    target.mSeeCount = finder.castView(view, R.id.see_count, "field 'mSeeCount'");
    view = finder.findRequiredView(source, R.id.prise_down_image, "field 'mPriseDownImage'");
    target.mPriseDownImage = finder.castView(view, R.id.prise_down_image, "field 'mPriseDownImage'");
    view = finder.findRequiredView(source, R.id.text_down_zancount, "field 'mTextDownZancount'");
    target.mTextDownZancount = finder.castView(view, R.id.text_down_zancount, "field 'mTextDownZancount'");
    view = finder.findRequiredView(source, R.id.prise_down_lay, "field 'mPriseDownLay'");
    target.mPriseDownLay = finder.castView(view, R.id.prise_down_lay, "field 'mPriseDownLay'");
    view = finder.findRequiredView(source, R.id.prise_image, "field 'mPriseImage'");
    target.mPriseImage = finder.castView(view, R.id.prise_image, "field 'mPriseImage'");
    view = finder.findRequiredView(source, R.id.text_zancount, "field 'mTextZancount'");
    target.mTextZancount = finder.castView(view, R.id.text_zancount, "field 'mTextZancount'");
    view = finder.findRequiredView(source, R.id.prise_up_lay, "field 'mPriseUpLay'");
    target.mPriseUpLay = finder.castView(view, R.id.prise_up_lay, "field 'mPriseUpLay'");
    view = finder.findRequiredView(source, R.id.text_sharecount, "field 'mTextSharecount'");
    target.mTextSharecount = finder.castView(view, R.id.text_sharecount, "field 'mTextSharecount'");
    view = finder.findRequiredView(source, R.id.review_lay, "field 'mReviewLay'");
    target.mReviewLay = finder.castView(view, R.id.review_lay, "field 'mReviewLay'");
    view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.find_activity_content, "field 'findActivityContent'");
    target.findActivityContent = finder.castView(view, R.id.find_activity_content, "field 'findActivityContent'");
    // mSimplePlay is cast to the holder's custom player type. The layout has to declare that
    // class, or the cast fails.
    view = finder.findRequiredView(source, R.id.simple_play, "field 'mSimplePlay'");
    target.mSimplePlay = finder.castView(view, R.id.simple_play, "field 'mSimplePlay'");
    view = finder.findRequiredView(source, R.id.game_over, "field 'gameOver'");
    target.gameOver = finder.castView(view, R.id.game_over, "field 'gameOver'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.collect_name, "field 'collectName'");
    target.collectName = finder.castView(view, R.id.collect_name, "field 'collectName'");
    view = finder.findRequiredView(source, R.id.collect_content, "field 'collectContent'");
    target.collectContent = finder.castView(view, R.id.collect_content, "field 'collectContent'");
    view = finder.findRequiredView(source, R.id.collect_content_layout, "field 'collectContentLayout'");
    target.collectContentLayout = finder.castView(view, R.id.collect_content_layout, "field 'collectContentLayout'");
    view = finder.findRequiredView(source, R.id.collect_layout, "field 'collectLayout'");
    target.collectLayout = finder.castView(view, R.id.collect_layout, "field 'collectLayout'");
  }

  /**
   * Clears the references set by bind so the holder no longer keeps the views alive.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, and the two lists follow the same order. A
    // field added to bind needs a matching line here.
    target.videoLL = null;
    target.mImageView = null;
    target.findItemImg = null;
    target.mTitle = null;
    target.mShareImageview = null;
    target.mDisp = null;
    target.mSeeCount = null;
    target.mPriseDownImage = null;
    target.mTextDownZancount = null;
    target.mPriseDownLay = null;
    target.mPriseImage = null;
    target.mTextZancount = null;
    target.mPriseUpLay = null;
    target.mTextSharecount = null;
    target.mReviewLay = null;
    target.mCheck = null;
    target.findActivityContent = null;
    target.mSimplePlay = null;
    target.gameOver = null;
    target.layoutBg = null;
    target.titleLayout = null;
    target.contentLayout = null;
    target.collectImg = null;
    target.collectName = null;
    target.collectContent = null;
    target.collectContentLayout = null;
    target.collectLayout = null;
  }
}
