/*
 * Copies views out of an inflated layout into the fields of a GameAlexFragment, and clears them
 * again. bind looks up each id with findRequiredView, then castView turns it into the field's
 * type. The quoted text names the field, for the error raised when a view is missing or has the
 * wrong type. unbind sets the same ten fields back to null, so the fragment must test them before
 * using them after that.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class GameAlexFragment$$ViewBinder<T extends GameAlexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alex_recycle, "field 'alexRecycle'");
    target.alexRecycle = finder.castView(view, R.id.alex_recycle, "field 'alexRecycle'");
    view = finder.findRequiredView(source, R.id.alex_refresh, "field 'alexRefresh'");
    target.alexRefresh = finder.castView(view, R.id.alex_refresh, "field 'alexRefresh'");
    // One view both fills myselfWorkLayout and gets a click handler, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.myself_layout, "field 'myselfWorkLayout' and method 'onViewClicked'");
    target.myselfWorkLayout = finder.castView(view, R.id.myself_layout, "field 'myselfWorkLayout'");
    // The debouncing listener filters out rapid repeat clicks before it passes the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game_num, "field 'gameNum'");
    target.gameNum = finder.castView(view, R.id.game_num, "field 'gameNum'");
    view = finder.findRequiredView(source, R.id.search_activities_img, "field 'searchActivitiesImg'");
    target.searchActivitiesImg = finder.castView(view, R.id.search_activities_img, "field 'searchActivitiesImg'");
    view = finder.findRequiredView(source, R.id.search_activities_name, "field 'searchActivitiesName'");
    target.searchActivitiesName = finder.castView(view, R.id.search_activities_name, "field 'searchActivitiesName'");
    view = finder.findRequiredView(source, R.id.ticket_num, "field 'ticketNum'");
    target.ticketNum = finder.castView(view, R.id.ticket_num, "field 'ticketNum'");
    view = finder.findRequiredView(source, R.id.search_activities_des, "field 'searchActivitiesDes'");
    target.searchActivitiesDes = finder.castView(view, R.id.search_activities_des, "field 'searchActivitiesDes'");
    view = finder.findRequiredView(source, R.id.match_paiming, "field 'matchPaiming'");
    target.matchPaiming = finder.castView(view, R.id.match_paiming, "field 'matchPaiming'");
    view = finder.findRequiredView(source, R.id.game_num_layout, "field 'gameNumLayout'");
    target.gameNumLayout = finder.castView(view, R.id.game_num_layout, "field 'gameNumLayout'");
  }

  /**
   * Nulls every field that bind set. The fragment's network callbacks test these fields for null
   * because a reply can arrive after this runs.
   */
  @Override public void unbind(T target) {
    target.alexRecycle = null;
    target.alexRefresh = null;
    target.myselfWorkLayout = null;
    target.gameNum = null;
    target.searchActivitiesImg = null;
    target.searchActivitiesName = null;
    target.ticketNum = null;
    target.searchActivitiesDes = null;
    target.matchPaiming = null;
    target.gameNumLayout = null;
  }
}
