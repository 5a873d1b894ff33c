/*
 * Binds each annotated view field of the fragment by looking its resource id up in the given
 * source, and findRequiredView throws if any of these ids is absent from the layout. The
 * myself_layout view also gets a debouncing click listener that forwards the clicked view to
 * onViewClicked, so repeated quick taps collapse into one call. unbind nulls the same ten fields,
 * so the fragment stops referencing views once its view is torn down.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

public class GameTicketFragment$$ViewBinder<T extends com.brasatia.fragment.GameTicketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alex_recycle, "field 'alexRecycle'");
    target.alexRecycle = finder.castView(view, R.id.alex_recycle, "field 'alexRecycle'");
    view = finder.findRequiredView(source, R.id.alex_refresh, "field 'alexRefresh'");
    target.alexRefresh = finder.castView(view, R.id.alex_refresh, "field 'alexRefresh'");
    // The description names both the field and the click method, so an error message for a missing
    // id points at both bindings.
    view = finder.findRequiredView(source, R.id.myself_layout, "field 'myselfLayout' and method 'onViewClicked'");
    target.myselfLayout = finder.castView(view, R.id.myself_layout, "field 'myselfLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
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
   * Only fields are cleared here; the click listener stays on the view itself and goes away with
   * it.
   */
  @Override
  public void unbind(T target) {
    target.alexRecycle = null;
    target.alexRefresh = null;
    target.myselfLayout = null;
    target.gameNum = null;
    target.searchActivitiesImg = null;
    target.searchActivitiesName = null;
    target.ticketNum = null;
    target.searchActivitiesDes = null;
    target.matchPaiming = null;
    target.gameNumLayout = null;
  }
}
