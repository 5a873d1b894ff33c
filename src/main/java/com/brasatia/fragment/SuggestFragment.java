/*
 * Shows a feedback screen. It loads feedback categories from the server into a single-choice tag
 * layout, keeps the chosen category code in genre, and on submit validates the text and phone
 * number before posting all three. The load callback fills the adapter and defaults genre to the
 * first category, the tag listener overwrites genre when the user picks one, and onClick reads it
 * when sending. Views are bound when created and unbound in onDestroyView, which is why the load
 * callback checks for a null layout. Page start and end plus resume and pause are reported to
 * analytics.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.adapter.TagAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.SuggestList;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.applibrary.flowtag.FlowTagLayout;
import net.solroto.applibrary.flowtag.OnTagSelectListener;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

/**
 * Describe: 意见反馈
 */
public class SuggestFragment extends AppBaseFragment {
    @Bind(R.id.content_Et)
    EditText mContentEt;
    @Bind(R.id.phone_Et)
    EditText mPhoneEt;
    @Bind(R.id.submit_Tv)
    TextView mSubmitTv;
    @Bind(R.id.mobile_flow_layout)
    FlowTagLayout mMobileFlowLayout;
    private TagAdapter tagAdapter;

    private List<SuggestList> datas;

    /**
     * Category code sent with the feedback. It is 0 until the list loads, then the first item's
     * code, then the code of the last tag the user selected.
     */
    private int genre;

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so the analytics session for this
        // page spans resume to pause.
        MobclickAgent.onPageStart("意见反馈");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("意见反馈");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        // Pan mode shifts the window so the focused input stays visible above the soft keyboard
        // instead of resizing the layout.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootView = mInflater.inflate(R.layout.fragment_suggest, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void setViews() {
        setTitleTv("意见反馈");

        tagAdapter = new TagAdapter<>(getActivity());

        // single-choice tag mode
        mMobileFlowLayout.setTagCheckedMode(1);
        mMobileFlowLayout.setAdapter(tagAdapter);

        mMobileFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty selection leaves genre at its previous value. Otherwise genre ends as
                // the code of the last index in the list.
                for (int i = 0; i < selectedList.size(); i++) {
                    AppLog.e("==========setOnTagSelectListener===========" + String.valueOf(selectedList.get(i)));
                    // The selected index is a position in the adapter, and the cast relies on the
                    // adapter holding only SuggestList items.
                    SuggestList data = (SuggestList) parent.getAdapter().getItem(selectedList.get(i));
                    genre = data.getGenre();
                }
            }
        });

    }

    @Override
    public void initData() {
        // Both callbacks dismiss this waiting dialog, whether the request succeeds or fails.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().

                suggestList(new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    Tools.dismissWaitDialog();

                                    datas = (List<SuggestList>) model.getModelList();
                                    // The response can arrive after onDestroyView has unbound the
                                    // views and left this field null. Returning here avoids
                                    // touching a destroyed view.
                                    if (mMobileFlowLayout == null) {
                                        return;
                                    }


                                    // A null or empty list hides the tag area, and genre keeps its
                                    // current value.
                                    if (datas != null && datas.size() > 0) {
                                        mMobileFlowLayout.setVisibility(View.VISIBLE);
                                        tagAdapter.onlyAddAll(datas);

                                        // Submitting without tapping a tag sends the first
                                        // category. For example, if the first item's genre is 2,
                                        // genre is sent as "2".
                                        genre = datas.get(0).getGenre();
                                    } else {
                                        mMobileFlowLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFail
                                        (boolean dataError, int
                                                errorCode, String mssage) {
                                    Tools.dismissWaitDialog();
                                }
                            }

                        , SuggestList
                                        .class);
    }

    @OnClick(R.id.submit_Tv)
    public void onClick() {
        final String contnet = mContentEt.getText().toString();
        final String phone = mPhoneEt.getText().toString();

        // Content is checked first and the phone second, so empty content with a valid phone shows
        // the content message. The request goes out only when both checks pass.
        if (TextUtils.isEmpty(contnet)) {
            ToastUtil.shortShowToast("内容不能为空...");
        } else if (!RegexValidateUtil.checkCellphone(phone)) {
            ToastUtil.shortShowToast("手机号不正确...");
        } else {
            Tools.showDialog(getActivity());
            // Concatenating with an empty string turns the int into text, so a genre of 3 is sent
            // as "3".
            NetUtils.getInstance().suggestBack(genre + "", contnet, phone, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(mssage);
                    // The fragment may already be detached when the reply arrives, and then
                    // getActivity returns null and finishing is skipped.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e(mssage);
                    ToastUtil.shortShowToast(mssage);
                }
            }, null);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds fields and click handlers onto whatever root view the base class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        return rootView;
    }


    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // Only the back image is handled here, and it closes the screen through the base class's
        // finish.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
