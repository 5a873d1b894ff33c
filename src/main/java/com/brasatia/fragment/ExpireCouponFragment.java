/*
 * Shows a paged list of coupons, loading each page over the network and appending it to a
 * NoUserCouponAdapter. The isUser argument picks the endpoint: getUserCoupon or getCardList. Both
 * responses are parsed into CouponEntity, and the page is read from
 * getMapNoDate().getCouponNoDate(). Resume, refresh and retry reset pageNum to 1 and replace the
 * adapter contents. Load-more raises pageNum first and rolls it back if the request can't run or
 * fails. The adapter's clear action posts a clear request and then refreshes the list.
 */
package com.brasatia.fragment;

import com.brasatia.R;
import com.brasatia.adapter.NoUserCouponAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.Coupon;
import com.brasatia.entity.CouponEntity;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class ExpireCouponFragment extends BaseListFragment {
	/**
	 * Holds only the most recent page, overwritten on each success; the items built up across
	 * pages live in the adapter.
	 */
	List<Coupon> list=new ArrayList<Coupon>();
	private CouponEntity mCouponEntity;
	List<Coupon> allList;
	/**
	 * Read from the arguments in both getAdapter and setHeadViews; loadDatas uses it to choose the
	 * endpoint.
	 */
	private boolean isUser=false;

	@Override
	public void initData() {
		
	}


	/**
	 * Reloads from page 1 every time the fragment resumes with a connection, so the list never
	 * shows stale pages after returning. Analytics page tracking starts here and is ended in
	 * onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的优惠券（已过期）");
		MobclickAgent.onResume(MyApplication.context);
		boolean connect = isNetConnect();
		if (connect) {
			pageNum = 1;
			loadDatas(true);
		} else {
			if (mRefeshLy!=null){
				mRefeshLy.showNetStateView();
			}
		}

	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的优惠券（已过期）");
		MobclickAgent.onPause(MyApplication.context);
	}
	/**
	 * Only a state of -1 changes the view, to the network-state view; a reconnect does not reload
	 * by itself.
	 */
	@Override
	public void onNetChange(int netMobile) {
		super.onNetChange(netMobile);
		if (netMobile==-1){
			if (mRefeshLy!=null){
				mRefeshLy.showNetStateView();
			}
		}
	}
	@Override
	protected boolean isHaveHead() {
		return false;
	}

	@Override
	protected void setHeadViews() {
		mRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
		mRefeshLy.setBackgroundColor(getResources().getColor(R.color.white));
		// getArguments() is dereferenced directly, so the fragment has to be created with an
		// arguments bundle.
		isUser=getArguments().getBoolean("isUser", false);
	}

	@Override
	protected MyBaseAdapter getAdapter() {
		isUser = getArguments().getBoolean("isUser",false);
		NoUserCouponAdapter adapter=new NoUserCouponAdapter(getActivity(), null,false,2,isUser);
		adapter.setOnClearListener(new NoUserCouponAdapter.OnClearListener() {
			@Override
			public void clearCard() {
				Tools.showDialog(getActivity());
				// On success the list is reloaded from page 1 through onRefresh, so it reflects
				// the cleared state; on failure the server message is shown and the list is left
				// as it was.
				NetUtils.getInstance().clearCard("3", new NetCallBack() {
					@Override
					public void onSuccess(String response, String mssage, ResultModel model) {
						Tools.dismissWaitDialog();
						ToastUtil.shortShowToast("清除成功");
						onRefresh();
					}

					@Override
					public void onFail(boolean dataError, int errorCode, String mssage) {
						Tools.dismissWaitDialog();
						ToastUtil.shortShowToast(mssage);
					}
				},null);
			}
		});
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
		// The page is advanced before the request so loadDatas asks for the next page; loadDatas
		// decrements it again if the request cannot run or fails.
		pageNum += 1;
		loadDatas(false);
	}

	/**
	 * isRefush true replaces the adapter contents with the response, false appends to them.
	 * Connectivity is checked before any request is sent.
	 */
	private void loadDatas(final boolean isRefush) {
		if (NetUtil.getNetWorkState(getActivity()) == -1) {
			if (!isRefush) {
				// Undoes onLoadMore's increment: pageNum goes 2 to 3 in onLoadMore and back to 2
				// here, so the next load-more asks for page 3 again.
				pageNum--;
			}
			if (mRefeshLy!=null){
				mRefeshLy.showNetStateView();
			}
			// Both spinners are stopped whichever gesture started the load, so neither stays
			// stuck.
			mRecyclerview.loadMoreComplete();
			mRecyclerview.refreshComplete();
			return;
		}

		if(isUser){
			Tools.showDialog(getActivity());
			NetUtils.getInstance().getUserCoupon(""+pageNum,""+PAEG_SIZE, new NetCallBack() {
				@Override
				public void onSuccess(String response, String mssage, ResultModel model) {
					Tools.dismissWaitDialog();
					// Guards the view calls against failing, for example when the views are no
					// longer available.
					try{
						mRecyclerview.loadMoreComplete();
						mRecyclerview.refreshComplete();
						mRefeshLy.hideAll();
					}catch (Exception e){
						e.printStackTrace();
					}
					mCouponEntity=(CouponEntity) model.getModel();
					list = mCouponEntity.getMapNoDate().getCouponNoDate();
					if (isRefush) {
						// Clearing waits for the response, so the old items stay visible until the
						// new first page arrives.
						adapter.clear();
					}
					if (list!=null) {
						adapter.append(list );
					}
					// Load-more stays on only when this page has at least 10 items; a shorter page
					// is taken as the last one. Example: 10 items keeps it on, 7 turns it off.
					if (list!=null&&list.size()>=10){
						if (mRecyclerview!=null){
							mRecyclerview.setLoadingMoreEnabled(true);
						}
					}else {
						// The empty view appears only when a refresh returns nothing; an empty
						// load-more page just turns loading off and keeps the items already shown.
						if (isRefush&&(list==null||list.size()==0)){
							mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none,false,false,false,
									"","","", " 暂无已过期优惠券",false);
						}
						if (mRecyclerview!=null){
							mRecyclerview.setLoadingMoreEnabled(false);
						}
					}
				}
				@Override
				public void onFail(boolean dataError, int errorCode, String mssage) {
					Tools.dismissWaitDialog();
					if (!isRefush) {
						pageNum--;
					}
					try{
						// The network state is checked again at failure time to choose between the
						// no-network view and the generic failure view.
						int netWorkState = NetUtil.getNetWorkState(getActivity());
						if(netWorkState==-1){
							mRefeshLy.showNetStateView();
						}else {
							mRefeshLy.showFailView();
						}
						mRecyclerview.loadMoreComplete();
						mRecyclerview.refreshComplete();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			},CouponEntity.class);
		}else {
			Tools.showDialog(getActivity());
			// Same handling as the user branch, except that page numbers are passed as ints, and
			// failures are also logged and shown as a toast.
			NetUtils.getInstance().getCardList(pageNum,PAEG_SIZE, new NetCallBack() {
				@Override
				public void onSuccess(String response, String mssage, ResultModel model) {
					Tools.dismissWaitDialog();
					AppLog.e("=============="+"成功"+"=================" + mssage);
					try{
						mRecyclerview.loadMoreComplete();
						mRecyclerview.refreshComplete();
						mRefeshLy.hideAll();
					}catch (Exception e){
						e.printStackTrace();
					}
					mCouponEntity=(CouponEntity) model.getModel();
					list = mCouponEntity.getMapNoDate().getCouponNoDate();
					if (isRefush) {
						adapter.clear();
					}
					if (list!=null) {
						adapter.append(list );
					}
					if (list!=null&&list.size()>=10){
						if (mRecyclerview!=null){
							mRecyclerview.setLoadingMoreEnabled(true);
						}
					}else {
						if (isRefush&&(list==null||list.size()==0)){
							mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none,false,false,false,
									"","","", " 暂无已过期优惠券",false);
						}
						if (mRecyclerview!=null){
							mRecyclerview.setLoadingMoreEnabled(false);
						}
					}
				}
				@Override
				public void onFail(boolean dataError, int errorCode, String mssage) {
					Tools.dismissWaitDialog();
					AppLog.e("=============失败"+"=================" + mssage);
					ToastUtil.shortShowToast(mssage);
					// Rolls back the load-more increment so a retry requests the same page.
					if (!isRefush) {
						pageNum--;
					}
					int netWorkState = NetUtil.getNetWorkState(getActivity());
					try{
						if(netWorkState==-1){
							mRefeshLy.showNetStateView();
						}else {
							mRefeshLy.showFailView();
						}
						mRecyclerview.loadMoreComplete();
						mRecyclerview.refreshComplete();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			},CouponEntity.class);
		}
	}


}
