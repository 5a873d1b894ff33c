/*
 * Hosts a two-tab pager, 最新上传 and 投票排名, that shows GameAlexFragment and GameTicketFragment. Both
 * tabs receive the gameid and gameOrNot values taken from this fragment's arguments. initRootView
 * inflates the layout, binds it, reads the arguments and builds the tabs only once. Later calls
 * reuse the cached rootView. onClick either closes the host activity or opens SearchFragment with
 * the same game values. onCreateView binds views to whatever super returns, and onDestroyView
 * unbinds them.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.utils.SmartItem;

/**
 * 更多作品--排名
 */
public class WorksFragment extends BaseFragment {
    @Bind(R.id.back_tv)
    TextView backTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_img)
    ImageView rightImg;

    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    String gameid;
    private boolean gameOrNot;//是否有比赛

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
    public View initRootView() {
        // A cached rootView is detached from its old parent first, because Android throws when a
        // view that still has a parent is added to another one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = mInflater.inflate(R.layout.fragment_hotgame, null);
            // Binding must happen before the rightImg and titleTv calls below, because those
            // fields are null until then.
            ButterKnife.bind(this, rootView);

            rightImg.setVisibility(View.VISIBLE);
            rightImg.setBackgroundResource(R.drawable.search);

            // The fragment must be started with arguments, because a null getArguments() would
            // throw here.
            gameid = getArguments().getString("gameid");
            gameOrNot = getArguments().getBoolean("gameOrNot");
            // setViews1 runs after gameid and gameOrNot are read, since it copies them into each
            // tab's bundle.
            setViews1();
        }
        return rootView;
    }

    public void setViews1() {
        titleTv.setText("更多作品");
        List<SmartItem> smartItems = new ArrayList<>();

        smartItems.add(new SmartItem("最新上传", GameAlexFragment.class, null));
        smartItems.add(new SmartItem("投票排名", GameTicketFragment.class, null));
        // Both tabs are given this single Bundle instance.
        Bundle mBundle = new Bundle();
        mBundle.putString("gameid", gameid);
        mBundle.putBoolean("gameOrNot", gameOrNot);
        FragmentPagerItems.Creator add2 = FragmentPagerItems.with(getActivity());
        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                smartItem.bundleExtra = mBundle;
                if (smartItem.bundleExtra != null) {
                    add2 = add2.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    add2 = add2.add(smartItem.title, smartItem.fragmentClass);
                }
            }
            // The adapter uses the child fragment manager, so the tab fragments are nested inside
            // this fragment.
            FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(
                    getChildFragmentManager(), add2.create());
            mViewPager.setAdapter(adapter);
            // The tab layout is attached after the pager has its adapter, since it builds its tabs
            // from that adapter's titles.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void setViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_tv, R.id.right_img})
    public void onClick(View view) {
        // back_tv closes the hosting activity; right_img opens the search.
        switch (view.getId()) {
            case R.id.back_tv:
                getActivity().finish();
                break;
            case R.id.right_img:
                Bundle mBundle = new Bundle();
                // Besides searchNum 1, the search screen receives the same gameid and gameOrNot
                // that the tabs got.
                mBundle.putInt("searchNum", 1);
                mBundle.putString("gameid", gameid);
                mBundle.putBoolean("gameOrNot", gameOrNot);
                ContainerActivity.startActivity(getActivity(), SearchFragment.class, mBundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs the generated unbind, which nulls all five view fields. Code that runs
        // after this point must not touch them.
        ButterKnife.unbind(this);
    }
}
