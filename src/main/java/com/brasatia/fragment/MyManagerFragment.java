/*
 * Shows a manager's income, agency-user and coupon figures. The root view is inflated and bound,
 * four thin bars are sized from the screen width, and initData requests a MoneyModel whose values
 * are written into the bound TextViews when the reply arrives. Because the reply can arrive after
 * the views are unbound, the success path checks one bound field for null first. Analytics
 * page-start and page-end events are paired in onResume and onPause under one page name.
 */
package com.brasatia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.MoneyModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class MyManagerFragment extends AppBaseFragment {
    @Bind(R.id.get_money_percent)
    TextView getMoneyPercent;
    @Bind(R.id.get_money_percent_real)
    TextView getMoneyPercentReal;
    @Bind(R.id.no_get_percent)
    TextView noGetPercent;
    @Bind(R.id.no_get_money_real)
    TextView noGetMoneyReal;
    @Bind(R.id.get_total_money)
    TextView getTotalMoney;
    @Bind(R.id.get_money_count)
    TextView getMoneyCount;
    @Bind(R.id.no_get_money)
    TextView noGetMoney;
    @Bind(R.id.this_month_count)
    TextView thisMonthCount;
    @Bind(R.id.up_month_money)
    TextView upMonthMoney;
    @Bind(R.id.my_money_count)
    TextView myMoneyCount;
    @Bind(R.id.get_user_count)
    TextView getUserCount;
    @Bind(R.id.olready_user_count)
    TextView olreadyUserCount;
    @Bind(R.id.nosure_user_count)
    TextView nosureUserCount;
    @Bind(R.id.get_video_count)
    TextView getVideoCount;
    @Bind(R.id.up_month_count)
    TextView upMonthCount;
    @Bind(R.id.get_all_count)
    TextView getAllCount;
    @Bind(R.id.already_give_count)
    TextView alreadyGiveCount;
    @Bind(R.id.already_give_money)
    TextView alreadyGiveMoney;
    @Bind(R.id.no_give_count)
    TextView noGiveCount;
    /**
     * Has no binding annotation, so the binder neither sets nor clears it; initRootView fills it
     * with findViewById, and it keeps its view after unbind.
     */
    TextView getHistoryMoney;
    private int width;
    private MoneyModel moneyModel;
    private WindowManager wm;

    @Override
    public View initRootView() {
        // ButterKnife.bind must run before setWidths, which reads the bound bar views.
        rootView = mInflater.inflate(R.layout.fragment_mymanager, null);
        ButterKnife.bind(this, rootView);
        getHistoryMoney = (TextView) rootView.findViewById(R.id.get_all_money);
        setWidths();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same page name to onPageEnd so the analytics library can pair the two
        // events.
        MobclickAgent.onPageStart("区域管理");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("区域管理");
        MobclickAgent.onPause(MyApplication.context);
    }

    public void setWidths() {
        // bar widths are derived from half the screen width
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // For example, on a 1080 px display where dip2px turns 40 into 120, width is 540 - 120 =
        // 420 px; every bar is 3 dp tall with a 10 dp top margin.
        width = wm.getDefaultDisplay().getWidth() / 2 - AppUtil.dip2px(getContext(), 40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, AppUtil.dip2px(getActivity(), 3));
        params.addRule(RelativeLayout.BELOW, R.id.get_money_count);
        params.setMargins(0, AppUtil.dip2px(getActivity(), 10), 0, 0);
        // The filled bar is fixed at half the full bar (210 px in the example), not derived from
        // the loaded figures.
        RelativeLayout.LayoutParams paramsReal = new RelativeLayout.LayoutParams(width / 2, AppUtil.dip2px(getActivity(), 3));
        paramsReal.addRule(RelativeLayout.BELOW, R.id.get_money_count);
        paramsReal.setMargins(0, AppUtil.dip2px(getActivity(), 10), 0, 0);
        getMoneyPercentReal.setLayoutParams(paramsReal);
        getMoneyPercent.setLayoutParams(params);
        RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(width, AppUtil.dip2px(getActivity(), 3));
        noParams.addRule(RelativeLayout.BELOW, R.id.no_get_money);
        noParams.setMargins(0, AppUtil.dip2px(getActivity(), 10), 0, 0);
        noGetPercent.setLayoutParams(noParams);
        // This filled bar is a quarter of the full width (105 px in the example), again
        // independent of the data.
        RelativeLayout.LayoutParams noParamsReal = new RelativeLayout.LayoutParams(width / 4, AppUtil.dip2px(getActivity(), 3));
        noParamsReal.addRule(RelativeLayout.BELOW, R.id.no_get_money);
        noParamsReal.setMargins(0, AppUtil.dip2px(getActivity(), 10), 0, 0);
        noGetMoneyReal.setLayoutParams(noParamsReal);
    }

    @Override
    public void setViews() {
        setTitleTv("区域管理");
    }

    @Override
    public void initData() {
        // Both reply paths dismiss the wait dialog first, so it closes even when the success path
        // returns early.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getManagerMoney(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // One field stands for all bound fields because bind sets them and unbind clears
                // them together.
                if (thisMonthCount == null) {
                    return;
                }
                moneyModel = (MoneyModel) model.getModel();
                // TextUtils.isEmpty treats null and "" alike, so a missing sum shows as blank
                // text; the coupon lines below add their unit suffix only to a non-empty value.
                thisMonthCount.setText(TextUtils.isEmpty(moneyModel.getIncomeNow().getSumIncome()) ? "" : moneyModel.getIncomeNow().getSumIncome());
                upMonthMoney.setText(TextUtils.isEmpty(moneyModel.getIncomeLast().getSumIncome()) ? "" : moneyModel.getIncomeLast().getSumIncome());
                myMoneyCount.setText(TextUtils.isEmpty(moneyModel.getIncomAll().getSumIncome()) ? "" : moneyModel.getIncomAll().getSumIncome());
                // Counts are turned into text by concatenation, with no blank fallback, so they
                // print exactly as getCountAll and its siblings return them.
                getUserCount.setText(moneyModel.getAgencyPealeDetail().getCountAll() + "");
                olreadyUserCount.setText(moneyModel.getAgencyPealeDetail().getCountAgency() + "");
                nosureUserCount.setText(moneyModel.getAgencyPealeDetail().getCountOther() + "");
                getVideoCount.setText(TextUtils.isEmpty(moneyModel.getIncomeNow().getSumPrice()) ? "" : moneyModel.getIncomeNow().getSumPrice());
                upMonthCount.setText(TextUtils.isEmpty(moneyModel.getIncomeLast().getSumPrice()) ? "" : moneyModel.getIncomeLast().getSumPrice());
                getAllCount.setText(TextUtils.isEmpty(moneyModel.getIncomAll().getSumPrice()) ? "" : moneyModel.getIncomAll().getSumPrice());
                //代理商已挂条数
                alreadyGiveCount.setText(TextUtils.isEmpty(moneyModel.getAgencySendCoupon().getCountAgency()) ? "" : moneyModel.getAgencySendCoupon().getCountAgency() + "张");
                //代理商已挂金额
                alreadyGiveMoney.setText(TextUtils.isEmpty(moneyModel.getAgencySendCoupon().getSumMoney()) ? "" : moneyModel.getAgencySendCoupon().getSumMoney() + "元");
                //未挂条数
                noGiveCount.setText(TextUtils.isEmpty(moneyModel.getAgencyCoupon().getCountAgency()) ? "" : moneyModel.getAgencyCoupon().getCountAgency() + "张");
                //未挂金额
                getHistoryMoney.setText(TextUtils.isEmpty(moneyModel.getAgencyCoupon().getSumMoney()) ? "" : moneyModel.getAgencyCoupon().getSumMoney() + "元");
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                // The callback's message is shown as is; the views keep whatever text they had
                // before.
                ToastUtil.shortShowToast(mssage);
            }
        }, MoneyModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.already_next, R.id.nosure_next, R.id.already_give_next})
    public void onViewClicked(View view) {
        // Only back_img has a branch; clicks from already_next, nosure_next and already_give_next
        // arrive here and do nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRootView also calls ButterKnife.bind; binding again reassigns every field from this
        // root view and attaches fresh click listeners to it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep its old views. A reply that
        // arrives after this finds null fields and is ignored.
        ButterKnife.unbind(this);
    }
}
