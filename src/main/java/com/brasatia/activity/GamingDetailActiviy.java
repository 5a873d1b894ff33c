/*
 * Shows one contest's detail screen. It reads a game id from the launching intent, then reloads
 * the contest detail and the list of entered works every time the screen resumes, and fills the
 * header media, text fields, favourite icon and sign-up button from the responses. The detail
 * response is kept in detailModel, and the list, click handlers, favourite toggle and share popup
 * all read it, falling back to null or defaults until it arrives. The two requests in onResume
 * finish in either order, and both callbacks apply the adapter's game state once the apply status
 * is known. The second tab opens a share popup whose results go to analytics and to a share
 * counter.
 */
package com.brasatia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.adapter.GamingContentAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.banner.Banner;
import com.brasatia.banner.loader.FrescoImageLoader;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GameContentModel;
import com.brasatia.entity.GameDetailModel;
import com.brasatia.entity.GamingContent;
import com.brasatia.fragment.WorksFragment;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.SPUtils;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.solroto.applibrary.wight.ExpandTextView;
import net.solroto.applibrary.wight.MyScrollview;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.daldalia.common.utils.ToastUtil;

public class GamingDetailActiviy extends MyBaseActivity implements MyScrollview.ScrollViewListener, Banner.PagerScrollListener {

