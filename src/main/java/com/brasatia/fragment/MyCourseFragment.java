/*
 * Shows the course screen: a title and a two-tab pager, with both tabs hosting TutorialFragment
 * under different courseType arguments. initRootView inflates and builds the pager once, then
 * reuses the cached rootView on later calls. initData posts updateMsgTime with type "7". Unlike
 * the coupon screen, this never closes the fragment: a failure only shows a toast.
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
import com.brasatia.http.NetUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.base.BaseFragment;
import net.solroto.applibrary.utils.SmartItem;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class MyCourseFragment extends BaseFragment {

    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.back_tv)
    TextView backTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    private Boolean isJoin;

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

    /**
     * A successful reply is ignored entirely. On failure the returned message is toasted, and the
     * fragment stays open in both cases.
     */
    public void sureMsg() {
        NetUtils.getInstance().updateMsgTime("7", new NetCallBack() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {



            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    @Override
    public View initRootView() {

        // rootView is cached, so the arguments are read and setViews1 runs only on the first call.
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = mInflater.inflate(R.layout.fragment_hotgame, null);
            ButterKnife.bind(this, rootView);
            // getArguments() must be non-null. A missing key reads as false, which is autoboxed
            // into the Boolean field.
            isJoin = getArguments().getBoolean("isJoin");
            setViews1();
        }
        return rootView;
    }

    @Override
    public void setViews() {

    }

    public void setViews1() {
        titleTv.setText("我的课程");

        List<SmartItem> smartItems = new ArrayList<>();
        // The first tab gets courseType 1 and the second courseType 2. The two TutorialFragment
        // instances differ only by this value.
        Bundle course = new Bundle();
        course.putInt("courseType", 1);
        Bundle course1 = new Bundle();
        course1.putInt("courseType", 2);
        smartItems.add(new SmartItem("购买的课程", TutorialFragment.class, course));
        smartItems.add(new SmartItem("发起的课程", TutorialFragment.class, course1));


        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
        // Both items carry a non-null bundle, so each takes the three-argument add.
        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                if (smartItem.bundleExtra != null) {
                    creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator.add(smartItem.title, smartItem.fragmentClass);
                }
            }
            // Tab fragments live in the child fragment manager, so they belong to this fragment
            // rather than to the activity.
            FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            // setViewPager must come after setAdapter, since the tab strip reads its titles from
            // the adapter.
            mSmartTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void initData() {
        // The message-time request goes out whenever BaseFragment calls initData, independent of
        // any user action.
        sureMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so they must not be read again until the next bind.
        ButterKnife.unbind(this);
    }
}
