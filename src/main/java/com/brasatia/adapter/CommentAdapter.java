/*
 * Lists comments, each row showing avatar, user name, formatted time, content, reply count and
 * like count. A tap on the comment area opens CommentFragment in ContainerActivity for that
 * comment, unless setFlag(true) has put the adapter in second-level mode. A tap on the praise area
 * reports "0" and the comment to the OnPraiseOrNotListener. In second-level mode rows also hide
 * the reply count and its icon.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CommentDetail;
import com.brasatia.fragment.CommentFragment;
import com.brasatia.utils.TimeUtils;

import java.util.List;

/**
 * 评论类的适配器
 */
public class CommentAdapter extends MyBaseAdapter<CommentDetail, CommentAdapter.ViewHolder> {
    /**
     * Defaults to false, so rows open the next screen until setFlag(true) is called.
     */
    private boolean isSecond;
    private OnPraiseOrNotListener onPraiseOrNotListener;

    public interface OnPraiseOrNotListener {
        /**
         * Only "0" is sent by this adapter, from the praise area.
         */
        void onPorN(String type, CommentDetail commentDetail);
    }

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public CommentAdapter(Activity context, List<CommentDetail> mData) {
        super(context, mData);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_comment, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final CommentDetail actiyDetail = data.get(position);
            holder.mHeadImg.setImageURI(actiyDetail.getPic_save_url());
            holder.mNickNameTv.setText(actiyDetail.getUsername());
            long comm_time = actiyDetail.getComm_time();
            String time = TimeUtils.getTime(comm_time);
            holder.mTimeTv.setText(time);
            holder.mContentTv.setText(actiyDetail.getComm_content());
            // Concatenating with "" hands setText a String, so a number is never read as a string
            // resource id; for example, 5 shows as "5".
            holder.mSeeCount.setText("" + actiyDetail.getSecondCommentCount() + "");
            // The like count is written into the view named commentCount.
            holder.commentCount.setText("" + actiyDetail.getActivityLikeCount() + "");
            holder.commentLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSecond) {
                        // The bundle carries the comment's id and type and marks the next screen
                        // with isSecond true.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", actiyDetail.getId());
                        bundle.putBoolean("isSecond", true);
                        bundle.putInt("commentType", actiyDetail.getCommentType());
                        ContainerActivity.startActivity(context, CommentFragment.class, bundle);
                    }
                }
            });

            holder.priaseLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseOrNotListener.onPorN("0", actiyDetail);// 0点赞
                }
            });
            // Views are only hidden here and never made visible again in bind, so the flag should
            // be set before rows are bound.
            if (isSecond) {
                holder.mImageview.setVisibility(View.GONE);
                holder.mSeeCount.setVisibility(View.GONE);

            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName_Tv)
        TextView mNickNameTv;
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.Content_Tv)
        TextView mContentTv;
        @Bind(R.id.disp_Tv)
        TextView mDispTv;
        @Bind(R.id.imageview_)
        ImageView mImageview;
        @Bind(R.id.see_count)
        TextView mSeeCount;
        @Bind(R.id.lll)
        LinearLayout mLll;
        @Bind(R.id.commentCount)
        TextView commentCount;
        @Bind(R.id.praiseImg)
        ImageView praiseImg;
        @Bind(R.id.commentLL)
        LinearLayout commentLL;
        @Bind(R.id.priaseLL)
        LinearLayout priaseLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old look until they are
     * rebound.
     */
    public void setFlag(boolean isSecond) {
        this.isSecond = isSecond;
    }

    /**
     * 设置监听.
     *
     * @param mListener OnPraiseOrNotListener
     */
    public void setOnPOrNListener(OnPraiseOrNotListener mListener) {
        onPraiseOrNotListener = mListener;
    }
}
