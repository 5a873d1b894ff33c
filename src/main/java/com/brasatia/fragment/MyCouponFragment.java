/*
 * Shows the coupon screen: a title bar and a tab strip over a pager of three coupon-list
 * fragments, all given the same flags read from this fragment's arguments. initRootView inflates
 * the layout once, caches it in rootView, reads the arguments and builds the pager through
 * setViews1; later calls only detach the cached view from its old parent. Leaving through the back
 * image or the container's back callback first posts updateMsgTime and then closes the fragment on
 * both success and failure. Tapping next_tv opens GiveRecordFragment in a container activity.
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
import com.brasatia.activity.ContainerActivity;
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

public class MyCouponFragment extends BaseFragment implements ContainerActivity.FragmentBackListener {
    @Bind(R.id.smartTabLayout)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.back_tv)
    TextView backTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.next_tv)
    TextView nextTv;

    /**
     * Filled from the arguments in initRootView. isUsed only picks the starting tab; the other
     * flags and money are forwarded to every tab fragment by setViews1.
     */
    private boolean isUser;
    private boolean isManager;
    private boolean isSelected;
    private boolean isActivity;
    private boolean isUsed;
    private double money;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View initTitleView() {
        return null;
    }

    /**
     * Posts updateMsgTime with type "4", then closes the fragment whether the request succeeds or
     * fails. The failure path toasts the returned message first. Any exception from these steps
     * inside a callback is printed, not rethrown.
     */
    public void sureMsg() {
        NetUtils.getInstance().updateMsgTime("4", new NetCallBack() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                try{
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                try{
                    ToastUtil.shortShowToast(mssage);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View initRootView() {
        // rootView is reused across calls, so the arguments are read and the pager is built only
        // on the first call.
        if (rootView != null) {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflating with a null parent leaves the view unattached until the framework adds it
            // to the fragment's container.
            rootView = mInflater.inflate(R.layout.fragment_hotgame, null);
            ButterKnife.bind(this, rootView);
            // getArguments() must be non-null here, so the fragment needs an arguments Bundle
            // before this first runs. Missing booleans read as false, and a missing money reads as
            // 0.0.
            isManager = getArguments().getBoolean("isManager", false);
            // This flag is read under the key "isSelectCard", but setViews1 forwards it to the
            // tabs under "isSelected".
            isSelected = getArguments().getBoolean("isSelectCard", false);
            isUser = getArguments().getBoolean("isUser", false);
            money = getArguments().getDouble("money");
            isActivity = getArguments().getBoolean("isActivity");
            isUsed = getArguments().getBoolean("isUsed", false);
            // The label gets text only when both isUser and isSelected are false; otherwise it is
            // emptied. Every branch leaves it visible.
            if (isUser) {
                nextTv.setVisibility(View.VISIBLE);
                nextTv.setText("");
            } else {
                if (isSelected) {
                    nextTv.setVisibility(View.VISIBLE);
                    nextTv.setText("");
                } else {
                    nextTv.setVisibility(View.VISIBLE);
                    nextTv.setText("赠送记录");
                }
            }
            nextTv.setVisibility(View.VISIBLE);
            nextTv.setTextColor(getResources().getColor(R.color.get_num));
            setViews1();
        }
        ((ContainerActivity) getActivity()).setBackListener(this);
        return rootView;


    }

    @Override
    public void setViews() {

    }

    public void setViews1() {
        titleTv.setText("我的优惠券");
        List<SmartItem> smartItems = new ArrayList<>();
        smartItems.add(new SmartItem("未使用", NoUseCouponFragment.class, null));
        smartItems.add(new SmartItem("已使用", UserCouponFragment.class, null));
        smartItems.add(new SmartItem("已过期", ExpireCouponFragment.class, null));


        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());

        // All three items share this one Bundle, so each tab fragment receives the same isManager,
        // isSelected, money, isUser and isActivity values.
        Bundle bundles = new Bundle();
        bundles.putBoolean("isManager", isManager);
        bundles.putBoolean("isSelected", isSelected);
        bundles.putDouble("money", money);
        bundles.putBoolean("isUser", isUser);
        bundles.putBoolean("isActivity", isActivity);
        // The list was just filled with three items, and bundleExtra is set right before the null
        // check, so each item takes the three-argument add.
        if (smartItems != null && smartItems.size() > 0) {
            for (SmartItem smartItem : smartItems) {
                smartItem.bundleExtra = bundles;
                if (smartItem.bundleExtra != null) {
                    creator.add(smartItem.title, smartItem.fragmentClass, smartItem.bundleExtra);
                } else {
                    creator.add(smartItem.title, smartItem.fragmentClass);
                }
            }
            // The adapter uses the child fragment manager, so the tab fragments are nested under
            // this fragment.
            FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
            mViewPager.setAdapter(adapter);
            // This call follows setAdapter because the tab strip builds its tabs from the pager's
            // adapter.
            mSmartTabLayout.setViewPager(mViewPager);
            // With isUsed set, the pager opens on index 1, the UserCouponFragment tab; otherwise
            // it stays on index 0, NoUseCouponFragment.
            if (isUsed) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reached through the binder's debounced listeners. The back image goes through sureMsg, which
     * closes the fragment only after the request returns.
     */
    @OnClick({R.id.back_img, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                sureMsg();
                break;
            case R.id.next_tv:
                // Passes null as the third argument, so GiveRecordFragment starts with no extra
                // data from this screen.
                ContainerActivity.startActivity(getActivity(), GiveRecordFragment.class, null);
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against whatever view BaseFragment returns. The fields set here are cleared again
        // in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until the next bind, so no callback may touch
        // them in between.
        ButterKnife.unbind(this);
    }

    /**
     * Runs the same request-then-close sequence as sureMsg. It is called through the back listener
     * registered with setBackListener in initRootView.
     */
    @Override
    public void onBackForward() {
        NetUtils.getInstance().updateMsgTime("4", new NetCallBack() {

            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

                try{
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                try{
                    ToastUtil.shortShowToast(mssage);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, null);
    }
}
