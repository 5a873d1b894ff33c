/*
 * Builds a three-tab pager screen titled 我的收藏, where each page is a fragment given a string "type"
 * argument, and getSmartItems supplies the page set to the base pager class. initData sends
 * updateMsgTime with code "2", sets the title and an edit button, and records the selected page in
 * p. Pressing edit posts a BussEvent tagged MYCOLLECTIONFRAGMENT that carries p on the default
 * EventBus. Leaving the video page rewinds the player and releases all video players.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.brasatia.base.BaseViewPagerFragment_Smart_Normal;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.utils.SmartItem;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.ToastUtil;

/**
 * 我的收藏
 */
public class MyCollectionFragment extends BaseViewPagerFragment_Smart_Normal {
    /**
     * Index of the selected page. It starts at 0 to match the first tab and is changed only by
     * onPageSelected, so an edit press before any page change sends 0.
     */
    private int p = 0;

    @Override
    public boolean isHaveHead() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The back listener is set again on every resume, and any exception raised while
            // setting it is only printed.
            back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public List<SmartItem> getSmartItems() {
        List<SmartItem> smartItems = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Types are sent as strings: the person tab gets "2", the video tab "3" and the activity
        // tab "1", which do not match their page positions 0, 1 and 2.
        bundle.putString("type", (2) + "");
        smartItems.add(new SmartItem("名人大咖", StarPersonFragment_.class, bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", 3 + "");
        smartItems.add(new SmartItem("视频", StarVideoFragment_.class, bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", 1 + "");
        smartItems.add(new SmartItem("活动", StarActiyFragment_.class, bundle2));
        return smartItems;
    }

    public void sureMsg() {
        NetUtils.getInstance().updateMsgTime("2", new NetCallBack() {
            @Override
            public void onSuccess(String requestUrl, String resulte, ResultModel resultModel) {

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String messsage) {
                ToastUtil.shortShowToast(messsage);
            }
        }, null);
    }

    @Override
    public void initData() {
        sureMsg();
        setTitleTv("我的收藏");
        setNextTv("编辑");
        // setOnPageChangeListener replaces any listener set earlier on this pager rather than
        // adding another one.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                p = position;
                // Moving to any page other than the video page (1) rewinds the shared media player
                // and releases all video players so nothing keeps playing. Errors, for example when
                // no player exists yet, are caught and only printed.
                if (position != 1) {
                    try {
                        JZMediaManager.instance().mediaPlayer.seekTo(0);
                        JZVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the current page index, so when the video tab is shown p is 1.
                BussEvent event = new BussEvent(BussEvent.MYCOLLECTIONFRAGMENT);
                event.setMessage(p);
                EventBus.getDefault().post(event);
            }
        });
    }
}
