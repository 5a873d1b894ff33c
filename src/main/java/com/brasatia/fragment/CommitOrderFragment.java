/*
 * Shows an order for a single ViedeoPay item, lets the user pick a coupon and then starts payment.
 * initRootView inflates and binds the layout and styles the buy button by the isMany argument.
 * initData fills in price, title and content from the videoPay argument. A selected coupon arrives
 * as a Will_Pay BussEvent, which stores it and recomputes the payable amount. Tapping the buy
 * button packs the course id, coupon choice and type into a WillPay for PayActivity, and any of
 * four pay-result events finishes the host activity.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.PayActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.User;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.entity.WillPay;
import com.brasatia.event.BussEvent;
import com.brasatia.utils.AppUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提交订单页面
 */
public class CommitOrderFragment extends AppBaseFragment {

    /**
     * Face value of the chosen coupon, parsed from its money string when a Will_Pay event arrives.
     */
    private double denomination;

    @Bind(R.id.nickName_Tv)
    TextView mNickNameTv;
    @Bind(R.id.job_name_Tv)
    TextView mJobNameTv;
    @Bind(R.id.prise_tv)
    TextView mPriseTv;
    @Bind(R.id.offer_prise_tv)
    TextView mOfferPriseTv;
    @Bind(R.id.prise_down_image)
    ImageView mPriseDownImage;
    @Bind(R.id.text_down_zancount)
    TextView mTextDownZancount;
    @Bind(R.id.prise_down_lay)
    LinearLayout mPriseDownLay;
    @Bind(R.id.pay_prise_tv)
    TextView mPayPriseTv;
    @Bind(R.id.logOut_Tv)
    TextView mLogOutTv;
    @Bind(R.id.card_layout)
    RelativeLayout cardLayout;
    @Bind(R.id.card_line)
    TextView cardLine;

    /**
     * The item being ordered, read from the "videoPay" argument in initData; the event handler and
     * both click branches read it.
     */
    private ViedeoPay videoPay;
    private double price;

    /**
     * Taken from the "isMany" argument; when true the card row is hidden and the button gets the
     * narrower margins and "立即购买" text.
     */
    private boolean isMany = false;
    /**
     * Stays null until a Will_Pay event delivers one; the buy branch checks it to choose between
     * useCoupon "1" and "2".
     */
    private Coupon coupon;
    private boolean isActivity;

