/*
 * Shows the signed-in person's profile page: role-dependent sections, points, avatar, name, badge
 * counts and a grid of entries that open other screens. initRootView inflates and caches the
 * layout once, registers for EventBus and sets up the title bar; each onResume reattaches the
 * avatar click and fires four independent requests whose callbacks fill the views in whatever
 * order they return. The fields user, level, userModel and mMsgCountModel are written by those
 * callbacks and read later by the badge logic and by onClick, so a click's outcome can depend on
 * which requests have finished. Clicks arrive through the Butter Knife binder and are dispatched
 * by view id.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.LocSureActivity;
import com.brasatia.activity.LocSureFinishActivity;
import com.brasatia.activity.MyOrderActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.Intergra;
import com.brasatia.entity.MsgCountModel;
import com.brasatia.entity.PersonInfo;
import com.brasatia.entity.UnReadMsg;
import com.brasatia.entity.User;
import com.brasatia.entity.UserIdModel;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class MeFragment extends AppBaseFragment {

    @Bind(R.id.head_Img)
    SimpleDraweeView mHeadImg;
    @Bind(R.id.nickName)
    TextView mNickName;
    @Bind(R.id.home_Img)
    ImageView mHomeImg;
    @Bind(R.id.integral_Img)
    ImageView mIntegralImg;
    @Bind(R.id.integral_Tv)
    TextView mIntegralTv;
    @Bind(R.id.gainDetail_Tv)
    TextView mGainDetailTv;
    @Bind(R.id.integraLL)
    LinearLayout integraLL;
    /**
     * Copy of the application's user object, replaced by initData1; getMsgCount and onClick use it
     * for role checks, so it reflects the last refresh rather than live state.
     */
    private User user;
    @Bind(R.id.serverTelTv)
    TextView serverTelTv;
    @Bind(R.id.msg_num)
    TextView msgNum;
    @Bind(R.id.sure_num)
    TextView sureNum;
    @Bind(R.id.collect_num)
    TextView collectNum;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.card_num)
    TextView cardNum;
    @Bind(R.id.comment_num)
    TextView commentNum;
    @Bind(R.id.join_num)
    TextView joinNum;
    @Bind(R.id.course_num)
    TextView courseNum;
    @Bind(R.id.me_address)
    TextView meAddress;
    /**
     * Latest badge counts from getMsgCount, overwritten on each response.
     */
    private MsgCountModel mMsgCountModel;
    /**
     * Assigned only in the type 1 branch of initData1; when non-null it is appended to the
     * nickname after two spaces.
     */
    private String level;
    /**
     * Filled by getCertify; onClick reads its code to pass to LocSureActivity.
     */
    private UserIdModel userModel;
    @Bind(R.id.me_year)
    TextView meYear;

    @Override
    public View initTitleView() {
        return null;
    }

    /**
     * Left empty; loading is done by initData1, which onResume calls.
     */
    @Override
    public void initData() {

    }

    /**
     * Runs every time the page returns to the foreground, so everything below reloads on each
     * visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking here is paired with onPageEnd and onPause below; both must keep the same
        // page name for the analytics to match up.
        MobclickAgent.onPageStart("我的"); //统计页面
        MobclickAgent.onResume(MyApplication.context);
        // Set on every resume; setOnClickListener replaces the previous listener, so only one
        // handler is active, and the binder attaches none to this view.
        mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get an analytics event and the profile editor; everyone else is
                // sent to the login screen.
                if (MyApplication.getInstance().isLogin()) {
                    try {
                        HashMap<String, String> map = new HashMap<String, String>();
                        // The chained getUser() calls can throw if the user record is incomplete.
                        // The surrounding catch swallows that, and the edit screen still opens.
                        map.put("personalclick", "用户id：" + MyApplication.getInstance().user.getUser().getId() + ";用户名：" + MyApplication.getInstance().user.getUser().getUsername());
                        MobclickAgent.onEvent(mContext, "personalmsgclick",
                                map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ContainerActivity.startActivity(mContext, ModifyInfoFragment.class, null);
                } else {
                    ContainerActivity.startActivity(getActivity(), LoginFragment.class, null);
                }
            }
        });
        // These four requests do not wait for each other; each callback updates its own views
        // independently.
        initData1();
        getCertify();
        getMsgCount();
        getUnReadMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的"); //统计页面
        MobclickAgent.onPause(MyApplication.context);
    }

    /**
     * Clears the bound fields while rootView itself is kept for reuse; onCreateView binds again
     * when the view is next created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Binds the fields to whatever view the base class returns so they are valid again after
     * onDestroyView cleared them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View initRootView() {
        // A cached rootView may still be attached to the container from the previous view
        // creation; it is detached so it can be added again without an error about an existing
        // parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // First creation only: inflating, registering and title setup happen once per fragment
            // instance, not on each view recreation.
            rootView = View.inflate(getActivity(), R.layout.fragment_me, null);
            ButterKnife.bind(this, rootView);
            // EventBus rejects registering the same subscriber twice, so the check keeps a repeat
            // call from throwing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // This is a snapshot. initData1 refreshes it from MyApplication's user on each call.
            user = MyApplication.getInstance().user;
            // Title bar setup runs after binding and only with the fresh layout.
            setViews1();

        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the single registration in initRootView, so events
        // keep arriving while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so the handler runs on whichever thread posts the event, even though
     * it touches views.
     */
    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Only the user-info refresh event reloads the page; any other state is ignored.
        if (event.getState() == BussEvent.USER_INFO_REFUSH) {
            initData1();
        }
    }

    @Override
    public void setViews() {

    }

    /**
     * Fetches the counts behind the badges on the entry grid and shows or hides each badge from
     * them.
     */
    public void getMsgCount() {
        NetUtils.getInstance().getAllMsgCount(new NetCallBack() {
            @Override
            public void onSuccess(String s, String suc, ResultModel resultModel) {
                mMsgCountModel = (MsgCountModel) resultModel.getModel();
                MsgCountModel msgCountModel = mMsgCountModel;
                // Any exception inside, such as a missing inner user, stops the remaining badge
                // updates and is only printed, leaving those badges as they were.
                try {
                    if (msgCountModel != null) {
                        // The verification badge shows only when the user is known, the type is
                        // not 2, and the auth count is exactly 1; a count of 2 hides it, unlike
                        // the other badges.
                        if (user != null && Integer.valueOf(user.getUser().getUser_type()) != null && user.getUser().getUser_type() != 2) {
                            if (Integer.valueOf(mMsgCountModel.getAuthCount()) != null && mMsgCountModel.getAuthCount() == 1) {
                                sureNum.setVisibility(View.VISIBLE);
                                sureNum.setText(mMsgCountModel.getAuthCount() + "");
                            } else {
                                sureNum.setVisibility(View.GONE);
                            }
                        } else {
                            sureNum.setVisibility(View.GONE);
                        }
                        // The remaining badges share one rule: visible with the number when the
                        // count is above zero, hidden at zero or below; for example a count of 3
                        // shows "3".
                        if (Integer.valueOf(mMsgCountModel.getCollectCount()) != null && mMsgCountModel.getCollectCount() > 0) {
                            collectNum.setVisibility(View.VISIBLE);
                            collectNum.setText(mMsgCountModel.getCollectCount() + "");
                        } else {
                            collectNum.setVisibility(View.GONE);
                        }
                        if (Integer.valueOf(mMsgCountModel.getBillCount()) != null && mMsgCountModel.getBillCount() > 0) {
                            orderNum.setVisibility(View.VISIBLE);
                            orderNum.setText(mMsgCountModel.getBillCount() + "");
                        } else {
                            orderNum.setVisibility(View.GONE);
                        }
                        if (Integer.valueOf(mMsgCountModel.getCouponCount()) != null && mMsgCountModel.getCouponCount() > 0) {
                            cardNum.setVisibility(View.VISIBLE);
                            cardNum.setText(mMsgCountModel.getCouponCount() + "");
                        } else {
                            cardNum.setVisibility(View.GONE);
                        }
                        if (Integer.valueOf(mMsgCountModel.getCommentCount()) != null && mMsgCountModel.getCommentCount() > 0) {
                            commentNum.setVisibility(View.VISIBLE);
                            commentNum.setText(mMsgCountModel.getCommentCount() + "");
                        } else {
                            commentNum.setVisibility(View.GONE);
                        }
                        if (Integer.valueOf(mMsgCountModel.getJoinCount()) != null && mMsgCountModel.getJoinCount() > 0) {
                            joinNum.setVisibility(View.VISIBLE);
                            joinNum.setText(mMsgCountModel.getJoinCount() + "");
                        } else {
                            joinNum.setVisibility(View.GONE);
                        }
                        if (Integer.valueOf(mMsgCountModel.getCourseCount()) != null && mMsgCountModel.getCourseCount() > 0) {
                            courseNum.setVisibility(View.VISIBLE);
                            courseNum.setText(mMsgCountModel.getCourseCount() + "");
                        } else {
                            courseNum.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean b, int i, String s) {
                // Failure only reports the message; badges keep their previous state.
                ToastUtil.shortShowToast(s);
                Log.e("====msgggggg---", "获得所有消息失败");
            }
        }, MsgCountModel.class);
    }

    /**
     * Shows the wait dialog, then sets the unread-message badge; both callbacks dismiss the
     * dialog.
     */
    public void getUnReadMsg() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().unReadMessage(new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                Tools.dismissWaitDialog();
                UnReadMsg unReadMsg = (UnReadMsg) resultModel.getModel();
                try {
                    // A count of 5 shows "5"; zero hides the badge. A null model throws here and
                    // the empty catch leaves the badge unchanged.
                    if (unReadMsg.getCount() > 0) {
                        msgNum.setText(unReadMsg.getCount() + "");
                        msgNum.setVisibility(View.VISIBLE);
                    } else {
                        msgNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(boolean b, int i, String s) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast(s);
            }
        }, UnReadMsg.class);
    }

    /**
     * Configures the title bar once: title text, back button hidden, and a message icon on the
     * right.
     */
    public void setViews1() {
        setTitleTv("我的");
        setBackGone();
        setNextImage(R.drawable.msg_icon);
        setNextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in the icon click does nothing, unlike other entries that
                // redirect to login.
                if (MyApplication.getInstance().isLogin()) {
                    ContainerActivity.startActivity(getActivity(), MessageFragment.class, null);
                }
            }
        });
    }

    /**
     * Re-reads the user, lays out the page for its role, then loads points and personal info in
     * sequence.
     */
    public void initData1() {
        user = MyApplication.getInstance().user;
        if (user != null && user.getUser() != null) {
            // The switch is entered only with a user and an inner user object; any type other than
            // 0, 1 or 2 leaves the current visibility unchanged.
            if (Integer.valueOf(user.getUser().getUser_type()) != null) {
                int mUserType = user.getUser().getUser_type();
                switch (mUserType) {
                    // Type 1 records level for the nickname and shows the earnings link and home
                    // image; the manager-only rows stay hidden.
                    case 1://老师
                        try {
                            level = user.getTeacherLevel();
                            ((TextView) rootView.findViewById(R.id.gainDetail_Tv)).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.home_Img).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.me_layout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.me_message_layout).setVisibility(View.GONE);
                            rootView.findViewById(R.id.loc_manager).setVisibility(View.GONE);
                            rootView.findViewById(R.id.manager_line).setVisibility(View.GONE);
                            rootView.findViewById(R.id.my_money).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.money_line).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.logo_port).setBackgroundResource(R.drawable.me_card);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Type 0 matches type 1 except that the earnings link and home image are
                    // hidden and level is not set.
                    case 0://用户
                        try {
                            ((TextView) rootView.findViewById(R.id.gainDetail_Tv)).setVisibility(View.GONE);
                            rootView.findViewById(R.id.home_Img).setVisibility(View.GONE);
                            rootView.findViewById(R.id.me_layout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.me_message_layout).setVisibility(View.GONE);
                            rootView.findViewById(R.id.loc_manager).setVisibility(View.GONE);
                            rootView.findViewById(R.id.manager_line).setVisibility(View.GONE);
                            rootView.findViewById(R.id.my_money).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.money_line).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.logo_port).setBackgroundResource(R.drawable.me_card);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Type 2 reveals the manager rows, uses the manager card background and fills
                    // in years and location from the agency details.
                    case 2://管理者
                        try {
                            ((TextView) rootView.findViewById(R.id.gainDetail_Tv)).setVisibility(View.GONE);
                            rootView.findViewById(R.id.home_Img).setVisibility(View.GONE);
                            rootView.findViewById(R.id.me_layout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.me_message_layout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.loc_manager).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.manager_line).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.my_money).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.money_line).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.logo_port).setBackgroundResource(R.drawable.me_manager_card);
                            // Example: a limit age of "3" displays " 年限：3年"; a missing value or
                            // missing agency details hides the line.
                            if (user.getAgencyDetail() != null && !TextUtils.isEmpty(user.getAgencyDetail().getLimit_age())) {
                                meYear.setVisibility(View.VISIBLE);
                                meYear.setText(" 年限：" + user.getAgencyDetail().getLimit_age() + "年");
                            } else {
                                meYear.setVisibility(View.GONE);
                            }
                            // Only the first city entry is used. Both parts present: provincial
                            // then city with no separator, e.g. P and C give "PC". One part
                            // present: that part alone. Neither: hidden.
                            if (user.getAgencyDetail() != null && user.getAgencyDetail().getCity().size() > 0) {
                                if (!TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getProvincial()) && !TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getCity())) {
                                    meAddress.setVisibility(View.VISIBLE);
                                    meAddress.setText(user.getAgencyDetail().getCity().get(0).getProvincial() + user.getAgencyDetail().getCity().get(0).getCity());
                                } else if (!TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getProvincial()) && TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getCity())) {
                                    meAddress.setVisibility(View.VISIBLE);
                                    meAddress.setText(user.getAgencyDetail().getCity().get(0).getProvincial());
                                } else if (TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getProvincial()) && !TextUtils.isEmpty(user.getAgencyDetail().getCity().get(0).getCity())) {
                                    meAddress.setVisibility(View.VISIBLE);
                                    meAddress.setText(user.getAgencyDetail().getCity().get(0).getCity());
                                } else {
                                    meAddress.setVisibility(View.GONE);
                                }
                            } else {
                                meAddress.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
        // The dialog stays up across both chained requests; if the points request succeeds it is
        // dismissed only when the personal-info request ends.
        Tools.showDialog(getActivity());
        NetUtils.getInstance().mineIntergra(new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                // The points text is the count followed by the points label.
                Intergra intergra = (Intergra) resultModel.getModel();
                ((TextView) rootView.findViewById(R.id.integral_Tv)).setText(intergra.getCoun() + "积分");
                // Personal info is requested only after the points request succeeds, so a points
                // failure also skips the avatar and name update.
                NetUtils.getInstance().personalInfo(new NetCallBack() {
                    @Override
                    public void onSuccess(String s, String s1, ResultModel resultModel) {
                        Tools.dismissWaitDialog();
                        PersonInfo personInfo = (PersonInfo) resultModel.getModel();
                        String pic_save_url = personInfo.getPic_save_url();
                        // An empty URL keeps whatever image the avatar already had.
                        if (!TextUtils.isEmpty(pic_save_url))
                            ((SimpleDraweeView) rootView.findViewById(R.id.head_Img)).setImageURI(pic_save_url);
                        String username = personInfo.getUsername();
                        if (!TextUtils.isEmpty(username)) {
                            // An empty username leaves the nickname text unchanged.
                            if (null != level) {
                                ((TextView) rootView.findViewById(R.id.nickName)).setText(username + "  " + level);
                            } else {
                                ((TextView) rootView.findViewById(R.id.nickName)).setText(username);
                            }
                        }
                        String serverTel = personInfo.getServerTel();
                        // Visibility depends on both username and serverTel.
                        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(serverTel)) {
                            ((TextView) rootView.findViewById(R.id.serverTelTv)).setVisibility(View.VISIBLE);
                            ((TextView) rootView.findViewById(R.id.serverTelTv)).setText("客服电话:" + serverTel);
                        } else {
                            ((TextView) rootView.findViewById(R.id.serverTelTv)).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(boolean b, int i, String s) {
                        Tools.dismissWaitDialog();
                        AppLog.e(s);
                        ToastUtil.shortShowToast(s);
                    }
                }, PersonInfo.class);
            }

            @Override
            public void onFail(boolean b, int i, String s) {
                // Also dismisses the dialog, since the chained request never starts on this path.
                Tools.dismissWaitDialog();
                AppLog.e(s);
                ToastUtil.shortShowToast(s);
            }
        }, Intergra.class);
    }

    /**
     * Fetches the code later passed to the verification screen; failure only shows a toast, so
     * userModel may stay null.
     */
    public void getCertify() {
        NetUtils.getInstance().getUserPoint(new NetCallBack() {
            @Override
            public void onSuccess(String s, String s1, ResultModel resultModel) {
                // Overwrites userModel on each resume; the value is used only when the
                // verification entry is tapped.
                userModel = (UserIdModel) resultModel.getModel();
                Log.e("----code----", userModel.getCode());
            }

            @Override
            public void onFail(boolean b, int i, String s) {
                ToastUtil.shortShowToast(s);
            }
        }, UserIdModel.class);
    }

    /**
     * The ids listed here match the listeners attached in the binder; each click lands in the
     * switch below.
     */
    @OnClick({R.id.back_img, R.id.home_Img, R.id.integraLL, R.id.gainDetail_Tv, R.id.loc_manager, R.id.loc_sure, R.id.my_Car, R.id.my_Port, R.id.my_goodcar, R.id.my_money, R.id.my_comment, R.id.my_address, R.id.my_share, R.id.my_setting})
    public void onClick(View view) {
        // Ids without a case, such as home_Img, do nothing on click.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.integraLL:
                ContainerActivity.startActivity(getActivity(), IntergraFragment.class, null);
                break;
            case R.id.gainDetail_Tv:
                // The earnings screen opens only for type 1; for other types or an unknown user
                // the tap is ignored.
                if (user != null && user.getUser() != null && Integer.valueOf(user.getUser().getUser_type()) != null) {
                    int user_type = user.getUser().getUser_type();
                    if (user_type == 1) {
                        ContainerActivity.startActivity(getActivity(), TeacherIncomeFragment.class, null);
                    }
                }
                break;
            case R.id.loc_manager:
                if (MyApplication.getInstance().isLogin()) {
                    ContainerActivity.startActivity(getActivity(), MyManagerFragment.class, null);
                } else {
                    ContainerActivity.startActivity(getActivity(), LoginFragment.class, null);
                }
                break;
            // Login is checked first; then type 2 goes straight to the manager list, while other
            // types ask the server for their verification state.
            case R.id.loc_sure:
                if (MyApplication.getInstance().isLogin()) {
                    User userLoc = MyApplication.getInstance().user;
                    // userLoc is read but unused.
                    if (user != null && user.getUser() != null && Integer.valueOf(user.getUser().getUser_type()) != null) {
                        int mUserType = user.getUser().getUser_type();
                        if (mUserType == 2) {//判断是否为管理员，若是管理员则跳转到管理员列表
                            ContainerActivity.startActivity(getActivity(), LocSureManagerFragment.class, null);
                        } else {
                            NetUtils.getInstance().userSureOrNot(new NetCallBack() {
                                @Override
                                public void onSuccess(String s, String s1, ResultModel resultModel) {
                                    // "1" opens the finished screen, "0" opens the verification
                                    // form; an empty or any other value opens nothing.
                                    String sureCode = (String) resultModel.getModel();
                                    if (!TextUtils.isEmpty(sureCode)) {
                                        if ("1".equals(sureCode)) {
                                            Intent mIntent = new Intent(getActivity(), LocSureFinishActivity.class);
                                            startActivity(mIntent);
                                        } else if ("0".equals(sureCode)) {
                                            Intent mIntent = new Intent(getActivity(), LocSureActivity.class);
                                            // The code is attached only if getCertify has already
                                            // returned a non-empty code; otherwise the form opens
                                            // without it.
                                            if (null != userModel && !TextUtils.isEmpty(userModel.getCode())) {
                                                Log.e("-----codeeeeee----", userModel.getCode());
                                                mIntent.putExtra("code", userModel.getCode());
                                            }
                                            startActivity(mIntent);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(boolean b, int i, String s) {
                                    ToastUtil.shortShowToast(s);
                                }
                            }, String.class);
                        }
                    }
                } else {
                    ContainerActivity.startActivity(getActivity(), LoginFragment.class, null);
                }
                break;
            case R.id.my_Car:
                if (MyApplication.getInstance().isLogin()) {
                    ContainerActivity.startActivity(getActivity(), MyCollectionFragment.class, null);
                } else {
                    ContainerActivity.startActivity(getActivity(), LoginFragment.class, null);
                }
                break;
            // Opens orders with no login check, unlike most other entries.
            case R.id.my_money:
                Intent moneyIntent = new Intent(getActivity(), MyOrderActivity.class);
                getActivity().startActivity(moneyIntent);
                break;
            case R.id.my_Port:
                // Both bundles set isManager to true; only isUser differs, false for type 2 and
                // true for other types. With no known user nothing opens.
                if (user != null && user.getUser() != null && Integer.valueOf(user.getUser().getUser_type()) != null) {
                    if (user.getUser().getUser_type() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isManager", true);
                        bundle.putBoolean("isUser", false);
                        ContainerActivity.startActivity(getActivity(), MyCouponFragment.class, bundle);
                    } else {
                        Bundle noBundle = new Bundle();
                        noBundle.putBoolean("isManager", true);
                        noBundle.putBoolean("isUser", true);
                        ContainerActivity.startActivity(getActivity(), MyCouponFragment.class, noBundle);
                    }
                }
                break;
            case R.id.my_goodcar:
                ContainerActivity.startActivity(getActivity(), WatchHistoryFragment_.class, null);
                break;
            case R.id.my_comment://我的评论
                ContainerActivity.startActivity(getActivity(), MyOutCommentFragment.class, null);
                break;
            // Opens the activity list with isJoin set to true.
            case R.id.my_address: //我的活动
                Bundle bundles = new Bundle();
                bundles.putBoolean("isJoin", true);
                ContainerActivity.startActivity(getActivity(), MyActivityFragment.class, bundles);
                break;
            case R.id.my_share: //我的课程
                ContainerActivity.startActivity(getActivity(), MyCourseFragment.class, null);
                break;
            case R.id.my_setting: //设置
                ContainerActivity.startActivity(getActivity(), SettingFragment.class, null);
                break;
        }
    }
}
