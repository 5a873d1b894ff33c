/*
 * Binds each main-screen tab to a label, a drawable resource and a fragment class, all exposed by
 * getters. values() yields HOME, CHANNEL, FIND, ME, and ordinal() runs from 0 for HOME to 3 for
 * ME, so reordering the constants moves the tabs.
 */
package com.brasatia.entry;

import com.brasatia.R;
import com.brasatia.fragment.ChannelFragment;
import com.brasatia.fragment.FindFragment;
import com.brasatia.fragment.HomePageFragment;
import com.brasatia.fragment.MeFragment;

/**
 * The main screen's tabs, in display order: each with its name, selector icon and fragment.
 */
public enum MainTab {

    HOME("首页", R.drawable.main_tab_home, HomePageFragment.class),
    CHANNEL("频道", R.drawable.main_tab_channel, ChannelFragment.class),
    FIND("发现", R.drawable.main_tab_find, FindFragment.class),
    ME("我的", R.drawable.main_tab_me, MeFragment.class);

    private final String resName;
    private final int resIcon;
    /**
     * Held as a Class<?>, not an instance, so no fragment is created when the enum loads.
     */
    private final Class<?> clz;

    MainTab(String resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public String getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
