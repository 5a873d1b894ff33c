/*
 * Configures a three-tab pager with no header and no custom title view. It supplies the base class
 * with tab titles, normal icons, pressed icons and one page fragment per tab, and each of these
 * has three entries. To add or remove a tab, change all four together.
 */
package com.brasatia.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brasatia.R;
import com.brasatia.base.BaseViewPagerFragment_Icon;

import java.util.ArrayList;

public class TabIconFragment extends BaseViewPagerFragment_Icon {

    String[] titles = {
            "One",
            "Two",
            "Three"
    };

    private int[] tabIcons = {
            R.mipmap.anking,
            R.mipmap.anking1,
            R.mipmap.anking3
    };

    private int[] tabIconsPressed = {
            R.mipmap.home_anking,
            R.mipmap.home_people,
            R.mipmap.home_special,

    };

    @Override
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    protected void setData(int currentItem) {

    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each tab gets its own new instance because a single fragment instance cannot be added to
        // more than one page.
        fragments.add(new StarPersonFragment_());
        fragments.add(new StarPersonFragment_());
        fragments.add(new StarPersonFragment_());
        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View initTitleView() {
        // Returning null means this fragment supplies no title view of its own.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public String[] getTitle() {
        return titles;
    }

    @Override
    public int[] getTabIcons() {
        return tabIcons;
    }

    @Override
    public int[] getTabIconsPressed() {
        return tabIconsPressed;
    }
}
