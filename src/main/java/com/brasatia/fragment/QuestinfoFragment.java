/*
 * Shows the detail of one course request, chosen by the "id" string in the fragment arguments.
 * initRootView inflates fragment_already_request and binds the view fields. setViews sets the
 * title and reads id, and initData passes that id to NetUtils.requestDetail, so setViews must run
 * before initData or a null id is sent. On a reply with a RequestDetail the fields are filled from
 * it. When no model comes back or the request fails, a toast is shown and the host activity is
 * finished.
 */
package com.brasatia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.RequestDetail;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

public class QuestinfoFragment extends AppBaseFragment {


    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.back_tv)
    TextView mBackTv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.next_tv)
    TextView mNextTv;
    @Bind(R.id.next_img)
    ImageView mNextImg;
    @Bind(R.id.head_view)
    RelativeLayout mHeadView;
    @Bind(R.id.backdrop)
    SimpleDraweeView mBackdrop;
    @Bind(R.id.select_Classify_Tv)
    TextView mSelectClassifyTv;
    @Bind(R.id.head_img)
    SimpleDraweeView mHeadImg;
    @Bind(R.id.nickName)
    TextView mNickName;
    @Bind(R.id.industry)
    TextView mIndustry;
    @Bind(R.id.describe)
    TextView mDescribe;
    @Bind(R.id.courseName_Et)
    TextView mCourseNameEt;
    @Bind(R.id.puzzled_Et)
    TextView mPuzzledEt;
    @Bind(R.id.ly_back)
    LinearLayout mLyBack;

    /**
     * Null when there are no arguments or no "id" key; it is passed to requestDetail unchanged.
     */
    private String id;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View initRootView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_already_request, null);
        // Fills the @Bind fields through the generated binder, which is why they are
        // package-visible rather than private.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("课程详情");
        if(getArguments() != null){
            id = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a reply arriving after this point must not touch
        // them.
        ButterKnife.unbind(this);
    }


    @Override
    public void initData() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().requestDetail(id, new NetCallBack() {
            @Override
            public void onSuccess(String success, String msg, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                RequestDetail requestDetail = (RequestDetail) resultModel.getModel();
                if (requestDetail != null) {
                    // A null mBackdrop means the views were already unbound; this returns before
                    // any other view is used, after the wait dialog has been dismissed.
                    if (mBackdrop == null) return;
                    mBackdrop.setImageURI(requestDetail.getTop_pic_url());
                    int belong_type = requestDetail.getBelong_type();
                    // belong_type 0 and 1 each set a label; any other value leaves
                    // mSelectClassifyTv with its layout text.
                    switch (belong_type) {
                        case 0:
                            mSelectClassifyTv.setText("开店创业");
                            break;
                        case 1:
                            mSelectClassifyTv.setText("学潮流技术");
                            break;
                    }
                    mHeadImg.setImageURI(requestDetail.getHead_url());
                    mNickName.setText(requestDetail.getName());
                    mIndustry.setText(requestDetail.getLevel());
                    mDescribe.setText(requestDetail.getIntroduction());
                    mCourseNameEt.setText(requestDetail.getCourse_name());
                    mPuzzledEt.setText(requestDetail.getFeedback());
                } else {
                    ToastUtil.shortShowToast("还没有发起的教程详情");
                    // getActivity() is checked first, since the callback may arrive after the
                    // fragment is detached.
                    if (getActivity() != null) getActivity().finish();
                }
            }

            @Override
            public void onFail(boolean isJsonErr, int detailCode, String msg) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(msg);
                // A failure is handled like an empty result: the message is shown and the host
                // activity closes.
                if (getActivity() != null) getActivity().finish();
            }
        }, RequestDetail.class);
    }

}
