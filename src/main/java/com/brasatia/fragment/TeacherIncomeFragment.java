/*
 * Shows a teacher's income figures and links to their video lists, activities and income details.
 * initRootView inflates the layout and binds the fields. initData shows a wait dialog and requests
 * the figures, and its success callback copies each value into a text view. onClick turns a tapped
 * row into a title and, for the video rows, a type code, then opens the matching fragment inside
 * ContainerActivity. onResume and onPause report page start and end to MobclickAgent, and
 * onDestroyView clears the bound fields.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.base.BaseActivity;
import com.brasatia.entity.TeacherIncome;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class TeacherIncomeFragment extends AppBaseFragment {

	@Bind(R.id.head_view)
	RelativeLayout mHeadView;
	@Bind(R.id.head_Img)
	SimpleDraweeView mHeadImg;
	@Bind(R.id.nickName)
	TextView mNickName;
	@Bind(R.id.gainDetail_Tv)
	TextView mGainDetailTv;
	@Bind(R.id.month)
	TextView mMonth;
	@Bind(R.id.last_month)
	TextView mLastMonth;
	@Bind(R.id.this_month)
	TextView mThisMonth;
	@Bind(R.id.last_quarter)
	TextView mLastQuarter;
	@Bind(R.id.all_tv)
	TextView mAllTv;
	@Bind(R.id.my_Car)
	RelativeLayout mMyCar;
	@Bind(R.id.total_video)
	TextView mTotalVideo;
	@Bind(R.id.tip_video)
	TextView mTipVideo;
	@Bind(R.id.total_feifei_video)
	TextView mTotalFeifeiVideo;
	@Bind(R.id.amount_paid)
	TextView mAmountPaid;
	@Bind(R.id.fens_count)
	TextView mFensCount;
	@Bind(R.id.worth)
	TextView mWorth;
	@Bind(R.id.appearance_fee)
	TextView mAppearanceFee;
	@Bind(R.id.already_video)
	RelativeLayout mAlreadyVideo;
	@Bind(R.id.quested_video)
	RelativeLayout mQuestedVideo;
	@Bind(R.id.already_online_video)
	RelativeLayout mAlreadyOnlineVideo;
	@Bind(R.id.comming_video)
	RelativeLayout mCommingVideo;
	@Bind(R.id.voting_video)
	RelativeLayout mVotingVideo;
	@Bind(R.id.actiivitying)
	RelativeLayout mActiivitying;
	@Bind(R.id.benefits_list)
	RelativeLayout mBenefitsList;

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so that the two calls
		// pair up.
		MobclickAgent.onPageStart("讲师收益");
		MobclickAgent.onResume(MyApplication.context);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("讲师收益");
		MobclickAgent.onPause(MyApplication.context);
	}

	@Override
	public View initRootView() {
		((BaseActivity) getActivity()).setSystemBarTint_();
		rootView = View.inflate(getActivity(), R.layout.fragment_teacher, null);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbind sets every bound field back to null, so a response that arrives after this point
		// must check the views before touching them.
		ButterKnife.unbind(this);
	}

	@Override
	public void setViews() {

	}

	@Override
	public void initData() {
		// Both callbacks close this dialog as their first step, so it goes away even when the view
		// has already been destroyed.
		Tools.showDialog(getActivity());
		NetUtils.getInstance().teacherIncome(new NetCallBack() {
			@Override
			public void onSuccess(String response, String mssage, ResultModel model) {
				Tools.dismissWaitDialog();
				// mAllTv stands in for every bound view: unbind nulls them all together, so when
				// it is null the view is gone and nothing is updated.
				if (mAllTv == null) {
					return;
				}
				// getModel holds a TeacherIncome because that class is passed as the last argument
				// of teacherIncome.
				TeacherIncome teacherIncome = (TeacherIncome) model.getModel();
				// Appending an empty string turns each value into its text form before setText
				// receives it.
				mTotalFeifeiVideo.setText(teacherIncome.getTotalChargeCount() + "");
				mGainDetailTv.setText("我的级别：" + teacherIncome.getLevel());
				mTotalVideo.setText(teacherIncome.getVideoCountAll() + "");
				mHeadImg.setImageURI(teacherIncome.getPicSaveUrl());
				mNickName.setText(teacherIncome.getName());
				mAmountPaid.setText(teacherIncome.getFuFeiMoney() + "");
				mFensCount.setText(teacherIncome.getFensiCount() + "");
				mTipVideo.setText(teacherIncome.getVideoClickRate() + "");
				mWorth.setText(teacherIncome.getWorth() + "");
				mAppearanceFee.setText(teacherIncome.getAppearanceFee() + "");
				// The pairing follows the layout ids, not the getter names. this_month shows the
				// current season income, month shows the month income, last_quarter shows the
				// previous season and last_month shows the previous month.
				mThisMonth.setText(teacherIncome.getCurrenSeasonIncome() + "");
				mMonth.setText(teacherIncome.getIncomeMonth() + "");
				mLastQuarter.setText(teacherIncome.getBeforeSeasonIncome() + "");
				mLastMonth.setText(teacherIncome.getBeforeIncomeMonth() + "");
				mAllTv.setText(teacherIncome.getIncomeAll() + "");
			}

			@Override
			public void onFail(boolean dataError, int errorCode, String mssage) {
				Tools.dismissWaitDialog();
				AppLog.e(mssage);
				ToastUtil.shortShowToast(mssage);
				Log.e("------讲师收益--------",mssage);
			}
		}, TeacherIncome.class);
	}

	@OnClick({ R.id.already_video, R.id.quested_video, R.id.already_online_video, R.id.comming_video,
			R.id.voting_video, R.id.actiivitying, R.id.benefits_list })
	public void onClick(View v) {
		// A fresh bundle is made for each click. title becomes the next screen's heading, and type
		// selects which list TeacherVideoFragment requests; for example, already_video sends 5 and
		// voting_video sends 3.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.already_video:
			bundle.putString("title", "已录制");
			bundle.putString("type", "5");
			ContainerActivity.startActivity(getActivity(), TeacherVideoFragment.class, bundle);
			break;
		case R.id.quested_video:
			bundle.putString("title", "被求教程");
			bundle.putString("type", "1");
			ContainerActivity.startActivity(getActivity(), TeacherVideoFragment.class, bundle);
			break;
		case R.id.already_online_video:
			bundle.putString("title", "已上映");
			bundle.putString("type", "2");
			ContainerActivity.startActivity(getActivity(), TeacherVideoFragment.class, bundle);
			break;
		case R.id.comming_video:
			bundle.putString("title", "即将上映");
			bundle.putString("type", "4");
			ContainerActivity.startActivity(getActivity(), TeacherVideoFragment.class, bundle);
			break;
		case R.id.voting_video:
			bundle.putString("title", "正在投票");
			bundle.putString("type", "3");
			ContainerActivity.startActivity(getActivity(), TeacherVideoFragment.class, bundle);
			break;
		// These two rows open other fragments and send only a title, with no type.
		case R.id.actiivitying:
			bundle.putString("title", "线下活动");
			ContainerActivity.startActivity(getActivity(), UnLineTeacherFragment.class, bundle);
			break;
		case R.id.benefits_list:
			bundle.putString("title", "收益清单");
			ContainerActivity.startActivity(getActivity(), IncomeDetailFragment.class, bundle);
			break;
		}
	}
}
