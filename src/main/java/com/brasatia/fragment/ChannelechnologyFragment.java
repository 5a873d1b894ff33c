/*
 * One page of the channel tab: a paged list of ChanneList items fetched with NetUtils.channelList
 * and filtered by the "type" argument. Page 1 is loaded on every resume when online, and also from
 * getAdapter. Refresh and retry reset pageNum to 1, while load-more increments it before loading.
 * loadDatas rolls pageNum back when a load-more cannot complete. A refresh replaces the adapter
 * contents and a load-more appends to them. Further loading stays enabled while a page returns at
 * least 10 items.
 */
package com.brasatia.fragment;

import android.view.View;

import com.brasatia.R;
import com.brasatia.adapter.ChannelTchnologyAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ChanneList;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 频道Fragment
 */
public class ChannelechnologyFragment extends BaseListFragment {
    private String type;
    /**
     * Read from the arguments in getAdapter and passed to ChannelTchnologyAdapter.
     */
    private boolean channel=false;
    

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setTitleTv("频道");
        // The back button is hidden because this list is shown as tab content.
        backImg.setVisibility(View.GONE);
    }

    @Override
	public void onResume() {
    	super.onResume();
//    	Umeng统计
		MobclickAgent.onPageStart("频道"); // 统计页面("MainScreen"为页面名称，可自定义)
		MobclickAgent.onResume(MyApplication.context);          //统计时长
		/**
    	 * 请求网络
    	 */
		boolean netConnect = isNetConnect();
		if (netConnect) {
			// Every resume while connected reloads from page 1, replacing the list.
			pageNum = 1;
			loadDatas(true);
		} else {
			if (mRefeshLy != null) {
				mRefeshLy.showNetStateView();
			}
		}
     
    }

	@Override
	public void onPause() {
		super.onPause();
//		Umeng统计
		MobclickAgent.onPageEnd("频道"); // （仅有Activity的应用中SDK自动调用不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
		MobclickAgent.onPause(MyApplication.context);
	}
	protected MyBaseAdapter getAdapter() {
    	// type is read before loadDatas because it is sent as the list filter. Without arguments,
    	// type stays null and no load starts from here.
    	if(getArguments() != null){
    		channel=getArguments().getBoolean("channel");
    		type=getArguments().getString("type");
    		loadDatas(true);
    	}
        ChannelTchnologyAdapter adapter = new ChannelTchnologyAdapter(getActivity(),null,channel);
        return adapter;
    }

    @Override
    protected int getLineNum() {
        return 1;
    }


    @Override
    public void initData() {

    }


	@Override
	public void onNetChange(int netMobile) {
		super.onNetChange(netMobile);
		// 如果网络未连接 显示网络连接提示
		if (netMobile == -1) {
			if (mRefeshLy != null) {
				mRefeshLy.showNetStateView();
			}
		}
	}

	/**
     * 获取频道列表
     *
     * @param isRefush
     */
    private void loadDatas(final boolean isRefush){
		// Offline: a load-more has already incremented pageNum, so it is decremented to retry the
		// same page later. Both the refresh and load-more indicators are stopped.
		if (NetUtil.getNetWorkState(getActivity()) == -1) {// 网络不可用
			if (!isRefush) {
				pageNum--;
			}
			if (mRefeshLy != null) {
				mRefeshLy.showNetStateView();
			}
			mRecyclerview.loadMoreComplete();
			mRecyclerview.refreshComplete();
			return;
		}
    	Tools.showDialog(getActivity());
    	// Page number and page size are sent as strings, and ChanneList.class tells the callback
    	// how to parse the list.
    	NetUtils.getInstance().channelList(pageNum + "", PAEG_SIZE + "", type,null,new NetCallBack() {
			@Override
			public void onSuccess(String response, String message, ResultModel model) {
				Tools.dismissWaitDialog();
        		AppLog.e("==============成功================="+message);
				mRecyclerview.loadMoreComplete();
		    	mRecyclerview.refreshComplete();
		    	mRefeshLy.hideAll();
		    	List<ChanneList> list = (List<ChanneList>) model.getModelList();
		    	// Only a refresh clears the adapter. Load-more results are appended.
		    	if(isRefush){
	        		adapter.clear();
	        	}
	        	adapter.append(list);
	        	
	        	// A full page of 10 or more items keeps load-more on. For example, 10 items enable
	        	// it and 7 disable it.
	        	if(list != null && list.size() >= 10){
	        		mRecyclerview.setLoadingMoreEnabled(true);
	        	}else{
	        		if(isRefush){
						// The empty view is shown only when a refresh returns nothing. An empty
						// load-more page just turns off further loading.
						if (list == null || list.size() == 0) {
							mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false,
									false, false, "", "", "", "暂时还没有呀！", false);
						}
	        		}
	        		mRecyclerview.setLoadingMoreEnabled(false);
	        	}
			}
			
			@Override
			public void onFail(boolean dataError, int errorCode, String message) {
				Tools.dismissWaitDialog();
        		AppLog.e("=============失败=================="+message);
				ToastUtil.shortShowToast(message);
				// Undoes the increment from onLoadMore so the failed page is requested again.
				if (!isRefush) {
					pageNum--;
				}
				final int netState = NetUtil.getNetWorkState(getActivity());
				// The UI calls are wrapped so an exception here, for example with views already
				// gone, does not escape the callback.
				try {
					if(netState == -1){
						mRefeshLy.showNetStateView();
					}else{
						mRefeshLy.showFailView();
					}
					mRecyclerview.loadMoreComplete();
			    	mRecyclerview.refreshComplete();
				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		},ChanneList.class);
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
		// pageNum is incremented before loading, and loadDatas reverts it if the request is
		// skipped or fails.
		pageNum++;
		loadDatas(false);
	}
}
