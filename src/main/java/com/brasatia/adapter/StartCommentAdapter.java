/*
 * Binds CommentDetail items into comment rows for MyBaseAdapter. Each row shows the content,
 * formatted time, avatar, name and two counts. Tapping one image opens the second-level comment
 * list through ContainerActivity. Tapping the other passes the comment to an
 * OnPraiseOrNotListener, which must be set with setOnPOrNListener before the user can tap it.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

public class StartCommentAdapter extends MyBaseAdapter<CommentDetail, StartCommentAdapter.ViewHolder> {

    public StartCommentAdapter(Activity context, List<CommentDetail> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The row is inflated with no parent, so its XML root layout params are not applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_star_comment, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        List<CommentDetail> dataList = this.data;
        // When the list is null or empty, nothing is bound and no click listeners are set.
        if (null != dataList && dataList.size() > 0) {
            // Declared final so that both click listeners below can capture this row's comment.
            final CommentDetail commentDetail = dataList.get(position);
            // 评论内容
            holder.mContentTv.setText(commentDetail.getComm_content());
            // 评论时间
            long commentTime = commentDetail.getComm_time();
            // TimeUtils.getTime turns the raw comment timestamp into display text.
            String time = TimeUtils.getTime(commentTime);
            holder.mTimeTv.setText(time);
            // 头像
            holder.mHeadImg.setImageURI(commentDetail.getPic_save_url());
            holder.mNickNameTv.setText(commentDetail.getUsername());
            // 点赞数
            holder.mCommentTv.setText("" + commentDetail.getActivityLikeCount());
            // 评论数
            holder.mPriseTv.setText("" + commentDetail.getSecondCommentCount());
            /**
             * 点击评论图片
             */
            holder.mPriseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the comment id into the Bundle together with isSecond true and
                    // commentType 1, so that CommentFragment opens in second-level mode for this
                    // comment.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", commentDetail.getId());
                    bundle.putBoolean("isSecond", true);
                    bundle.putInt("commentType", 1);
                    // context comes from MyBaseAdapter; the fragment is hosted by
                    // ContainerActivity.
                    ContainerActivity.startActivity(context, CommentFragment.class, bundle);
                }
            });
            /**
             * 点击赞图片
             */
            holder.mCommentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the fixed code "0" along with the whole comment; the listener is
                    // called without a null check.
                    onPraiseOrNotListener.onPorN("0", commentDetail);
                }
            });
        }
    }

    /**
     * 赞 or 踩的回调监听
     *
     * @param onPraiseOrNotListener the listener
     */
    public void setOnPOrNListener(OnPraiseOrNotListener onPraiseOrNotListener) {
        // Replaces any earlier listener; only one is kept.
        this.onPraiseOrNotListener = onPraiseOrNotListener;
    }

    /**
     * Set through setOnPOrNListener and read when the like image is tapped.
     */
    private OnPraiseOrNotListener onPraiseOrNotListener;

    /**
     * The interface On praise or not listener.
     */
    public interface OnPraiseOrNotListener {
        /**
         * On p or n.
         *
         * @param code     the code
         * @param position the comment
         */
        void onPorN(String code, CommentDetail position);
    }

    /**
     * Views are injected by ButterKnife.bind through the generated binder for this class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName_Tv)
        TextView mNickNameTv;
        @Bind(R.id.Content_Tv)
        TextView mContentTv;
        @Bind(R.id.time_Tv)
        TextView mTimeTv;
        @Bind(R.id.comment_Tv)
        TextView mCommentTv;
        @Bind(R.id.comment_Img)
        ImageView mCommentImg;
        @Bind(R.id.prise_Tv)
        TextView mPriseTv;
        @Bind(R.id.prise_Img)
        ImageView mPriseImg;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
