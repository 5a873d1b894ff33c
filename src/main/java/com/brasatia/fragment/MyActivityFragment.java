/*
 * Hosts a screen titled 我的参与, with a tab strip over a view pager that shows three pages: works,
 * offline activities and games. initRootView inflates and binds the layout once, reads the isJoin
 * and isSelectCard flags from the arguments, and then setViews1 builds the pages using those
 * flags; later calls return the same root. initData calls sureMsg, which sends updateMsgTime with
 * code "6" and reports only failures, as a toast. Analytics page tracking runs in onResume and
 * onPause.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.http.NetUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.utils.SmartItem;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

//我的活动
public class MyActivityFragment extends BaseFragment {

    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.back_tv)
    TextView backTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * Read from the "isJoin" argument and passed to every tab as "isManager".
     */
    private boolean isJoin;
    /**
     * Read from the "isSelectCard" argument and passed to every tab as "isSelected".
     */
    private boolean isSelected;

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HotGameFragment");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotGameFragment");
        MobclickAgent.onPause(MyApplication.context);
    }

    public void sureMsg() {
        // onSuccess reads nothing from the result, and null is passed as the model class.
        NetUtils.getInstance().updateMsgTime("6", new NetCallBack() {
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
    public View initRootView() {
        // A kept rootView may still be attached to the previous container, so it is detached
        // first, because adding a view that already has a parent throws.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            rootView = mInflater.inflate(R.layout.fragment_hotgame, null);
            ButterKnife.bind(this, rootView);
            // getArguments() is used without a null check, so this fragment must be created with
            // arguments.
            isJoin = getArguments().getBoolean("isJoin", false);
            isSelected = getArguments().getBoolean("isSelectCard", false);
            setViews1();
        }
        return rootView;
    }

    public void setViews1() {
        titleTv.setText("我的参与");
        List<SmartItem> smartItems = findSmartItems();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // One Bundle instance is shared by every tab, so all pages receive the same three flags,
        // and "joined" is always true.
        Bundle bundles = new Bundle();
        bundles.putBoolean("isManager", isJoin);
        bundles.putBoolean("isSelected", isSelected);
        bundles.putBoolean("joined", true);
        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                // Assigning the shared bundle replaces any bundle set in findSmartItems, including
                // the "isJoined" bundle of the game tab.
                smartItem.bundleExtra = bundles;
                if (smartItem.bundleExtra != null) {
                    creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator.add(smartItem.title, smartItem.fragmentClass);
                }
            }


            // The pages are held by the child fragment manager, so they belong to this fragment;
            // the tab layout is attached after the adapter is set so it can read the page titles.
            FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    private List<SmartItem> findSmartItems() {
        List<SmartItem> smartItems = new ArrayList<>();
        // The order of this list is the page order: index 0 is works, 1 is offline activities and
        // 2 is games.
        smartItems.add(new SmartItem("我的作品", MyWorksFragment.class, null));
        smartItems.add(new SmartItem("线下活动", UnLineTotalFragment.class, null));
        Bundle hotGameBundle = new Bundle();
        hotGameBundle.putBoolean("isJoined", true);
        smartItems.add(new SmartItem("热门比赛", GameOverFragment.class, hotGameBundle));
        return smartItems;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void initData() {
        sureMsg();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:


                break;
        }
    }
}
