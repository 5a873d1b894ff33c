/*
 * Lists a teacher's videos page by page, filtered by the type code passed in the arguments.
 * setHeadViews reads the title and the type. initData, onRefresh and onRetryClick reset pageNum to
 * 1 and reload, while onLoadMore advances pageNum and appends. loadDatas sends pageNum, PAEG_SIZE
 * and type to teacherRecordVideo, then updates the adapter, the refresh layout and whether more
 * pages can be loaded.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.view.View;

import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.adapter.TeacherVideoAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.TeacherVideo;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class TeacherVideoFragment extends BaseListFragment {

	private String type;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("讲师视频");
		MobclickAgent.onResume(MyApplication.context);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("讲师视频");
		MobclickAgent.onPause(MyApplication.context);
	}

	@Override
	protected boolean isHaveHead() {
		return true;
	}

	@Override
	protected void setHeadViews() {
		if (getArguments() != null) {
			setTitleTv(getArguments().getString("title"));
			type = getArguments().getString("type");
		}
	}

	@Override
	protected MyBaseAdapter getAdapter() {
		TeacherVideoAdapter teacherVideoAdapter = new TeacherVideoAdapter(getActivity(), null);
		teacherVideoAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, Object data, int position) {
				// Types 1 and 3, the requested and voting lists opened from TeacherIncomeFragment,
				// only show a toast. Every other type opens the course detail screen with the
				// video's id.
				if (type.equals("1") || type.equals("3")) {
					ToastUtil.shortShowToast("相关视频还没制作完成...");
				} else {
					TeacherVideo teacherVideo = (TeacherVideo) data;
					Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
					intent.putExtra("courseId", teacherVideo.getId());
					startActivity(intent);
				}
			}
		});
		return teacherVideoAdapter;
	}

	@Override
	protected int getLineNum() {
		return 1;
	}

	@Override
	public void initData() {
		boolean netConnect = isNetConnect();
		if (netConnect) {
			pageNum = 1;
			loadDatas(true);
		} else if (mRefeshLy != null) {
			mRefeshLy.showNetStateView();
		}
	}

	@Override
	public void onNetChange(int netMobile) {
		super.onNetChange(netMobile);
		// -1 is the same network state that loadDatas treats as offline.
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
		// The page number goes up before the request, and it is put back if the request fails.
		pageNum++;
		loadDatas(false);
	}

	private void loadDatas(final boolean isRefush) {
		if (NetUtil.getNetWorkState(getActivity()) == -1) {
			// This undoes the increment from onLoadMore: after page 2, pageNum becomes 3 there and
			// drops back to 2 here, so the next attempt asks for page 3 again.
			if (!isRefush) {
				pageNum--;
			}
			if (mRefeshLy != null) {
				mRefeshLy.showNetStateView();
			}
			// Both completion calls run so that whichever indicator was spinning stops.
			mRecyclerview.loadMoreComplete();
			mRecyclerview.refreshComplete();
		} else {
			Tools.showDialog(getActivity());
			NetUtils.getInstance().teacherRecordVideo(pageNum + "", PAEG_SIZE + "", type, new NetCallBack() {
				@Override
				public void onSuccess(String response, String mssage, ResultModel model) {
					Tools.dismissWaitDialog();
					mRecyclerview.loadMoreComplete();
					mRecyclerview.refreshComplete();
					mRefeshLy.hideAll();

					List<TeacherVideo> list = (List<TeacherVideo>) model.getModelList();
					// A refresh replaces the list, while a load-more keeps it and appends.
					if (isRefush) {
						adapter.clear();
					}
					if (null != list) {
						adapter.append(list);
					}
					// A page with fewer than 10 items, or none, ends paging. With 7 items, they
					// are appended and load-more is turned off; with 10, load-more stays on. An
					// empty first page also shows the empty view.
					if (null == list || list.size() < 10) {
						if (isRefush && (list == null || list.size() == 0)) {
							mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
						}
						mRecyclerview.setLoadingMoreEnabled(false);
					} else {
						mRecyclerview.setLoadingMoreEnabled(true);
					}
				}

				@Override
				public void onFail(boolean dataError, int errorCode, String mssage) {
					Tools.dismissWaitDialog();
					if (!isRefush) {
						pageNum--;
					}
					AppLog.e(mssage);
					ToastUtil.shortShowToast(mssage);
					int netWorkState = NetUtil.getNetWorkState(getActivity());
					// Any exception thrown while updating the layout or the list is printed rather
					// than passed on.
					try {
						if (netWorkState == -1) {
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
			}, TeacherVideo.class);
		}
	}
}
