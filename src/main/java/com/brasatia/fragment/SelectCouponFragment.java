/*
 * Lets the user pick unused coupons and give them to the users named in the fragment's arguments.
 * loadDatas fetches the list using the current filter and sort fields, and lays any choices
 * already made back onto the reloaded rows. The adapter's add, minus and typed-number callbacks
 * each rebuild one entry in selectList, which feeds the totals bar, and one in addCoupons, from
 * which the per-user coupons request body is rebuilt. The give button sends that body with
 * userIds, then clears the choices and reloads. A popup filters by face value and expiry, and the
 * tabs sort by face value or expiry.
 */
package com.brasatia.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.adapter.CardAdapter;
import com.brasatia.adapter.SelectTagAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.GiveCardDetail;
import com.brasatia.entity.PriceEntity;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.solroto.applibrary.numberpicker.view.AlertDatePicker;
import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

/**
 * 赠送优惠券界面
 */

public class SelectCouponFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {
    private GridView mSelectView;
    protected XRecyclerView mRecyclerview;
    protected RefreshLayout mRefeshLy;
    private CardAdapter cardAdapter;
    RelativeLayout mHeadView;
    public LinearLayout passLayout;
    public TextView passClear;
    public LinearLayout selectLayout;
    public XRecyclerView passRecycle;
    public TextView buyTv;
    public TextView lowPrice;
    public TextView highPrice;
    public TextView expirePrice;
    public RelativeLayout select;
    protected static int PAEG_SIZE = 10;
    private int pageNum = 1;

    private TextView selectTime;

    /**
     * Rows from the latest reply; every adapter callback reads it by position, so it has to hold
     * the rows the adapter is showing.
     */
    private List<Coupon> list;
    /**
     * One entry per chosen coupon kind, matched by face value and expiry; its selectCount is the
     * total across all users, which the totals bar and the reload merge read directly.
     */
    private List<Coupon> selectList = new ArrayList<>();
    /**
     * Chosen coupons keyed by id, with num as the total across all users; coupons is rebuilt from
     * this list after each change.
     */
    private List<GiveCardDetail> addCoupons = new ArrayList<>();
    private int totalCardCount = 0;//选中优惠券数量
    private double totalCardMoney = 0;//选中优惠券金额
    private boolean isHigh = true;
    private boolean isLow = true;
    private boolean isExpire = true;
    private boolean isChecked = true;
    private String money = "";//面额
    private String expireTime = "";//过期时间
    private String moneyOrder = "";//面额排序
    private String expireOrder = "";//过期时间排序
    private String descOrder = "";//降序
    private String selectP = "";
    private StringBuilder sb = new StringBuilder();
    private List<Coupon> listSelect = null;
    /**
     * True while the filter popup is closed; the select tab reads it to decide between opening and
     * dismissing.
     */
    private boolean isSelected = true;
    /**
     * Request body for giving: one map per coupon with its id and the per-user count as text. It
     * stays null until the first add, minus or typed change.
     */
    private List<Map<String, String>> coupons;
    /**
     * Recipient ids split from the userNum argument; their count multiplies every per-user choice.
     */
    private String[] userIds;
    private int userCount;
    private boolean priceSelect = true;
    @Bind(R.id.select_btn_tv)
    TextView selectBtnTv;
    @Bind(R.id.coupon_count_tv)
    TextView couponCountTv;
    @Bind(R.id.total_money_tv)
    TextView totalMoneyTv;
    @Bind(R.id.total_user_tv)
    TextView totalUserTv;
    @Bind(R.id.give_btn)
    TextView giveBtn;
    @Bind(R.id.coupon_layout)
    LinearLayout couponLayout;
    @Bind(R.id.listview_root)
    RelativeLayout listviewRoot;
    private RelativeLayout grayBg;
    private PopupWindow selectPopupWindow;
    private ImageView selectImg;
    private TextView selectCancle;
    private TextView selectSure;
    private List<PriceEntity> selectprices;
    private SelectTagAdapter selectAdapter;
    /**
     * Expiry filter picked in the date picker, in epoch milliseconds; it stays 0 until a date is
     * picked and keeps its value across popups.
     */
    private long birthday;
    private String selectPrice;

