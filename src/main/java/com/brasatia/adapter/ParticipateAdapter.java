/*
 * Shows the user's MeParticip records as item_participate rows in a RecyclerView. Each bind sets
 * title, description, organiser, formatted date, district, price, participant count and status
 * text. It then shows either a picture or a video player, depending on the record's show type. The
 * holder's views are filled by ButterKnife, and a tap on the participant area reports the record,
 * with the string "0", to an OnPraiseOrNotListener set by the caller.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.MeParticip;
import com.brasatia.utils.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

    /**
     * MyBaseAdapter supplies data, context and mInflater, and calls getViewHolder and
     * onBindViewHolder_ in turn.
     */
    public class ParticipateAdapter extends MyBaseAdapter<MeParticip, ParticipateAdapter.ViewHolder> {
    public ParticipateAdapter(Activity context, List<MeParticip> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_participate,null));

    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        List<MeParticip> list = this.data;
        // A null or empty list skips binding; otherwise position indexes directly into the list.
        if (list != null && list.size() > 0) {
            final MeParticip meParticip = list.get(position);

            holder.mTitle.setText(meParticip.getTitle());//标题
            holder.mDisp.setText(meParticip.getDescription());//说明
            holder.mOrganizer.setText("主办方："+meParticip.getOrganiser());//主办方
            long activity_time = meParticip.getActivity_time();
            // The stored activity time is formatted by TimeUtils and shown in the date view.
            String time = TimeUtils.getTime(activity_time);
            holder.mSeeCount.setText(time);//日期
            holder.mTextDownZancount.setText(meParticip.getDistrict());//地点
            holder.mMoneyTv.setText("￥"+meParticip.getPrice());//金钱
            // With 5 participants and a maximum of 20 the text reads 5/20人.
            holder.mTextZancount.setText(meParticip.getPartNum()+"/"+meParticip.getMost_man()+"人");//人数
            String activity_status = meParticip.getActivityStatus();
            holder.mShareImageview.setText(activity_status);//活动状态



                // Show type 0 shows the picture and 1 shows the video player. Any other value sets
                // neither, so the row keeps the visibility a recycled holder had.
                int course_compaign_type = meParticip.getShow_type();


                switch (course_compaign_type) {
                    case 0:
                        holder.mImageView.setVisibility(View.VISIBLE);
                        holder.mSimplePlay.setVisibility(View.GONE);
                        // SimpleDraweeView loads the picture from the URL string itself.
                        holder.mImageView.setImageURI(meParticip.getShow_pic_url());

                        break;
                    case 1:
                        holder.mImageView.setVisibility(View.GONE);
                        holder.mSimplePlay.setVisibility(View.VISIBLE);
                        // Hands the video URL to the player.
                        holder.mSimplePlay.setUp(meParticip.getShow_video_url(), 0, "");
                        String show_pic_url = meParticip.getShow_pic_url();
                        // The thumbnail is loaded only when a picture URL exists; otherwise the
                        // player's thumbnail is cleared.
                        if (!TextUtils.isEmpty(show_pic_url)){

                            Picasso.with(context).load(show_pic_url).into(holder.mSimplePlay.thumbImageView);
                      } else {
                            // Cancelling the pending load stops an earlier row's thumbnail from
                            // arriving after the image has been cleared on this recycled holder.
                            Picasso.with(context).cancelRequest(holder.mSimplePlay.thumbImageView);
                            holder.mSimplePlay.thumbImageView.setImageDrawable(null);
                      }
                        break;
                }



            // The handler calls the listener without a check, so setOnPOrNListener must be called
            // before rows can be tapped.
            holder.mPriseUpLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseOrNotListener.onPorN("0", meParticip);
                }
            });
        }
    }

    /**
     * Static, so it keeps no reference to the adapter; its fields are filled by the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;//视频播放器
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;//图片
        @Bind(R.id.share_imageview)
                TextView mShareImageview;//活动状态
        @Bind(R.id.prise_image)
        ImageView mPriseImage;//未满标志图片
        @Bind(R.id.prise_up_lay)
        LinearLayout mPriseUpLay;
        @Bind(R.id.text_zancount)
        TextView mTextZancount;//人数
        @Bind(R.id.prise_down_image)
        ImageView mPriseDownImage;//地点标志图片
        @Bind(R.id.prise_down_lay)
        LinearLayout mPriseDownLay;
        @Bind(R.id.lll)
        LinearLayout mLll;
        @Bind(R.id.text_down_zancount)
        TextView mTextDownZancount;//地点
        @Bind(R.id.money_Tv)
        TextView mMoneyTv;//金钱
        @Bind(R.id.disp)
        TextView mDisp;//描述
        @Bind(R.id.organizer)
        TextView mOrganizer;//主办方
        @Bind(R.id.video_time)
        TextView mVideoTime;//视频时间
        @Bind(R.id.see_count)
        TextView mSeeCount;//活动时间
        @Bind(R.id.pTitle)
        TextView mTitle;//标题
        @Bind(R.id.start_video)
        ImageView mStartVideo;//开始视频播放器图片
        @Bind(R.id.imageview_)
        ImageView mImageview;//活动时间加图标

        /**
         * Built once per inflated row; ButterKnife.bind throws if any annotated id is missing from
         * the view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private OnPraiseOrNotListener onPraiseOrNotListener;

    public void setOnPOrNListener(OnPraiseOrNotListener onPOrNListener) {
        this.onPraiseOrNotListener = onPOrNListener;
    }

    /**
     * Called with a status string and the tapped record; the adapter only ever passes "0".
     */
    public interface OnPraiseOrNotListener {
        void onPorN(String isPraise, MeParticip participate);
    }

}
