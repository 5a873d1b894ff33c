/*
 * Builds a three-tab pager for one channel: latest, hottest and price. Each tab is a
 * FreeViedeoNewFragment given the same channelId and a type of 1, 2 or 3. The title and channelId
 * come from the arguments, and the header's next button opens the watch history screen.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.view.View;

import com.brasatia.activity.ContainerActivity;
import com.brasatia.base.BaseViewPagerFragment_Smart_Normal;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.utils.SmartItem;

public class FreeVideoFragment  extends BaseViewPagerFragment_Smart_Normal {
    private String title;
    private String channelId;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View initTitleView() {
        return null;
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public boolean isHaveHead() {
        return true;
    }

    @Override
    public List<SmartItem> getSmartItems() {
        // Without arguments, channelId stays null but is still put into every tab bundle, and the
        // title is left unset.
        if (getArguments()!=null){
            channelId = getArguments().getString("channelId");
            title = getArguments().getString("title");
            setTitleTv(title);
        }
        List<SmartItem> smartItems = new ArrayList<>();
        // Each tab gets its own Bundle so that its type value stays distinct from the other tabs.
        Bundle bundle = new Bundle();
        bundle.putString("channelId",channelId);
        bundle.putInt("type",1);
        smartItems.add(new SmartItem("最新",FreeViedeoNewFragment.class,bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("channelId",channelId);
        bundle1.putInt("type",2);
        smartItems.add(new SmartItem("最热",FreeViedeoNewFragment.class,bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("channelId",channelId);
        bundle2.putInt("type",3);
        smartItems.add(new SmartItem("价格",FreeViedeoNewFragment.class,bundle2));
        return smartItems;
    }

    @Override
    public void initData() {
        // Replaces the header's next icon and click action; the history screen is opened without
        // arguments.
        setNextImage(android.R.drawable.ic_menu_recent_history);
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContainerActivity.startActivity(getActivity(), WatchHistoryFragment_.class, null);
            }
        });
    }

}
