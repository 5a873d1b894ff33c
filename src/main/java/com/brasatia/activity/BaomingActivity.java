/*
 * Drives the contest sign-up form: it collects name, phone, verification code, organisation, work
 * title, description, up to four pictures and one video, then saves them as a draft or submits
 * them. Pictures live in the shared static list Bimp.tempSelectBitmap, where an item whose path is
 * "add" acts as the add-picture tile, and the video is held as a path in videoPath. Saving or
 * submitting runs makeWorks, which starts a chain of mHandler messages: what 1 steps through the
 * pictures and uploads new ones via initAliyun, what 2 uploads the video via videoAliyun unless it
 * is unchanged, and what 3 sends the form through updateWorks. Every message carries the isDelete
 * flag in obj, and that flag decides whether a successful send finishes the screen or only shows a
 * toast. When applyStatus is "4", getApplyMessage first fills the form from the server.
 */
package com.brasatia.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.GridAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.entity.Pic;
import com.brasatia.entity.VideoModel;
import com.brasatia.entity.WorkDetailModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.ACache;
import com.brasatia.utils.AliUpLoadCallBack;
import com.brasatia.utils.AliyunUploadUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.Bimp;
import com.brasatia.utils.FileUtils;
import com.brasatia.utils.GetFileSize;
import com.brasatia.utils.ImageItem;
import com.brasatia.utils.MyScrollView;
import com.brasatia.utils.PublicWay;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.Tools;
import com.brasatia.utils.VideoUtil;
import com.brasatia.widgets.ProgressViewTest;
import com.brasatia.widgets.SavePopWindow;
import com.umeng.analytics.MobclickAgent;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.solroto.applibrary.wight.AlertChooser;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.BitmapUtis;
import org.daldalia.common.utils.RegexValidateUtil;
import org.daldalia.common.utils.ToastUtil;

/**
 * 报名详情界面
 */

public class BaomingActivity extends MyBaseActivity {
    private static final String TAG = "BaomingActivity";
    /**
     * Request code for the camera picture, handled in the switch at the top of onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Request codes for recording a video (0) and for picking one from the gallery (3);
     * onActivityResult checks them after the picture switch.
     */
    private static final int VIDEO_CAPTURE0 = 0;
    private static final int VIDEO_CAPTURE1 = 3;

