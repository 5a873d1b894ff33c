/*
 * Runs the area verification screen: it renders the intent's "code" extra as an image in erImg,
 * loads the user's avatar and name from the server, and offers a popup for sharing through the
 * Umeng share SDK. onCreate binds the views, then, only when a logged-in user exists, draws the
 * code image and calls getData. share() builds a fresh popup and its button fields on every call;
 * each platform button dismisses the popup and starts a ShareAction. Results come back to
 * umShareListener, which logs analytics events and shows toasts, and onActivityResult forwards
 * activity results to UMShareAPI.
 */
package com.brasatia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.PersonInfo;
import com.brasatia.entity.User;
import com.brasatia.erweima.BitmapUtil;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 区域认证
 */
public class LocSureActivity extends MyBaseActivity {


    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.next_img)
    ImageView nextImg;
    @Bind(R.id.head_Img)
    SimpleDraweeView headImg;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.er_img)
    ImageView erImg;
    @Bind(R.id.share_btn)
    TextView shareBtn;
    @Bind(R.id.share_des)
    TextView shareDes;
    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * Views of the share popup. They stay null until findView runs inside share(), and each
     * share() call points them at a newly inflated popup.
     */
    private LinearLayout weChat;
    private LinearLayout weFriend;
    private LinearLayout wb;
    private LinearLayout qq;
    private LinearLayout qqZone;
    private TextView mCancleShare;
    private LinearLayout copyLink;
    /**
     * The same target URL is attached to every platform's ShareAction below.
     */
    private String share_url = "https://www.baidu.com/";
    private View rootView;
    /**
     * Written by the popup handlers to record the chosen platform: 1 for QQ, 2 for QZONE, 3 for
     * WEIXIN, 4 for WEIXIN_CIRCLE and 5 for SINA.
     */
    private int district;
    /**
     * Taken from the launching intent's "code" extra. A null or empty value shows the error
     * picture instead of a generated image.
     */
    private String code;
    /**
     * The teacher level of the current user, read once in onCreate. getData appends it to the
     * nickname when it is not null.
     */
    private String level;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locsure);
        setDropDownActionBar((RelativeLayout) findViewById(R.id.rootView));
        // The attached root of the content layout. share() passes it to showAtLocation
        // as the popup's parent view.
        rootView = findViewById(R.id.rootView);
        // Must come after setContentView so the generated ViewBinder finds the views. Every @Bind
        // field used below stays null until this call.
        ButterKnife.bind(this);
        nextImg.setVisibility(View.VISIBLE);
        nextImg.setBackgroundResource(R.drawable.loc_help);
        titleTv.setText("区域认证");
        User user = MyApplication.getInstance().user;
        level = user != null ? user.getTeacherLevel() : null;
        code = getIntent().getStringExtra("code");
        // With no logged-in user, neither the code image nor the profile request happens, so those
        // views keep their layout defaults.
        if (user != null) {
            if (!TextUtils.isEmpty(code)) {
                createEr(code);
            } else {
                erImg.setImageResource(R.drawable.pic_error);
            }
            getData();
        }
        // Adds the underline flag to the text's paint so the tappable help text reads like a link.
        shareDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        shareDes.getPaint().setAntiAlias(true);//抗锯齿

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any JZVideoPlayer playback whenever this screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the ViewBinder's unbind, which sets every @Bind field back to null.
        ButterKnife.unbind(this);
    }

    /**
     * Encodes courseCode through BitmapUtil.createQRCode with the argument 165. Any exception is
     * printed and swallowed, so erImg keeps whatever image it already had.
     */
    public void createEr(String courseCode) {
        try {
            Bitmap bitmap = BitmapUtil.createQRCode(courseCode, 165);
            erImg.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * share_des and next_img lead to the same place: both open LocQuestionActivity with
     * "isFinished" set to false.
     */
    @OnClick({R.id.back_img, R.id.share_btn, R.id.share_des, R.id.next_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_btn:
                share();
                break;
            case R.id.share_des:
                Intent mIntent = new Intent(LocSureActivity.this, LocQuestionActivity.class);
                mIntent.putExtra("isFinished", false);
                startActivity(mIntent);
                break;
            case R.id.next_img:
                Intent locIntent = new Intent(LocSureActivity.this, LocQuestionActivity.class);
                locIntent.putExtra("isFinished", false);
                startActivity(locIntent);
                break;
        }
    }

    /**
     * Shows the wait dialog, then requests the profile. Both callbacks dismiss the dialog so it
     * cannot stay on screen. For example, username "A" with level "L" displays "A  L" (two
     * spaces), and an empty username leaves nickName unchanged.
     */
    public void getData() {
        Tools.showDialog(this);
        NetUtils.getInstance().personalInfo(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                if (headImg == null) {
                    return;
                }
                // The cast holds because PersonInfo.class is passed as the model type in the
                // personalInfo call.
                PersonInfo personInfo = ((PersonInfo) model.getModel());
                String pic_save_url = personInfo.getPic_save_url();
                if (!TextUtils.isEmpty(pic_save_url)) {
                    headImg.setImageURI(pic_save_url);
                }
                String username = personInfo.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    if (level != null) {
                        nickName.setText(username + "  " + level);
                    } else {
                        nickName.setText(username);
                    }
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(mssage);
            }
        }, PersonInfo.class);
    }

    /**
     * Sets the whole window's alpha, from 0.0 to 1.0. share() uses 0.5 to dim the screen behind
     * the popup, and 1 restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Each call inflates a new popup and dims the window. The dismiss listener restores the alpha
     * however the popup closes: by button, by an outside touch or by back.
     */
    private void share() {

        // The logo image sent with every platform's share. It is captured by the anonymous click
        // listeners, so it must stay effectively final.
        UMImage image = new UMImage(this, R.mipmap.logo);
        final View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The final true makes the popup focusable, so it takes key events such as back while it
        // is shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false means no touch is consumed here, so the popup handles every
                // touch normally.
                return false;
            }
        });
        // A non-null background is what lets the popup respond to outside touches by dismissing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        // Must run after the popup view is inflated and before the listeners below are attached,
        // since those fields come from this view.
        findView(view);
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // Every platform handler follows the same order: record district, dismiss and undim, then
        // share to that platform with umShareListener as the callback.
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 3;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(LocSureActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withText("比赛分享")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 4;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(LocSureActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withText("比赛分享")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 5;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(LocSureActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(LocSureActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(LocSureActivity.this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withText("比赛分享")
                        .withTitle("这个视频课程真的很赞，看完忍不住向你推荐!")
                        .withMedia(image)
                        .withTargetUrl(share_url)
                        .share();
            }
        });

    }

    private void findView(View view) {
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }
    /**
     * 分享的回调接口
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            // Maps the five platforms the popup offers to Umeng analytics event names. Any other
            // platform logs no event.
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(LocSureActivity.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(LocSureActivity.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(LocSureActivity.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(LocSureActivity.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(LocSureActivity.this, "sinashare");
            }
            // WEIXIN_FAVORITE gets a different toast text, but none of the popup buttons share to
            // it.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(LocSureActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LocSureActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LocSureActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LocSureActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share SDK can finish processing returns from the
        // platform apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        com.umeng.socialize.utils.Log.d("result", "onActivityResult");
    }
}