    @Override
    public View initRootView() {
        // A reused root view may still be attached to the previous container, and a view with a
        // parent cannot be added again, so it is detached first and the one-time setup below is
        // skipped.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = View.inflate(getActivity(), R.layout.base_common_xlistview, null);
            ButterKnife.bind(this, rootView);
            mRecyclerview = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
            mHeadView = (RelativeLayout) rootView.findViewById(R.id.head_view);
            mRefeshLy = (RefreshLayout) rootView.findViewById(R.id.refesh_ly);
            passLayout = (LinearLayout) rootView.findViewById(R.id.my_card_layout);
            passClear = (TextView) rootView.findViewById(R.id.my_pass_clear);
            passRecycle = (XRecyclerView) rootView.findViewById(R.id.pass_recyclerview);
            buyTv = (TextView) rootView.findViewById(R.id.wonderful_buy);
            selectLayout = (LinearLayout) rootView.findViewById(R.id.select_layout);
            lowPrice = (TextView) rootView.findViewById(R.id.low_price);
            highPrice = (TextView) rootView.findViewById(R.id.high_price);
            expirePrice = (TextView) rootView.findViewById(R.id.exprise_price);
            select = (RelativeLayout) rootView.findViewById(R.id.select);
            selectImg = (ImageView) rootView.findViewById(R.id.select_btn_img);
            // userNum is a comma-separated id list, so "a,b,c" gives three recipients and the
            // footer reads 送给3位用户. The argument must be present, because getString returns null
            // for a missing key and split then fails.
            userIds = getArguments().getString("userNum").split(",");
            userCount = userIds.length;
            totalUserTv.setText("送给" + userCount + "位用户");
        }
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("选择优惠券");
        selectLayout.setVisibility(View.VISIBLE);
        // The bar shows only when choices exist; addCoupons lives on the fragment, not the view,
        // so a rebuilt view shows the bar again.
        if (addCoupons != null && addCoupons.size() > 0) {
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);//设置加载头部样式
        mRecyclerview.setLoadingMoreProgressStyle(7);//设置底部加载样式
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);//箭头样式
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);//监听
        mRefeshLy.setRetryListener(this);//再次刷新处理
        // Load more starts off; loadDatas turns it on only when a reply has ten or more rows.
        mRecyclerview.setLoadingMoreEnabled(false);//上拉加载
        mRecyclerview.setPullRefreshEnabled(true);//下拉刷新
        cardAdapter = new CardAdapter(getActivity());
        mRecyclerview.setAdapter(cardAdapter);
        // The adapter must exist before clicks() registers its callbacks on it.
        clicks();
    }

    @Override
    public void initData() {
        //检查网络，无网络显示无网络界面
        boolean necResult = isNetConnect();
        //有网络，执行方法
        if (necResult) {
            // The first load sends every filter and sort field still empty.
            loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 有网络切换至无网络时
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under one name, so the
        // analytics library times this screen as one page.
        MobclickAgent.onPageStart("选择优惠券");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择优惠券");
        MobclickAgent.onPause(MyApplication.context);
    }

    public void getCouponCount() {
        // Sums over selectList, where selectCount already includes every user: entries of 5 with 6
        // chosen and 10 with 3 chosen give 9 coupons and 5*6 + 10*3 = 60.
        int CardCount = 0;
        double CardMoney = 0;
        for (int n = 0; n < selectList.size(); n++) {
            if (Integer.valueOf(selectList.get(n).getSelectCount()) != null) {
                CardCount += selectList.get(n).getSelectCount();
                CardMoney += selectList.get(n).getDenomination() * selectList.get(n).getSelectCount();
            }
        }
        // With a selection the refresh area gets a 45dp bottom margin and the bar is shown; with
        // none the margin returns to 0 and the bar is hidden.
        if (CardCount > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, AppUtil.dip2px(getActivity(), 45));
            mRefeshLy.setLayoutParams(params);
            couponLayout.setVisibility(View.VISIBLE);
            couponCountTv.setText("" + CardCount);
            // The sum is rounded half up to two places, but doubleValue drops trailing zeros, so
            // 60 shows as 60.0 and 12.5 stays 12.5.
            totalMoneyTv.setText("共计￥" + new BigDecimal(CardMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            mRefeshLy.setLayoutParams(params);
            couponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches unused coupons with the given filter and sort parameters. The request has no page,
     * so the reply holds every coupon, and setAdapterData puts it in place of the rows shown.
     */
    private void loadDatas(final boolean isRefush, String model, String valid, String order, String validOrder, String desc) {
        // -1 is the same no-network state onNetChange checks; only in that state is the request
        // skipped and the offline view shown.
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getNoUseCard(model, valid, order, validOrder, desc, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, net.solroto.okhttp.ResultModel model) {
                    // Spinners and state views are stopped before the rows change, whichever of
                    // refresh or load more started the request.
                    Tools.dismissWaitDialog();
                    if (mRecyclerview != null) {
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }
                    if (mRefeshLy != null) {
                        mRefeshLy.hideAll();
                    }
                    // list is replaced by the reply, so every position the adapter callbacks use
                    // now refers to these rows.
                    list = (List<Coupon>) model.getModelList();
                    if (isRefush) {
                        cardAdapter.clear();
                    }
                    if (list != null) {
                        // Earlier choices are laid onto rows with the same face value and expiry.
                        // The row's count is lowered by the chosen amount so stockOf can add it
                        // back: a server count of 20 with 6 chosen becomes count 14, selectCount 6
                        // and stock 20.
                        if (selectList.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < selectList.size(); j++) {
                                    if (selectList.get(j).getDenomination() == list.get(i).getDenomination() &&
                                            selectList.get(j).getExpire_time() == list.get(i).getExpire_time()) {
                                        list.get(i).setNum(selectList.get(j).getNum());
                                        list.get(i).setCount(list.get(i).getCount() - selectList.get(j).getSelectCount());
                                        list.get(i).setSelectCount(selectList.get(j).getSelectCount());
                                    }
                                }
                            }
                        }
                        cardAdapter.setAdapterData(list, null, false);
                    }
                    //判断是否还有数据
                    if (list != null && list.size() >= 10) {
                        //能够上拉加载
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(true);
                        }
                    } else {
                        // The empty view appears only for a refresh that returned nothing; an
                        // empty load-more reply just turns load more off.
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, true, true, false, "暂无优惠券", "您的优惠券还在路上，我们会定期向您发放", "", "", true);
                            buyTv.setVisibility(View.GONE);
                        }
                        if (mRecyclerview != null) {
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }

                @Override
                public void onFail(boolean isNetError, int code,
                                   String mssage) {
                    Tools.dismissWaitDialog();
                    // Any exception from the state views or the recycler is caught here, so a
                    // failure in them only prints a stack trace.
                    try {
                        if (NetUtil.getNetWorkState(getActivity()) == -1) {
                            mRefeshLy.showNetStateView();
                        } else {
                            mRefeshLy.showFailView();
                        }
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, Coupon.class);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRetryClick() {
        // Retry, pull refresh and load more all resend the current filter and sort fields; only
        // load more passes false, so the adapter is not cleared first.
        loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
    }

    @Override
    public void onRefresh() {
        loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
    }

    @Override
    public void onLoadMore() {
        loadDatas(false, money, expireTime, moneyOrder, expireOrder, descOrder);
    }

    /**
     * Server stock for a row; a reloaded row already has its restored selection taken from count.
     */
    private int stockOf(Coupon coupon) {
        return coupon.getCount() + coupon.getSelectCount();
    }

    public void clicks() {
        cardAdapter.setOnAddListener(new CardAdapter.OnAddListener() {
            @Override
            public void add(final int position, TextView cardNum, TextView giveNum, TextView
                    totalNum) {
                // The add callback tries one more per user: with stock 20 and 3 users, a shown 5
                // becomes 6 and leaves 20 - 18 = 2, which is accepted; a shown 6 becomes 7 and
                // leaves -1, which is refused with a toast.
                int pageCount = list.get(position).getCount();
                if (!TextUtils.isEmpty(cardNum.getText().toString())) {
                    int num = Integer.parseInt(cardNum.getText().toString()) + 1;
                    int total = stockOf(list.get(position)) - userCount * num;
                    if (total >= 0) {
                        giveNum.setVisibility(View.VISIBLE);
                        // A new Coupon copies the row's identity with the new all-user total, so
                        // selectList never shares objects with list. Any older entry with the same
                        // face value and expiry is removed before it is added.
                        Coupon mCoupon = new Coupon();
                        mCoupon.setSelectCount(userCount * num);
                        mCoupon.setNum(num);
                        mCoupon.setId(list.get(position).getId());
                        mCoupon.setCoupon_type(list.get(position).getCoupon_type());
                        mCoupon.setUse_type(list.get(position).getUse_type());
                        mCoupon.setNumber(list.get(position).getNumber());
                        mCoupon.setExpire_time(list.get(position).getExpire_time());
                        mCoupon.setDenomination(list.get(position).getDenomination());
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getDenomination() == list.get(position).getDenomination() && selectList.get(i).getExpire_time() == list.get(position).getExpire_time()) {
                                selectList.remove(i);
                            }
                        }
                        selectList.add(mCoupon);
                        cardNum.setText(String.valueOf(num));
                        // 已选 shows the total across users, 18 in the example, while the number
                        // field keeps the per-user 6.
                        giveNum.setText(Html.fromHtml("已选<font color=\"#fb5500\">" + userCount * num + "</font>张"));
                        totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + total + "</font>张"));
                        getCouponCount();
                        // addCoupons holds one entry per coupon id with the all-user total.
                        // coupons is then rebuilt from scratch and divided back by userCount, so
                        // each map's num is per user: 18 / 3 = 6.
                        for (int n = 0; n < addCoupons.size(); n++) {
                            if (addCoupons.get(n).getId().equals(list.get(position).getId())) {
                                addCoupons.remove(n);
                            }
                        }
                        GiveCardDetail mGiveCardDetail = new GiveCardDetail();
                        mGiveCardDetail.setId(list.get(position).getId());
                        mGiveCardDetail.setNum(userCount * num);
                        addCoupons.add(mGiveCardDetail);
                        coupons = new ArrayList<>();
                        for (int m = 0; m < addCoupons.size(); m++) {
                            Map<String, String> coupon = new HashMap<>();
                            coupon.put("id", addCoupons.get(m).getId());
                            coupon.put("num", "" + addCoupons.get(m).getNum() / userCount);
                            coupons.add(coupon);
                        }
                    } else {
                        ToastUtil.shortShowToast("不能超过最大张数");
                    }
                } else {
                    // An empty field is reset to 0 without choosing anything, so the next tap
                    // starts from 0.
                    cardNum.setText("0");
                }
            }
        });
        cardAdapter.setOnJianListener(new CardAdapter.OnJianListener() {
            @Override
            public void jian(int position, TextView cardNum, TextView giveNum, TextView totalNum) {
                if (!TextUtils.isEmpty(cardNum.getText().toString())) {
                    // Minus lowers the per-user count but never below 0: with stock 20 and 3
                    // users, 6 becomes 5 and the remaining shown is 20 - 15 = 5.
                    int num = Integer.parseInt(cardNum.getText().toString());
                    int pageCount = list.get(position).getCount();
                    if (num > 0) {
                        num = num - 1;
                    } else {
                        num = 0;
                    }
                    int total = stockOf(list.get(position)) - userCount * num;
                    // Only a field that read above 0 is recorded. Going from 1 to 0 replaces the
                    // entries with a count of 0 instead of removing them, so the id stays in
                    // coupons with num 0.
                    if (!TextUtils.isEmpty(cardNum.getText().toString()) && Integer.parseInt(cardNum.getText().toString()) > 0) {
                        cardNum.setText(String.valueOf(num));
                        if (num > 0) {
                            giveNum.setVisibility(View.VISIBLE);
                            giveNum.setText(Html.fromHtml("已选<font color=\"#fb5500\">" + userCount * num + "</font>张"));
                        } else {
                            giveNum.setVisibility(View.GONE);
                        }
                        Coupon mCoupon = new Coupon();
                        mCoupon.setSelectCount(userCount * num);
                        mCoupon.setNum(num);
                        mCoupon.setId(list.get(position).getId());
                        mCoupon.setCoupon_type(list.get(position).getCoupon_type());
                        mCoupon.setUse_type(list.get(position).getUse_type());
                        mCoupon.setNumber(list.get(position).getNumber());
                        mCoupon.setExpire_time(list.get(position).getExpire_time());
                        mCoupon.setDenomination(list.get(position).getDenomination());
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getDenomination() == list.get(position).getDenomination() && selectList.get(i).getExpire_time() == list.get(position).getExpire_time()) {
                                selectList.remove(i);
                            }
                        }
                        selectList.add(mCoupon);
                        getCouponCount();
                        for (int n = 0; n < addCoupons.size(); n++) {
                            if (addCoupons.get(n).getId().equals(list.get(position).getId())) {
                                addCoupons.remove(n);
                            }
                        }
                        GiveCardDetail mGiveCardDetail = new GiveCardDetail();
                        mGiveCardDetail.setId(list.get(position).getId());
                        mGiveCardDetail.setNum(userCount * num);
                        addCoupons.add(mGiveCardDetail);
                        coupons = new ArrayList<>();
                        for (int m = 0; m < addCoupons.size(); m++) {
                            Map<String, String> coupon = new HashMap<>();
                            coupon.put("id", addCoupons.get(m).getId());
                            coupon.put("num", "" + addCoupons.get(m).getNum() / userCount);
                            coupons.add(coupon);
                        }
                    } else {
                        giveNum.setVisibility(View.GONE);
                        cardNum.setText("0");
                    }
                    // Remaining is floored at 0 for display.
                    if (total > 0) {
                        totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + total + "</font>张"));
                    } else {
                        totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + 0 + "</font>张"));
                    }
                } else {
                    cardNum.setText("0");
                }
            }
        });
        cardAdapter.setOnNumChangeListener(new CardAdapter.OnNumChangeListener() {

            @Override
            public void numChange(int position, TextView cardNum, TextView giveNum, TextView
                    totalNum, CharSequence num) {
                // The typed-number path uses stock directly as pageCount, with nothing subtracted.
                int pageCount = stockOf(list.get(position));

                int inputNum = 0;
                // An empty field, or one containing a space, counts as 0 chosen: the entry
                // recorded below gets 0, and the whole stock is shown as remaining.
                if (TextUtils.isEmpty(num) || num.toString().contains(" ")) {
                    giveNum.setVisibility(View.GONE);
                    totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + pageCount + "</font>张"));
                } else {
                    inputNum = Integer.parseInt(num.toString().trim());
                    Pattern p = Pattern.compile("[0-9]*"); //正则表达式
                    Matcher m = p.matcher(num);
                    if (m.matches()) {
                        // The cap is pageCount divided by userCount, so the total across all users
                        // stays within stock.
                        if (Integer.parseInt(num.toString().trim()) > pageCount / userCount) {
                            // With stock 20 and 3 users the cap is 20 / 3 = 6, so typing 7
                            // rewrites the field to 6, and 6 is what gets recorded.
                            ToastUtil.shortShowToast("不能超过最大张数");
                            cardNum.setText("" + pageCount / userCount);
                            giveNum.setVisibility(View.GONE);
                            inputNum = pageCount / userCount;
                            totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + pageCount + "</font>张"));
                        } else {
                            // Within the cap, remaining is stock minus every user's share: stock
                            // 20, 3 users and a typed 4 give 20 - 12 = 8.
                            int page = pageCount - userCount * inputNum;
                            if (inputNum > 0) {
                                giveNum.setVisibility(View.VISIBLE);
                                giveNum.setText(Html.fromHtml("已选<font color=\"#fb5500\">" + userCount * inputNum + "</font>张"));
                            } else {
                                giveNum.setVisibility(View.GONE);
                            }
                            if (page > 0) {
                                totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + page + "</font>张"));
                            } else {
                                totalNum.setText(Html.fromHtml("剩余<font color=\"#fb5500\">" + 0 + "</font>张"));
                            }
                        }
                    }
                }
                // The entry is rewritten from inputNum on every path, so clearing the field
                // records 0 for this kind, just as add and minus record their counts.
                Coupon mCoupon = new Coupon();
                mCoupon.setSelectCount(userCount * inputNum);
                mCoupon.setNum(inputNum);
                mCoupon.setId(list.get(position).getId());
                mCoupon.setCoupon_type(list.get(position).getCoupon_type());
                mCoupon.setUse_type(list.get(position).getUse_type());
                mCoupon.setNumber(list.get(position).getNumber());
                mCoupon.setExpire_time(list.get(position).getExpire_time());
                mCoupon.setDenomination(list.get(position).getDenomination());
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getDenomination() == list.get(position).getDenomination() && selectList.get(i).getExpire_time() == list.get(position).getExpire_time()) {
                        selectList.remove(i);
                    }
                }
                selectList.add(mCoupon);
                getCouponCount();

                for (int n = 0; n < addCoupons.size(); n++) {
                    if (addCoupons.get(n).getId().equals(list.get(position).getId())) {
                        addCoupons.remove(n);
                    }
                }
                GiveCardDetail mGiveCardDetail = new GiveCardDetail();
                mGiveCardDetail.setId(list.get(position).getId());
                mGiveCardDetail.setNum(userCount * inputNum);
                addCoupons.add(mGiveCardDetail);
                // Rebuilt in full as in add and minus, so the body always mirrors addCoupons.
                coupons = new ArrayList<>();
                for (int s = 0; s < addCoupons.size(); s++) {
                    Map<String, String> coupon = new HashMap<>();
                    coupon.put("id", addCoupons.get(s).getId());
                    coupon.put("num", "" + addCoupons.get(s).getNum() / userCount);
                    coupons.add(coupon);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here too restores the @Bind fields after onDestroyView's unbind has cleared
        // them, since initRootView binds only on its first inflate.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open popup would outlive the view, so it is dismissed and the tab reset to closed.
        // unbind then clears the @Bind fields, so callbacks that arrive later find them null.
        if (selectPopupWindow != null) {
            selectPopupWindow.dismiss();
            selectImg.setBackgroundResource(R.drawable.select_up);
            isSelected = true;
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.low_price, R.id.high_price, R.id.exprise_price, R.id.select, R.id.give_btn, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.low_price:
                // Each sort tab colours itself get_num and the others cancle, clears both filters
                // and the other order fields, and reloads from scratch; low to high sends
                // denomination with no desc, and high to low adds desc.
                selectBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                lowPrice.setTextColor(getResources().getColor(R.color.get_num));
                highPrice.setTextColor(getResources().getColor(R.color.cancle));
                expirePrice.setTextColor(getResources().getColor(R.color.cancle));
                money = "";
                expireTime = "";
                expireOrder = "";
                descOrder = "";
                moneyOrder = "denomination";
                loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                if (selectPopupWindow != null) {
                    selectPopupWindow.dismiss();
                    selectImg.setBackgroundResource(R.drawable.select_up);
                    isSelected = true;
                }
                break;
            case R.id.high_price:
                selectBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                lowPrice.setTextColor(getResources().getColor(R.color.cancle));
                highPrice.setTextColor(getResources().getColor(R.color.get_num));
                expirePrice.setTextColor(getResources().getColor(R.color.cancle));
                money = "";
                expireTime = "";
                expireOrder = "";
                moneyOrder = "denomination";
                descOrder = "desc";
                loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                if (selectPopupWindow != null) {
                    selectPopupWindow.dismiss();
                    selectImg.setBackgroundResource(R.drawable.select_up);
                    isSelected = true;
                }
                break;
            case R.id.exprise_price:
                selectBtnTv.setTextColor(getResources().getColor(R.color.cancle));
                lowPrice.setTextColor(getResources().getColor(R.color.cancle));
                highPrice.setTextColor(getResources().getColor(R.color.cancle));
                expirePrice.setTextColor(getResources().getColor(R.color.get_num));
                money = "";
                expireTime = "";
                moneyOrder = "";
                descOrder = "";
                // Sorting by expiry clears the face-value order, so only one order field is sent.
                expireOrder = "expire_time";
                loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                if (selectPopupWindow != null) {
                    selectPopupWindow.dismiss();
                    selectImg.setBackgroundResource(R.drawable.select_up);
                    isSelected = true;
                }
                break;
            case R.id.select:
                selectBtnTv.setTextColor(getResources().getColor(R.color.get_num));
                lowPrice.setTextColor(getResources().getColor(R.color.cancle));
                highPrice.setTextColor(getResources().getColor(R.color.cancle));
                expirePrice.setTextColor(getResources().getColor(R.color.cancle));
                // isSelected true means the popup is closed, so this tap opens it; otherwise the
                // tap closes it. The flag flips either way.
                if (isSelected) {
                    selectImg.setBackgroundResource(R.drawable.select_down);
                    select();
                } else if (selectPopupWindow != null) {
                    selectPopupWindow.dismiss();
                    selectImg.setBackgroundResource(R.drawable.select_up);
                }
                isSelected = isSelected ? false : true;
                break;
            case R.id.give_btn:
                Tools.showDialog(getActivity());
                // coupons is the per-user body built by the adapter callbacks; it is logged entry
                // by entry before sending.
                for (int i = 0; i < coupons.size(); i++) {
                    Log.e("===couponcount---", coupons.get(i).get("num"));
                }
                NetUtils.getInstance().giveCard(userIds, coupons, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, net.solroto.okhttp.ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("赠送成功");
                        // On success all choices are dropped and the bar margin removed, then the
                        // list reloads with the current filters, so the rows show fresh server
                        // counts with nothing chosen.
                        selectList.clear();
                        addCoupons.clear();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                , ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, 0, 0);
                        mRefeshLy.setLayoutParams(params);
                        // If the view was unbound while the request ran, the method stops here
                        // without touching couponLayout or reloading.
                        if (couponLayout == null) {
                            return;
                        }
                        couponLayout.setVisibility(View.GONE);
                        loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                    }

                    @Override
                    public void onFail(boolean isNetError, int code, String mssage) {
                        // On failure only the dialog closes; the choices stay, so the user can
                        // send again.
                        Tools.dismissWaitDialog();
                    }
                }, null);
                break;
        }
    }

    private void select() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order, null);
        // The popup spans the width and the screen height less 114dp, and sits at the top right
        // 120dp down. It takes no focus and does not close on outside touches, so only grayBg and
        // the two buttons close it.
        selectPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getHeight(getActivity()) - AppUtil.dip2px(getActivity(), 114), true);
        selectPopupWindow.setFocusable(false);
        selectPopupWindow.setOutsideTouchable(false);
        selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        selectPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.RIGHT, 0, AppUtil.dip2px(getActivity(), 120));
        // The popup's views must be found before the listeners below use these fields.
        selectfindView(view);
        // The label starts at today's date, but birthday keeps its earlier value until the picker
        // returns a date.
        selectTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        selectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = "2016-01-01";
                String end = "2030-01-01";
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date startDate = df.parse(s);
                    Date endData = df.parse(end);
                    new AlertDatePicker.Builder(getActivity())
                            .setCancelable(true)
                            .setCancelColor(getResources().getColor(R.color.bind_phone_num))
                            .setCancelSize(15)
                            .setTitle("")
                            .setConfirmColor(getResources().getColor(R.color.get_num))
                            .setConfirmSize(15)
                            .setDate(startDate, endData)
                            .setDateSelectListener(new AlertDatePicker.OnDateSelectListener() {
                                @Override
                                public void endSelect(Date selectDate, String selectDateStr,
                                                      boolean isCancel) {
                                    String selectStr = df.format(selectDate);
                                    // The picked date becomes the expiry filter in milliseconds,
                                    // and the label shows it in the same pattern.
                                    birthday = selectDate.getTime();
                                    selectTime.setText(selectStr);
                                }
                            }).show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Five fixed face values; select true here means not yet chosen, and each tap flips it.
        final List<PriceEntity> prices = new ArrayList<>();
        PriceEntity priceEntity = new PriceEntity();
        priceEntity.setPrice("1");
        priceEntity.setSelect(true);
        prices.add(priceEntity);
        PriceEntity priceEntity01 = new PriceEntity();
        priceEntity01.setPrice("5");
        priceEntity01.setSelect(true);
        prices.add(priceEntity01);
        PriceEntity priceEntity02 = new PriceEntity();
        priceEntity02.setPrice("10");
        priceEntity02.setSelect(true);
        prices.add(priceEntity02);
        PriceEntity priceEntity03 = new PriceEntity();
        priceEntity03.setPrice("20");
        priceEntity03.setSelect(true);
        prices.add(priceEntity03);
        PriceEntity priceEntity04 = new PriceEntity();
        priceEntity04.setPrice("50");
        priceEntity04.setSelect(true);
        prices.add(priceEntity04);
        selectAdapter = new SelectTagAdapter(getActivity());
        mSelectView.setAdapter(selectAdapter);
        selectAdapter.onlyAddAll(prices);
        selectAdapter.notifyDataSetChanged();

        grayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelected = true;
                selectPopupWindow.dismiss();
                selectImg.setBackgroundResource(R.drawable.select_up);
            }
        });

        // selectprices starts empty for each popup, so tags chosen in an earlier popup are not
        // carried over.
        selectprices = new ArrayList<>();
        selectAdapter.setOnSelectListener(new SelectTagAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, TextView select) {
                // A tap on a free tag adds it to selectprices and highlights it; a tap on a chosen
                // tag removes it and restores the plain look. Tapping 5, then 20, leaves [5, 20].
                if (prices.get(position).isSelect()) {
                    selectprices.add(prices.get(position));
                    select.setBackgroundResource(R.drawable.selected_item_bg);
                    select.setTextColor(getResources().getColor(R.color.get_num));
                    prices.get(position).setSelect(false);
                } else {
                    selectprices.remove(prices.get(position));
                    select.setBackgroundResource(R.drawable.select_item_bg);
                    select.setTextColor(getResources().getColor(R.color.title_content));
                    prices.get(position).setSelect(true);
                }
            }
        });

        selectCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = true;
                selectImg.setBackgroundResource(R.drawable.select_up);
                // Cancel shows the current rows again, then clears every filter and order field
                // and reloads.
                if (listSelect != null) {
                    listSelect.clear();
                    listSelect = null;
                }
                cardAdapter.setAdapterData(list, null, false);
                cardAdapter.notifyDataSetChanged();
                money = "";
                expireTime = "";
                moneyOrder = "";
                descOrder = "";
                expireOrder = "";
                loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                selectPopupWindow.dismiss();
                selectImg.setBackgroundResource(R.drawable.select_up);
            }
        });

        selectSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = true;
                selectImg.setBackgroundResource(R.drawable.select_up);
                StringBuilder builder = new StringBuilder();
                // Chosen values are joined with commas and the last comma cut off, so [5, 20]
                // sends money "5,20"; with no tag chosen, money is sent empty.
                for (int i = 0; i < selectprices.size(); i++) {
                    builder.append(selectprices.get(i).getPrice() + ",");
                }
                if (!TextUtils.isEmpty(builder)) {
                    String selectCollect = builder.substring(0, builder.length() - 1);
                    Log.e("------selectCollect---", selectCollect);
                    money = selectCollect;
                } else {
                    money = "";
                }
                // String.valueOf of a long is never empty, so expireTime always gets birthday's
                // milliseconds, which are 0 if no date was ever picked.
                if (!TextUtils.isEmpty(String.valueOf(birthday))) {
                    expireTime = String.valueOf(birthday);
                } else {
                    expireTime = "";
                }
                moneyOrder = "";
                descOrder = "";
                expireOrder = "";
                loadDatas(true, money, expireTime, moneyOrder, expireOrder, descOrder);
                // money and expireTime are cleared right after the request, so a later refresh,
                // retry or load more sends no filter.
                money = "";
                expireTime = "";
                selectPopupWindow.dismiss();
                selectImg.setBackgroundResource(R.drawable.select_up);
            }
        });
    }

    private void selectfindView(View view) {
        // Fills the popup fields from its newly inflated view; select() calls this before wiring
        // their listeners.
        mSelectView = (GridView) view.findViewById(R.id.priceView);
        selectTime = (TextView) view.findViewById(R.id.select_time);
        selectCancle = (TextView) view.findViewById(R.id.select_cancle);
        selectSure = (TextView) view.findViewById(R.id.select_sure);
        grayBg = (RelativeLayout) view.findViewById(R.id.gray_bg);
    }
}
