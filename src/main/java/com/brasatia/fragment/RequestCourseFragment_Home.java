/*
 * Shows a form for requesting a course: the user picks a channel on a separate screen, picks a
 * teacher from a horizontal list, types a course name and a question, then submits. setViews reads
 * the launch arguments and wires up the teacher list. initData loads the teachers and then a
 * background image behind one wait dialog. The channel choice arrives through an EventBus event,
 * and the submit click checks all four inputs before posting them. The selected channel and
 * teacher live in fields shared by the event handler, the list callback, the submit path and
 * onPause, which reports to analytics which inputs were filled when the page is left.
 */
package com.brasatia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.adapter.TeacherChoiceAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.CelebrityBoss;
import com.brasatia.entity.ChanneList;
import com.brasatia.entity.TwoLevel;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class RequestCourseFragment_Home extends AppBaseFragment implements View.OnTouchListener {
    @Bind(R.id.backdrop)
    SimpleDraweeView mBackdrop;
    @Bind(R.id.select_Classify_Tv)
    TextView mSelectClassifyTv;
    @Bind(R.id.teacher_recyclerView)
    RecyclerView mTeacherRecyclerView;
    @Bind(R.id.courseName_Et)
    EditText mCourseNameEt;
    @Bind(R.id.puzzled_Et)
    EditText mPuzzledEt;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    /**
     * Read from the argument key "cross" in setViews and sent unchanged with the create request;
     * stays 0 when no arguments are given.
     */
    private int cross;
    private TeacherChoiceAdapter adapter;
    /**
     * Set only by onEventMainThread; while it is null, submit stops at the first check.
     */
    private ChanneList.CategoryListEntity channel;
    /**
     * Selected teacher, set by the list callback or by the teacherId preselect in initData; while
     * it is null, submit is blocked.
     */
    private CelebrityBoss celebrityBoss;
    /**
     * Filled from the server response, then refilled from the adapter's list on each selection.
     */
    private List<CelebrityBoss> datas;
    private TwoLevel twoLevel;
    private List<TwoLevel> list;
    /**
     * Optional id from the arguments; any loaded teacher with an equal id starts out selected.
     */
    private String teacherId;
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("求课程填写");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("求课程填写");
        MobclickAgent.onPause(MyApplication.context);
        // The form is read on every pause, so leaving for another screen, such as the channel
        // screen opened by onClick, also sends a report.
        String course=mCourseNameEt.getText().toString();
        String puzzled=mPuzzledEt.getText().toString();
        // Each filled input adds its numbered label. For example, with only a channel and a course
        // name set, the value is "1、频道名称；3、课程名称；"; with nothing filled, an empty string is sent.
        StringBuilder builder = new StringBuilder();
        if (channel != null) {
            builder.append("1、频道名称；");
        }
        if (celebrityBoss != null) {
            builder.append("2、讲师；");
        }
        if (!TextUtils.isEmpty(course)) {
            builder.append("3、课程名称；");
        }
        if (!TextUtils.isEmpty(puzzled)) {
            builder.append("4、困惑；");
        }
        HashMap<String, String> datas = new HashMap<>();
        datas.put("ackcourseleave", builder.toString());
        MobclickAgent.onEvent(mContext, "askcourseinputleave", datas);
    }

    @Override
    public View initRootView() {
        // Inflated without a parent and bound at once, so the view fields exist before the touch
        // listener is set on the question field.
        rootView=mInflater.inflate(R.layout.fragment_request_course,null);
        ButterKnife.bind(this, rootView);
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // call from failing; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPuzzledEt.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The question field claims the gesture only while it has room to scroll, so the enclosing
        // container leaves the drag to the field.
        if (v.getId() == R.id.puzzled_Et && canVerticalScroll(mPuzzledEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Lifting the finger hands interception back to the parent for the next gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the EditText's own handling, so cursor placement and
        // scrolling still work.
        return false;
    }
    /**
     * Compares the text layout height with the visible height inside the compound padding.
     * Example: a layout of 300, a view of 200 and padding of 10 top and bottom give 180 visible
     * and a difference of 120. Then scrollY 0 returns true because 0 < 119, and scrollY 119
     * returns true because 119 > 0. When the text fits, the difference is zero or negative, and
     * scrollY 0 returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDfference = scrollRange - scrollExtent;

        if (scrollDfference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDfference - 1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Other event states are ignored; the message is cast to the channel entity only for
        // Choose_Channel.
        if (event.getState()==BussEvent.Choose_Channel){
            channel= (ChanneList.CategoryListEntity) event.getMessage();
            mSelectClassifyTv.setText(channel.getName());
        }
    }

    @Override
    public void setViews() {
        if (getArguments()!=null){
            // getInt falls back to 0 and getString to null when a key is absent.
            cross=getArguments().getInt("cross");
            teacherId=getArguments().getString("teacherId");
        }
        setTitleTv("求课程");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTeacherRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; initData appends the loaded teachers.
        adapter = new TeacherChoiceAdapter(getActivity(), null,false);
        mTeacherRecyclerView.setAdapter(adapter);
        adapter.setOnImgSelectListener(new TeacherChoiceAdapter.OnImgSelected() {
            @Override
            public void onSelect(List<CelebrityBoss> list, int position) {
                // The position indexes the list the adapter passes in, and that list replaces the
                // contents of datas, so the field follows the adapter's current items.
                celebrityBoss=list.get(position);
                datas.clear();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        Tools.showDialog(getActivity());
        // The wait dialog opened here closes only in the background-image callbacks or in this
        // request's onFail, so after a success it stays up until the second request ends.
        NetUtils.getInstance().celebrityBoss(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // When a teacherId came in the arguments, the matching teacher is shown
                // preselected and chosen.
                datas= (List<CelebrityBoss>) model.getModelList();
                // A null or empty list leaves the adapter empty, but the background image is still
                // loaded.
                if (datas!=null&&datas.size()>0){
                    if (!TextUtils.isEmpty(teacherId)){
                        for (int i = 0; i < datas.size(); i++) {
                            // Every match is marked, so duplicate ids leave the last match as the
                            // selection.
                            if (datas.get(i).getId().equals(teacherId)){
                                celebrityBoss=datas.get(i);
                                celebrityBoss.setSelect(true);
                            }
                        }
                    }
                    adapter.appendAll(datas);
                }
                // Started inside the first success, so the two requests run one after the other;
                // the response string is used directly as the image URI.
                NetUtils.getInstance().voteBg(new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // The view field is null once unbind has run, so a response that arrives
                        // after the view is gone skips the image.
                        if (mBackdrop != null) {
                            mBackdrop.setImageURI(response);
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, int code, String msg) {
                        Tools.dismissWaitDialog();
                    }
                },null);

            }

            @Override
            public void onFail(boolean isNetError, int code, String msg) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(msg);
                // Closes the hosting activity when teachers fail to load; getActivity is null once
                // the fragment is detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, CelebrityBoss.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.select_Classify_Tv, R.id.submit_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_Classify_Tv:
                Bundle bundle=new Bundle();
                // The channel screen is opened with a "channel" flag; the channel field is filled
                // only by onEventMainThread, not by this launch.
                bundle.putBoolean("channel",true);
                ContainerActivity.startActivity(getActivity(), ChannelechnologyFragment.class,bundle);
                break;

            case R.id.submit_Tv:
                String course=mCourseNameEt.getText().toString();
                String puzzled=mPuzzledEt.getText().toString();
                // Checks run in a fixed order (channel, teacher, course name, question) and stop
                // at the first gap, so each tap shows at most one toast.
                if (channel==null){
                    ToastUtil.shortShowToast("请先选择频道分类...");
                    return;
                }
                if (celebrityBoss==null){
                    ToastUtil.shortShowToast("请先选择你喜欢的讲师...");
                    return;
                }
                if (TextUtils.isEmpty(course)){
                    ToastUtil.shortShowToast("请先填写课程名称...");
                    return;
                }
                if (TextUtils.isEmpty(puzzled)){
                    ToastUtil.shortShowToast("请先填写您的困惑...");
                    return;
                }
                Tools.showDialog(getActivity());
                // On success the server message is shown and the screen closes; on failure the
                // screen stays open with its inputs intact.
                NetUtils.getInstance().createCourse(cross,channel.getId(),celebrityBoss.getId(),course,puzzled, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFail(boolean isNetError, int code, String msg) {
                        Tools.dismissWaitDialog();
                        AppLog.e(msg);
                        ToastUtil.shortShowToast(msg);
                    }
                }, null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to whatever view the base class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);//绑定注解
        return rootView;
    }

    /**
     * Only the back image is routed here by the binder, so the default branch is not reached
     * through it.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
