/*
 * Wires each view of the game-over screen into the matching field of a GameOverActiviy and sends
 * clicks on five of those views to its onViewClicked, then clears the fields again. bind looks up
 * every id in the source with findRequiredView, casts the view to the field's declared type and
 * assigns it. The description string passed with each lookup names the field or method, so a
 * missing or mistyped view can be reported by name. unbind nulls exactly the 25 fields that bind
 * sets, so the two methods must be edited together whenever a bound view is added or removed.
 */
package com.brasatia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.banner.Banner;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;

/**
 * Bounding T by GameOverActiviy lets the same binder serve subclasses; the fields are assigned
 * directly, so they must stay visible to this package.
 */
public class GameOverActiviy$$ViewBinder<T extends GameOverActiviy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached right after
    // its own lookup, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.one_Tab, "field 'oneTab' and method 'onViewClicked'");
    target.oneTab = finder.castView(view, R.id.one_Tab, "field 'oneTab'");
    // Every click listener here only forwards to onViewClicked, which chooses its action by the
    // clicked view's id, so a new clickable view also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // twoTab gets its field but no listener here; its click is set in the activity's onResume,
    // where it opens the share popup.
    view = finder.findRequiredView(source, R.id.two_Tab, "field 'twoTab'");
    target.twoTab = finder.castView(view, R.id.two_Tab, "field 'twoTab'");
    view = finder.findRequiredView(source, R.id.three_Tab, "field 'threeTab' and method 'onViewClicked'");
    target.threeTab = finder.castView(view, R.id.three_Tab, "field 'threeTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_title_Tv, "field 'courseTitleTv'");
    target.courseTitleTv = finder.castView(view, R.id.course_title_Tv, "field 'courseTitleTv'");
    view = finder.findRequiredView(source, R.id.course_time_Tv, "field 'courseTimeTv'");
    target.courseTimeTv = finder.castView(view, R.id.course_time_Tv, "field 'courseTimeTv'");
    view = finder.findRequiredView(source, R.id.course_address, "field 'courseAddress'");
    target.courseAddress = finder.castView(view, R.id.course_address, "field 'courseAddress'");
    view = finder.findRequiredView(source, R.id.course_host, "field 'courseHost'");
    target.courseHost = finder.castView(view, R.id.course_host, "field 'courseHost'");
    view = finder.findRequiredView(source, R.id.course_gift, "field 'courseGift'");
    target.courseGift = finder.castView(view, R.id.course_gift, "field 'courseGift'");
    view = finder.findRequiredView(source, R.id.immed_have_Tv, "field 'immedHaveTv' and method 'onViewClicked'");
    target.immedHaveTv = finder.castView(view, R.id.immed_have_Tv, "field 'immedHaveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etv is cast to ExpandTextView, so the layout element with this id must be that type or a
    // subclass, or the cast fails.
    view = finder.findRequiredView(source, R.id.etv, "field 'etv'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    view = finder.findRequiredView(source, R.id.one_Rl, "field 'oneRl'");
    target.oneRl = finder.castView(view, R.id.one_Rl, "field 'oneRl'");
    view = finder.findRequiredView(source, R.id.comment_Tv, "field 'commentTv'");
    target.commentTv = finder.castView(view, R.id.comment_Tv, "field 'commentTv'");
    view = finder.findRequiredView(source, R.id.comment_recyclerView, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.castView(view, R.id.comment_recyclerView, "field 'commentRecyclerView'");
    view = finder.findRequiredView(source, R.id.commentLL, "field 'commentLL'");
    target.commentLL = finder.castView(view, R.id.commentLL, "field 'commentLL'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.reply_Btn, "field 'replyBtn'");
    target.replyBtn = finder.castView(view, R.id.reply_Btn, "field 'replyBtn'");
    view = finder.findRequiredView(source, R.id.just_now, "field 'justNow'");
    target.justNow = finder.castView(view, R.id.just_now, "field 'justNow'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.over_more, "field 'overMore'");
    target.overMore = finder.castView(view, R.id.over_more, "field 'overMore'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.over_match_work, "field 'overMatchWork' and method 'onViewClicked'");
    target.overMatchWork = finder.castView(view, R.id.over_match_work, "field 'overMatchWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gift_tv, "field 'giftTv'");
    target.giftTv = finder.castView(view, R.id.gift_tv, "field 'giftTv'");
    view = finder.findRequiredView(source, R.id.gameover_image, "field 'gameoverImg'");
    target.gameoverImg = finder.castView(view, R.id.gameover_image, "field 'gameoverImg'");
    view = finder.findRequiredView(source, R.id.gameover_video, "field 'gameoverVideo'");
    target.gameoverVideo = finder.castView(view, R.id.gameover_video, "field 'gameoverVideo'");
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
    // back_img is looked up only to attach the click listener, so no field is assigned and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the references lets the views be collected once the screen is gone; after this call
   * every bound field is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.oneTab = null;
    target.twoTab = null;
    target.threeTab = null;
    target.courseTitleTv = null;
    target.courseTimeTv = null;
    target.courseAddress = null;
    target.courseHost = null;
    target.courseGift = null;
    target.immedHaveTv = null;
    target.etv = null;
    target.oneRl = null;
    target.commentTv = null;
    target.commentRecyclerView = null;
    target.commentLL = null;
    target.scrollView = null;
    target.replyBtn = null;
    target.justNow = null;
    target.rootView = null;
    target.overMore = null;
    target.titleLayout = null;
    target.overMatchWork = null;
    target.giftTv = null;
    target.gameoverImg = null;
    target.gameoverVideo = null;
    target.customViewPager = null;
  }
}
