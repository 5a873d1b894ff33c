/*
 * Fills rows of item_tutorial from AllRequest items in one of two layouts chosen by the type given
 * to the constructor: 1 for the full course list, 2 for course requests with vote counts and a
 * review status. The base adapter supplies the inflater and data list; getViewHolder inflates a
 * row and onBindViewHolder_ fills it. Each bind sets texts, cover and visibility for its mode,
 * then attaches click handlers that hand the row's item and position to the three listener
 * interfaces. Callers must register those listeners through the setters before the matching views
 * can be clicked.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.AllRequest;
import com.brasatia.utils.TimeUtils;

import java.util.List;

/**
 * 课程adapter
 */

public class TutorialAdapter extends MyBaseAdapter<AllRequest, TutorialAdapter.ViewHolder> {

    /**
     * Null until the matching setter is called; the click handlers invoke them directly.
     */
    public OnItemLLClickListener onItemLLClickListener;
    public OnPicClickListener onPicClickListener;
    public OnCommentListener onCommentListener;
    /**
     * Fixed at construction; values other than 1 and 2 skip all field filling and only attach
     * click handlers.
     */
    private int type;

    public interface OnItemLLClickListener {
        public void onItemClick(int position, AllRequest course);
    }

    public interface OnPicClickListener {
        public void onPicClick(AllRequest course, int position);
    }

    public interface OnCommentListener {
        public void onComment(AllRequest homeSoon, int position);
    }

    public TutorialAdapter(Activity activity, List<AllRequest> data, int type) {
        super(activity, data);
        this.type = type;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_tutorial, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // Empty or null data binds nothing, not even click handlers.
        if (data != null && data.size() > 0) {
            final AllRequest homeSoon = data.get(position);
            if (type == 1) {//全部课程
                // 显示封面
                if (!TextUtils.isEmpty(homeSoon.getCover_pic_url())) {
                    holder.mImageView.setImageURI(homeSoon.getCover_pic_url());
                } else {
                    holder.mImageView.setImageURI("");
                }
                // 显示标题
                if (homeSoon.getType() == 1) {
                    holder.shareLayout.setVisibility(View.VISIBLE);
                    holder.commentLayout.setVisibility(View.VISIBLE);
                    holder.mTitle.setText(homeSoon.getTitle());
                    holder.mTeacher.setText(homeSoon.getName());
                } else if (homeSoon.getType() == 3) {
                    holder.shareLayout.setVisibility(View.GONE);
                    holder.mTitle.setText(homeSoon.getName());
                    holder.mTeacher.setText(homeSoon.getIntroduction());
                    holder.commentLayout.setVisibility(View.GONE);
                }
                holder.ticketTv.setVisibility(View.GONE);
                // 显示上架时间
                holder.mMovieTime.setText(TimeUtils.getTimeLine(homeSoon.getCreate_time()));
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mSimplePlay.setVisibility(View.GONE);
                holder.mCommentImageview.setText("评论");
            } else if (type == 2) {
                holder.ticketTv.setVisibility(View.VISIBLE);
                holder.mTitle.setText(homeSoon.getCoursename());//课程标题
                holder.mTeacher.setText(homeSoon.getTeachname());//讲师
                holder.mMovieTime.setText(TimeUtils.getTimeLine(homeSoon.getRequesttime()));
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mSimplePlay.setVisibility(View.GONE);
                holder.mImageView.setImageURI(homeSoon.getUrl());//封面
                // isEmpty guards against null before the status is compared to the under-review
                // label. Under review hides the vote count and operate layout and shows the state
                // label; any other status shows votes, so a vote of 12 gives the text 票数 12.
                if (!TextUtils.isEmpty(homeSoon.getStatusStr()) && homeSoon.getStatusStr().equals("审核中")) {
                    holder.ticketTv.setVisibility(View.GONE);
                    holder.operateLayout.setVisibility(View.GONE);
                    holder.state.setVisibility(View.VISIBLE);

                } else {
                    holder.ticketTv.setVisibility(View.VISIBLE);
                    holder.operateLayout.setVisibility(View.VISIBLE);
                    holder.state.setVisibility(View.GONE);
                    holder.ticketTv.setText("票数 " + homeSoon.getVote());
                    holder.mCommentImageview.setText("评论");
                }
            }

            holder.mCommentImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Handlers are rebuilt on every bind, so the captured homeSoon and position match the
            // item bound in this call.
            holder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPicClickListener.onPicClick(homeSoon, position);
                }
            });
            // The share icon reports through onItemLLClickListener with the constant 1 as the
            // first argument, not the row position.
            holder.mShareImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(1, homeSoon);
                }
            });
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentListener.onComment(homeSoon, position);
                }
            });

        }
    }

    /**
     * Replaces any earlier listener, since only one of each kind is held.
     */
    public void setOnItemLLListener(OnItemLLClickListener onItemLLListener) {
        this.onItemLLClickListener = onItemLLListener;
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * Holds the row's views: sixteen are filled by ButterKnife.bind, the other two by
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.video_time)
        TextView mVideoTime;
        @Bind(R.id.start_video)
        ImageView mStartVideo;
        @Bind(R.id.voteTitle)
        TextView mTitle;
        @Bind(R.id.img_comment)
        TextView mCommentImageview;
        @Bind(R.id.share_imageview)
        ImageView mShareImageview;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.mTeacher)
        TextView mTeacher;
        @Bind(R.id.mMovieTime)
        TextView mMovieTime;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.tutoriaLL)
        LinearLayout tutoriaLL;
        @Bind(R.id.ticket_tv)
        TextView ticketTv;
        @Bind(R.id.comment_img)
        ImageView commentImg;
        @Bind(R.id.comment_layout)
        RelativeLayout commentLayout;
        @Bind(R.id.share_layout)
        RelativeLayout shareLayout;
        @Bind(R.id.pic_layout)
        FrameLayout picLayout;
        LinearLayout operateLayout;
        TextView state;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            operateLayout = (LinearLayout) view.findViewById(R.id.operate_layout);
            state = (TextView) view.findViewById(R.id.couese_state);
        }
    }
}
