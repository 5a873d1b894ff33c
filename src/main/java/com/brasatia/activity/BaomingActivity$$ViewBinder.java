/*
 * Looks up views in a BaomingActivity's layout by resource id, stores them in the activity's
 * fields, and routes clicks on eight of those views to the activity's single onViewClicked method.
 * bind must run before anything reads those fields, and it needs the activity's views to already
 * exist in source. unbind later clears the same fields so the activity stops holding the views.
 * The Finder and the listeners come from the ButterKnife library.
 */
package com.brasatia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

/**
 * T can be BaomingActivity or a subclass. The target fields are assigned directly, so they must be
 * visible to this class in the same package, not private.
 */
public class BaomingActivity$$ViewBinder<T extends BaomingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id against source through finder and assigns the result to the matching target
   * field. Any id missing from source makes findRequiredView throw, so one absent view fails the
   * whole bind. Views bound before that point stay assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused only for ids that need both a field and a click listener, so the
    // listener is attached to the same instance that was stored.
    View view;
    // The quoted description only appears in the exception message when the id is not found. For
    // back_img it names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // castView checks that the found view fits the declared type of backImg. A layout that uses a
    // different widget class under this id fails here instead of at a later use.
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // The debouncing listener drops a click that arrives before an earlier debounced click's
    // re-enable has run on the main thread. That guard is shared by every such listener, so two
    // quick taps on different views here produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind forwards to this one method and passes the clicked view.
        // onViewClicked must tell the sources apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views from here on up to video_layout are only stored, with no listener, so clicks on them
    // never reach onViewClicked.
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.upPicRecycle = finder.castView(finder.findRequiredView(source, R.id.up_pic_recycle, "field 'upPicRecycle'"), R.id.up_pic_recycle, "field 'upPicRecycle'");
    target.zuopinDesContent = finder.castView(finder.findRequiredView(source, R.id.zuopin_des_content, "field 'zuopinDesContent'"), R.id.zuopin_des_content, "field 'zuopinDesContent'");
    target.baomingScroll = finder.castView(finder.findRequiredView(source, R.id.baoming_scroll, "field 'baomingScroll'"), R.id.baoming_scroll, "field 'baomingScroll'");
    target.playVideo = finder.castView(finder.findRequiredView(source, R.id.play_video, "field 'playVideo'"), R.id.play_video, "field 'playVideo'");
    target.upVideo = finder.castView(finder.findRequiredView(source, R.id.up_video, "field 'upVideo'"), R.id.up_video, "field 'upVideo'");
    target.zuopinEt = finder.castView(finder.findRequiredView(source, R.id.zuopin_et, "field 'zuopinEt'"), R.id.zuopin_et, "field 'zuopinEt'");
    target.baomingVideo = finder.castView(finder.findRequiredView(source, R.id.baoming_video, "field 'baomingVideo'"), R.id.baoming_video, "field 'baomingVideo'");
    target.deleteVideo = finder.castView(finder.findRequiredView(source, R.id.delete_video, "field 'deleteVideo'"), R.id.delete_video, "field 'deleteVideo'");
    // video_layout is both stored and clickable, following the same three steps as back_img: find,
    // cast, attach listener.
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'onViewClicked'");
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A quick double tap on save_btn reaches onViewClicked only once, because the debounce guard
    // is still disabled from the first tap.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNumTv = finder.castView(finder.findRequiredView(source, R.id.phone_num_tv, "field 'phoneNumTv'"), R.id.phone_num_tv, "field 'phoneNumTv'");
    target.changeNum = finder.castView(finder.findRequiredView(source, R.id.change_num, "field 'changeNum'"), R.id.change_num, "field 'changeNum'");
    target.phonenumLayout = finder.castView(finder.findRequiredView(source, R.id.phonenum_layout, "field 'phonenumLayout'"), R.id.phonenum_layout, "field 'phonenumLayout'");
    target.checkNum = finder.castView(finder.findRequiredView(source, R.id.check_num, "field 'checkNum'"), R.id.check_num, "field 'checkNum'");
    target.changeNumLayout = finder.castView(finder.findRequiredView(source, R.id.change_num_layout, "field 'changeNumLayout'"), R.id.change_num_layout, "field 'changeNumLayout'");
    target.wechatNumTv = finder.castView(finder.findRequiredView(source, R.id.wechat_num_tv, "field 'wechatNumTv'"), R.id.wechat_num_tv, "field 'wechatNumTv'");
    // wechat_change is clickable, while its neighbours wechat_num_tv, wechat_layout and wechat_num
    // are only stored.
    view = finder.findRequiredView(source, R.id.wechat_change, "field 'wechatChange' and method 'onViewClicked'");
    target.wechatChange = finder.castView(view, R.id.wechat_change, "field 'wechatChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatLayout = finder.castView(finder.findRequiredView(source, R.id.wechat_layout, "field 'wechatLayout'"), R.id.wechat_layout, "field 'wechatLayout'");
    target.wechatNum = finder.castView(finder.findRequiredView(source, R.id.wechat_num, "field 'wechatNum'"), R.id.wechat_num, "field 'wechatNum'");
    target.upVideoNum = finder.castView(finder.findRequiredView(source, R.id.up_video_num, "field 'upVideoNum'"), R.id.up_video_num, "field 'upVideoNum'");
    target.workLayout = finder.castView(finder.findRequiredView(source, R.id.work_layout, "field 'workLayout'"), R.id.work_layout, "field 'workLayout'");
    target.zuopinEtLayout = finder.castView(finder.findRequiredView(source, R.id.zuopin_et_layout, "field 'zuopinEtLayout'"), R.id.zuopin_et_layout, "field 'zuopinEtLayout'");
    target.videoSize = finder.castView(finder.findRequiredView(source, R.id.video_size, "field 'videoSize'"), R.id.video_size, "field 'videoSize'");
    target.videoDel = finder.castView(finder.findRequiredView(source, R.id.video_del, "field 'videoDel'"), R.id.video_del, "field 'videoDel'");
    target.videoSizeLayout = finder.castView(finder.findRequiredView(source, R.id.video_size_layout, "field 'videoSizeLayout'"), R.id.video_size_layout, "field 'videoSizeLayout'");
    target.videoProgress = finder.castView(finder.findRequiredView(source, R.id.video_progress, "field 'videoProgress'"), R.id.video_progress, "field 'videoProgress'");
    target.progressNum = finder.castView(finder.findRequiredView(source, R.id.progress_num, "field 'progressNum'"), R.id.progress_num, "field 'progressNum'");
    target.progressLayout = finder.castView(finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'");
    target.phoneNum = finder.castView(finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'"), R.id.phone_num, "field 'phoneNum'");
    // send_num gets both a field and a listener. The phone_num view bound just before it is only
    // stored.
    view = finder.findRequiredView(source, R.id.send_num, "field 'sendNum' and method 'onViewClicked'");
    target.sendNum = finder.castView(view, R.id.send_num, "field 'sendNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameContent = finder.castView(finder.findRequiredView(source, R.id.name_content, "field 'nameContent'"), R.id.name_content, "field 'nameContent'");
    target.workLoc = finder.castView(finder.findRequiredView(source, R.id.work_loc, "field 'workLoc'"), R.id.work_loc, "field 'workLoc'");
    // This field name uses an underscore, unlike the rest, and the description string quotes it
    // exactly as written.
    target.zuopin_content = finder.castView(finder.findRequiredView(source, R.id.zuopin_content, "field 'zuopin_content'"), R.id.zuopin_content, "field 'zuopin_content'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.workLocTv = finder.castView(finder.findRequiredView(source, R.id.work_loc_tv, "field 'workLocTv'"), R.id.work_loc_tv, "field 'workLocTv'");
    target.zuopinNameTv = finder.castView(finder.findRequiredView(source, R.id.zuopin_name_tv, "field 'zuopinNameTv'"), R.id.zuopin_name_tv, "field 'zuopinNameTv'");
    target.workDesTv = finder.castView(finder.findRequiredView(source, R.id.work_des_tv, "field 'workDesTv'"), R.id.work_des_tv, "field 'workDesTv'");
    // update_btn is the last view bound with both a field and a listener.
    view = finder.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = finder.castView(view, R.id.update_btn, "field 'updateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zuopinDesContentLayout = finder.castView(finder.findRequiredView(source, R.id.zuopin_des_content_layout, "field 'zuopinDesContentLayout'"), R.id.zuopin_des_content_layout, "field 'zuopinDesContentLayout'");
    // up_cancle has no field on the target, only a listener. The view is looked up solely to
    // attach it, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.up_cancle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baoming_img, like up_cancle, is bound for clicks only.
    view = finder.findRequiredView(source, R.id.baoming_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baoming_all_layout also gets a listener without a field. A click on a child view that
    // handles its own clicks is consumed by that child under normal Android dispatch and does not
    // reach this listener.
    view = finder.findRequiredView(source, R.id.baoming_all_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, 41 in all. The click listeners stay attached to
   * their views. Code that reads any of these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, which makes a new field missing
    // from either list easy to spot.
    target.backImg = null;
    target.titleLayout = null;
    target.upPicRecycle = null;
    target.zuopinDesContent = null;
    target.baomingScroll = null;
    target.playVideo = null;
    target.upVideo = null;
    target.zuopinEt = null;
    target.baomingVideo = null;
    target.deleteVideo = null;
    target.videoLayout = null;
    target.saveBtn = null;
    target.phoneNumTv = null;
    target.changeNum = null;
    target.phonenumLayout = null;
    target.checkNum = null;
    target.changeNumLayout = null;
    target.wechatNumTv = null;
    target.wechatChange = null;
    target.wechatLayout = null;
    target.wechatNum = null;
    target.upVideoNum = null;
    target.workLayout = null;
    target.zuopinEtLayout = null;
    target.videoSize = null;
    target.videoDel = null;
    target.videoSizeLayout = null;
    target.videoProgress = null;
    target.progressNum = null;
    target.progressLayout = null;
    target.phoneNum = null;
    target.sendNum = null;
    target.nameContent = null;
    target.workLoc = null;
    target.zuopin_content = null;
    target.nameTv = null;
    target.workLocTv = null;
    target.zuopinNameTv = null;
    target.workDesTv = null;
    target.updateBtn = null;
    // zuopinDesContentLayout is the last stored view. The three click-only ids have no field and
    // so no line here.
    target.zuopinDesContentLayout = null;
  }
}
