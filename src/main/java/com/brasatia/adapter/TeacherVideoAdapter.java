/*
 * Shows TeacherVideo entries as rows with a title, a remark and either a still picture or an
 * inline video player. onBindViewHolder_ chooses between them by the entry's course_compaign_type.
 * Type 0 shows the picture from the video picture URL. Type 1 sets up the player with the saved
 * video URL and uses Picasso to load the same picture URL into the player's thumbnail.
 * MyBaseAdapter obtains holders from getViewHolder and fills them through onBindViewHolder_.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.TeacherVideo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeacherVideoAdapter extends MyBaseAdapter<TeacherVideo, TeacherVideoAdapter.ViewHolder> {
    public TeacherVideoAdapter(Activity context, List<TeacherVideo> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_teacher_video, null));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        List<TeacherVideo> list = data;
        if (list == null || list.size() <= 0)
            return;
        TeacherVideo teacherVideo = list.get(position);
        holder.mTitle.setText(teacherVideo.getTitle());
        holder.mDisp.setText(teacherVideo.getRemark());
        int type = teacherVideo.getCourse_compaign_type();

        // Types other than 0 and 1 match no case, so both views keep whatever visibility and
        // content the recycled holder last had.
        switch (type) {
            case 0:
                // Visibility is set both ways in each case because holders are reused across
                // entries of different types.
                holder.imageView.setVisibility(View.VISIBLE);
                holder.mSimplePlay.setVisibility(View.GONE);
                holder.   imageView.setImageURI(teacherVideo.getVideo_pic_url());
                break;
            case 1:

                holder.imageView.setVisibility(View.GONE);
                holder.mSimplePlay.setVisibility(View.VISIBLE);

                // 0: normal (non-fullscreen) screen mode
                holder.mSimplePlay.setUp(teacherVideo.getVideo_save_url()
                        , 0, "");
                // The thumbnail is loaded only when a picture URL is present; otherwise the
                // player's thumbnail is cleared.
                String path = teacherVideo.getVideo_pic_url();
                if (!TextUtils.isEmpty(path)) {
                    Picasso.with(context)
                            .load(path)
                            .into(holder.mSimplePlay.thumbImageView);
                } else {
                    // Cancelling first stops a load still pending for an earlier entry on this
                    // holder from filling the thumbnail after it is cleared.
                    Picasso.with(context).cancelRequest(holder.mSimplePlay.thumbImageView);
                    holder.mSimplePlay.thumbImageView.setImageDrawable(null);
                }


                break;
        }


    }

    /**
     * mVideoTime, mStartVideo and mJobNameTv are bound but never changed by onBindViewHolder_, so
     * they keep their layout state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_time)
        TextView mVideoTime;
        @Bind(R.id.start_video)
        ImageView mStartVideo;
        @Bind(R.id.teacherTitle)
        TextView mTitle;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.job_name_Tv)
        TextView mJobNameTv;

        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.teacherImageView)
        SimpleDraweeView imageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
