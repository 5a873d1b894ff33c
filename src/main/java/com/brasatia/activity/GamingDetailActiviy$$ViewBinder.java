/*
 * Connects the detail screen's layout to its activity. bind looks up twenty-five views and a back
 * image by resource id, stores each view in a field of the target, and sends clicks from seven of
 * them to the target's single onViewClicked handler. unbind clears the same twenty-five fields.
 * ButterKnife.bind in the activity's onCreate runs bind once after setContentView, so every id
 * looked up here must exist in that inflated layout.
 */
package com.brasatia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class GamingDetailActiviy$$ViewBinder<T extends com.brasatia.activity.GamingDetailActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id stops binding with an error whose text is
   * built from the description string. castView then casts the view to the field's declared type,
   * so a view of the wrong class also fails here instead of later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.gift_tv, "field 'giftTv'");
    target.giftTv = finder.castView(view, R.id.gift_tv, "field 'giftTv'");
    // The description names both a field and a method because this view is stored and also wired
    // to onViewClicked. The text only shows up if the lookup fails.
    view = finder.findRequiredView(source, R.id.one_Tab, "field 'oneTab' and method 'onViewClicked'");
    target.oneTab = finder.castView(view, R.id.one_Tab, "field 'oneTab'");
    // The debouncing listener drops a second click that arrives before its posted reset has run,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // twoTab is stored but gets no listener here. The activity attaches its share handler to it in
    // onResume.
    view = finder.findRequiredView(source, R.id.two_Tab, "field 'twoTab'");
    target.twoTab = finder.castView(view, R.id.two_Tab, "field 'twoTab'");
    view = finder.findRequiredView(source, R.id.three_Tab, "field 'threeTab' and method 'onViewClicked'");
    target.threeTab = finder.castView(view, R.id.three_Tab, "field 'threeTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_title_Tv, "field 'courseTitleTv' and method 'onViewClicked'");
    target.courseTitleTv = finder.castView(view, R.id.course_title_Tv, "field 'courseTitleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // etv, commentRecyclerView, scrollView and customViewPager are cast to library or custom
    // widget types, so the layout must use exactly those classes for these ids.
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
    view = finder.findRequiredView(source, R.id.reply_Btn, "field 'replyBtn' and method 'onViewClicked'");
    target.replyBtn = finder.castView(view, R.id.reply_Btn, "field 'replyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.just_now, "field 'justNow'");
    target.justNow = finder.castView(view, R.id.just_now, "field 'justNow'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.match_more, "field 'matchMore'");
    target.matchMore = finder.castView(view, R.id.match_more, "field 'matchMore'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.match_work, "field 'matchWork' and method 'onViewClicked'");
    target.matchWork = finder.castView(view, R.id.match_work, "field 'matchWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gameover_image, "field 'gameoverImg'");
    target.gameoverImg = finder.castView(view, R.id.gameover_image, "field 'gameoverImg'");
    view = finder.findRequiredView(source, R.id.gameover_video, "field 'gameoverVideo'");
    target.gameoverVideo = finder.castView(view, R.id.gameover_video, "field 'gameoverVideo'");
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = finder.castView(view, R.id.customViewPager, "field 'customViewPager'");
    // back_img is bound only for its click, so no field receives it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. The click listeners set in
   * bind are not removed from their views.
   */
  @Override public void unbind(T target) {
    target.giftTv = null;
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
    target.matchMore = null;
    target.titleLayout = null;
    target.matchWork = null;
    target.gameoverImg = null;
    target.gameoverVideo = null;
    target.customViewPager = null;
  }
}
