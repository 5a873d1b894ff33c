/*
 * Shows the region-certification screen for a user whose certification is complete. On creation it
 * fetches a manager profile from the server and fills the avatar, name and phone views.
 * Separately, it reports a message-time update with the argument "1". Views are bound by
 * ButterKnife right after setContentView and released in onDestroy. Every click goes through
 * onViewClicked, which closes the screen, opens LocQuestionActivity with isFinished set, or copies
 * a contact field to the clipboard. onResume and onPause pair Umeng page and session tracking
 * under one page label.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.ManagerModel;
import com.brasatia.entity.User;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class LocSureFinishActivity extends MyBaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.next_img)
    ImageView nextImg;
    @Bind(R.id.head_Img)
    SimpleDraweeView headImg;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.share_des)
    TextView shareDes;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.loc_phone_con)
    TextView locPhoneCon;
    @Bind(R.id.loc_weixin_con)
    TextView locWeixinCon;
    private String level;
    /**
     * Profile from the last successful getData response; it is null until then and replaced on
     * each success.
     */
    private ManagerModel mManagerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locsurefinish);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; every bound field used below is null before this call.
        ButterKnife.bind(this);
        // The top-right icon gets the help drawable, and tapping it opens the same question screen
        // as the underlined text.
        nextImg.setVisibility(View.VISIBLE);
        nextImg.setBackgroundResource(R.drawable.loc_help);
        titleTv.setText("区域认证");
        User user = MyApplication.getInstance().user;
        // The profile request runs only when a logged-in user is cached in the application; with
        // no user the views keep their layout defaults.
        if (user!=null){
            level=user.getTeacherLevel();
            getData();
        }
        // setFlags replaces all existing paint flags rather than adding one, so anti-aliasing has
        // to be switched on again on the next line.
        shareDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareDes.getPaint().setAntiAlias(true);
        // Runs whether or not a user is cached, unlike getData.
        sureMsg();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any JZVideoPlayer playback still running when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        // The page label must match the one passed to onPageStart in onResume, so that Umeng can
        // pair the start and end of the visit.
        MobclickAgent.onPageEnd("区域认证（普通用户）");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("区域认证（普通用户）");
        MobclickAgent.onResume(MyApplication.context);
    }

    public void sureMsg(){
        // A success needs no handling here; only a failure reaches the user, as a toast of the
        // server message. The last argument is null, where getData passes the class to parse into.
        NetUtils.getInstance().updateMsgTime("1", new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(mssage);
            }
        },null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * share_des and next_img both start LocQuestionActivity with isFinished=true, so the text link
     * and the help icon lead to the same screen.
     */
    @OnClick({R.id.back_img, R.id.share_des,R.id.loc_weixin_copy,R.id.loc_phone_copy,R.id.next_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_des:
                Intent mIntent=new Intent(this,LocQuestionActivity.class);
                mIntent.putExtra("isFinished",true);
                startActivity(mIntent);
                break;
            case R.id.loc_weixin_copy:
                // The displayed text is trimmed before copying, so a view showing "  abc " puts
                // "abc" on the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(locWeixinCon.getText().toString().trim());
                ToastUtil.shortShowToast("复制成功");
                break;
            case R.id.loc_phone_copy:
                ClipboardManager cmbs = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmbs.setText(locPhoneCon.getText().toString().trim());
                ToastUtil.shortShowToast("复制成功");
                break;
            case R.id.next_img:
                Intent locIntent=new Intent(this,LocQuestionActivity.class);
                locIntent.putExtra("isFinished",true);
                startActivity(locIntent);
                break;

        }
    }


    public void getData(){
        // The wait dialog opened here is dismissed in both callbacks; each path needs its
        // dismissWaitDialog call, or the dialog stays on screen.
        Tools.showDialog(this);
        NetUtils.getInstance().myManagerMsg(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                if (headImg == null) {
                    return;
                }
                // The cast holds because ManagerModel.class is passed below as the type to parse
                // the response into.
                mManagerModel= (ManagerModel) model.getModel();
                String pic_save_url =mManagerModel.getPic_save_url();
                // Each field is written only when non-empty, so an empty or null value leaves the
                // layout's default image or text in place.
                if (!TextUtils.isEmpty(pic_save_url)){
                    headImg.setImageURI(pic_save_url);
                }
                String username = mManagerModel.getUsername();
                if (!TextUtils.isEmpty(username)){
                    nickName.setText(username);
                }
                if (!TextUtils.isEmpty(mManagerModel.getPhone())){
                    locPhoneCon.setText(mManagerModel.getPhone());
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, ManagerModel.class);
    }
}
