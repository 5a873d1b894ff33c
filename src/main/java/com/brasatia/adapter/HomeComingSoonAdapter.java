/*
 * Fills the rows of a list of upcoming items, each showing either a still image or a video player,
 * plus title, lecturer, schedule, counters, and praise, dislike, comment, share and collect
 * controls. onBindViewHolder_ copies one HomeSoon into its holder and sends taps to two listener
 * callbacks that the host registers through the setters. For video rows it hooks the player's
 * record-count callback to a poller on the adapter's single Handler. Once playback is running, the
 * poller posts one play record through NetUtils and then updates the view count if the holder
 * still shows the same item. Each holder keeps its bound item and current poller, so a recycled
 * row can cancel stale polling and ignore late replies.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.activity.JumpActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.HomeSoon;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.TimeUtils;
import com.brasatia.utils.Tools;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

/**
 * 即将上映适配器
 */
public class HomeComingSoonAdapter extends MyBaseAdapter<HomeSoon, HomeComingSoonAdapter.ViewHolder> {

    /**
     * Receives praise, dislike, comment and share taps with a string type code; set through
     * setOnPOrNListener.
     */
    private OnPraiseOrNotListener onPraiseOrNotListener;
    /**
     * Receives taps on the save control; set through setOnCollectOrNotListener.
     */
    private OnCollectOrNotListener onCollectOrNotListener;
    /**
     * Created on the thread that builds the adapter, and shared by every row's poller;
     * removeCallbacks with one holder's poller only drops that runnable's pending posts.
     */
    private Handler handler = new Handler();

    public HomeComingSoonAdapter(Activity context, List<HomeSoon> data) {
        super(context, data);
    }

