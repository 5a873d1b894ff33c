/*
 * Shows the detail of one system message: the arguments supply the title, a push id that picks the
 * header icon, and a message id that initData sends to the systemDetail request. On success the
 * first returned SystemMsg fills the name, content and time views; on failure the message text is
 * shown as a toast and logged. A waiting dialog is shown before the request and dismissed on
 * either outcome. Views are bound with ButterKnife and unbound in onDestroyView, and page
 * analytics are reported on resume and pause.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.SystemMsg;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.brasatia.widgets.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 系统消息
 */
public class MsgDetailFragment extends AppBaseFragment {
    @Bind(R.id.head_img)
    RoundImageView headImg;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.industry)
    TextView industry;
    @Bind(R.id.content)
    TextView content;

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is ended in onPause, so both strings must change together.
        MobclickAgent.onPageStart("系统消息详情");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("系统消息详情");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public View initRootView() {
        rootView = mInflater.inflate(R.layout.fragment_msg_detail, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        String title = getArguments().getString("title");
        String pushId = getArguments().getString("pushid");
        // pushId is dereferenced directly, so the arguments must carry a non-null "pushid"; only
        // the value "push_login" selects the points icon, and any other value selects the generic
        // one.
        if (pushId.equals("push_login")) {
            headImg.setBackgroundResource(R.mipmap.icon_news_points);
        } else {
            headImg.setBackgroundResource(R.mipmap.icon_news_others);
        }
        setTitleTv(title);

    }

    @Override
    public void initData() {
        // Without arguments no request is made and no dialog is shown, so the views keep their
        // layout defaults.
        if (getArguments() != null) {
            String id = getArguments().getString("id");
            Tools.showDialog(getActivity());
            NetUtils.getInstance().systemDetail(id, new NetCallBack() {
                @Override
                public void onSuccess(String requestUrl, String resulte, ResultModel resultModel) {
                    Tools.dismissWaitDialog();
                    // The request is given SystemMsg.class, which is why the model list can be
                    // cast to SystemMsg; only the first entry is displayed.
                    List<SystemMsg> msgList = (List<SystemMsg>) resultModel.getModelList();
                    // nickName is checked because the response can arrive after onDestroyView has
                    // nulled the bound fields; an empty or missing list leaves the views
                    // unchanged.
                    if (nickName != null && msgList != null && msgList.size() > 0) {
                        SystemMsg systemMsg = msgList.get(0);
                        nickName.setText(systemMsg.getTitle());
                        content.setText(systemMsg.getContent());
                        // The message's timestamp is formatted by TimeUtils.getTime and shown in
                        // the view bound as industry.
                        long get_info_time = systemMsg.getGet_info_time();
                        String time = TimeUtils.getTime(get_info_time);
                        industry.setText(time);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String messsage) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast(messsage);
                    AppLog.e(messsage);
                }
            }, SystemMsg.class);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only back_img is routed to this handler, so the switch has a single case, which closes the
     * screen.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
