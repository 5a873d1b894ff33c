/*
 * Shows and edits the current user's profile. initData fetches the profile into the bound views,
 * chains a job-list fetch, and installs the title-bar save action, which reads the views back,
 * maps sex and job text to codes and posts an update. Tapping a row opens a picker: sex or job
 * lists, a birthday date picker that also derives the zodiac, a province/city/district popup fed
 * by chained network lookups, or an image source chooser whose result is compressed, uploaded to
 * Aliyun OSS and saved as the avatar. onResume and onPause report page time and filled fields to
 * Umeng analytics.
 */
package com.brasatia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.AppBaseFragment;
import com.brasatia.entity.JobList;
import com.brasatia.entity.PersonInfo;
import com.brasatia.entity.ProCity;
import com.brasatia.entity.User;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AliUpLoadCallBack;
import com.brasatia.utils.AliyunUploadUtils;
import com.brasatia.utils.Tools;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.image.ImagesGridActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.solroto.applibrary.numberpicker.entity.CityResult;
import net.solroto.applibrary.numberpicker.view.AlertDatePicker;
import net.solroto.applibrary.numberpicker.view.AlertPickerSingle;
import net.solroto.applibrary.numberpicker.view.ScrollerNumberPicker;
import net.solroto.applibrary.utils.PopupWindowUtils;
import net.solroto.applibrary.wight.AlertChooser;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.BitmapUtis;
import org.daldalia.common.utils.CameraUtils;
import org.daldalia.common.utils.ToastUtil;

