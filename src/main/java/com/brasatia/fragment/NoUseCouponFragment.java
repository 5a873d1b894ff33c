/*
 * Lists the current user's unused coupons and, in selection mode, lets one be picked for a
 * payment. The "isUser" argument chooses the request: getUserCoupon, with page values passed as
 * strings, or getCardList, with them passed as ints. Both read the same CouponEntity shape and
 * share the paging and overlay handling. The gift button (buyTv) is shown only to managers who are
 * neither in user mode nor selecting. checkGroup checks a ticked coupon against the "money" and
 * "isActivity" arguments. An accepted coupon is posted as a Will_Pay event, the hosting activity
 * gets RESULT_OK and the screen closes.
 */
package com.brasatia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.NoUserAllCouponAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.CouponEntity;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class NoUseCouponFragment extends BaseListFragment implements NoUserAllCouponAdapter.CheckInterface{
    /**
     * Last decoded response; its unused-coupon list is kept in list before being appended to the
     * adapter.
     */
    private CouponEntity mCouponEntity;
    List<Coupon> list;
    List<Coupon> allList;
    /**
     * Payment amount from the "money" argument, read again on each check; if the argument is
     * absent, getDouble gives 0.0, so any coupon worth more than 0 is rejected.
     */
    private double money;
    private boolean isSelected = false;
    /**
     * Decides whether a 50-valued coupon may be chosen; see checkGroup.
     */
    private boolean isActivity;
    /**
     * Together with isUser and isSelected, decides whether the gift button appears.
     */
    private boolean isManager = false;

    /**
     * Left empty because onResume starts the load, so the list is fetched again every time the
     * screen comes back into view, for example after the gift screen closes.
     */
    @Override
    public void initData() {

    }
    private boolean isUser = false;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if(netMobile == -1){
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
        }
    }

    @Override
    protected boolean isHaveHead() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的优惠券（未使用）");
        MobclickAgent.onResume(MyApplication.context);
        // Each resume restarts from page 1 and replaces the rows instead of appending to them.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的优惠券（未使用）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected void setHeadViews() {
        // All mode flags are read from the arguments here, before the gift button's visibility is
        // set.
        isSelected = getArguments().getBoolean("isSelected",false);
        Log.e("-----isSelected----",""+isSelected);
        mRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        mRefeshLy.setBackgroundColor(getResources().getColor(R.color.white));
        isManager = getArguments().getBoolean("isManager",false);
        isUser = getArguments().getBoolean("isUser",false);
        isActivity = getArguments().getBoolean("isActivity",false);
        // The gift button is visible only when isManager is true and both isUser and isSelected
        // are false; every other mix hides it.
        if(isManager){
            if(isUser){
                buyTv.setVisibility(View.GONE);
            }else {
                if(isSelected){
                    buyTv.setVisibility(View.GONE);
                }else {
                    buyTv.setVisibility(View.VISIBLE);
                    buyTv.setText("赠送优惠券");
                    // Replaces the refresh layout's params with one that fills its parent but
                    // leaves a 45dp bottom margin, so the list ends above the bottom edge while
                    // the button is shown.
                    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0,0,0, AppUtil.dip2px(getActivity(),45));
                    mRefeshLy.setLayoutParams(params);
                    buyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens SelectUserFragment inside ContainerActivity with no arguments.
                            ContainerActivity.startActivity(getActivity(), SelectUserFragment.class,null);
                        }
                    });
                }
            }
        }else {
            buyTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // The flags are read again here from the arguments, so the adapter's setup does not depend
        // on setHeadViews having stored them first.
        isSelected = getArguments().getBoolean("isSelected",false);
        isUser = getArguments().getBoolean("isUser",false);
        // This fragment registers as the adapter's CheckInterface, so ticking a coupon row calls
        // checkGroup below.
        NoUserAllCouponAdapter adapter = new NoUserAllCouponAdapter(getActivity(),null,isSelected,0,isUser);
        adapter.setCheckInterface(this);
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onRetryClick() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        pageNum = pageNum+1;
        loadDatas(false);
    }

    private void loadDatas(final boolean isRefush){
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if(netWorkState!=-1) {
            Log.e("-----userisss",""+isUser);
            // isUser chooses the user-coupon request; otherwise the card-list request is sent, and
            // both responses are read the same way.
            if(isUser){
                Tools.showDialog(getActivity());
                NetUtils.getInstance().getUserCoupon(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        AppLog.e("==============成功=================" + mssage);
                        try {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                            mRefeshLy.hideAll();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        mCouponEntity = (CouponEntity) model.getModel();
                        list = mCouponEntity.getMapNoUse().getCouponNoUse();
                        if(isRefush) {
                            adapter.clear();
                        }
                        if(list!=null)
                            adapter.append(list);
                        // Fewer than 10 rows ends paging: 4 rows turn load-more off, while 10
                        // leave it on.
                        if (list == null || list.size() < 10) {
                            // On an empty refresh the empty view appears and the gift button is
                            // hidden, whatever the flags say.
                            if(isRefush&&(list==null||list.size()==0)) {
                                mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, true, true, false, "暂无优惠券", "您的优惠券还在路上，我们会定期向您发放", "", "", true);
                                buyTv.setVisibility(View.GONE);
                            }
                            else if(isUser){
                                buyTv.setVisibility(View.GONE);
                            }else if(isSelected){
                                buyTv.setVisibility(View.GONE);
                            }else {
                                buyTv.setVisibility(View.VISIBLE);
                            }
                            if(mRecyclerview!=null){
                                mRecyclerview.setLoadingMoreEnabled(false);
                            }
                        } else {
                            if(mRecyclerview!=null)
                                mRecyclerview.setLoadingMoreEnabled(true);
                            if(isUser){
                                buyTv.setVisibility(View.GONE);
                            }else if(isSelected){
                                buyTv.setVisibility(View.GONE);
                            }else {
                                buyTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        AppLog.e("=============失败==================" + mssage);
                        ToastUtil.shortShowToast(mssage);
                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        try {
                            if (netWorkState == -1) {
                                mRefeshLy.showNetStateView();
                            } else {
                                mRefeshLy.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // A failed load-more steps pageNum back so the next attempt asks for the
                        // same page again; a failed refresh leaves it at 1.
                        if(!isRefush)
                            pageNum = pageNum-1;
                    }
                }, CouponEntity.class);
            }else{
                Tools.showDialog(getActivity());
                // In this branch the button shows only when isManager is true and isSelected is
                // false, the same rule setHeadViews applies, and only if the refresh was not
                // empty.
                NetUtils.getInstance().getCardList(pageNum, PAEG_SIZE, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        AppLog.e("==============成功=================" + mssage);
                        try {
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                            mRefeshLy.hideAll();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        mCouponEntity = (CouponEntity) model.getModel();
                        list = mCouponEntity.getMapNoUse().getCouponNoUse();
                        if(isRefush) {
                            adapter.clear();
                        }
                        if(list!=null)
                            adapter.append(list);
                        if (list == null || list.size() < 10) {
                            if(isRefush&&(list==null||list.size()==0)) {
                                mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, true, true, false, "暂无优惠券", "您的优惠券还在路上，我们会定期向您发放", "", "", true);
                                buyTv.setVisibility(View.GONE);
                            }
                            else if(isUser){
                                buyTv.setVisibility(View.GONE);
                            }else if(isSelected||!isManager){
                                buyTv.setVisibility(View.GONE);
                            }else {
                                buyTv.setVisibility(View.VISIBLE);
                            }
                            if(mRecyclerview!=null){
                                mRecyclerview.setLoadingMoreEnabled(false);
                            }
                        } else {
                            if(mRecyclerview!=null)
                                mRecyclerview.setLoadingMoreEnabled(true);
                            if(isUser){
                                buyTv.setVisibility(View.GONE);
                            }else if(isSelected||!isManager){
                                buyTv.setVisibility(View.GONE);
                            }else {
                                buyTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        AppLog.e("=============失败==================" + mssage);
                        ToastUtil.shortShowToast(mssage);
                        int netWorkState = NetUtil.getNetWorkState(getActivity());
                        try {
                            if (netWorkState == -1) {
                                mRefeshLy.showNetStateView();
                            } else {
                                mRefeshLy.showFailView();
                            }
                            mRecyclerview.loadMoreComplete();
                            mRecyclerview.refreshComplete();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(!isRefush)
                            pageNum = pageNum-1;
                    }
                }, CouponEntity.class);
            }
        }else {
            // Offline case: shows the network view, stops both spinners and steps back the page
            // that onLoadMore had already advanced.
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();
            if(!isRefush)
                pageNum = pageNum-1;
        }
    }

    @Override
    public void checkGroup(int position, Coupon coupon, boolean isChecked) {
        // The coupon's money string goes through Double.parseDouble, so a non-numeric value throws
        // NumberFormatException. Rules: first, a coupon worth more than the payment is rejected
        // and unticked.
        money = getArguments().getDouble("money");
        // For example, with money 30 a coupon of "50" is rejected here, before the 50 check, even
        // for an activity purchase. With money 80, the same coupon reaches the next test.
        if(Double.parseDouble(coupon.getMoney())>money){
            ToastUtil.shortShowToast("不能超过付款金额,请重新选择");
            coupon.setSelected(false);
            adapter.notifyDataSetChanged();
        }else if(Double.parseDouble(coupon.getMoney())==50) {
            // 50-yuan coupons are only valid for activity purchases
            if(isActivity){
                coupon.setSelected(isChecked);
                adapter.notifyDataSetChanged();
                // The chosen coupon travels to subscribers as the Will_Pay event's message; after
                // that the result is set and the screen is finished.
                BussEvent event = new BussEvent(BussEvent.Will_Pay);
                event.setMessage(coupon);
                EventBus.getDefault().post(event);
                Intent mIntent = new Intent(getActivity(), CommitOrderFragment.class);
                getActivity().setResult(Activity.RESULT_OK, mIntent);
                finish();
            }else{
                ToastUtil.shortShowToast("该优惠券只能用于购买活动");
                coupon.setSelected(false);
                adapter.notifyDataSetChanged();
            }
        }else {
            // For every other valid value, for example "20" against money 80, the coupon is
            // accepted at once, the same way as the activity branch above.
            coupon.setSelected(isChecked);
            adapter.notifyDataSetChanged();
            BussEvent event = new BussEvent(BussEvent.Will_Pay);
            event.setMessage(coupon);
            EventBus.getDefault().post(event);
            Intent mIntent = new Intent(getActivity(), CommitOrderFragment.class);
            getActivity().setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }
}
