package com.brasatia.fragment;

/**
 * 线下活动: every offline activity, ongoing then overdue — UnLineTotalFragment in its not-joined
 * mode, opened from the empty state of the joined list.
 */
public class UnLineFragment extends UnLineTotalFragment {
}