    /**
     * The view fields below are assigned by the generated binder during onCreate and cleared by
     * ButterKnife.unbind in onDestroy, so they hold views only between those two calls.
     */
    @Bind(R.id.gift_tv)
    TextView giftTv;
    @Bind(R.id.one_Tab)
    TextView oneTab;
    @Bind(R.id.two_Tab)
    TextView twoTab;
    @Bind(R.id.three_Tab)
    TextView threeTab;
    @Bind(R.id.course_title_Tv)
    TextView courseTitleTv;
    @Bind(R.id.course_time_Tv)
    TextView courseTimeTv;
    @Bind(R.id.course_address)
    TextView courseAddress;
    @Bind(R.id.course_host)
    TextView courseHost;
    @Bind(R.id.course_gift)
    TextView courseGift;
    @Bind(R.id.immed_have_Tv)
    TextView immedHaveTv;
    @Bind(R.id.etv)
    ExpandTextView etv;
    @Bind(R.id.one_Rl)
    RelativeLayout oneRl;
    @Bind(R.id.comment_Tv)
    TextView commentTv;
    @Bind(R.id.comment_recyclerView)
    RecyclerView commentRecyclerView;
    @Bind(R.id.commentLL)
    LinearLayout commentLL;
    @Bind(R.id.scrollView)
    MyScrollview scrollView;
    @Bind(R.id.reply_Btn)
    TextView replyBtn;
    @Bind(R.id.just_now)
    RelativeLayout justNow;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.match_more)
    TextView matchMore;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.match_work)
    TextView matchWork;
    @Bind(R.id.gameover_image)
    SimpleDraweeView gameoverImg;
    @Bind(R.id.gameover_video)
    MyJZVideoPlayerStandard gameoverVideo;
    @Bind(R.id.customViewPager)
    Banner customViewPager;

    /**
     * Taken from the "gameid" extra in onCreate. It is passed to every request and to every screen
     * opened from here.
     */
    private String gameId;
    /**
     * Null until the first gameDetail call succeeds. Each later reload replaces it, including the
     * reload that follows a favourite toggle.
     */
    private GameDetailModel detailModel;
    /**
     * Starts at 0 and holds whatever integer fav_status parses to. collect() flips it only when it
     * is 0 or 1.
     */
    private int upType = 0;
    private GamingContentAdapter mAdapter;
    /**
     * Works from other entrants, sorted by rank in place and appended to the adapter on each load.
     */
    private List<com.brasatia.entity.GamingContent> games;
    private List<com.brasatia.entity.GamingContent> myGames;
    private GameContentModel mGameContentModel;

    /**
     * Orders works by ascending rank. For example, ranks 3, 1, 2 become 1, 2, 3, and works with
     * equal rank keep their order because Collections.sort is stable.
     */
    Comparator comparaters = new Comparator<com.brasatia.entity.GamingContent>() {
        @Override
        public int compare(com.brasatia.entity.GamingContent lhs, com.brasatia.entity.GamingContent rhs) {
            return lhs.getRank() - rhs.getRank();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaming_detail);
        ButterKnife.bind(this);

        // Read once here. onResume's requests depend on it already being set.
        gameId = getIntent().getStringExtra("gameid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows. setData fills it each time the screen resumes.
        mAdapter = new GamingContentAdapter(this, null, true, false, true);
        commentRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter passes back the row's data object, which is a work because setData
                // only appends works.
                com.brasatia.entity.GamingContent content = (com.brasatia.entity.GamingContent) data;
                Intent mIntent = new Intent(GamingDetailActiviy.this, WorksDetailActivity.class);
                mIntent.putExtra("workId", content.getId());
                // Passes a null apply status if a work is tapped before the detail response
                // arrives.
                mIntent.putExtra("applyStatus", detailModel != null ? detailModel.getApply_status() : null);
                // The tapped work's thumbnail URL is stored in shared preferences under
                // "worksthumthurl", not sent in the intent.
                SPUtils.saveStringToSP("worksthumthurl", content.getThumb_url());
                startActivity(mIntent);
            }
        });

        // Opens the full works list. gameOrNot is false only for apply status "5" and true for any
        // other non-empty status. With no detail yet, or an empty status, the key is left out of
        // the bundle.
        matchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("gameid", gameId);
                if (detailModel != null && !TextUtils.isEmpty(detailModel.getApply_status())) {
                    if (detailModel.getApply_status().equals("5"))
                        mBundle.putBoolean("gameOrNot", false);
                    else
                        mBundle.putBoolean("gameOrNot", true);
                }
                // applyStatus is always put, and is null while the detail has not loaded.
                mBundle.putString("applyStatus", detailModel != null ? detailModel.getApply_status() : null);
                ContainerActivity.startActivity(GamingDetailActiviy.this, WorksFragment.class, mBundle);
            }
        });


    }

    @Override
    protected void setStatusBar() {
        // Uses a fully transparent status bar (alpha 0) and passes titleLayout as the view to keep
        // clear of it, so header media can run up under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, titleLayout);
    }

    @Override
    public void onResume() { //在resume的时候执行
        super.onResume();
        MobclickAgent.onPageStart("比赛详情"); //统计页面
        MobclickAgent.onResume(MyApplication.context);//统计时长
        // Both loads run on every resume, so returning from the sign-up, comment or works screens
        // refreshes the status, counts and list.
        initData1();
        setData();
        // Setting the listener again on each resume replaces the previous one, because a view
        // keeps only one click listener.
        twoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    public void setData() {
        // The last argument makes the callback decode the response body into a GameContentModel.
        NetUtils.getInstance().getAllWorks(gameId,"","2", 1, 10, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                mGameContentModel = (GameContentModel) model.getModel();
                games = mGameContentModel.getOtherResults();
                myGames=mGameContentModel.getMyResults();
                // Clearing before appending makes each resume replace the rows instead of adding a
                // second copy. If otherResults is null, the list stays empty.
                mAdapter.clear();
                if (games != null) {
                    Collections.sort(games, comparaters);
                    mAdapter.append(games);
                }
                // Applies the same rule as the detail callback: status "5" turns the adapter's
                // game state off, any other non-empty status turns it on, and without a loaded
                // detail the state is left as it was.
                if (detailModel != null && !TextUtils.isEmpty(detailModel.getApply_status())) {
                    if (detailModel.getApply_status().equals("5"))
                        mAdapter.setGameState(false);
                    else
                        mAdapter.setGameState(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // On failure the adapter is not cleared, so rows from the last successful load
                // stay visible.
                ToastUtil.shortShowToast(mssage);
            }
        }, GameContentModel.class);




    }

    /**
     * Drops one leading zero from a two-character hour. For example, "07" gives "7" and "10" stays
     * "10", while a one-character string is returned unchanged. hour must be non-empty because
     * charAt(0) is read before the length is checked.
     */
    public String getStringTime(String hour) {
        String firstChar = String.valueOf(hour.charAt(0));
        if (hour.length() == 2 && firstChar.equals("0")) {
            hour = String.valueOf(hour.charAt(1));
        }
        return hour;
    }

    public void initData1() {
        // The wait dialog is dismissed in both callbacks, so every call leaves it closed whether
        // the request succeeds or fails.
        Tools.showDialog(this);
        Log.e("--------gameid", gameId);
        NetUtils.getInstance().gameDetail(gameId, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                // All view updates share one try block. An exception at any step, such as a
                // non-numeric date, is printed, and every field after that step keeps its previous
                // content.
                try {
                    detailModel = (GameDetailModel) model.getModel();
                    if (!TextUtils.isEmpty(detailModel.getApply_status())) {
                        // Setting the state here covers the case where the works response arrived
                        // before the detail.
                        mAdapter.setGameState(!"5".equals(detailModel.getApply_status()));
                        mAdapter.notifyDataSetChanged();
                    }
                    courseTitleTv.setText(detailModel.getName());
                    // date is parsed as a long number. The same value feeds both the hour label
                    // and the date text below.
                    String hour = TimeUtils.getHour(Long.parseLong(detailModel.getDate()));
                    String hourTime;
                    // Converts to a 12-hour label. Hour 15 gives "下午3点" and hour 12 gives "下午12点".
                    // Hours above 12 become one or two digits after subtraction, so getStringTime
                    // only trims a leading zero in the morning branch, where "09" becomes "9".
                    if (Integer.parseInt(hour) >= 12) {
                        int time = Integer.parseInt(hour) > 12 ? Integer.parseInt(hour) - 12 : 12;
                        hourTime = String.valueOf(time);
                        hourTime = "下午" + getStringTime(hourTime) + "点";
                    } else {
                        hourTime = "上午" + getStringTime(String.valueOf(hour)) + "点";
                    }
                    courseTimeTv.setText("  时间：" + TimeUtils.getTimeChina(Long.parseLong(detailModel.getDate())) + "  " + hourTime);
                    courseAddress.setText("  地址：" + detailModel.getLocation());
                    courseHost.setText("  主办方：" + detailModel.getSponsor());
                    giftTv.setText(detailModel.getPrize());
                    etv.setContent(detailModel.getSummary());
                    etv.setMinVisibleLines(2);
                    // The comment tab's label shows the server's comment count and is refreshed on
                    // every reload.
                    oneTab.setText(" 评论" + detailModel.getComment_count());
                    // upType mirrors the server favourite state so collect() can toggle it; an
                    // empty fav_status counts as not favourited, so the icon and sign-up button
                    // are still set.
                    upType = TextUtils.isEmpty(detailModel.getFav_status()) ? 0 : Integer.parseInt(detailModel.getFav_status());
                    // Only "0" and "1" change the icon. Any other value, or an empty one, leaves
                    // the icon from the previous load or from the layout.
                    if (!TextUtils.isEmpty(detailModel.getFav_status()) && "0".equals(detailModel.getFav_status())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collect);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    } else if (!TextUtils.isEmpty(detailModel.getFav_status()) && "1".equals(detailModel.getFav_status())) {
                        Drawable drawable = getResources().getDrawable(R.drawable.collected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        threeTab.setCompoundDrawables(drawable, null, null, null);
                    }
                    // Maps the apply status to the button's label and colours. "1", "2", "4" and
                    // "5" each have their own label, and any other non-empty value gets the
                    // default sign-up label. "2" and "5" share one colour pair, and the rest share
                    // the other. An empty status leaves the button unchanged.
                    if (!TextUtils.isEmpty(detailModel.getApply_status())) {
                        if ("1".equals(detailModel.getApply_status())) {
                            replyBtn.setText("审核中");
                            replyBtn.setBackgroundColor(getResources().getColor(R.color.get_num));
                            replyBtn.setTextColor(getResources().getColor(R.color.white));
                        } else if ("2".equals(detailModel.getApply_status())) {
                            replyBtn.setText("已报名");
                            replyBtn.setBackgroundColor(getResources().getColor(R.color.search_input));
                            replyBtn.setTextColor(getResources().getColor(R.color.cancle));
                        } else if ("4".equals(detailModel.getApply_status())) {
                            replyBtn.setText("报名中");
                            replyBtn.setBackgroundColor(getResources().getColor(R.color.get_num));
                            replyBtn.setTextColor(getResources().getColor(R.color.white));
                        } else if ("5".equals(detailModel.getApply_status())) {
                            replyBtn.setText("比赛已结束");
                            replyBtn.setBackgroundColor(getResources().getColor(R.color.search_input));
                            replyBtn.setTextColor(getResources().getColor(R.color.cancle));
                        } else {
                            replyBtn.setText("立即报名");
                            replyBtn.setBackgroundColor(getResources().getColor(R.color.get_num));
                            replyBtn.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (Integer.valueOf(detailModel.getShow_type()) != null) {
                        // show_type picks the header media, and each branch leaves exactly one of
                        // image, video or banner visible. Any other value leaves the visibilities
                        // as they were.
                        if (detailModel.getShow_type() == 0) {//0:封面图 1：视频 2:banner
                            titleLayout.setBackgroundResource(R.mipmap.bg_title_black);
                            gameoverImg.setVisibility(View.VISIBLE);
                            gameoverVideo.setVisibility(View.GONE);
                            customViewPager.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(detailModel.getShow_pic_url())) {
                                gameoverImg.setImageURI(detailModel.getShow_pic_url());
                            }
                        } else if (detailModel.getShow_type() == 1) {
                            // Only the video branch makes the title bar transparent. The image and
                            // banner branches use the dark title background.
                            titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                            gameoverImg.setVisibility(View.GONE);
                            gameoverVideo.setVisibility(View.VISIBLE);
                            customViewPager.setVisibility(View.GONE);
                            gameoverVideo.setUp(detailModel.getShow_video_url(), 0, "");
                            // Glide loads the video's cover picture into the player's thumbnail
                            // view, which stays shown until playback starts.
                            Glide.with(GamingDetailActiviy.this).load(detailModel.getShow_video_picurl()).into(gameoverVideo.thumbImageView);
                        } else if (detailModel.getShow_type() == 2) {
                            titleLayout.setBackgroundResource(R.mipmap.bg_title_black);
                            gameoverImg.setVisibility(View.GONE);
                            gameoverVideo.setVisibility(View.GONE);
                            customViewPager.setVisibility(View.VISIBLE);
                            List<String> strings = new ArrayList<String>();
                            // Collects the picture URLs in list order, so the banner shows them in
                            // the order the server sent them. pic must be non-null here.
                            for (int i = 0; i < detailModel.getPic().size(); i++) {
                                strings.add(((GameDetailModel.picModel) detailModel.getPic().get(i)).getPic_url());
                            }
                            customViewPager.setListener(GamingDetailActiviy.this);
                            // The banner changes pages every 5000 ms, which is five seconds, and
                            // loads its pictures through the Fresco loader. start is called last,
                            // after the images, delay and loader are set.
                            customViewPager.setImages(strings).setDelayTime(5000).setImageLoader(new FrescoImageLoader()).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                // A failed load only logs, so detailModel and the views keep their last successful
                // values.
                Tools.dismissWaitDialog();
                Log.e("-----error-----", errorCode + mssage);
            }
        }, GameDetailModel.class);
    }

    @Override
    public void scroll(MotionEvent motionEvent) {

    }

    @Override
    public void onPause() {
        // Releasing every player stops playback when the screen is left. The next onResume reloads
        // the detail, which sets the video up again for show_type 1.
        JZVideoPlayer.releaseAllVideos();
        // The page name must match the one passed to onPageStart in onResume, so that analytics
        // can pair the two calls.
        MobclickAgent.onPageEnd("比赛详情");
        MobclickAgent.onPause(MyApplication.context);
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound view fields are cleared only after the base class has finished its own
        // teardown.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when the video player used the press, for example to leave
            // fullscreen, and the event is then consumed. Otherwise the activity finishes, and the
            // event still goes on to the superclass.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {

    }

    @OnClick({R.id.back_img, R.id.one_Tab, R.id.course_title_Tv, R.id.three_Tab, R.id.immed_have_Tv, R.id.reply_Btn, R.id.match_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.one_Tab://评论
                Intent mComment = new Intent(this, CommentNewActivity.class);
                mComment.putExtra("commenttype", 6);
                mComment.putExtra("gameid", gameId);
                startActivity(mComment);
                break;
            case R.id.three_Tab://收藏
                collect();
                break;
            case R.id.immed_have_Tv://点击规则
                // Opens the rules page only when the detail has loaded and has a rule URL.
                // Otherwise the tap does nothing.
                if (detailModel != null && !TextUtils.isEmpty(detailModel.getRule_url())) {
                    Intent mIntent = new Intent(this, GameRuleActivity.class);
                    mIntent.putExtra("ruleUrl", detailModel.getRule_url());
                    startActivity(mIntent);
                }
                break;
            case R.id.reply_Btn://点击报名
                try {
                    // Statuses "1", "2" and "5" only show a toast. "4" and any other non-empty
                    // status open the sign-up screen with the same extras, and entryid and gameid
                    // are added only when non-empty. With no detail, or an empty status, the tap
                    // is ignored.
                    if (detailModel != null && !TextUtils.isEmpty(detailModel.getApply_status())) {
                        if ("1".equals(detailModel.getApply_status())) {
                            ToastUtil.shortShowToast("您的作品正在审核中");
                        } else if ("2".equals(detailModel.getApply_status())) {
                            ToastUtil.shortShowToast("您已经报名");
                        } else if ("5".equals(detailModel.getApply_status())) {
                            ToastUtil.shortShowToast("比赛已经结束了");
                        } else if ("4".equals(detailModel.getApply_status())) {
                            Intent mBaoming = new Intent(GamingDetailActiviy.this, BaomingActivity.class);
                            if (!TextUtils.isEmpty(detailModel.getEntryid()))
                                mBaoming.putExtra("entryid", detailModel.getEntryid());
                            // The extra key is spelled "applyatatus", so the receiving screen must
                            // read that exact key.
                            mBaoming.putExtra("applyatatus", detailModel.getApply_status());
                            if (!TextUtils.isEmpty(detailModel.getId()))
                                mBaoming.putExtra("gameid", detailModel.getId());
                            startActivity(mBaoming);
                        } else {
                            Intent mBaoming = new Intent(GamingDetailActiviy.this, BaomingActivity.class);
                            if (!TextUtils.isEmpty(detailModel.getEntryid()))
                                mBaoming.putExtra("entryid", detailModel.getEntryid());
                            mBaoming.putExtra("applyatatus", detailModel.getApply_status());
                            if (!TextUtils.isEmpty(detailModel.getId()))
                                mBaoming.putExtra("gameid", detailModel.getId());
                            startActivity(mBaoming);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.match_work:
                Bundle mBundle = new Bundle();
                mBundle.putString("gameid", gameId);
                // Unlike the match_more listener, this button always sends gameOrNot as true and
                // sends no applyStatus.
                mBundle.putBoolean("gameOrNot", true);
                ContainerActivity.startActivity(this, WorksFragment.class, mBundle);
                break;
        }
    }

    /**
     * Flips the local favourite flag before the request, then reloads the detail on success so the
     * icon follows the server. On failure upType is restored, so the next tap sends the same value
     * again.
     */
    public void collect() {
        // Captured before flipping so that the failure callback can put the old value back.
        final int previousType = upType;
        // A value other than 0 or 1 is sent unchanged because neither branch matches. For example,
        // a fav_status of "2" sends 2.
        if (upType == 1) {
            upType = 0;
        } else if (upType == 0) {
            upType = 1;
        }
        Tools.showDialog(this);
        NetUtils.getInstance().newCollect(gameId, upType, 4, new NetCallBack() {
            @Override
            public void onSuccess(String response, String mssage, ResultModel model) {
                Tools.dismissWaitDialog();
                initData1();
            }

            @Override
            public void onFail(boolean dataError, int errorCode, String mssage) {
                Tools.dismissWaitDialog();
                upType = previousType;
                ToastUtil.shortShowToast(mssage);
            }
        }, null);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity behind the popup. share() sets 0.5
        // while its popup is open and 1 again on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Replaced by the detail's share URL when one is present. Once replaced, the field keeps that
     * value for every later share.
     */
    private String share_url = "https://www.baidu.com/";
    /**
     * These popup views are looked up again by findView each time share() builds a new popup.
     */
    private TextView mCancleShare;
    private LinearLayout weChat, wb, weFriend, qq, qqZone;
    private LinearLayout copyLink;
    private int district;//3：微信 4：微信朋友圈 5：微博  1：qq  2：qq空间

    private void share() {//弹出分享窗口
        final UMImage image = new UMImage(this, R.mipmap.logo);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
        // The popup is focusable (last argument true) and gets a background drawable below, so it
        // can be closed by touching outside or pressing Back, and either way the dismiss listener
        // restores full alpha.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the bottom of rootView at full width, so the share popup slides up over the
        // screen.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        // Must run before the listeners below, because it fills the button fields from this
        // popup's view.
        findView(view);
        if (detailModel != null && !TextUtils.isEmpty(detailModel.getShare_url())) {
            share_url = detailModel.getShare_url();//h5
        }
        // Falls back to empty share text if the detail has not loaded yet.
        final String share_content = detailModel != null ? detailModel.getName() : "";
        mCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // Every platform button follows the same steps: it records its district code, closes the
        // popup, restores alpha, and starts a share with the same title, the game name as text,
        // the logo image and share_url. Only the platform differs between them.
        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 3;
                //分享到微信好友
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GamingDetailActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withText(share_content).withMedia(image)
                        .withTargetUrl(share_url).share();
            }
        });
        weFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 4;
                //分享到微信朋友圈
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GamingDetailActiviy.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withTitle("这个比赛真的很赞，忍不住向你推荐!")
                        .withText(share_content).withMedia(image)
                        .withTargetUrl(share_url).share();
            }
        });
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                district = 5;
                //分享到微博
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GamingDetailActiviy.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!").withMedia(image)
                        .withTargetUrl(share_url).share();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到QQ好友
                district = 1;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GamingDetailActiviy.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!").withMedia(image)
                        .withTargetUrl(share_url).share();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享到QQ空间
                district = 2;
                popupWindow.dismiss();
                backgroundAlpha(1f);
                new ShareAction(GamingDetailActiviy.this).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).withText(share_content)
                        .withTitle("这个比赛真的很赞，忍不住向你推荐!").withMedia(image)
                        .withTargetUrl(share_url).share();
            }
        });
    }

    private void copyToClip(String text) {
        // Puts the given text on the system clipboard and confirms with a short toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        Toast.makeText(GamingDetailActiviy.this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void findView(View view) {
        // Each lookup is cast to the widget class the popup layout must use for that id, so a
        // layout change to another class fails here.
        weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
        weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
        wb = (LinearLayout) view.findViewById(R.id.shareWB);
        qq = (LinearLayout) view.findViewById(R.id.qq);
        qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
        mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Each successful share is counted as one analytics event, chosen by the platform's
            // string form. A platform not listed sends no event.
            if (platform.toString().equals("WEIXIN")) {
                MobclickAgent.onEvent(GamingDetailActiviy.this, "weixinshare");
            } else if (platform.toString().equals("WEIXIN_CIRCLE")) {
                MobclickAgent.onEvent(GamingDetailActiviy.this, "weixincircleshare");
            } else if (platform.toString().equals("QQ")) {
                MobclickAgent.onEvent(GamingDetailActiviy.this, "qqshare");
            } else if (platform.toString().equals("QZONE")) {
                MobclickAgent.onEvent(GamingDetailActiviy.this, "qqzoneshare");
            } else if (platform.toString().equals("SINA")) {
                MobclickAgent.onEvent(GamingDetailActiviy.this, "sinashare");
            }

            // A share to WEIXIN_FAVORITE only shows a toast. Every other success, including
            // platforms with no analytics event, also reports the share for this game to the
            // server and shows the server's message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(GamingDetailActiviy.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                NetUtils.getInstance().shareCount(gameId, 5, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {
                        ToastUtil.shortShowToast(mssage);
                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {
                        ToastUtil.shortShowToast(mssage);
                    }
                }, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast names the platform. The error message is logged only when a
            // throwable is supplied.
            Toast.makeText(GamingDetailActiviy.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GamingDetailActiviy.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to the share SDK, so shares that return through an
        // activity result can finish and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }

}
