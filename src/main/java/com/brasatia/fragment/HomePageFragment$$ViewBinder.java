/*
 * Binds HomePageFragment's view fields and click handlers with ButterKnife. bind() looks up each
 * id in source, casts the view to the field's type and stores it on target. Five of the views
 * (celebrity_big, leaderboard, Wonderful_topic, cykdLL, xcjsLL) also get a debouncing click
 * listener that forwards to target.onClick. unbind() sets each of those fields back to null. Every
 * id is looked up as required, so the layout being bound must contain all of them.
 */
package com.brasatia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;
import com.brasatia.banner.Banner;

import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.refreshlayout.PullRefreshLayout;

/**
 * The type parameter T lets this binder serve HomePageFragment or a subclass; the fields it writes
 * are package-visible, so the binder must stay in com.brasatia.fragment.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind, here a root view, and finder performs each
   * lookup inside it. The single local view is reused for every lookup, so each listener must be
   * attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not of the
    // requested class. The quoted description only serves to name the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.customViewPager, "field 'customViewPager'");
    target.customViewPager = finder.<Banner>castView(view, R.id.customViewPager, "field 'customViewPager'");
    // This description names both the field and onClick because one view backs the field and also
    // carries the click handler attached just below.
    view = finder.findRequiredView(source, R.id.celebrity_big, "field 'mCelebrityBig' and method 'onClick'");
    target.mCelebrityBig = finder.<LinearLayout>castView(view, R.id.celebrity_big, "field 'mCelebrityBig'");
    // The listener is set on the view just found, before view is reassigned to the next lookup.
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same target.onClick, which picks its action from the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leaderboard, "field 'mLeaderboard' and method 'onClick'");
    target.mLeaderboard = finder.<LinearLayout>castView(view, R.id.leaderboard, "field 'mLeaderboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Wonderful_topic, "field 'mWonderfulTopic' and method 'onClick'");
    target.mWonderfulTopic = finder.<LinearLayout>castView(view, R.id.Wonderful_topic, "field 'mWonderfulTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, most views are bound as fields only, with no listener attached.
    view = finder.findRequiredView(source, R.id.review_videos, "field 'mReviewVideos'");
    target.mReviewVideos = finder.<GridView>castView(view, R.id.review_videos, "field 'mReviewVideos'");
    view = finder.findRequiredView(source, R.id.grid_elebrity, "field 'mGridElebrity'");
    target.mGridElebrity = finder.<RecyclerView>castView(view, R.id.grid_elebrity, "field 'mGridElebrity'");
    view = finder.findRequiredView(source, R.id.imageview_shop, "field 'mImageviewShop'");
    target.mImageviewShop = finder.<ImageView>castView(view, R.id.imageview_shop, "field 'mImageviewShop'");
    view = finder.findRequiredView(source, R.id.grid_shops, "field 'mGridShops'");
    target.mGridShops = finder.<GridView>castView(view, R.id.grid_shops, "field 'mGridShops'");
    view = finder.findRequiredView(source, R.id.imageview_technology, "field 'mImageviewTechnology'");
    target.mImageviewTechnology = finder.<ImageView>castView(view, R.id.imageview_technology, "field 'mImageviewTechnology'");
    view = finder.findRequiredView(source, R.id.review_shops, "field 'mReviewShops'");
    target.mReviewShops = finder.<GridView>castView(view, R.id.review_shops, "field 'mReviewShops'");
    // The scroll view is cast to MyScrollview, so the layout must use that class for this id or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.<MyScrollview>castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.cykdTitle, "field 'cykdTitle'");
    target.cykdTitle = finder.<TextView>castView(view, R.id.cykdTitle, "field 'cykdTitle'");
    view = finder.findRequiredView(source, R.id.cykdContent, "field 'cykdContent'");
    target.cykdContent = finder.<TextView>castView(view, R.id.cykdContent, "field 'cykdContent'");
    view = finder.findRequiredView(source, R.id.xcjxTitle, "field 'xcjxTitle'");
    target.xcjxTitle = finder.<TextView>castView(view, R.id.xcjxTitle, "field 'xcjxTitle'");
    view = finder.findRequiredView(source, R.id.xcjxContent, "field 'xcjxContent'");
    target.xcjxContent = finder.<TextView>castView(view, R.id.xcjxContent, "field 'xcjxContent'");
    // cykdLL and xcjsLL get listeners like the first three; target.onClick opens the course stored
    // for each of them.
    view = finder.findRequiredView(source, R.id.cykdLL, "field 'cykdLL' and method 'onClick'");
    target.cykdLL = finder.<LinearLayout>castView(view, R.id.cykdLL, "field 'cykdLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xcjsLL, "field 'xcjsLL' and method 'onClick'");
    target.xcjsLL = finder.<LinearLayout>castView(view, R.id.xcjsLL, "field 'xcjsLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggestLL, "field 'suggestLL'");
    target.suggestLL = finder.<LinearLayout>castView(view, R.id.suggestLL, "field 'suggestLL'");
    view = finder.findRequiredView(source, R.id.bossLL, "field 'bossLL'");
    target.bossLL = finder.<LinearLayout>castView(view, R.id.bossLL, "field 'bossLL'");
    view = finder.findRequiredView(source, R.id.storeLL, "field 'storeLL'");
    target.storeLL = finder.<LinearLayout>castView(view, R.id.storeLL, "field 'storeLL'");
    view = finder.findRequiredView(source, R.id.learnLL, "field 'learnLL'");
    target.learnLL = finder.<LinearLayout>castView(view, R.id.learnLL, "field 'learnLL'");
    view = finder.findRequiredView(source, R.id.refreshLL, "field 'refreshLL'");
    // refreshLL must be a PullRefreshLayout in the layout, because the fragment registers itself
    // as its refresh listener.
    target.refreshLL = finder.<PullRefreshLayout>castView(view, R.id.refreshLL, "field 'refreshLL'");
    view = finder.findRequiredView(source, R.id.seeking_courses, "field 'seekingCourses'");
    target.seekingCourses = finder.<LinearLayout>castView(view, R.id.seeking_courses, "field 'seekingCourses'");
  }

  /**
   * Nulls each of the 23 fields set in bind(), so the fragment keeps no view references after its
   * view is torn down. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.customViewPager = null;
    target.mCelebrityBig = null;
    target.mLeaderboard = null;
    target.mWonderfulTopic = null;
    target.mReviewVideos = null;
    target.mGridElebrity = null;
    target.mImageviewShop = null;
    target.mGridShops = null;
    target.mImageviewTechnology = null;
    target.mReviewShops = null;
    target.mScrollView = null;
    target.cykdTitle = null;
    target.cykdContent = null;
    target.xcjxTitle = null;
    target.xcjxContent = null;
    target.cykdLL = null;
    target.xcjsLL = null;
    target.suggestLL = null;
    target.bossLL = null;
    target.storeLL = null;
    target.learnLL = null;
    target.refreshLL = null;
    target.seekingCourses = null;
  }
}
