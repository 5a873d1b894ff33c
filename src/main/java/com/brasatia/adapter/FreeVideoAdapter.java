/*
 * Shows FreeVideo courses as rows that hold either a still cover image or a video player, chosen
 * per item by its course type, followed by title, description, teacher and view count.
 * MyBaseAdapter supplies data, context and mInflater, and this class fills its two hooks,
 * getViewHolder and onBindViewHolder_. Clicks on the whole row, the video area and the share icon
 * go to the listener from setOnItemLLListener with type 0 or 1. edit stores a type and asks for
 * every row to be redrawn.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FreeVideo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FreeVideoAdapter extends MyBaseAdapter<FreeVideo, FreeVideoAdapter.ViewHolder> {

    /**
     * Row views, filled by the binder class when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.video_time)
        TextView mVideoTime;
        @Bind(R.id.start_video)
        ImageView mStartVideo;
        @Bind(R.id.name)
        TextView mTitle;
        @Bind(R.id.share_imageview)
        ImageView mShareImageview;
        @Bind(R.id.collection_imageview)
        ImageView mCollectionImageview;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.imageview_)
        ImageView mImageview;
        @Bind(R.id.see_count)
        TextView mSeeCount;
        @Bind(R.id.teacherTv)
        TextView teacherTv;//讲师
        @Bind(R.id.itemLL)
        LinearLayout itemLL;//最外层的条目布局
        @Bind(R.id.channel_img_layout)
        FrameLayout channelImgLayout;//视频布局区

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The listener receives the FreeVideo itself. The row and the video area both report type 0,
     * so a listener cannot tell those two clicks apart.
     */
    public interface OnItemLLClickListener {
        /**
         * @param type 0表示点击了item 1表示点击了分享
         */
        void onItemClick(int type, FreeVideo item);
    }

    /**
     * The row, video-area and share handlers call it without a null check, so it must be set
     * before rows are clicked.
     */
    public OnItemLLClickListener onItemLLClickListener;
    private int mType = 0;


    public FreeVideoAdapter(Activity context, List<FreeVideo> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_freevideo, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int positon) {
        final List<FreeVideo> freeVideos = data;
        if (freeVideos != null && freeVideos.size() > 0) {
            // Declared final so the click listeners capture the item of this bind.
            final FreeVideo freeVideo = freeVideos.get(positon);
            int courseCompaignType = freeVideo.getCourseCompaignType();
            // Type 0 shows only the cover image, and type 1 shows only the player. Any other value
            // changes neither view's visibility, so the row keeps whatever the holder showed for
            // its previous item.
            switch (courseCompaignType) {
                case 0:
                    holder.mImageView.setVisibility(View.VISIBLE);
                    holder.mSimplePlay.setVisibility(View.GONE);
                    holder.mImageView.setImageURI(freeVideo.getCoursePic());
                    break;
                case 1:
                    holder.mImageView.setVisibility(View.GONE);
                    holder.mSimplePlay.setVisibility(View.VISIBLE);
                    // setUp runs on every bind of a type 1 row, so a recycled player is pointed at
                    // the current item's video.
                    holder.mSimplePlay.setUp(freeVideo.getCourseVideo(),0,"");
                    String pic = freeVideo.getCoursePic();//图片地址
                    // The player thumbnail is loaded only when a picture address exists; otherwise
                    // the thumbnail is cleared.
                    if (!TextUtils.isEmpty(pic)){
                        Picasso.with(context).load(pic).into(holder.mSimplePlay.thumbImageView);
                    } else {
                        // Cancelling first stops a pending load from an earlier bind of this
                        // holder from filling the thumbnail after it has been cleared.
                        Picasso.with(context).cancelRequest(holder.mSimplePlay.thumbImageView);
                        holder.mSimplePlay.thumbImageView.setImageDrawable(null);
                    }
                    break;
            }
            holder.mTitle.setText(freeVideo.getCourseTitle());
            holder.mDisp.setText(freeVideo.getCourseDescrpt());
            // The teacher's name and level are joined by two spaces after the label; for example,
            // name X and level Y show "讲师： X  Y".
            holder.teacherTv.setText("讲师： "+freeVideo.getTeacherName()+"  "+freeVideo.getTeacherLevel());
            // The count comes before a fixed suffix; for example, 30 shows "30人看过".
            holder.mSeeCount.setText(freeVideo.getCoun()+"人看过");
            //条目上的点击监听
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(0, freeVideo);
                }
            });
            //视频区域点击
            holder.channelImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(0, freeVideo);
                }
            });
            //收藏
            holder.mCollectionImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            //分享
            holder.mShareImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(1, freeVideo);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnItemLLListener(OnItemLLClickListener onItemLLListener) {
        this.onItemLLClickListener = onItemLLListener;
    }

    /**
     * Stores the type in mType, then calls notifyDataSetChanged so every visible row is bound
     * again.
     */
    public void edit(int type) {
        mType = type;
        notifyDataSetChanged();
    }
}
