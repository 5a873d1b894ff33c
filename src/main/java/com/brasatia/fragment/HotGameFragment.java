/*
 * Gives the pager base class two tabs, each a SmartItem holding a title, a fragment class and an
 * argument Bundle, and sets the screen title in initData.
 */
package com.brasatia.fragment;

import android.os.Bundle;

import com.brasatia.base.BaseViewPagerFragment_Smart_Normal;

import net.solroto.applibrary.utils.SmartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门比赛: the games in progress and the finished games, as two tabs.
 */
public class HotGameFragment extends BaseViewPagerFragment_Smart_Normal {

    @Override
    public boolean isHaveHead() {
        return true;
    }

    @Override
    public List<SmartItem> getSmartItems() {
        List<SmartItem> smartItems = new ArrayList<>();
        Bundle gaming = new Bundle();
        // Each tab gets its own Bundle, so their arguments are not shared; here the flag goes
        // under isJoin for the first tab and joined for the second, both false.
        gaming.putBoolean("isJoin", false);
        smartItems.add(new SmartItem("进行中", GamingFragment.class, gaming));
        Bundle over = new Bundle();
        over.putBoolean("joined", false);
        smartItems.add(new SmartItem("已结束", GameOverFragment.class, over));
        return smartItems;
    }

    @Override
    public void initData() {
        setTitleTv("热门比赛");
    }
}