public class ModifyInfoFragment extends AppBaseFragment {
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.name_Et)
    EditText mNameEt;
    @Bind(R.id.sex_Tv)
    TextView mSexTv;
    @Bind(R.id.location_Tv)
    TextView mLocationTv;
    @Bind(R.id.birthday_Tv)
    TextView mBirthdayTv;
    @Bind(R.id.work_Et)
    TextView mWorkEt;
    @Bind(R.id.star_Tv)
    TextView mStarTv;
    @Bind(R.id.number_Et)
    TextView numberEt;
    /**
     * Birthday in epoch milliseconds, 0 meaning not set; it is filled from the loaded profile or
     * the date picker and sent as is on save.
     */
    private long birthday;
    private User user;
    /**
     * Null until getJobs succeeds; until then the job picker does not open and the save action
     * cannot map a job name to an id.
     */
    private List<JobList> jobList;
    private TextView confirmTv, cancelTv;
    /**
     * Views of the place popup, looked up again each time initPlaces configures it.
     */
    private ScrollerNumberPicker provincePicker, cityPicker, counyPicker;
    /**
     * proCitys holds provinces, cityList the cities from the last accepted province reply,
     * cityList2 the districts from the last accepted city reply.
     */
    private List<ProCity> proCitys, cityList, cityList2;
    /**
     * Collects the chosen province, city and district names; recreated on each popup open and read
     * by the confirm button.
     */
    private CityResult cityResult;
    /**
     * The province and city whose placeDetail request was issued most recently; replies for any
     * other ProCity are ignored.
     */
    private ProCity pendingProvince, pendingCity;
    private PopupWindowUtils popupWindowUtils;
    /**
     * Zodiac array position set by getAstro, -1 until a birthday is picked on this page; save
     * sends index + 1, so the server gets 0 before any pick and 1 to 12 after one.
     */
    private int index = -1;
    private String starStr;
    /**
     * Avatar URL, from the profile or built after an upload; onPause only checks whether it is
     * empty.
     */
    private String imgPath;
    /**
     * Set in onResume and onPause; their difference is the stay reported to analytics.
     */
    private long openTime, closeTime;

    @Override
    public void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
        MobclickAgent.onPageStart("个人资料");
        MobclickAgent.onResume(MyApplication.context);
        // Re-reads the application-wide user on every resume instead of keeping an earlier copy,
        // so the phone field shows what that object holds at that moment.
        user = MyApplication.getInstance().user;
        long phone = user.getUser().getPhone();
        if (!TextUtils.isEmpty(String.valueOf(phone))) {
            numberEt.setText(String.valueOf(phone));
        }
    }

    @Override
    public View initTitleView() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人资料");
        MobclickAgent.onPause(MyApplication.context);
        // Pairs with openTime from onResume, so each visible period is measured on its own.
        closeTime = System.currentTimeMillis();
        HashMap<String, String> timeMap = new HashMap<>();
        // Whole seconds, truncated: openTime 10000 ms and closeTime 45500 ms give 35.
        long stay = (closeTime - openTime) / 1000;
        timeMap.put("personaltime", "个人资料页停留时长:" + stay + "秒");
        MobclickAgent.onEvent(mContext, "personalmsgstaytime", timeMap);

        // Records which fields are non-empty when the page pauses, e.g. only name and phone filled
        // yields the entries 2 and 3 joined; it is sent whether or not the user saved.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(imgPath)) {
            sb.append("1、头像已上传；");
        }

        if (!TextUtils.isEmpty(mNameEt.getText().toString())) {
            sb.append("2、用户名；");
        }
        if (!TextUtils.isEmpty(numberEt.getText().toString())) {
            sb.append("3、手机号；");
        }
        if (!TextUtils.isEmpty(mSexTv.getText().toString())) {
            sb.append("4、性别；");
        }
        if (!TextUtils.isEmpty(mLocationTv.getText().toString())) {
            sb.append("5、地址；");
        }
        if (!TextUtils.isEmpty(mBirthdayTv.getText().toString())) {
            sb.append("6、生日；");
        }
        if (!TextUtils.isEmpty(mWorkEt.getText().toString())) {
            sb.append("7、工作；");
        }
        if (!TextUtils.isEmpty(mStarTv.getText().toString())) {
            sb.append("8、星座；");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("usermsginput", sb.toString());
        MobclickAgent.onEvent(mContext, "personalmsgcancle", map);
    }

    @Override
    public View initRootView() {
        // Inflated without a parent; the binding right after fills the annotated view fields from
        // this layout.
        rootView = mInflater.inflate(R.layout.fragment_modify_info, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViews() {
        // Sets the title to 个人资料 (personal info).
        setTitleTv("个人资料");
    }

    @Override
    public void initData() {
        loadDatas();
    }

    /**
     * The wait dialog shown here stays up across two requests: the profile call and, on its
     * success, getJobs, whose callbacks dismiss it; a profile failure or an exception while
     * filling the views dismisses it directly. The save action is installed right away, before the
     * profile arrives.
     */
    private void loadDatas() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().personalInfo(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                try {
                    // The request passes PersonInfo.class, so the model is expected to be a
                    // PersonInfo; any other type lands in the catch below.
                    PersonInfo personInfo = (PersonInfo) model.getModel();
                    imgPath = personInfo.getPic_save_url();

                    if (!TextUtils.isEmpty(imgPath)) {
                        mImageView.setImageURI(imgPath);
                    }
                    String username = personInfo.getUsername();
                    if (!TextUtils.isEmpty(username)) {
                        mNameEt.setText(username);
                    }

                    // Server gender codes: 0 shows 未知 (unknown), 2 shows 男 (male), any other value
                    // 女 (female); the save action maps 男 back to 2, 女 to 1 and any other text to
                    // 0.
                    mSexTv.setText(((personInfo.getGender() == 0) ? "未知" : (personInfo.getGender() == 2) ? "男" : "女"));
                    String district = personInfo.getDistrict();
                    if (!TextUtils.isEmpty(district)) {
                        mLocationTv.setText(district);
                    }
                    birthday = personInfo.getBirthday();
                    // Only a non-zero birthday is formatted, as year年month月day日 with zero-padded
                    // month and day in the device time zone; otherwise the view keeps its layout
                    // text.
                    if (birthday != 0 && birthday != 0d) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = df.format(new Date(birthday));
                        mBirthdayTv.setText(time);
                    }

                    String job = personInfo.getJob();
                    if (!TextUtils.isEmpty(job)) {
                        mWorkEt.setText(job);
                    }
                    String zodiac = personInfo.getZodiac();
                    if (!TextUtils.isEmpty(zodiac)) {
                        mStarTv.setText(zodiac);
                    }
                    // Chained here so the dialog shown at the top is dismissed by the job
                    // request's callback.
                    getJobs();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.dismissWaitDialog();
                }

            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                AppLog.e(mssage);
                ToastUtil.shortShowToast(
                        mssage);
            }
        }, PersonInfo.class);
        // Replaces the title bar's next button text with 保存 (save) and installs its click handler.
        setNextTv("保存");
        setNextOnClick(new View.OnClickListener() {
            // Lives on the listener across clicks: a save whose job text matches no entry sends
            // the id found by an earlier matching save, or null if there was none.
            private String job_id;

            @Override
            public void onClick(View v) {
                String sex = mSexTv.getText().toString();
                int gender = 0;
                switch (sex) {
                    case "男":
                        gender = 2;
                        break;
                    case "女":
                        gender = 1;
                        break;
                    default:
                        break;
                }
                String district = mLocationTv.getText().toString();
                String name = mNameEt.getText().toString();
                String job = mWorkEt.getText().toString();
                // Linear scan over the loaded jobs; when several entries share a name, the last
                // one's id is kept.
                if (jobList != null) {
                    for (int i = 0; i < jobList.size(); i++) {
                        if (job.equals(jobList.get(i).getJob_name())) {
                            job_id = jobList.get(i).getId();
                        }
                    }
                }
                String star = mStarTv.getText().toString();
                // District is checked before name, so with both empty only the district prompt
                // appears; all other fields may be empty.
                if (TextUtils.isEmpty(district)) {
                    ToastUtil.shortShowToast("请填写地区...");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.shortShowToast("请填写用户名...");
                } else {
                    Tools.showDialog(getActivity());
                    // index + 1 carries the zodiac position from getAstro, and birthday is the
                    // field as last set by the profile or the picker.
                    NetUtils.getInstance().updateInfo(job_id, gender, district, name, birthday, job, star, index + 1, new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String mssage, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast(mssage);
                            // Other EventBus subscribers are told to refresh user info before this
                            // page closes; getActivity is checked because the reply may arrive
                            // after the fragment has been detached.
                            EventBus.getDefault().post(new BussEvent(BussEvent.USER_INFO_REFUSH));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String mssage) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast(mssage);
                        }
                    }, null);

                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, nulling the bound view fields.
        ButterKnife.unbind(this);
    }

    /**
     * One handler for all nine bound views, chosen by id; number_Et opens a separate screen and
     * back_img closes this one.
     */
    @OnClick({R.id.back_img, R.id.number_Et, R.id.imageView, R.id.name_Et, R.id.birthday_Tv, R.id.work_Et, R.id.location_Tv, R.id.sex_Tv, R.id.star_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.imageView:
                showAlertChooser();
                break;
            case R.id.number_Et:
                changeNumber();
                break;
            case R.id.sex_Tv:
                // The sex picker offers only 男 and 女, so a 未知 shown from the profile can be
                // replaced but not chosen again.
                final ArrayList<String> sexs = new ArrayList<>();
                sexs.add("男");
                sexs.add("女");
                new AlertPickerSingle.Builder(getActivity()).setData(sexs).setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle chooser, boolean isCancel, int id, String text) {
                        mSexTv.setText(text);
                    }
                }).show();
                break;
            case R.id.location_Tv:
                initPlaces();
                break;

            case R.id.birthday_Tv:
                // The picker's range runs from this fixed start date to the current moment; the
                // literal always parses, but ParseException is a checked exception.
                String s = "1971年1月1日";
                final SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    Date startDate = df.parse(s);
                    new AlertDatePicker.Builder(getActivity()).setTitle("生日").setDate(startDate, new Date()).setDateSelectListener(new AlertDatePicker.OnDateSelectListener() {
                        @Override
                        public void endSelect(Date selectDate, String selectDateStr, boolean isCancel) {
                            String selectStr = df.format(selectDate);
                            // The picked date feeds both the birthday sent on save and the zodiac;
                            // getAstro gets a 1-based month because Date.getMonth is 0-based.
                            birthday = selectDate.getTime();
                            mBirthdayTv.setText(selectStr);
                            String astro = getAstro(selectDate.getMonth() + 1, selectDate.getDate());
                            mStarTv.setText(astro);
                        }
                    }).show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.work_Et:
                // Before getJobs has succeeded, the tap does nothing.
                if (jobList == null) {
                    break;
                }
                final ArrayList<String> jobs = new ArrayList<>();
                for (int i = 0; i < jobList.size(); i++) {
                    jobs.add(jobList.get(i).getJob_name());
                }
                new AlertPickerSingle.Builder(getActivity()).setData(jobs).setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle chooser, boolean isCancel, int id, String text) {
                        mWorkEt.setText(text);
                    }
                }).show();
                break;
        }
    }

    /**
     * Passes the displayed number to ChangeNumFragment, hosted in ContainerActivity, under the key
     * phoneNum.
     */
    private void changeNumber() {
        String num = numberEt.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", num);
        ContainerActivity.startActivity(getActivity(), ChangeNumFragment.class, bundle);
    }


    /**
     * Runs once per loadDatas; both callbacks dismiss the wait dialog shown there.
     */
    private void getJobs() {
        NetUtils.getInstance().jobList(new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                jobList = (List<JobList>) model.getModelList();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
            }
        }, JobList.class);
    }


    /**
     * Shows a full-screen popup of twelve zodiac items anchored to rootView; each item writes its
     * sign to starStr and mStarTv, and every click, cancel included, dismisses the popup. The
     * local popupWindowUtils shadows the field of the same name.
     */
    private void selectStar() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final PopupWindowUtils popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(getActivity(), R.layout.pop_zodiac, rootView).wiewSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT).location(1).focuseAble(true).Animation(PopupWindowUtils.ANIMATION_BOTTOM).setPopupWindowItemViewClickListener(new PopupWindowUtils.SetonPopWindowItemViewClickListenter() {
            @Override
            public void onPopWindowItemViewClickListener(int id) {
                switch (id) {
                    case R.id.item1:
                        starStr = "射手座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item2:
                        starStr = "天秤座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item3:
                        starStr = "狮子座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item4:
                        starStr = "牡羊座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item5:
                        starStr = "天蝎座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item6:
                        starStr = "金牛座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item7:
                        starStr = "双子座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item8:
                        starStr = "摩羯座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item9:
                        starStr = "双鱼座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item10:
                        starStr = "水瓶座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item11:
                        starStr = "处女座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.item12:
                        starStr = "巨蟹座";
                        mStarTv.setText(starStr);
                        break;
                    case R.id.cancel:
                        break;
                }
                popupWindowUtils.dissMissPopWindow();
            }
        }, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8, R.id.item9, R.id.item10, R.id.item11, R.id.item12, R.id.cancel).show();
    }


    private void showAlertChooser() {
        // Offers camera, album or cancel; each choice dismisses the chooser itself.
        new AlertChooser.Builder(getActivity()).setTitle("选择图片").addItem("相机", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                AppLog.e("=================相机==================");
                chooser.dismiss();
                // onActivityResult handles request code 1 by uploading the file at
                // CameraUtils.photoPath.
                CameraUtils.takePhoto(getActivity());
            }
        }).addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                // Single selection with no camera tile; the chosen image is read from the picker
                // singleton under request code 3 in onActivityResult, not from the returned
                // Intent.
                AndroidImagePicker.getInstance().setSelectMode(0);
                AndroidImagePicker.getInstance().setShouldShowCamera(false);
                Intent intent = new Intent(ModifyInfoFragment.this.getActivity(), ImagesGridActivity.class);
                startActivityForResult(intent, 3);
                chooser.dismiss();
            }
        }).setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser chooser) {
                chooser.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on; with several images selected, only the first is uploaded.
        // super is called in every case.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            List<ImageItem> imageList = AndroidImagePicker.getInstance().getSelectedImages();
            if (imageList != null && imageList.size() > 0) {
                initAliyun(imageList.get(0).getPath());
                Log.e("-----imgpath----", imageList.get(0).getPath());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            initAliyun(CameraUtils.photoPath);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chain: compress with the arguments 120 and 160, upload the output file, then store the
     * resulting URL with updateHead. Every end point of the chain dismisses the wait dialog. The
     * new avatar shows locally as soon as OSS accepts the file, before updateHead replies.
     */
    private void initAliyun(String path) {
        Tools.showWaitDialog(getContext(), "请稍后...");
        BitmapUtis.compress(path, 120, 160, new BitmapUtis.CompressCallback() {
            @Override
            public void onsucces(String s) {
                try {
                    AliyunUploadUtils.getInstance(getActivity()).uploadPhoto(s, new AliUpLoadCallBack() {
                        @Override
                        public void onSuccess(String RootPath, String bucket, String fileName) {
                            // The URL is the root path followed directly by the object name, with
                            // no separator added between them.
                            imgPath = RootPath + fileName;
                            mImageView.setImageURI(imgPath);
                            // A failure here leaves the local avatar and imgPath already pointing
                            // at the uploaded file.
                            NetUtils.getInstance().updateHead(imgPath, new NetCallBack() {
                                @Override
                                public void onSuccess(String response, String mssage, ResultModel model) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast("头像上传成功!");
                                    EventBus.getDefault().post(new BussEvent(BussEvent.USER_INFO_REFUSH));
                                }

                                @Override
                                public void onFail(boolean dataError, int errorCode, String mssage) {
                                    Tools.dismissWaitDialog();
                                    ToastUtil.shortShowToast("头像上传失败!");
                                }
                            }, null);

                        }

                        // Progress is not shown; the wait dialog covers the whole upload.
                        @Override
                        public void onProgress(String objectKey, int byteCount, int totalSize) {

                        }

                        @Override
                        public void onFailure(String objectKey, OSSException ossException) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast("上传图片到服务器失败...请重新尝试");

                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting the upload is caught here and reported
                    // like a failed upload.
                    e.printStackTrace();
                    Tools.dismissWaitDialog();
                    ToastUtil.shortShowToast("头像上传失败了，再传一次吧!");
                }
            }

            @Override
            public void onfail() {
                Tools.dismissWaitDialog();
                ToastUtil.shortShowToast("图片太大或者已损坏，请重新选择图片");
            }
        });


    }


    /**
     * Starts from the month as the index, then steps back one sign when the day is before that
     * month's change day. Month 3, day 15 gives 3, and 15 < 21 makes it 2, 双鱼座. Month 12, day 25
     * keeps 12, which wraps to 0, 摩羯座. Month 1, day 10 gives 0, also 摩羯座. Stores the index in the
     * field for save and sets mStarTv as well; month must be 1 to 12.
     */
    private String getAstro(int month, int day) {
        // 星座名称
        String[] constellationArr = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座" };
        index = month; // 星座名称数组下标值
        // Change days per month, January first; a day below the entry belongs to the sign before
        // that month's own.
        if (day < new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 }[month - 1]) {
            index--;
        }
        // 12月下旬回到摩羯座
        if (index == constellationArr.length) {
            index = 0;
        }
        mStarTv.setText(constellationArr[index]);
        return constellationArr[index];
    }


    /**
     * Configures the place popup at screen width minus 60 px but does not show it; proCity shows
     * it once the province list arrives, so if that request fails or returns an empty list the
     * popup never appears.
     */
    private void initPlaces() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - 60;
        popupWindowUtils = PopupWindowUtils.getInstance();
        popupWindowUtils.attachActivity(getActivity(), R.layout.place_picker, rootView).wiewSize(width, ViewGroup.LayoutParams.WRAP_CONTENT).focuseAble(true).Animation(PopupWindowUtils.ANIMATION_TOP).location(Gravity.BOTTOM);
        View view = popupWindowUtils.getPopView();
        provincePicker = (ScrollerNumberPicker) view.findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) view.findViewById(R.id.city);
        counyPicker = (ScrollerNumberPicker) view.findViewById(R.id.couny);
        confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        // A fresh result each open, so names from an earlier open do not carry over.
        cityResult = new CityResult();
        proCity();
        // When a picker comes to rest, the chosen name is matched against the loaded list to find
        // its ProCity and load its children: the province picker loads cities, the city picker
        // districts.
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                cityResult.setProviceName(text);
                for (int i = 0; i < proCitys.size(); i++) {
                    ProCity proCity = proCitys.get(i);
                    if (text.equals(proCity.getName())) {
                        placeDetail(proCity, 1);
                    }
                }
            }
        });

        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                cityResult.setCityName(text);
                // cityList comes from the last accepted province reply, so the lookup matches the
                // cities the picker currently shows.
                for (int i = 0; i < cityList.size(); i++) {
                    ProCity proCity = cityList.get(i);
                    if (text.equals(proCity.getName())) {
                        placeDetail(proCity, 2);
                    }
                }
            }
        });
        counyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // Districts have no children, so only the name is recorded.
                cityResult.setRegionName(text);
            }
        });
        // Joins the names with no separator, skipping a null city or district: province A, city B
        // and no district gives AB.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String proviceName = cityResult.getProviceName();
                String cityName = cityResult.getCityName();
                String regionName = cityResult.getRegionName();
                if (cityName != null) {
                    proviceName = proviceName + cityName;
                }
                if (regionName != null) {
                    proviceName = proviceName + regionName;
                }
                mLocationTv.setText(proviceName);
                popupWindowUtils.dissMissPopWindow();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowUtils.dissMissPopWindow();
            }
        });
    }


    /**
     * type 1 loads a province's cities, type 2 a city's districts. The requested ProCity is
     * recorded before the call so onSuccess can drop out-of-order replies; choosing a new province
     * also clears pendingCity, so a district reply for the old province's city is discarded.
     */
    private void placeDetail(final ProCity proCity, final int type) {
        if (type == 1) {
            pendingProvince = proCity;
            pendingCity = null;
        } else {
            pendingCity = proCity;
        }
        NetUtils.getInstance().placeDetail(proCity.getId(), new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                // Reference comparison: only the reply to the latest request of this type is
                // applied.
                if ((type == 1 ? pendingProvince : pendingCity) != proCity) {
                    return;
                }
                switch (type) {
                    case 1:
                        cityList = (List<ProCity>) model.getModelList();
                        List<String> datas = new ArrayList<>();
                        datas.clear();
                        // With cities present, the first is preselected, named in cityResult and
                        // used to cascade to its districts; with none, the city picker is hidden
                        // and the city name cleared so confirm skips it.
                        if (cityList != null && cityList.size() > 0) {
                            cityResult.setCityName(cityList.get(0).getName());
                            for (int i = 0; i < cityList.size(); i++) {
                                datas.add(cityList.get(i).getName());
                            }
                            cityPicker.setData(datas);
                            cityPicker.setDefault(0);
                            placeDetail(cityList.get(0), 2);
                            cityPicker.setVisibility(View.VISIBLE);
                        } else {
                            cityResult.setCityName(null);
                            AppLog.e("================111============");
                            cityPicker.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 2:
                        cityList2 = (List<ProCity>) model.getModelList();
                        List<String> datas2 = new ArrayList<>();
                        datas2.clear();
                        // Same pattern one level down: the first district is preselected and
                        // named, or the district picker is hidden and its name cleared.
                        if (cityList2 != null && cityList2.size() > 0) {
                            cityResult.setRegionName(cityList2.get(0).getName());
                            for (int i = 0; i < cityList2.size(); i++) {
                                datas2.add(cityList2.get(i).getName());
                            }
                            counyPicker.setData(datas2);
                            counyPicker.setDefault(0);
                            counyPicker.setVisibility(View.VISIBLE);
                        } else {
                            cityResult.setRegionName(null);
                            AppLog.e("================222============");
                            counyPicker.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }

            // A failed lookup only shows the message; the pickers keep their previous contents.
            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                ToastUtil.shortShowToast(
                        mssage);
                AppLog.e(mssage);
            }
        }, ProCity.class);
    }


    /**
     * Loads provinces under a wait dialog, fills the province picker with the first entry
     * preselected, shows the popup and requests that province's cities; the first province's name
     * is recorded so confirm works without any scroll.
     */
    private void proCity() {
        Tools.showDialog(getActivity());
        NetUtils.getInstance().placeProCity(
                new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        Tools.dismissWaitDialog();
                        proCitys = (List<ProCity>) model.getModelList();
                        // With a null or empty list the dialog is dismissed but the popup is never
                        // shown.
                        if (proCitys != null && proCitys.size() > 0) {
                            List<String> datas = new ArrayList<>();
                            datas.clear();
                            for (int i = 0; i < proCitys.size(); i++) {
                                datas.add(proCitys.get(i).getName());
                            }
                            provincePicker.setData(datas);
                            provincePicker.setDefault(0);
                            popupWindowUtils.show();
                            placeDetail(proCitys.get(0), 1);
                            cityResult.setProviceName(proCitys.get(0).getName());
                        }
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        ToastUtil.shortShowToast(
                                mssage);
                        AppLog.e(mssage);
                        Tools.dismissWaitDialog();
                    }
                }, ProCity.class
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view returned by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);//绑定framgent

        return rootView;
    }

}
