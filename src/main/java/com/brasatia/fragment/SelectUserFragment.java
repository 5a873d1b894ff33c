/*
 * Shows a pull-to-refresh list of users fetched page by page from getAlreadyUser, lets the user
 * tick rows, and passes the ticked users' ids on to the coupon selection screen. initRootView
 * inflates and caches the root view and looks up its child views. setViews connects the
 * XRecyclerView to a ShoppingCartAdapter and registers this fragment for refresh, load-more, retry
 * and check callbacks, and initData starts the first load. Every fetch goes through loadDatas,
 * where pageNum and the refresh flag decide what is requested and whether the adapter is cleared.
 * Ticks go through checkGroup or the select-all toggle into statistics, which maintains
 * checkedUsers and writes the joined ids into countTv, the text that is later sent on.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.ShoppingCartAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.GiveUserModel;
import com.brasatia.entity.SureUserModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.applibrary.wight.RefreshLayout;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

public class SelectUserFragment extends AppBaseFragment implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener, ShoppingCartAdapter.CheckInterface {

    @Bind(R.id.search_user)
    LinearLayout searchUser;
    @Bind(R.id.select_btn_tv)
    TextView selectBtnTv;
    @Bind(R.id.count_tv)
    TextView countTv;
    public TextView buyTv;
    /**
     * 可滚动的界面容器中的头部试图，放轮播之类的控件
     */
    RelativeLayout mHeadView;
    /**
     * 可滚动的界面容器，一般放RecyclerView
     */
    protected XRecyclerView mRecyclerview;
    /**
     * 主要用于出错、加载、空数据的填充
     */
    protected RefreshLayout mRefeshLy;
    /**
     * One-based page index sent to the server; refresh, retry and initData reset it to 1, and
     * onLoadMore raises it.
     */
    private int pageNum = 1;
    /**
     * Holds only the rows from the most recent successful response, and checkGroup, statistics and
     * the select-all toggle all index into this list.
     */
    private List<GiveUserModel> users;
    private SureUserModel mSureUserModel;
    /**
     * Page size sent with each getAlreadyUser request.
     */
    protected static int PAEG_SIZE = 10;

    public LinearLayout passLayout;
    public TextView passClear;
    public XRecyclerView passRecycle;
    public  LinearLayout selectLayout;
    public TextView lowPrice;
    public TextView highPrice;
    public TextView expirePrice;
    public RelativeLayout select;
    private ImageView selectImg;
    private TextView nextTv;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Selected users collected across responses; contains is used before each add, so
     * GiveUserModel equality decides what counts as the same user.
     */
    private List<GiveUserModel> checkedUsers = new ArrayList<>();
    private double totalPrice = 0.00;
    /**
     * Number of ticked rows in users, recounted from zero by every statistics call.
     */
    private int totalCount = 0;
    @Override
    public View initRootView() {
        // A cached root view is reused, but it must first be detached from its old parent, because
        // a view with a parent cannot be added to another container.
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

            passLayout = (LinearLayout) rootView.findViewById(R.id.my_card_layout) ;
            passClear = (TextView) rootView.findViewById(R.id.my_pass_clear);
            passRecycle = (XRecyclerView) rootView.findViewById(R.id.pass_recyclerview);

            buyTv = (TextView) rootView.findViewById(R.id.wonderful_buy) ;
            selectLayout = (LinearLayout) rootView.findViewById(R.id.select_layout);
            lowPrice = (TextView) rootView.findViewById(R.id.low_price);
            highPrice = (TextView) rootView.findViewById(R.id.high_price);
            expirePrice = (TextView) rootView.findViewById(R.id.exprise_price);
            select = (RelativeLayout) rootView.findViewById(R.id.select);
            selectImg = (ImageView) rootView.findViewById(R.id.select_btn_img);
            nextTv = (TextView) rootView.findViewById(R.id.next_tv);
            // The text of nextTv also serves as the toggle state: onViewClicked compares it
            // against the select-all and cancel labels.
            nextTv.setVisibility(View.VISIBLE);
            nextTv.setText("全选");
        }
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("选择用户");
        searchUser.setVisibility(View.GONE);
        // A staggered grid with a single vertical span lays out its rows like a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingListener(this);
        mRefeshLy.setRetryListener(this);
        // Load-more stays off until loadDatas receives a full page.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(true);
        shoppingCartAdapter=new ShoppingCartAdapter(getActivity());
        // The adapter reports tick changes back through checkGroup.
        shoppingCartAdapter.setCheckInterface(this);
        mRecyclerview.setAdapter(shoppingCartAdapter);
    }

    @Override
    public void initData() {
        boolean netConnect = isNetConnect();
        // When offline, the net-state view is shown and no request is made; onRetryClick or a
        // pull-to-refresh loads later.
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
    }

    /**
     * 网络状态改变时 当时为无网络状态 显示无网络缺省图
     *
     * @param netMobile -1 无网
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only the loss of network is handled; regaining it does not start a load here.
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
        }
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
        // The page number is raised before the request and is rolled back if the request
        // fails.
        pageNum = pageNum + 1;
        loadDatas(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择用户");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择用户");
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * Fetches page pageNum; isRefush true means the list is replaced, false means rows are added
     * for load-more. Callers set pageNum before calling.
     */
    private void loadDatas(final boolean isRefush) {
        if (NetUtil.getNetWorkState(getActivity()) == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
            }
            if (mRecyclerview != null) {
                mRecyclerview.refreshComplete();
                mRecyclerview.loadMoreComplete();
            }
            // Undoes the increment made by onLoadMore, so the next attempt asks for the same page,
            // e.g. pageNum 2 becomes 3 in onLoadMore, then goes back to 2 here.
            if (!isRefush) {
                pageNum = pageNum - 1;
            }
            return;
        }
        // The wait dialog is dismissed in both onSuccess and onFail.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().getAlreadyUser(pageNum, PAEG_SIZE, new NetCallBack() {
            @Override
            public void onSuccess(String url, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                if (mRecyclerview != null){
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                }
                if (mRefeshLy != null){
                    mRefeshLy.hideAll();
                }

                // The cast relies on SureUserModel.class, passed as the last argument, being the
                // type the response is parsed into.
                mSureUserModel= (SureUserModel) resultModel.getModel();
                users=mSureUserModel.getResult();
                // On refresh the adapter is emptied before the new rows are set; checkedUsers is
                // not cleared, so selections from earlier responses are kept.
                if (isRefush) {
                    shoppingCartAdapter.clear();
                }
                if (users!=null){
                    shoppingCartAdapter.setShoppingCartBeanList(users);
                    // Rows the server already marks as checked join the selection, and the
                    // contains check stops a repeated refresh from adding them twice.
                    for (int m=0;m<users.size();m++){
                        if (users.get(m).isChecked() && !checkedUsers.contains(users.get(m))){
                            checkedUsers.add(users.get(m));
                        }
                    }
                }
                // The next-step button is visible whenever at least one user is selected,
                // including users selected on earlier responses.
                if (checkedUsers.size()>0){
                    buyTv.setVisibility(View.VISIBLE);
                    buyTv.setText("下一步");
                }else {
                    buyTv.setVisibility(View.GONE);
                }
                /* 根据返回值可以判断出是否加载更多 数据小于每页显示数时 可以不显示加载更多布局 */
                if (users != null && users.size() >= 10) {
                    if (mRecyclerview != null){
                        mRecyclerview.setLoadingMoreEnabled(true);
                    }
                } else {
                    // The empty view appears only for a refresh that returns no rows; an empty
                    // load-more page just turns load-more off. For example, 10 rows enable
                    // load-more, while 7 rows disable it.
                    if (isRefush && (users == null || users.size() == 0)) {
                        mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "您暂时还没有认证用户！", false);
                    }
                    if (mRecyclerview != null){
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onFail(boolean isNetError, int errorCode, String exceptionMsg) {
                Tools.dismissWaitDialog();
                // Same rollback as in the offline branch, so a failed load-more does not skip a
                // page.
                if (!isRefush) {
                    pageNum = pageNum - 1;
                }
                // mRefeshLy and mRecyclerview are used here without null checks, and any exception
                // they throw is only printed.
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
        }, SureUserModel.class);
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        users.get(position).setChecked(isChecked);
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();

    }

    /**
     * Rebuilds the selection from the checked flags in users: newly ticked rows are added and
     * unticked rows are removed, while selected users not in users stay untouched. Then it joins
     * the selected ids with a trailing comma, e.g. ids 3 and 8 give "3,8,", and shows the result
     * in countTv.
     */
    public void statistics() {
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < users.size(); i++) {
            GiveUserModel shoppingCartBean = users.get(i);
            if (shoppingCartBean.isChecked()) {
                totalCount++;
                if (!checkedUsers.contains(shoppingCartBean)){
                    checkedUsers.add(shoppingCartBean);
                }
            } else {
                if (checkedUsers.contains(shoppingCartBean)){
                    checkedUsers.remove(shoppingCartBean);
                }
            }
        }
        StringBuilder sb=new StringBuilder();
        for (int m=0;m<checkedUsers.size();m++){
            sb.append(checkedUsers.get(m).getId()+",");
        }
        countTv.setText(sb.toString());
        if (checkedUsers.size()>0){
            buyTv.setVisibility(View.VISIBLE);
            buyTv.setText("下一步");
        }else {
            buyTv.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound again, and onDestroyView unbinds it, which
        // nulls the three bound fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.wonderful_buy,R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wonderful_buy:
                Bundle mBundle = new Bundle();
                mBundle.putString("userNum",countTv.getText().toString());
                ContainerActivity.startActivity(getActivity(), SelectCouponFragment.class, mBundle);
                break;
            case R.id.next_tv:
                // users stays null until the first successful load, so the toggle does nothing
                // before then.
                if (users != null && !TextUtils.isEmpty(nextTv.getText().toString().trim())){
                    // Select-all acts only on the current page and then rebuilds the selection
                    // through statistics.
                    if (nextTv.getText().toString().trim().equals("全选")){
                        StringBuilder sb=new StringBuilder();
                        for (int i = 0; i < users.size(); i++) {
                            users.get(i).setChecked(true);
                            sb.append(users.get(i).getId()+",");
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                        statistics();
                        // The label switches to the cancel text so that the next tap on nextTv
                        // unticks all rows.
                        nextTv.setText("取消");
                        buyTv.setVisibility(View.VISIBLE);
                        buyTv.setText("下一步");
                    }else if (nextTv.getText().toString().trim().equals("取消")){
                        for (int i = 0; i < users.size(); i++) {
                            users.get(i).setChecked(false);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                        // Once the rows are unticked, statistics hides buyTv if no selection from
                        // other responses remains.
                        statistics();
                        nextTv.setText("全选");
                    }
                }
                break;
        }
    }
}
