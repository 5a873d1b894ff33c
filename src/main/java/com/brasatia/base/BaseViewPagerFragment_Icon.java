/*
 * Builds a tab screen whose tabs are text with an icon above it, over a ViewPager of the
 * subclass's fragments. initRootView inflates the layout, installs a FragmentPagerAdapter over the
 * list from getFragments, gives SmartTabLayout a TextView per tab and then links tabs and pager.
 * On each page change the pressed icon moves to the new tab and setData hears the new position.
 * The fragment list, titles, icons and pressed icons are parallel arrays indexed by page position.
 */
package com.brasatia.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

/**
 * A screen of icon tabs over pages: an optional title bar, a SmartTabLayout whose tabs show an
 * icon over a title (the pressed icon on the selected tab) and a ViewPager of getFragments.
 */
public abstract class BaseViewPagerFragment_Icon extends AppBaseFragment {

    protected SmartTabLayout mTabLayout;
    protected ViewPager mViewPager;

    /** Whether the title bar shows. */
    protected abstract boolean isHaveHead();

    /** Told the newly selected page. */
    protected abstract void setData(int currentItem);

    /**
     * Read once in initRootView; the adapter keeps that same list, so later calls have no effect
     * on the pages.
     */
    public abstract ArrayList<Fragment> getFragments();

    /**
     * Must have an entry for every page, because getPageTitle indexes it by position.
     */
    public abstract String[] getTitle();

    /**
     * Needs at least as many entries as there are pages, since showTabIcons reads index i for each
     * page.
     */
    public abstract int[] getTabIcons();

    public abstract int[] getTabIconsPressed();

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.base_viewpager_smart_normal, null);
        rootView.findViewById(R.id.base_pager_head).setVisibility(isHaveHead() ? View.VISIBLE : View.GONE);
        mTabLayout = (SmartTabLayout) rootView.findViewById(R.id.base_pager_tabs);
        // Lets the tab row grow to fit an icon above the text instead of the layout's fixed
        // height.
        mTabLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mViewPager = (ViewPager) rootView.findViewById(R.id.base_pager);
        final ArrayList<Fragment> fragments = getFragments();
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTitle()[position];
            }
        });
        mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                TextView tab = new TextView(container.getContext());
                tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                tab.setGravity(Gravity.CENTER);
                // These are raw pixels, not dp, so the gap shrinks on denser screens.
                tab.setPadding(0, 12, 0, 12);
                tab.setText(adapter.getPageTitle(position));
                return tab;
            }
        });
        // The tabs are built from the adapter and tab provider at this call, so both must be set
        // first.
        mTabLayout.setViewPager(mViewPager);
        // setData is told only about later selections; the first page gets its icons but no
        // setData call.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTabIcons(position);
                setData(position);
            }
        });
        showTabIcons(mViewPager.getCurrentItem());
        return rootView;
    }

    /**
     * With page 1 of 3 selected, tab 1 gets its pressed icon and tabs 0 and 2 their normal ones.
     * The icon goes in the top drawable slot, so it sits above the title.
     */
    private void showTabIcons(int selected) {
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            TextView tab = (TextView) mTabLayout.getTabAt(i);
            int icon = i == selected ? getTabIconsPressed()[i] : getTabIcons()[i];
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    public void setViews() {
    }

    @Override
    public void initData() {
    }
}
