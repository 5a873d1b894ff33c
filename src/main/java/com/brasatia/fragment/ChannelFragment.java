/*
 * Channel tab that shows two ChannelechnologyFragment pages in a ViewPager under a SmartTabLayout,
 * plus buttons that open search and watch history in ContainerActivity. initRootView inflates the
 * layout once and builds the pages only then. When the view is created again, it reuses the kept
 * rootView and only rebinds the fields. Each page receives a "type" of "1" or "2" and the
 * "channel" flag read from this fragment's arguments.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.utils.SmartItem;

import org.daldalia.common.utils.AppLog;

public class ChannelFragment extends BaseFragment {
    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.titleName)
    TextView titleName;
  
    /**
     * Stays false when the fragment has no arguments, and is copied into both page bundles.
     */
    private boolean channel=false;
    @OnClick({R.id.history_button, R.id.search_button, R.id.location_lay})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.search_button:
                ContainerActivity.startActivity(getActivity(), SearchFragment.class, null);
                break;
            case R.id.history_button:
                ContainerActivity.startActivity(getActivity(), WatchHistoryFragment_.class, null);
                break;
            case R.id.location_lay:
                break;

        }
    }

    @Bind({R.id.home_city})
    TextView mHomeCity;
    @Bind({R.id.location_lay})
    RelativeLayout mLocationLay;
    @Bind({R.id.search_button})
    ImageView mSearchButton;
    @Bind({R.id.history_button})
    ImageView mHistoryButton;
 

    @Override
	public void onResume() {
    	super.onResume();
//    	Umeng统计
		MobclickAgent.onPageStart("ChannelFragment"); // 统计页面("MainScreen"为页面名称，可自定义)
		MobclickAgent.onResume(MyApplication.context);          //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
//		Umeng统计
		MobclickAgent.onPageEnd("ChannelFragment"); // （仅有Activity的应用中SDK自动调用不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
		MobclickAgent.onPause(MyApplication.context);
	}
	@Override
    public View initRootView() {
        // rootView survives onDestroyView, so the same view is returned again. It is first removed
        // from its old parent, because a view can only have one parent. It is then rebound,
        // because onDestroyView unbound the fields.
        if (rootView != null) {
        	AppLog.e("===============rootView!!!=null==================");
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        } else {
        	AppLog.e("===============rootView===null==================");
            rootView = mInflater.inflate(R.layout.fragment_home, null);
            ButterKnife.bind(this, rootView);
            // Pages are built only on first inflation. A reused root view keeps the adapter
            // already set on mViewPager.
            setViews1();
        }
        return rootView;
    }

    @Override
    public View initTitleView() {
        return null;
    }

    public void setViews1() {
    	if (getArguments() != null) {
    		channel=getArguments().getBoolean("channel");
        }
        List<SmartItem> smartItems = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("type","1");
        bundle.putBoolean("channel",channel);
        smartItems.add(new SmartItem(  "开店创业", ChannelechnologyFragment.class, bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","2");
        bundle2.putBoolean("channel",channel);

        smartItems.add(new SmartItem(  "学潮流技术", ChannelechnologyFragment.class, bundle2));
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());

        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                // Items with a bundle pass it as the page fragment's arguments. Both items built
                // above carry one.
                if (smartItem.bundleExtra != null) {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator = creator.add(smartItem.title, smartItem.fragmentClass);
                }

            }
            // The child fragment manager keeps the page fragments nested inside this fragment
            // rather than in the activity.
            FragmentStatePagerItemAdapter mFragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
            mViewPager.setAdapter(mFragmentStatePagerItemAdapter);

            // The tabs are linked after the adapter is set, so the tab strip takes its titles from
            // the pages.
            mSmartTabLayout.setViewPager(mViewPager);
        }

    }

    @Override
    public void setViews() {
        try {
        	titleName.setText("频道");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void initData() {

    }




    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared. rootView is kept so initRootView can reuse it.
        ButterKnife.unbind(this);
    }

}