    private int upType = 0;


    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with a null parent, so layout_ attributes on the item's root are not applied
        // against the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_coming_soon, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            final HomeSoon homeSoon =data.get(position);
            // The item is recorded first so that asynchronous callbacks can tell whether this
            // holder has since been rebound. The old poller is then removed so that polling
            // started for the previous item stops.
            holder.boundItem = homeSoon;
            handler.removeCallbacks(holder.playPoller);
            holder.mTitle.setText(homeSoon.getTitle());
            holder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every title tap opens JumpActivity with no extras, whichever item the row
                    // shows.
                    context.startActivity(new Intent(context, JumpActivity.class));
                }
            });
            String disp = homeSoon.getRemark();
            // The remark is hidden when it is null or empty. The other branch must set VISIBLE
            // because a recycled row may have been hidden by an earlier bind.
            if (TextUtils.isEmpty(disp)) {
                holder.mDisp.setVisibility(View.GONE);
            } else {
                holder.mDisp.setVisibility(View.VISIBLE);
                holder.mDisp.setText(disp);
            }
            holder.mTeacher.setText("讲师：" + homeSoon.getTeacherName() + "  " + homeSoon.getTeacherLevel());
            long time = homeSoon.getPlaying_time();
            // The playing time is passed to TimeUtils.getTime unchanged, so it must be in whatever
            // unit that method expects.
            String pTime = TimeUtils.getTime(time);
            holder.mMovieTime.setText("上映时间：" + pTime);
            // The count is concatenated as a number; for example, a play count of 12 shows
            // "12人看过".
            holder.mSeeCount.setText(homeSoon.getPlayCount() + "人看过");
            holder.mReviewLay.setText(" 评论 " + homeSoon.getCommentCount());
            // 0 shows the praised icon and any other value the plain one, so a recycled view
            // never keeps an earlier icon.
            if (homeSoon.getLikeDislike() == 0) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.praised);
                // setCompoundDrawables uses the bounds already on the drawable, so each icon is
                // first given its minimum width and height; the same pattern repeats for every
                // icon below.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mPriseUpLay.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.praise);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mPriseUpLay.setCompoundDrawables(drawable, null, null, null);
            }

            // Only a status of 1 or 0 sets the save icon. Any other value leaves the icon from the
            // row's previous bind.
            if (homeSoon.getFav_status() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.liked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mSave.setCompoundDrawables(drawable, null, null, null);
            } else if (homeSoon.getFav_status() == 0) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.like);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mSave.setCompoundDrawables(drawable, null, null, null);
            }

            holder.mPriseUpLay.setText(" 点赞 " + homeSoon.getLikeCount());
            // Appending "" turns the int into a String. Without it, setText(int) would look the
            // number up as a string resource id.
            holder.mTextDownZancount.setText(homeSoon.getDislikeCount() + "");

            //判断是视频还是图片（即将上映 0图片  1视频）
            int course_compaign_type = homeSoon.getCourse_compaign_type();
            // Any type other than 0 or 1 changes neither view's visibility nor its content, so the
            // row keeps the media from its previous bind.
            switch (course_compaign_type) {
                case 0:
                    holder.mImageView.setVisibility(View.VISIBLE);
                    holder.mSimplePlay.setVisibility(View.GONE);
                    holder.mImageView.setImageURI(homeSoon.getPic_big_url());
                    break;
                case 1:
                    holder.mImageView.setVisibility(View.GONE);
                    holder.mSimplePlay.setVisibility(View.VISIBLE);
                    // The player gets only the video URL here; its thumbnail is loaded separately
                    // below.
                    holder.mSimplePlay.setUp(homeSoon.getCourse_compaign_video_url(), 0, "");
                    if (!TextUtils.isEmpty(homeSoon.getPic_big_url()))
                        Glide.with(context).load(homeSoon.getPic_big_url()).into(holder.mSimplePlay.thumbImageView);
                    else {
                        // Clearing cancels any Glide load still pending into this recycled
                        // thumbnail from an earlier item, so that result cannot appear after the
                        // image is set to null.
                        Glide.clear(holder.mSimplePlay.thumbImageView);
                        holder.mSimplePlay.thumbImageView.setImageDrawable(null);
                    }
                    break;
            }

            // The type codes sent to onPorN are "0" for praise, "1" for dislike, "2" for comment
            // and "3" for share. Each listener captures this bind's homeSoon, so a tap reports the
            // item the row currently shows. onPraiseOrNotListener must be set before the first
            // tap, because it is called without a null check.
            holder.mPriseUpLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog.e("=============222=========");
                    onPraiseOrNotListener.onPorN("0", homeSoon);
                }
            });
            holder.mPriseDownLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog.e("=============111=========");
                    onPraiseOrNotListener.onPorN("1", homeSoon);
                }
            });

            holder.mReviewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseOrNotListener.onPorN("2", homeSoon);
                }
            });
            holder.mShareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseOrNotListener.onPorN("3", homeSoon);
                }
            });
            holder.mSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. mSave is passed so the listener
                    // can redraw the save icon itself.
                    onCollectOrNotListener.onCollect(position, homeSoon, holder.mSave);

                }
            });

            // A one-element array lets the anonymous classes below change a flag that belongs to
            // this bind. It stays true until the play record has been sent, and each new bind
            // starts with a fresh flag.
            final boolean[] flag = {true};
            //记录播放次数
            holder.mSimplePlay.setRecordCountListener(new JZVideoPlayer.RecordCountListener() {
                @Override
                public void recordCount() {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Polls every 100 ms until the record has been sent or the row
                            // leaves the window.
                            try {
                                // Asks the shared JZMediaManager player whether it is playing. An
                                // exception from this check, such as when no player exists yet, is
                                // caught below and polling continues.
                                if (JZMediaManager.instance().mediaPlayer.isPlaying()) {
                                    if (flag[0]) {
                                        // The flag is cleared before the request is sent, so later
                                        // polls do not send a second record while the first is in
                                        // flight.
                                        flag[0] = false;
                                        NetUtils.getInstance().videoPlayRecord(homeSoon.getId(), 1, new NetCallBack() {
                                            @Override
                                            public void onSuccess(String id, String mess, ResultModel data) {
                                                Tools.dismissWaitDialog();
                                                // If the holder has been rebound to another item,
                                                // the reply is not shown in it.
                                                if (holder.boundItem != homeSoon) return;
                                                // The incremented count is only displayed;
                                                // homeSoon's stored count is not changed. For
                                                // example, a stored count of 5 shows "看过6次", and a
                                                // later rebind shows "5人看过" again.
                                                int count=homeSoon.getPlayCount() + 1;
                                                holder.mSeeCount.setText("看过" +count + "次");
                                            }

                                            @Override
                                            public void onFail(boolean isConnected, int errorCode, String msg) {
                                                Tools.dismissWaitDialog();
                                                ToastUtil.shortShowToast(msg);
                                            }
                                        }, null);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // getWindowToken is non-null only while the row is attached. For
                            // example, if playback starts 350 ms after recordCount, the fourth run
                            // at about 400 ms sends the record and the poll stops.
                            if (flag[0] && holder.itemView.getWindowToken() != null) {
                                handler.postDelayed(this, 100);
                            }
                        }
                    };
                    // Each call to recordCount replaces this holder's poller on the same
                    // handler.
                    handler.removeCallbacks(holder.playPoller);
                    // Storing the runnable lets the next bind, or the next recordCount call,
                    // cancel it.
                    holder.playPoller = runnable;
                    handler.postDelayed(runnable, 100);

                }
            });
        }
    }


    /**
     * The view fields are filled by ButterKnife in the constructor. boundItem and playPoller are
     * set only by the adapter during binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_time)
        TextView mVideoTime;
        @Bind(R.id.start_video)
        ImageView mStartVideo;
        @Bind(R.id.mMovieTime)
        TextView mMovieTime;
        @Bind(R.id.review_lay)
        TextView mReviewLay;
        @Bind(R.id.share_text)
        TextView mShareText;
        @Bind(R.id.text_down_zancount)
        TextView mTextDownZancount;
        @Bind(R.id.prise_up_lay)
        TextView mPriseUpLay;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.mTeacher)
        TextView mTeacher;
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.videoFrame)
        FrameLayout mVideoFrame;
        @Bind(R.id.save)
        TextView mSave;
        @Bind(R.id.mtitle)
        TextView mTitle;
        @Bind(R.id.imageview_)
        ImageView imageview;
        @Bind(R.id.see_count)
        TextView mSeeCount;
        @Bind(R.id.video_see_num)
        LinearLayout mVideoSeeNum;
        @Bind(R.id.prise_down_image)
        ImageView mPriseDownImage;

        @Bind(R.id.prise_down_lay)
        LinearLayout mPriseDownLay;

        /**
         * The item from the latest bind, compared by reference in the play-record callback.
         */
        HomeSoon boundItem;
        /**
         * The last poller posted for this holder; it is null until the player first calls
         * recordCount.
         */
        Runnable playPoller;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnPOrNListener(OnPraiseOrNotListener l) {
        this.onPraiseOrNotListener = l;
    }

    public interface OnPraiseOrNotListener {
        /**
         * type is one of the codes "0" to "3" sent by the row's click handlers.
         */
        void onPorN(String type, HomeSoon model);
    }

    /**
     * 收藏
     */
    public void setOnCollectOrNotListener(OnCollectOrNotListener onCollectOrNotListener) {
        this.onCollectOrNotListener = onCollectOrNotListener;
    }

    public interface OnCollectOrNotListener {
        /**
         * tv is the row's save view, so the callback can update its icon directly.
         */
        void onCollect(int position, HomeSoon model, TextView tv);
    }
}
