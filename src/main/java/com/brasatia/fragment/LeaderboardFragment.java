/*
 * Gives the pager base class three ranking tabs, built in a loop from a title array, and sets the
 * screen title in initData.
 */
package com.brasatia.fragment;

import android.os.Bundle;

import com.brasatia.base.BaseViewPagerFragment_Smart_Normal;

import net.solroto.applibrary.utils.SmartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜: the course rankings by plays, sales and comments, as three BoardFragment tabs.
 */
public class LeaderboardFragment extends BaseViewPagerFragment_Smart_Normal {

    @Override
    public boolean isHaveHead() {
        return true;
    }

    @Override
    public List<SmartItem> getSmartItems() {
        List<SmartItem> smartItems = new ArrayList<>();
        String[] titles = {"热播榜", "热销榜", "热评榜"};
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            // Tabs are numbered from 1 in title order under the key BoardFragment: 热播榜 gets 1, 热销榜
            // 2 and 热评榜 3. A new Bundle on each pass keeps the values apart.
            bundle.putInt("BoardFragment", i + 1);
            smartItems.add(new SmartItem(titles[i], BoardFragment.class, bundle));
        }
        return smartItems;
    }

    @Override
    public void initData() {
        setTitleTv("排行榜");
    }
}
