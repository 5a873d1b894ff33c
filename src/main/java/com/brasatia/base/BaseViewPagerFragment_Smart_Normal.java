/*
 * Builds a text-tab screen: it inflates the shared pager layout, shows or hides the title bar,
 * wires the back arrow to close the screen, then turns each SmartItem into a page of its fragment
 * class with its title and bundle. The tabs follow the adapter's titles, in the order that
 * getSmartItems returns.
 */
package com.brasatia.base;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brasatia.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import net.solroto.applibrary.utils.SmartItem;

import java.util.List;

/**
 * A screen of text tabs over pages: an optional title bar, a SmartTabLayout and a ViewPager whose
 * pages are the fragments named by getSmartItems, each given its bundle.
 */
public abstract class BaseViewPagerFragment_Smart_Normal extends AppBaseFragment {

    protected ImageView back_img;
    protected SmartTabLayout mTabLayout;
    protected ViewPager mViewPager;

    /** Whether the title bar shows. */
    public abstract boolean isHaveHead();

    public abstract List<SmartItem> getSmartItems();

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.base_viewpager_smart_normal, null);
        rootView.findViewById(R.id.base_pager_head).setVisibility(isHaveHead() ? View.VISIBLE : View.GONE);
        back_img = (ImageView) rootView.findViewById(R.id.back_img);
        // Set here directly, so the back arrow always finishes the screen whatever the base class
        // would do.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout = (SmartTabLayout) rootView.findViewById(R.id.base_pager_tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.base_pager);
        // Items are added in list order, which fixes both the page order and the tab order.
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(mContext);
        for (SmartItem item : getSmartItems()) {
            pages.add(item.title, item.fragmentClass, item.bundleExtra);
        }
        // Pages live in the child fragment manager, so they belong to this fragment rather than to
        // the activity.
        mViewPager.setAdapter(new FragmentPagerItemAdapter(getChildFragmentManager(), pages.create()));
        mTabLayout.setViewPager(mViewPager);
        return rootView;
    }

    @Override
    public void setViews() {
    }
}
