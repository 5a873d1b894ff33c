/*
 * Wires the views of a TeacherIncomeFragment to its fields and its click handler, and later clears
 * them. bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on the target. Seven of the views also get a DebouncingOnClickListener that forwards
 * the click to target.onClick, which uses the view id to choose what to open. unbind sets all
 * twenty-four fields back to null. bind must therefore run before the fragment reads any field,
 * and unbind only after the fragment stops using them.
 */
package com.brasatia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasatia.R;

/**
 * The type parameter lets one binder serve TeacherIncomeFragment and any subclass of it, because
 * it only touches fields and the onClick method declared on TeacherIncomeFragment.
 */
public class TeacherIncomeFragment$$ViewBinder<T extends TeacherIncomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind. findRequiredView fails with the quoted
   * description when an id is missing, so every id listed here must exist in the layout, or
   * binding stops at the first one that is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each cast and each setOnClickListener reads it
    // right after its own findRequiredView, so moving a line past the next lookup would store or
    // wire the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView checks the found view against the field's declared type, RelativeLayout here. A
    // mismatch is reported with the same field description rather than as a bare
    // ClassCastException.
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.head_Img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_Img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.nickName, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.gainDetail_Tv, "field 'mGainDetailTv'");
    target.mGainDetailTv = finder.castView(view, R.id.gainDetail_Tv, "field 'mGainDetailTv'");
    view = finder.findRequiredView(source, R.id.month, "field 'mMonth'");
    target.mMonth = finder.castView(view, R.id.month, "field 'mMonth'");
    view = finder.findRequiredView(source, R.id.last_month, "field 'mLastMonth'");
    target.mLastMonth = finder.castView(view, R.id.last_month, "field 'mLastMonth'");
    view = finder.findRequiredView(source, R.id.this_month, "field 'mThisMonth'");
    target.mThisMonth = finder.castView(view, R.id.this_month, "field 'mThisMonth'");
    view = finder.findRequiredView(source, R.id.last_quarter, "field 'mLastQuarter'");
    target.mLastQuarter = finder.castView(view, R.id.last_quarter, "field 'mLastQuarter'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'mAllTv'");
    target.mAllTv = finder.castView(view, R.id.all_tv, "field 'mAllTv'");
    view = finder.findRequiredView(source, R.id.my_Car, "field 'mMyCar'");
    target.mMyCar = finder.castView(view, R.id.my_Car, "field 'mMyCar'");
    view = finder.findRequiredView(source, R.id.total_video, "field 'mTotalVideo'");
    target.mTotalVideo = finder.castView(view, R.id.total_video, "field 'mTotalVideo'");
    view = finder.findRequiredView(source, R.id.tip_video, "field 'mTipVideo'");
    target.mTipVideo = finder.castView(view, R.id.tip_video, "field 'mTipVideo'");
    view = finder.findRequiredView(source, R.id.total_feifei_video, "field 'mTotalFeifeiVideo'");
    target.mTotalFeifeiVideo = finder.castView(view, R.id.total_feifei_video, "field 'mTotalFeifeiVideo'");
    view = finder.findRequiredView(source, R.id.amount_paid, "field 'mAmountPaid'");
    target.mAmountPaid = finder.castView(view, R.id.amount_paid, "field 'mAmountPaid'");
    view = finder.findRequiredView(source, R.id.fens_count, "field 'mFensCount'");
    target.mFensCount = finder.castView(view, R.id.fens_count, "field 'mFensCount'");
    view = finder.findRequiredView(source, R.id.worth, "field 'mWorth'");
    target.mWorth = finder.castView(view, R.id.worth, "field 'mWorth'");
    view = finder.findRequiredView(source, R.id.appearance_fee, "field 'mAppearanceFee'");
    target.mAppearanceFee = finder.castView(view, R.id.appearance_fee, "field 'mAppearanceFee'");
    // From here on the description names both the field and onClick, because the same view is also
    // a click source for the handler.
    view = finder.findRequiredView(source, R.id.already_video, "field 'mAlreadyVideo' and method 'onClick'");
    target.mAlreadyVideo = finder.castView(view, R.id.already_video, "field 'mAlreadyVideo'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not open the same screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view itself, and onClick tells the seven sources apart by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quested_video, "field 'mQuestedVideo' and method 'onClick'");
    target.mQuestedVideo = finder.castView(view, R.id.quested_video, "field 'mQuestedVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.already_online_video, "field 'mAlreadyOnlineVideo' and method 'onClick'");
    target.mAlreadyOnlineVideo = finder.castView(view, R.id.already_online_video, "field 'mAlreadyOnlineVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.comming_video, "field 'mCommingVideo' and method 'onClick'");
    target.mCommingVideo = finder.castView(view, R.id.comming_video, "field 'mCommingVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.voting_video, "field 'mVotingVideo' and method 'onClick'");
    target.mVotingVideo = finder.castView(view, R.id.voting_video, "field 'mVotingVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.actiivitying, "field 'mActiivitying' and method 'onClick'");
    target.mActiivitying = finder.castView(view, R.id.actiivitying, "field 'mActiivitying'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.benefits_list, "field 'mBenefitsList' and method 'onClick'");
    target.mBenefitsList = finder.castView(view, R.id.benefits_list, "field 'mBenefitsList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners that bind set remain attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mHeadImg = null;
    target.mNickName = null;
    target.mGainDetailTv = null;
    target.mMonth = null;
    target.mLastMonth = null;
    target.mThisMonth = null;
    target.mLastQuarter = null;
    target.mAllTv = null;
    target.mMyCar = null;
    target.mTotalVideo = null;
    target.mTipVideo = null;
    target.mTotalFeifeiVideo = null;
    target.mAmountPaid = null;
    target.mFensCount = null;
    target.mWorth = null;
    target.mAppearanceFee = null;
    target.mAlreadyVideo = null;
    target.mQuestedVideo = null;
    target.mAlreadyOnlineVideo = null;
    target.mCommingVideo = null;
    target.mVotingVideo = null;
    target.mActiivitying = null;
    target.mBenefitsList = null;
  }
}