    /**
     * Page start here and page end in onPause use the same page name, so each visible spell is
     * reported as one page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("提交订单");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提交订单");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public View initRootView() {
        rootView = View.inflate(getActivity(), R.layout.commit_order, null);

        ButterKnife.bind(this, rootView);
        // getArguments is used without a null check here, so this fragment must always be created
        // with an arguments Bundle.
        isMany = getArguments().getBoolean("isMany", false);
        isActivity = getArguments().getBoolean("isActivity", false);
        // The two branches set the same four things: margins of 10dp versus 30dp on each side,
        // button background, button text, and card row visibility.
        if (isMany) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(AppUtil.dip2px(getActivity(), 10), AppUtil.dip2px(getActivity(), 100), AppUtil.dip2px(getActivity(), 10), 0);
            mLogOutTv.setBackgroundResource(R.drawable.btn_yellow_pay);
            mLogOutTv.setLayoutParams(params);
            mLogOutTv.setText("立即购买");
            cardLayout.setVisibility(View.GONE);
            cardLine.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams getParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getParams.setMargins(AppUtil.dip2px(getActivity(), 30), AppUtil.dip2px(getActivity(), 100), AppUtil.dip2px(getActivity(), 30), 0);
            mLogOutTv.setBackgroundResource(R.drawable.btn_yellow_);
            mLogOutTv.setLayoutParams(getParams);
            mLogOutTv.setText("立即拥有");
            cardLayout.setVisibility(View.VISIBLE);
            cardLine.setVisibility(View.VISIBLE);
        }
        // Guards against a second registration if the root view is built again; unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Expects videoPay already set by initData. Example: money 19.9 with a 5 coupon shows
        // 14.9, while money 3 with a 5 coupon shows a payable amount of 0.0 instead of a negative
        // value.
        if (event.getState() == BussEvent.Will_Pay) {
            coupon = (Coupon) event.getMessage();
            denomination = Double.parseDouble(coupon.getMoney());
            if (videoPay.getMoney() < denomination) {
                mOfferPriseTv.setText("优惠价格: ￥" + denomination);
                mPayPriseTv.setText("应付金额: " + "0.0");
            } else {
                mOfferPriseTv.setText("优惠价格: ￥" + denomination);
                double f = videoPay.getMoney() - denomination;
                String result = formatDouble(f);
                mPayPriseTv.setText("应付金额: " + result);
            }
        } else if (event.getState() == BussEvent.After_Pay || event.getState() == BussEvent.Pay_Fail
                || event.getState() == BussEvent.Pay_Canale || event.getState() == BussEvent.Pay_Nomechine) {
            // Any terminal pay outcome (done, failed, cancelled or the Pay_Nomechine state) closes
            // the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void setViews() {
        setTitleTv("提交订单");
    }

    @Override
    public void initData() {
        // Displays the unformatted money value for both the unit price and the initial payable
        // amount until a coupon event replaces it.
        if (getArguments() != null) {
            videoPay = (ViedeoPay) getArguments().getSerializable("videoPay");
            price = videoPay.getMoney();
            mPriseTv.setText("单价: ￥" + videoPay.getMoney());
            mPayPriseTv.setText("应付金额: " + videoPay.getMoney());
            mNickNameTv.setText(videoPay.getTitle());
            mJobNameTv.setText(videoPay.getContent());
        }

    }

    @OnClick({R.id.prise_down_lay, R.id.logOut_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prise_down_lay:

                // Opens MyCouponFragment in coupon-picking mode with request code 50, passing the
                // item type and money so that coupon list can match them.
                Bundle couponArgs = new Bundle();
                couponArgs.putInt("type", videoPay.getType());
                couponArgs.putBoolean("isSelectCard", true);
                couponArgs.putDouble("money", videoPay.getMoney());
                User user = MyApplication.getInstance().user;
                couponArgs.putBoolean("isUser", true);
                couponArgs.putBoolean("isActivity", isActivity);
                Log.e("----monrttttt", videoPay.getMoney()+"");
                ContainerActivity.startActivityForResurt((MyBaseActivity) getActivity(),
                        MyCouponFragment.class, couponArgs, 50);

                break;
            case R.id.logOut_Tv: {
                WillPay willPay = new WillPay();
                willPay.setVideoId(videoPay.getCourseId());
                // useCoupon "1" sends the coupon id with the order; "2" means no coupon, used when
                // no Will_Pay event has arrived.
                if (coupon != null) {
                    willPay.setUseCoupon("1");
                    willPay.setCouponId(coupon.getId());
                    Log.e("----couponidddddddddd", coupon.getId());
                } else {
                    willPay.setUseCoupon("2");
                }
                willPay.setType(videoPay.getType());
                Bundle args = new Bundle();
                args.putSerializable("willPay", willPay);
                // PayActivity receives the WillPay inside a Bundle under the "payModel" extra, not
                // as a direct extra.
                Intent mPay = new Intent(getActivity(),
                        PayActivity.class);
                mPay.putExtra("payModel", args);
                mPay.putExtra("isPay", true);
                startActivity(mPay);
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initRootView so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default locale, so grouping and decimal marks follow it; in an English locale
     * 1234.567 becomes "1,234.57". At most two decimals are kept, with no trailing zeros, so 14.9
     * stays "14.9" and 0.125 becomes "0.13" under HALF_UP.
     */
    public static String formatDouble(double d) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        //重点：保留两位小数 以四舍五入的方式
        nf.setRoundingMode(RoundingMode.HALF_UP);
        return nf.format(d);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50) {
            getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the annotated fields to whatever view the base class returns, so the fields are
        // set even if initRootView was not the path that built it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so no view reference outlives the view hierarchy.
        ButterKnife.unbind(this);
    }
}