    /**
     * Add-picture drawable decoded in onCreate; it is static, so every instance of this screen
     * shares it.
     */
    public static Bitmap bimap;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, but verifyStoragePermissions checks only
     * the write one before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.send_num)
    TextView sendNum;
    @Bind(R.id.wechat_change)
    TextView wechatChange;
    @Bind(R.id.up_pic_recycle)
    RecyclerView upPicRecycle;
    @Bind(R.id.save_btn)
    TextView saveBtn;
    @Bind(R.id.delete_video)
    ImageView deleteVideo;

    private ProgressDialog dialog;

    private PopupWindow pop = null;
    private LinearLayout ll_popup;


    private ACache mACache;

    /**
     * Video currently attached: a local file path after picking or recording, or the server URL
     * after getApplyMessage. Empty means no video, and deleteAliyunVideo sets it to null.
     */
    private String videoPath = "";
    /**
     * Read from the "gameid" extra and passed to both save calls.
     */
    private String gameId;
    /**
     * Thumbnail URL for the video player, read from the SPUtils key "gameimgurl"; when it is
     * empty, setVideo shows no thumbnail.
     */
    private String thrumthUrl;
    @Bind(R.id.change_num)
    TextView changeNum;
    @Bind(R.id.change_num_layout)
    RelativeLayout changeNumLayout;
    @Bind(R.id.phonenum_layout)
    RelativeLayout phonenumLayout;
    /**
     * Value returned by the captcha request in getCode.
     */
    private String code;
    @Bind(R.id.zuopin_et)
    EditText zuopinEt;
    @Bind(R.id.zuopin_et_layout)
    RelativeLayout zuopinEtLayout;
    @Bind(R.id.wechat_num)
    EditText wechatNum;
    @Bind(R.id.wechat_num_tv)
    TextView wechatNumTv;
    @Bind(R.id.wechat_layout)
    RelativeLayout wechatLayout;
    @Bind(R.id.play_video)
    TextView playVideo;
    @Bind(R.id.baoming_scroll)
    MyScrollView baomingScroll;
    @Bind(R.id.video_size)
    TextView videoSize;
    @Bind(R.id.update_btn)
    TextView updateBtn;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.name_content)
    EditText nameContent;
    @Bind(R.id.phone_num_tv)
    TextView phoneNumTv;
    @Bind(R.id.phone_num)
    EditText phoneNum;
    @Bind(R.id.check_num)
    EditText checkNum;
    @Bind(R.id.work_des_tv)
    TextView workDesTv;
    @Bind(R.id.zuopin_des_content)
    EditText zuopinDesContent;
    @Bind(R.id.zuopin_des_content_layout)
    RelativeLayout zuopinDesContentLayout;
    @Bind(R.id.work_loc)
    EditText workLoc;
    @Bind(R.id.work_loc_tv)
    TextView workLocTv;
    @Bind(R.id.work_layout)
    RelativeLayout workLayout;
    @Bind(R.id.baoming_video)
    MyJZVideoPlayerStandard baomingVideo;
    @Bind(R.id.zuopin_name_tv)
    TextView zuopinNameTv;
    @Bind(R.id.zuopin_content)
    EditText zuopin_content;
    @Bind(R.id.up_video_num)
    TextView upVideoNum;
    @Bind(R.id.video_del)
    TextView videoDel;
    @Bind(R.id.video_progress)
    ProgressViewTest videoProgress;
    @Bind(R.id.progress_num)
    TextView progressNum;
    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;
    @Bind(R.id.up_video)
    TextView upVideo;
    @Bind(R.id.video_size_layout)
    RelativeLayout videoSizeLayout;
    @Bind(R.id.video_layout)
    RelativeLayout videoLayout;

    /**
     * Runs the upload chain on the main thread, one step per message. Each message carries
     * isDelete as a Boolean in obj and passes it on unchanged. what 1 looks at the item at
     * imgLocation: the "add" tile is skipped, a path already in pics is copied into imgList, and
     * any other path goes to initAliyun, whose success callback posts the next message. Once
     * imgLocation reaches the list size, what 2 is posted.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Example with tempSelectBitmap [server URL A, local B, add] and pics [A]:
                // makeWorks copies A and posts 1; here B is uploaded and its callback posts 1;
                // then "add" is skipped, imgLocation becomes 3, and what 2 follows.
                case 1:
                    // Only a valid index with a non-empty path moves the chain on; otherwise this
                    // message posts nothing further.
                    if (imgLocation < Bimp.tempSelectBitmap.size() && !TextUtils.isEmpty(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                        if (!"add".equals(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                            // Paths that came from the server are reused as they are, so they are
                            // not uploaded a second time.
                            if (pics != null && pics.contains(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                                imgList.add(Bimp.tempSelectBitmap.get(imgLocation).getImagePath());
                                imgLocation++;
                                Log.e("-------index----", "" + imgLocation);
                                if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                    Message mssage = new Message();
                                    mssage.what = 2;
                                    mssage.obj = msg.obj;
                                    mHandler.sendMessage(mssage);
                                } else {
                                    Message mssage = new Message();
                                    mssage.what = 1;
                                    mssage.obj = msg.obj;
                                    mHandler.sendMessage(mssage);
                                }
                            } else {
                                // No message is posted here; initAliyun posts 1 or 2 after its
                                // upload succeeds.
                                initAliyun(Bimp.tempSelectBitmap.get(imgLocation).getImagePath(), (Boolean) msg.obj);
                            }
                        } else {
                            imgLocation++;
                            if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                Message mssage = new Message();
                                mssage.what = 2;
                                mssage.obj = msg.obj;
                                mHandler.sendMessage(mssage);
                            } else {
                                Message mssage = new Message();
                                mssage.what = 1;
                                mssage.obj = msg.obj;
                                mHandler.sendMessage(mssage);
                            }
                        }
                    }
                    break;

                // Video step. A videoPath equal to aliyunVideoUrl is the video loaded from the
                // server, so its URL and thumbnail are reused and the chain goes straight to what
                // 3.
                case 2:
                    if (!TextUtils.isEmpty(videoPath)) {
                        if (videoPath.equals(aliyunVideoUrl)) {
                            videoUrl = aliyunVideoUrl;
                            if (!TextUtils.isEmpty(aliyunVideoThumth)) {
                                videoThumth = aliyunVideoThumth;
                            }
                            Message message = new Message();
                            message.what = 3;
                            message.obj = msg.obj;
                            mHandler.sendMessage(message);
                        } else {
                            // A new local video is uploaded, and videoAliyun posts what 3 on
                            // success. The cover is taken from the local file right away, before
                            // the upload has finished.
                            videoAliyun(BaomingActivity.this.videoPath, (Boolean) msg.obj);
                            videoThumth = VideoUtil.getVideoCover(BaomingActivity.this.videoPath);
                        }
                    } else {
                        // No video is attached, so the chain skips straight to sending the form.
                        Message message = new Message();
                        message.what = 3;
                        message.obj = msg.obj;
                        mHandler.sendMessage(message);
                    }
                    break;
                // Final step: sends the form with the collected imgList, videoUrl and videoThumth.
                case 3:
                    updateWorks((Boolean) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private Bitmap bitmap = null;
    /**
     * initAliyun appends every uploaded picture URL here; unlike imgList, the shown code never
     * resets it.
     */
    private List<String> imgPaths = new ArrayList<>();
    private String imgPath;


    private List<Pic> picUpdate = new ArrayList<>();
    private String phone;
    private View parentView;
    private GridAdapter adapter;
    private AlertChooser.Builder build;
    private int index = 0;

    /**
     * True while a verification code has been sent and the 60-second timer is running; getCode
     * refuses to send again while it is set.
     */
    private boolean flag;
    private String videoUrl;
    /**
     * Add-picture placeholder, an ImageItem whose path is "add". It stays at the end of
     * tempSelectBitmap while there are fewer than four items, and it is removed before the camera
     * or album opens.
     */
    private ImageItem mImageItem;
    /**
     * Resend countdown. Every path that finishes the screen cancels it first, so it stops ticking.
     */
    private CountDownTimer mTimer;
    private int mHeight = 0;
    private ArrayList<ImageItem> imgs;
    /**
     * Index of the next picture to process in the upload chain; the callbacks of update and
     * updateAgain and the upload failure callbacks set it back to 0.
     */
    private int imgLocation = 0;
    private int staType = 1;//staType:1是上传 2是保存草稿
    private String saveType = "1";//savatypr:1是保存草稿  2是更新
    private WorkDetailModel mWorkDetailModel;
    /**
     * Id of an existing entry, from the "entryid" extra. When it is non-empty, every save uses
     * saveType "2".
     */
    private String entryid = "";
    /**
     * Read from the "applyatatus" extra: "4" makes Init load the saved entry, and "3" sends the
     * form through updateAgain.
     */
    private String applyStatus = "0";
    /**
     * Picture URLs from the server; a tempSelectBitmap path found in this list is not uploaded
     * again.
     */
    private List<String> pics;

    /**
     * URLs sent with the form, in tile order. makeWorks creates it fresh, and it is set back to
     * null after each send.
     */
    private List<String> imgList;
    /**
     * Video URL and thumbnail as loaded from the server, kept so the handler can tell whether the
     * user replaced the video.
     */
    private String aliyunVideoUrl = "";
    private String aliyunVideoThumth = "";
    private String videoThumth = "";
    private VideoModel model;
    /**
     * Folder where compressVideo writes its mp4 output.
     */
    private String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Binds the views, reads the intent extras and prepares the widgets. Init must run after
     * ButterKnife.bind and after the extras are read: it clears the shared picture list, may start
     * loading the saved entry, and builds the grid adapter that the later lifecycle methods use.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("-----method--", "onCreate()方法执行了");
        bimap = BitmapFactory.decodeResource(getResources(),
                R.drawable.addpic);
        PublicWay.activityList.add(this);//添加到当前活动
        setContentView(R.layout.activity_baoming);
        // A second copy of the layout that is inflated but never attached to the window; it serves
        // only as the parent view given to SavePopWindow.
        parentView = getLayoutInflater().inflate(R.layout.activity_baoming, null);

        ButterKnife.bind(this);
        mACache = ACache.get(this);

        gameId = getIntent().getStringExtra("gameid");
        entryid = getIntent().getStringExtra("entryid");
        applyStatus = getIntent().getStringExtra("applyatatus");

        // Placeholder tile; the grid click listeners recognise it by the path "add".
        mImageItem = new ImageItem();
        mImageItem.setImagePath("add");
        try {
            //视频缩略图
            thrumthUrl = SPUtils.getStringSP("gameimgurl", "");
            changeNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线。
            changeNum.getPaint().setAntiAlias(true);//抗锯齿
            wechatChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线。
            wechatChange.getPaint().setAntiAlias(true);//抗锯齿
            // The progress bar works in percent, from 0 to 100.
            videoProgress.setMaxCount(100);


            //监听输入控制字数
            zuopinDesContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only warns once the text reaches 100 characters; the text itself is not
                    // shortened.
                    if (!TextUtils.isEmpty(zuopinDesContent.getText().toString())) {
                        if (zuopinDesContent.getText().toString().length() >= 100) {
                            ToastUtil.longShowToast("描述不能超过100个字");
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Init sets up the picture grid first, then delete adds long-press handling to the video
        // views.
        Init();
        delete();

        // 检查读写权限
        verifyStoragePermissions(this);

    }

    /**
     * Asks for both storage permissions when the write permission has not yet been granted, using
     * request code 1.
     */
    public static void verifyStoragePermissions(Activity activity) {
        //检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Loads the saved entry for entryid and copies it into the form. The server pictures become
     * ImageItems in tempSelectBitmap and are also kept in pics, so they are not uploaded again.
     * The video URL goes into both videoPath and aliyunVideoUrl, so the handler can tell that it
     * has not changed.
     */
    public void getApplyMessage() {
        Tools.showDialog(this);
        NetUtils.getInstance().getWorkDetail(entryid, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                mWorkDetailModel = (WorkDetailModel) model.getModel();
                if (mWorkDetailModel != null) {
                    videoPath = mWorkDetailModel.getVideo_url();
                    aliyunVideoUrl = mWorkDetailModel.getVideo_url();
                    aliyunVideoThumth = mWorkDetailModel.getVideo_thumb_url();
                    // Rebuilds the shared list from the server pictures, then adds the placeholder
                    // only when there is room. With 3 pictures the grid shows 3 plus the add tile;
                    // with 4 pictures it shows no add tile.
                    if (mWorkDetailModel.getPic().size() > 0) {
                        pics = mWorkDetailModel.getPic();
                        if (Bimp.tempSelectBitmap != null) {
                            Bimp.tempSelectBitmap.clear();
                        }
                        for (int i = 0; i < pics.size(); i++) {
                            ImageItem mImageItem = new ImageItem();
                            mImageItem.setImagePath(pics.get(i));
                            Bimp.tempSelectBitmap.add(mImageItem);
                        }
                        if (Bimp.tempSelectBitmap.size() < 4) {
                            // If the placeholder is already in the list, it is moved to the end.
                            if (!Bimp.tempSelectBitmap.contains(mImageItem)) {
                                Bimp.tempSelectBitmap.add(mImageItem);
                            } else {
                                Bimp.tempSelectBitmap.remove(mImageItem);
                                Bimp.tempSelectBitmap.add(mImageItem);
                            }
                        } else {
                            Bimp.tempSelectBitmap.remove(mImageItem);
                        }
                        adapter.setGridView(Bimp.tempSelectBitmap);
                    }
                    // Views are null-checked because this callback can arrive after onDestroy has
                    // unbound them.
                    if (videoSize != null) {
                        videoSize.setText(TextUtils.isEmpty(mWorkDetailModel.getVediosize()) ? "视频大小：" : "视频大小：" + mWorkDetailModel.getVediosize());
                    }
                    if (!TextUtils.isEmpty(mWorkDetailModel.getCop())) {
                        if (workLoc != null) {
                            workLoc.setText(mWorkDetailModel.getCop());
                        }
                    }

                    // Both video branches show the player; they differ only in whether the stored
                    // thumbnail URL is passed to setVideo.
                    if (!TextUtils.isEmpty(mWorkDetailModel.getVideo_url()) && !TextUtils.isEmpty(thrumthUrl)) {
                        //视频地址不为空时添加视频进度条
                        try {
                            videoSizeLayout.setVisibility(View.VISIBLE);
                            baomingVideo.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        setVideo(mWorkDetailModel.getVideo_url(), thrumthUrl);
                    } else if (!TextUtils.isEmpty(mWorkDetailModel.getVideo_url()) && TextUtils.isEmpty(thrumthUrl)) {
                        //视频地址不为空时添加视频进度条
                        try {
                            videoSizeLayout.setVisibility(View.VISIBLE);
                            baomingVideo.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setVideo(mWorkDetailModel.getVideo_url(), "");
                    } else {
                        try {
                            videoSizeLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(mWorkDetailModel.getAuthor())) {
                        try {
                            nameContent.setText(mWorkDetailModel.getAuthor());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(mWorkDetailModel.getName())) {
                        try {
                            zuopin_content.setText(mWorkDetailModel.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(mWorkDetailModel.getSummary())) {
                        try {
                            zuopinDesContent.setText(mWorkDetailModel.getSummary());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // On failure the form stays as it was and no fields are filled.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();

            }
        }, WorkDetailModel.class);
    }

    /**
     * Removes the attached video. A copy written by compressVideo is deleted from disk, and in any case the path
     * is cleared and the player, delete icon and size row are hidden. A server URL is not a file,
     * so for a loaded entry only the form state is cleared.
     */
    public void deleteVideo() {
        try {
            if (!TextUtils.isEmpty(videoPath)) {
                File f = new File(videoPath);
                if (f.exists() && videoPath.startsWith(outputDir + File.separator + "VID_")) {
                    f.delete();
                    try {
                        videoPath = "";
                        deleteVideo.setVisibility(View.GONE);
                        // Playback is stopped before the player is hidden.
                        JZVideoPlayer.releaseAllVideos();
                        baomingVideo.setVisibility(View.GONE);
                        videoSizeLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        videoPath = "";
                        deleteVideo.setVisibility(View.GONE);
                        JZVideoPlayer.releaseAllVideos();
                        baomingVideo.setVisibility(View.GONE);
                        videoSizeLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Long-pressing the video area or its thumbnail reveals the delete icon and binds it to
     * deleteVideo. Returning false leaves the touch event unconsumed.
     */
    public void delete() {
        if (baomingVideo != null) {
            baomingVideo.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    try {
                        deleteVideo.setVisibility(View.VISIBLE);
                        deleteVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteVideo();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            });
        }
        try {

            baomingVideo.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteVideo.setVisibility(View.VISIBLE);
                    deleteVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteVideo();
                        }
                    });
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Makes the status bar translucent with alpha 0 and offsets titleLayout below it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, titleLayout);
    }


    /**
     * Unbinding nulls the bound views, which is why later callbacks check them. The "videomsg"
     * bean is cleared on every destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        SPUtils.saveBean("videomsg", null);
        Log.e("---method---", "onDestroy");

    }

    /**
     * Removes the add tile before opening the camera, so the size check in onActivityResult counts
     * only real pictures; onRestart and onResume put the tile back.
     */
    public void photo() {
        if (Bimp.tempSelectBitmap.contains(mImageItem)) {
            Bimp.tempSelectBitmap.remove(mImageItem);
        }
        adapter.setGridView(Bimp.tempSelectBitmap);
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }


    public void Init() {
        //清空list，解决点击再次进入时重复添加的问题
        if (Bimp.tempSelectBitmap != null) {
            Bimp.tempSelectBitmap.clear();
        }

        // Only an entry whose applyStatus is "4" is loaded from the server.
        if (!TextUtils.isEmpty(applyStatus) && applyStatus.equals("4")) {
            getApplyMessage();
        }
        // Chooser for the add tile: the camera goes through photo(), while the album removes the
        // add tile and then opens AlbumActivity.
        build = new AlertChooser.Builder(this);
        build.setTitle("选择图片");
        build.addItem("相机", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                AppLog.e("=================相机==================");
                photo();
                chooser.dismiss();
            }
        }).addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                if (Bimp.tempSelectBitmap.contains(mImageItem)) {
                    Bimp.tempSelectBitmap.remove(mImageItem);
                }
                adapter.setGridView(Bimp.tempSelectBitmap);
                Intent intent = new Intent(BaomingActivity.this, AlbumActivity.class);
                startActivity(intent);
                chooser.dismiss();

            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        });

        // Two-column vertical grid of picture tiles.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        upPicRecycle.setLayoutManager(layoutManager);
        adapter = new GridAdapter(BaomingActivity.this);
        upPicRecycle.setAdapter(adapter);
        adapter.setGridView(Bimp.tempSelectBitmap);
        adapter.notifyDataSetChanged();
        setListeners();

    }

    /**
     * Attaches the two grid callbacks to the current adapter. Every place that creates a new
     * GridAdapter calls this again, because a fresh adapter has no listeners.
     */
    public void setListeners() {


        adapter.setOnPicDeleteListener(new GridAdapter.OnPicDeleteListener() {
            @Override
            public void picDelete(final int postion, final ImageView delete) {
                // The add tile cannot be deleted: its icon is hidden and it is never marked
                // selected.
                String itemPathTwo = Bimp.tempSelectBitmap.get(postion).getImagePath();
                if (!TextUtils.isEmpty(itemPathTwo) && "add".equals(itemPathTwo)) {
                    delete.setVisibility(View.GONE);
                    Bimp.tempSelectBitmap.get(postion).setSelect(false);
                } else {
                    // Marks the tile selected, so the back key can find it and cancel the delete
                    // state instead of leaving the screen.
                    Bimp.tempSelectBitmap.get(postion).setSelect(true);
                    Log.e("-----nitmapselect", "" + Bimp.tempSelectBitmap.get(postion).isSelect());
                    delete.setVisibility(View.VISIBLE);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete.setVisibility(View.GONE);
                            Bimp.tempSelectBitmap.get(postion).setSelect(false);
                            // Removing by position shifts the later tiles left. If imgList exists
                            // and is long enough, its entry at the same index is removed too.
                            Bimp.tempSelectBitmap.remove(postion);

                            if (imgList != null && imgList.size() > postion) {
                                imgList.remove(postion);
                            }
                            // Bimp.max is decremented but never goes below zero.
                            if (Bimp.max > 0) {
                                Bimp.max--;
                            } else {
                                Bimp.max = 0;
                            }


                            // Restores the add tile after a deletion: with 4 pictures, deleting
                            // one leaves 3, and the add tile returns as the fourth.
                            if (Bimp.tempSelectBitmap.size() < 4) {
                                if (!Bimp.tempSelectBitmap.contains(mImageItem)) {
                                    Bimp.tempSelectBitmap.add(mImageItem);
                                }
                            }
                            // A new adapter redraws every tile from the list, then the listeners
                            // are attached again.
                            adapter = new GridAdapter(BaomingActivity.this);
                            upPicRecycle.setAdapter(adapter);
                            adapter.setGridView(Bimp.tempSelectBitmap);
                            adapter.notifyDataSetChanged();
                            setListeners();
                        }
                    });
                }
            }
        });
        adapter.setOnImgClickListener(new GridAdapter.OnImgClickListener() {
            @Override
            public void imgClick(int postion) {
                // Tapping the add tile opens the picture chooser. Tapping a picture opens
                // GalleryActivity with the tile index as "ID" and the extra "position" set to "3".
                String itemPath = Bimp.tempSelectBitmap.get(postion).getImagePath();

                if (!TextUtils.isEmpty(itemPath) && "add".equals(itemPath)) {
                    if (build != null) {
                        build.show();
                    }
                } else {
                    Intent intent = new Intent(BaomingActivity.this, GalleryActivity.class);
                    intent.putExtra("position", "3");
                    intent.putExtra("ID", postion);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Starts either saving a draft (isSave true) or submitting (isSave false). Both first test
     * whether every text field is empty, no video is set and the list holds at most one item,
     * which can only be the add tile. A draft needs any content at all; a submission needs each
     * text field in turn. Then the first step of the handler chain runs inline for index
     * imgLocation, with isDelete placed in each message. isExit matters only for an empty draft:
     * it finishes the screen instead of showing a toast.
     */
    public void makeWorks(boolean isSave, final boolean isDelete, final boolean isExit) {
        try {

            if (isSave) {//isSave:是否是保存草稿
                //如果任何输入框中均无内容信息
                if (TextUtils.isEmpty(nameContent.getText().toString())
                        && TextUtils.isEmpty(phoneNum.getText().toString())
                        && TextUtils.isEmpty(checkNum.getText().toString())
                        && TextUtils.isEmpty(workLoc.getText().toString())
                        && TextUtils.isEmpty(zuopin_content.getText().toString())
                        && TextUtils.isEmpty(zuopinDesContent.getText().toString())
                        && TextUtils.isEmpty(videoPath)
                        && Bimp.tempSelectBitmap.size() <= 1) {
                    if (isExit) {//点击返回时并且输入框中无任何信息时
                        SPUtils.saveBean("videomsg", null);
                        finish();
                    } else {
                        ToastUtil.shortShowToast("请您填写报名信息！");
                    }
                } else {
                    // The wait dialog stays up until the send callbacks or an upload failure
                    // dismiss it.
                    Tools.showWaitDialog(this, "请稍后...");
                    // Fresh list for this run. The picture step below matches the what 1 case of
                    // mHandler.
                    imgList = new ArrayList<>();
                    if (imgLocation < Bimp.tempSelectBitmap.size() && !TextUtils.isEmpty(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                        if (!"add".equals(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                            if (pics != null && pics.contains(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                                imgList.add(Bimp.tempSelectBitmap.get(imgLocation).getImagePath());
                                imgLocation++;
                                if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                    Message mssage = new Message();
                                    mssage.what = 2;
                                    mssage.obj = isDelete;
                                    mHandler.sendMessage(mssage);
                                } else {
                                    Message mssage = new Message();
                                    mssage.what = 1;
                                    mssage.obj = isDelete;
                                    mHandler.sendMessage(mssage);
                                }
                            } else {
                                initAliyun(Bimp.tempSelectBitmap.get(imgLocation).getImagePath(), isDelete);
                            }
                        } else {
                            imgLocation++;
                            if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                Message mssage = new Message();
                                mssage.what = 2;
                                mssage.obj = isDelete;
                                mHandler.sendMessage(mssage);
                            } else {
                                Message mssage = new Message();
                                mssage.what = 1;
                                mssage.obj = isDelete;
                                mHandler.sendMessage(mssage);
                            }
                        }
                    }
                }
            } else {
                //直接点击提交
                if (TextUtils.isEmpty(nameContent.getText().toString())
                        && TextUtils.isEmpty(phoneNum.getText().toString())
                        && TextUtils.isEmpty(checkNum.getText().toString())
                        && TextUtils.isEmpty(workLoc.getText().toString())
                        && TextUtils.isEmpty(zuopin_content.getText().toString())
                        && TextUtils.isEmpty(zuopinDesContent.getText().toString())
                        && TextUtils.isEmpty(videoPath)
                        && Bimp.tempSelectBitmap.size() <= 1
                        ) {
                    ToastUtil.shortShowToast("请您填写报名信息！");
                } else {
                    // The dialog is shown first, then dismissed by whichever check fails. Checks
                    // run in field order, so an empty name is reported before an empty phone
                    // number.
                    Tools.showWaitDialog(this, "请稍后...");
                    if (TextUtils.isEmpty(nameContent.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输入姓名");
                    } else if (TextUtils.isEmpty(phoneNum.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输入手机号");
                    } else if (TextUtils.isEmpty(checkNum.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输入验证码");
                    } else if (TextUtils.isEmpty(workLoc.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输您的单位");
                    } else if (TextUtils.isEmpty(zuopin_content.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输入作品名称");
                    } else if (TextUtils.isEmpty(zuopinDesContent.getText().toString())) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("请输入作品描述");
                    } else {
                        // Same first picture step as in the draft branch, reached only when every
                        // field is filled.
                        imgList = new ArrayList<>();
                        if (imgLocation < Bimp.tempSelectBitmap.size() && !TextUtils.isEmpty(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                            if (!"add".equals(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                                if (pics != null && pics.contains(Bimp.tempSelectBitmap.get(imgLocation).getImagePath())) {
                                    imgList.add(Bimp.tempSelectBitmap.get(imgLocation).getImagePath());
                                    imgLocation++;
                                    if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                        Message mssage = new Message();
                                        mssage.what = 2;
                                        mssage.obj = isDelete;
                                        mHandler.sendMessage(mssage);
                                    } else {
                                        Message mssage = new Message();
                                        mssage.what = 1;
                                        mssage.obj = isDelete;
                                        mHandler.sendMessage(mssage);
                                    }
                                } else {
                                    initAliyun(Bimp.tempSelectBitmap.get(imgLocation).getImagePath(), isDelete);
                                }
                            } else {
                                imgLocation++;
                                if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                    Message mssage = new Message();
                                    mssage.what = 2;
                                    mssage.obj = isDelete;
                                    mHandler.sendMessage(mssage);
                                } else {
                                    Message mssage = new Message();
                                    mssage.what = 1;
                                    mssage.obj = isDelete;
                                    mHandler.sendMessage(mssage);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every bound click. The two background views hide the video delete icon and rebuild
     * the grid when it holds more than the add tile. The other cases open choosers or confirm
     * popups, and the popups set staType and saveType before calling makeWorks.
     */
    @OnClick({R.id.save_btn, R.id.send_num, R.id.update_btn, R.id.wechat_change, R.id.video_layout, R.id.up_cancle, R.id.baoming_img, R.id.back_img, R.id.baoming_all_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baoming_all_layout:
                //此处判断：当视频在播放时并且删除按键如果在显示的状态则不删除并隐藏删除按键
                if (deleteVideo != null) {
                    deleteVideo.setVisibility(View.GONE);
                }
                // More than one item means at least one real picture, so the grid is redrawn with
                // a fresh adapter and its listeners.
                if (Bimp.tempSelectBitmap.size() > 1) {
                    adapter = new GridAdapter(BaomingActivity.this);
                    upPicRecycle.setAdapter(adapter);
                    adapter.setGridView(Bimp.tempSelectBitmap);
                    adapter.notifyDataSetChanged();
                setListeners();
                }
                break;
            case R.id.baoming_img:
                //此处判断：当视频在播放时并且删除按键如果在显示的状态则不删除并隐藏删除按键
                if (deleteVideo != null) {
                    deleteVideo.setVisibility(View.GONE);
                }
                if (Bimp.tempSelectBitmap.size() > 1) {
                    adapter = new GridAdapter(BaomingActivity.this);
                    upPicRecycle.setAdapter(adapter);
                    adapter.setGridView(Bimp.tempSelectBitmap);
                    adapter.notifyDataSetChanged();
                setListeners();
            }
                break;
            // Back arrow popup: the first button saves a draft and then leaves, with isExit true;
            // the second leaves without saving after clearing "videomsg".
            case R.id.back_img:
                new SavePopWindow(BaomingActivity.this, parentView,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }

                                staType = 2;
                                // An existing entry is saved with saveType "2"; otherwise saveType
                                // "1" is used.
                                if (!TextUtils.isEmpty(entryid)) {
                                    saveType = "2";
                                } else {
                                    saveType = "1";
                                }
                                makeWorks(true, false, true);
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        SPUtils.saveBean("videomsg", null);
                        finish();
                    }
                }, "填写的报名信息是否需要保存？", "如果保存，再次进入报名页面可以编辑，也可以在<font color=\"#fb5500\">\"我的---我的参与---我的作品\"</font>中查看相关信息；如果不保存，报名信息将被全部清空", "保存", "不保存").show();
                break;

            case R.id.send_num:
                getCode();
                break;
            // Swaps the WeChat row for its input field.
            case R.id.wechat_change:
                try {
                    wechatLayout.setVisibility(View.GONE);
                    wechatNum.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Video chooser. Recording asks for quality 0 and a 59-second limit under request code
            // 0; picking from the gallery uses request code 3.
            case R.id.video_layout:
                new AlertChooser.Builder(this)
                        .setTitle("选择视频")
                        .addItem("立即拍摄", new AlertChooser.OnItemClickListener() {
                            @Override
                            public void OnItemClick(AlertChooser chooser) {
                                Intent playIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                playIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);//质量
                                playIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 59);//限制时长
                                startActivityForResult(playIntent, VIDEO_CAPTURE0);
                                chooser.dismiss();
                            }
                        }).addItem("上传视频", new AlertChooser.OnItemClickListener() {
                    @Override
                    public void OnItemClick(AlertChooser chooser) {
                        //从相册选择视频
                        Intent intent = new Intent(
                                Intent.ACTION_PICK);
                        intent.setType("video/*");
                        // The picker also gets a duration extra, but the length that counts is
                        // checked afterwards in onActivityResult against 120000 ms.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 1);
                        startActivityForResult(intent, VIDEO_CAPTURE1);
                        chooser.dismiss();
                    }
                })
                        .setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                            @Override
                            public void OnItemClick(AlertChooser chooser) {
                                chooser.dismiss();
                            }
                        })
                        .show();


                break;
            case R.id.up_cancle://取消上传视频功能
                try {
                    progressLayout.setVisibility(View.GONE);
                    videoProgress.setCurrentCount(0);
                    progressNum.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Save button: confirming saves a draft with isExit false, so an empty form only gets
            // a toast; declining cancels the timer and leaves.
            case R.id.save_btn:
                new SavePopWindow(BaomingActivity.this, parentView,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                try {

                                    staType = 2;
                                    if (!TextUtils.isEmpty(entryid)) {
                                        saveType = "2";
                                    } else {
                                        saveType = "1";
                                    }
                                    makeWorks(true, false, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        SPUtils.saveBean("videomsg", null);
                        finish();
                    }
                }, "确认保存报名信息？", "保存后的报名信息再次进入报名页面可以编辑，也可以在<font color=\"#fb5500\">\"我的---我的参与---我的作品\"</font>中查看", "确认保存", "不保存").show();
                break;


            // Submit button: confirming submits with staType 1; the second choice saves a draft
            // with staType 2 instead.
            case R.id.update_btn:
                new SavePopWindow(BaomingActivity.this, parentView,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                staType = 1;
                                if (!TextUtils.isEmpty(entryid)) {
                                    saveType = "2";
                                } else {
                                    saveType = "1";
                                }
                                makeWorks(false, false, true);
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        staType = 2;
                        if (!TextUtils.isEmpty(entryid)) {
                            saveType = "2";
                        } else {
                            saveType = "1";
                        }
                        makeWorks(true, false, false);
                    }
                }, "确认提交报名信息？", "报名信息一旦提交将无法修改，提交后的报名信息经过系统审核后便会发表，在<font color=\"#fb5500\">\"我的---我的参与---我的作品\"</font>中可查看相关信息", "确认提交", "保存，但不提交").show();
                break;

        }
    }


    /**
     * Chooses the send call: applyStatus "3" goes to updateAgain, which takes no saveType, and
     * anything else goes to update. staType is sent as its decimal string, "1" or "2".
     */
    public void updateWorks(boolean isDelete) {
        if (!TextUtils.isEmpty(applyStatus) && applyStatus.equals("3")) {
            updateAgain("" + staType, entryid, imgList, videoUrl, videoThumth, isDelete);
        } else {
            update("" + staType, saveType, entryid, imgList, videoUrl, videoThumth, isDelete);
        }
    }

    /**
     * Sends the form for an entry whose applyStatus is "3". On success it stops the timer and,
     * unless this was a delete, clears "videomsg" and finishes. On failure it shows the server
     * message.
     */
    public void updateAgain(String comType, String entryid, List<String> list, String videoPath, String videoThumth, final boolean isDelete) {

        NetUtils.getInstance().saveWorksAgain(comType, entryid, gameId, nameContent.getText().toString(), workLoc.getText().toString()
                , zuopin_content.getText().toString(), zuopinDesContent.getText().toString(), videoPath

                , phoneNum.getText().toString(), checkNum.getText().toString(), list, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        // Resetting the cursor and the list makes the next save start from the
                        // first picture.
                        imgLocation = 0;
                        imgList = null;

                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        if (!isDelete) {
                            SPUtils.saveBean("videomsg", null);
                            finish();
                        } else {
                            ToastUtil.shortShowToast("删除成功");
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        imgLocation = 0;
                        imgList = null;

                    }
                }, null);
    }

    /**
     * Same as updateAgain but through saveWorks, which also takes savaType. The text fields are
     * read from the views at call time, after all uploads have finished, not when makeWorks
     * started.
     */
    public void update(String comType, final String savaType, final String entryid, List<String> list, String videoPath, String videoThumth, final boolean isDelete) {

        NetUtils.getInstance().saveWorks(comType, savaType, entryid, gameId, nameContent.getText().toString(), workLoc.getText().toString()
                , zuopin_content.getText().toString(), zuopinDesContent.getText().toString(), videoPath

                , phoneNum.getText().toString(), checkNum.getText().toString(), list, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        imgLocation = 0;
                        imgList = null;
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        if (!isDelete) {
                            SPUtils.saveBean("videomsg", null);
                            finish();
                        } else {
                            ToastUtil.shortShowToast("删除成功");
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        imgLocation = 0;
                        imgList = null;

                    }
                }, null);
    }


    /**
     * Uploads one new picture. The file is first compressed against a 150 x 90 dp bound converted
     * with AppUtil.dip2px, then the compressed local file goes to AliyunUploadUtils. On success,
     * RootPath plus fileName is appended to imgList, imgLocation advances, and what 1 or what 2 is
     * posted. Every failure path dismisses the dialog and ends the chain with a toast.
     */
    private void initAliyun(String path, final boolean isdelete) {
        BitmapUtis.compress(path, AppUtil.dip2px(this, 150), AppUtil.dip2px(this,
                90), new BitmapUtis.CompressCallback() {
            @Override
            public void onsucces(String local) {
                try {
                    AliyunUploadUtils.getInstance(BaomingActivity.this).uploadPhoto(local, new AliUpLoadCallBack() {
                        @Override
                        public void onSuccess(String RootPath, String bucket, String fileName) {
                            // RootPath "r/" and fileName "a.jpg" give "r/a.jpg".
                            imgPath = RootPath + fileName;
                            imgPaths.add(imgPath);
                            imgList.add(imgPath);
                            imgLocation++;
                            Log.e("-------imgList", "" + imgLocation);
                            // The list size includes the add tile when it is present; reaching
                            // that size moves on to the video step.
                            if (imgLocation >= Bimp.tempSelectBitmap.size()) {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = isdelete;
                                mHandler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = isdelete;
                                mHandler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onProgress(String objectKey, int byteCount, int totalSize) {

                        }

                        @Override
                        public void onFailure(String objectKey, OSSException ossException) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast("上传图片到服务器失败...请重新尝试");
                            imgLocation = 0;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast("图片上传失败了，再传一次吧!");
                    imgLocation = 0;
                }
            }

            @Override
            public void onfail() {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("图片太大或者已损坏，请重新选择图片");
                imgLocation = 0;
            }
        });
    }

    /**
     * Deletes the given remote video, then saves the entry as a draft with no video. Setting
     * videoPath to null makes the handler skip its video step, because TextUtils.isEmpty(null) is
     * true. isDelete true makes a successful save show a toast instead of finishing.
     */
    private void deleteAliyunVideo(String aliyunVideo) {
        Tools.showWaitDialog(this, "请稍后...");
        AliyunUploadUtils.getInstance(this).deleteVideo(aliyunVideo, new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String bucket, String fileName) {
                Tools.dismissWaitDialog();
                staType = 2;
                if (!TextUtils.isEmpty(entryid)) {
                    saveType = "2";
                } else {
                    saveType = "1";
                }
                videoPath = null;
                makeWorks(true, true, true);
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {

            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("删除视频失败...请重新尝试");
            }
        });
    }


    /**
     * Uploads the local video. Success stores RootPath plus fileName in videoUrl and posts what 3;
     * failure ends the chain with a toast. An empty path posts nothing.
     */
    private void videoAliyun(String videoPath, final boolean isDelete) {
        if (!TextUtils.isEmpty(videoPath)) {
            AliyunUploadUtils.getInstance(BaomingActivity.this).uploadVideo(videoPath, new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String RootPath, String bucket, String fileName) {
                    videoUrl = RootPath + fileName;
                    Log.e("====videoUrl===", videoUrl);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = isDelete;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                }

                @Override
                public void onFailure(String objectKey, OSSException ossException) {
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast("上传视频到服务器失败...请重新尝试");
                    imgLocation = 0;
                }
            });
        }
    }


    public String getString(String s)
    {
        String result = null;
        if(s == null)
            result = "";
        else
        {
            for(int i = s.length() - 1; i > 0; i--) {
                s.charAt(i);
            }
        }
        return result;
    }


    /**
     * Runs on return from the camera, album or gallery. The add tile is appended again when there
     * are fewer than four items, because photo() and the album choice removed it, and the grid is
     * refreshed.
     */
    @Override
    protected void onRestart() {
        Log.e("-----method--", "onResume()方法执行了");
        if (Bimp.tempSelectBitmap.size() < 4 && !Bimp.tempSelectBitmap.contains(mImageItem)) {
            Bimp.tempSelectBitmap.add(mImageItem);
        }
        adapter.setGridView(Bimp.tempSelectBitmap);

        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking for analytics, paired with the calls in onPause.
        MobclickAgent.onPageStart("报名页面");
        MobclickAgent.onResume(this);
        // Also runs on first start and after onRestart; the contains check keeps the add tile from
        // being added twice.
        if (Bimp.tempSelectBitmap.size() < 4 && !Bimp.tempSelectBitmap.contains(mImageItem)) {
            Bimp.tempSelectBitmap.add(mImageItem);
        }
        adapter.setGridView(Bimp.tempSelectBitmap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        MobclickAgent.onPageEnd("报名页面");
        MobclickAgent.onPause(this);
    }

    /**
     * Returns the file size as formatted by GetFileSize, or an empty string when reading it
     * throws.
     */
    public String getVideoSize(String path) {
        GetFileSize g = new GetFileSize();
        File ff = new File(path);
        long videoSize = 0;
        String size = "";
        try {
            videoSize = g.getFileSizes(ff);
            size = g.FormentFileSize(videoSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Handles the camera picture, a recorded video and a picked video. A video with extension 3gp
     * or 3GP is shown as it is; any other file is first compressed to mp4 by compressVideo, which
     * updates the view when it finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        switch (requestCode) {
            case TAKE_PICTURE:
                // photo() removed the add tile, so the size counts only real pictures and a fifth
                // picture is refused.
                if (Bimp.tempSelectBitmap.size() < 4 && resultCode == RESULT_OK) {
                    Cursor cursor = null;
                    try {
                        // The path and id come from the media store row behind the returned URI.
                        // The bitmap itself comes from the "data" extra and is also saved with the
                        // current time in milliseconds as its file name.
                        Uri originalUri = data.getData();
                        if (originalUri == null) {
                            // A camera that stores nothing returns only the small picture.
                            ImageItem shot = new ImageItem();
                            shot.setImagePath(FileUtils.saveBitmap((Bitmap) data.getExtras().get("data"), String.valueOf(System.currentTimeMillis())));
                            Bimp.tempSelectBitmap.add(shot);
                            Bimp.selectPath.add(shot.getImagePath());
                            break;
                        }
                        cursor = getContentResolver().query(originalUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String path = cursor.getString(cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            String thumPath = cursor.getString(cursor
                                    .getColumnIndexOrThrow("_data"));
                            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                            String fileName = String.valueOf(System.currentTimeMillis());
                            Bitmap bm = (Bitmap) data.getExtras().get("data");
                            FileUtils.saveBitmap(bm, fileName);
                            ImageItem takePhoto = new ImageItem();
                            takePhoto.setBitmap(bm);
                            takePhoto.setImageId(id + "");
                            takePhoto.setImagePath(path);
                            Log.e("----camera----", path);
                            takePhoto.setThumbnailPath(thumPath);
                            Bimp.tempSelectBitmap.add(takePhoto);
                            Bimp.selectPath.add(takePhoto.getImagePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                break;
        }

        //拍摄视频
        if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE0) {
            // Recorded video: the "videomsg" bean is cleared first, then the id, path and duration
            // are read from the media store row.
            Cursor cursor = null;
            try {
                SPUtils.saveBean("videomsg", null);
                Uri originalUri = data.getData();
                cursor = getContentResolver().query(originalUri, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String videoduration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    // 下面这个文件类型是手机直接拍摄保存的文件的截图
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.getContentResolver(),
                            videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);

                    // Extension after the last dot: "a.mp4" gives "mp4". A path without a dot
                    // yields the whole path, which is not 3gp and so goes to compression.
                    String fileName = videoPath.substring(videoPath.lastIndexOf(".") + 1, videoPath.length());
                    Log.e("-----takephoto----", videoPath);
                    Tools.showWaitDialog(BaomingActivity.this, "正在上传视频，请稍后...");
                    // A 3gp recording skips compression, so the wait dialog closes at once and the
                    // original path is kept.
                    if (fileName.equals("3gp") || fileName.equals("3GP")) {
                        Tools.dismissWaitDialog();
                        this.videoPath = videoPath;
                        final String outPutsize = getVideoSize(videoPath);

                        if (!TextUtils.isEmpty(videoPath)) {
                            if (!TextUtils.isEmpty(thrumthUrl)) {
                                setVideo(videoPath, thrumthUrl);

                            } else {
                                setVideo(videoPath, "");
                            }

                            if (baomingVideo != null) {
                                baomingVideo.setVisibility(View.VISIBLE);
                            }
                            if (progressLayout != null) {
                                progressLayout.setVisibility(View.GONE);
                            }
                            if (videoSizeLayout != null) {
                                videoSizeLayout.setVisibility(View.VISIBLE);
                            }
                            if (videoSize != null) {
                                videoSize.setText("视频大小：" + outPutsize);
                            }

                        }
                    } else {
                        // Compression runs asynchronously and sets videoPath only when it
                        // succeeds.
                        compressVideo(videoPath);
                    }


                    File file = new File(videoPath);
                    cursor.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE1) {
            // Picked video: handled like a recording, plus a duration check.
            Cursor cursor = null;
            try {
                Uri originalUri = data.getData();
                cursor = getContentResolver().query(originalUri, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    Log.e("-----filePath----", originalUri.toString());
                    Log.e("-----Pathhhhhh----", videoPath);
                    // 下面这个文件类型是手机直接拍摄保存的文件的截图
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.getContentResolver(),
                            videoId, MediaStore.Images.Thumbnails.MICRO_KIND, null);

                    String fileName = videoPath.substring(videoPath.lastIndexOf(".") + 1, videoPath.length());
                    long duations = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    Tools.showWaitDialog(BaomingActivity.this, "正在上传视频，请稍后...");
                    // Accepts up to 2 * 60 * 1000 = 120000 ms. A 90-second clip (90000 ms) passes;
                    // a 150-second clip (150000 ms) is refused with a toast.
                    if (duations <= (2 * 60) * 1000) {
                        if (fileName.equals("3gp") || fileName.equals("3GP")) {
                            Tools.dismissWaitDialog();
                            this.videoPath = videoPath;
                            final String outPutsize = getVideoSize(videoPath);

                            if (!TextUtils.isEmpty(videoPath)) {
                                if (!TextUtils.isEmpty(thrumthUrl)) {
                                    setVideo(videoPath, thrumthUrl);

                                } else {
                                    setVideo(videoPath, "");
                                }
                                if (baomingVideo != null) {
                                    baomingVideo.setVisibility(View.VISIBLE);
                                }
                                if (progressLayout != null) {
                                    progressLayout.setVisibility(View.GONE);
                                }
                                if (videoSizeLayout != null) {
                                    videoSizeLayout.setVisibility(View.VISIBLE);
                                }
                                if (videoSize != null) {
                                    videoSize.setText("视频大小：" + outPutsize);
                                }

                            }
                        } else {
                            compressVideo(videoPath);
                        }
                        File file = new File(videoPath);
                        cursor.close();
                    } else {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast("视频时长不能超过1分钟，请重新选择");
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * The back key first cancels any pending delete state. Every tile's select flag is collected
     * and then cleared. If the video delete icon was showing, a tile was selected, or the player
     * consumed the back press, the grid is redrawn and nothing else happens; otherwise the save
     * popup opens. The back key always counts as handled, so the system never finishes the screen
     * itself; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<String> all = new ArrayList<>();
            for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                all.add(Bimp.tempSelectBitmap.get(i).isSelect() + "");
                Bimp.tempSelectBitmap.get(i).setSelect(false);
            }
            // The player's backPress is called only when neither earlier condition holds, because
            // || stops at the first true value.
            if (deleteVideo.getVisibility() == View.VISIBLE || all.contains("true") || JZVideoPlayer.backPress()) {
                deleteVideo.setVisibility(View.GONE);
                if (Bimp.tempSelectBitmap.size() > 1) {
                    adapter = new GridAdapter(BaomingActivity.this);
                    upPicRecycle.setAdapter(adapter);
                    adapter.setGridView(Bimp.tempSelectBitmap);
                    adapter.notifyDataSetChanged();
                setListeners();
                }

            } else {
                new SavePopWindow(BaomingActivity.this, parentView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                try {
                                    staType = 2;
                                    if (!TextUtils.isEmpty(entryid)) {
                                        saveType = "2";
                                    } else {
                                        saveType = "1";
                                    }
                                    makeWorks(true, false, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        SPUtils.saveBean("videomsg", null);
                        finish();
                    }
                }, "填写的报名信息是否需要保存？", "如果保存，再次进入报名页面可以编辑，也可以在<font color=\"#fb5500\">\"我的---我的参与---我的作品\"</font>中查看相关信息；如果不保存，报名信息将被全部清空", "保存", "不保存").show();

            }

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Requests an SMS code for the phone number with type "2". The send view is unclickable during
     * the request, so it cannot be fired twice. On success, flag is set and the 60-second
     * countdown starts; flag blocks further requests until the countdown ends.
     */
    private void getCode() {
        if (flag) {
            ToastUtil.shortShowToast("验证码已经发送过了");
        } else {
            // Only a number that RegexValidateUtil.checkCellphone accepts is sent; any other input
            // gets an invalid-number toast.
            if (RegexValidateUtil.checkCellphone(phoneNum.getText().toString())) {
                Tools.showDialog(this);
                phone = phoneNum.getText().toString();
                sendNum.setClickable(false);
                NetUtils.getInstance().getCaptcha(phone, "2", new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        ToastUtil.shortShowToast(mssage);
                        code = (String) model.getModel();
                        flag = true;
                        sendNum.setClickable(true);
                        startTimmer();
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        Tools.dismissWaitDialog();
                        sendNum.setClickable(true);
                        ToastUtil.shortShowToast(mssage);
                    }
                }, String.class);
            } else {
                ToastUtil.shortShowToast("手机号无效");
            }
        }
    }


    /**
     * Counts down 60 seconds in 1-second ticks and shows the whole seconds left: 45000 ms shows
     * "45秒后重发". onFinish clears flag and restores the label.
     */
    private void startTimmer() {
        try {
            mTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        sendNum.setText(millisUntilFinished / 1000 + "秒后重发");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {
                    flag = false;
                    if (sendNum != null) {
                        sendNum.setText("获取验证码");
                    }
                }
            };
            mTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the video at low quality into outputDir. On success, videoPath switches to the
     * compressed file, which is shown with its size; on failure the player is hidden and the user
     * is asked to choose another video. Both callbacks dismiss the wait dialog opened in
     * onActivityResult.
     */
    private void compressVideo(String mInputStr) {
        try {
            // The file name is "VID_" followed by the current time in the pattern yyyyMMdd_HHmmss
            // and ".mp4", using the device locale from getLocale.
            final String destPath = outputDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
            Log.e("-----despath-----", destPath);
            VideoCompress.compressVideoLow(mInputStr, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    Tools.dismissWaitDialog();
                    videoPath = destPath;
                    String outPutsize = getVideoSize(destPath);

                    if (!TextUtils.isEmpty(destPath)) {
                        if (!TextUtils.isEmpty(thrumthUrl)) {
                            setVideo(destPath, thrumthUrl);

                        } else {
                            setVideo(destPath, "");
                        }
                        if (baomingVideo != null) {
                            baomingVideo.setVisibility(View.VISIBLE);
                        }
                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.GONE);
                        }
                        if (videoSizeLayout != null) {
                            videoSizeLayout.setVisibility(View.VISIBLE);
                        }
                        if (videoSize != null) {
                            videoSize.setText("视频大小：" + outPutsize);
                        }

                    }
                }

                @Override
                public void onFail() {
                    Tools.dismissWaitDialog();
                    if (deleteVideo!=null){
                        deleteVideo.setVisibility(View.GONE);
                    }

                    // Playback is released before the player is hidden, as in deleteVideo.
                    JZVideoPlayer.releaseAllVideos();
                    if (baomingVideo != null) {
                        baomingVideo.setVisibility(View.GONE);
                    }
                    if (videoSizeLayout != null) {
                        videoSizeLayout.setVisibility(View.GONE);
                    }
                    ToastUtil.shortShowToast("请重新选择视频");
                }

                @Override
                public void onProgress(float percent) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android N and later, uses the first entry of the configuration's locale list; on older
     * versions, the single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Loads the path into the player and, when thumPath is non-empty, loads that image into the
     * player's thumbnail with Glide. Any exception shows a toast asking for another video.
     */
    public void setVideo(String path, String thumPath) {

        try {
            if (baomingVideo != null) {
                baomingVideo.setUp(path, 0, "");
                if(!TextUtils.isEmpty(thumPath)){
                    Glide.with(this).load(thumPath).into(baomingVideo.thumbImageView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.shortShowToast("请选择其他视频上传");
        }
    }
}
