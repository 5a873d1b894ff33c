/*
 * Lists comments with avatar, name, content, time and like count, plus a delete label on a delete
 * page for comments whose user id matches the signed-in user. Its ViewHolder finds views by id
 * itself. onBindViewHolder_ sends the like-count tap to OnPraiseOrNotListener with "0", the count
 * view and position; a container tap goes to OnReplayListener, and a delete tap to
 * OnDeleteListener. Each listener comes from its setter.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CommentModel;
import com.brasatia.entity.User;
import com.brasatia.utils.TimeUtils;

import java.util.List;

/**
 * 评论类的适配器
 */
public class CommentNewAdapter extends MyBaseAdapter<CommentModel, CommentNewAdapter.ViewHolder> {
    private OnPraiseOrNotListener onPraiseOrNotListener;
    public OnDeleteListener onDeleteListener;
    public OnReplayListener onReplayListener;
    /**
     * Set only through the three-argument constructor; otherwise delete labels stay hidden.
     */
    private boolean isDeletePage = false;


    public interface OnDeleteListener {
        void delete(int position, CommentModel comment);
    }

    public interface OnReplayListener {
        /**
         * Receives the row's container layout along with the position and the comment.
         */
        void Replay(int position, RelativeLayout container, CommentModel comment);
    }

    /**
     * 回调接口
     */
    public interface OnPraiseOrNotListener {
        /**
         * Passes the row's count view itself along with the comment and position.
         */
        void onPorN(String type, CommentModel comment, TextView commentUpNum, int position);
    }

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public CommentNewAdapter(Activity context, List<CommentModel> mData) {
        super(context, mData);
    }

    public CommentNewAdapter(Activity context, List<CommentModel> mData, boolean isDeletePage) {
        super(context, mData);
        this.isDeletePage = isDeletePage;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_commentnew, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        final List<CommentModel> comments = data;
        // Read once per bind and may be null when no user is stored.
        User userLoc = MyApplication.getInstance().user;
        if (comments != null && comments.size() > 0) {
            final CommentModel comment = comments.get(position);
            // A null or empty avatar URL still sets "", so a recycled row does not keep the
            // previous avatar.
            if (!TextUtils.isEmpty(comment.getAvater_url())) {
                holder.headImg.setImageURI(comment.getAvater_url());
            } else {
                holder.headImg.setImageURI("");
            }
            holder.name.setText(comment.getUser_name());
            // Type 8 prefixes the addressed user; at_user_name "A" and content "hi" show as
            // "@A:hi".
            if (comment.getType() == 8) {
                String content = "@" + comment.getAt_user_name() + ":" + comment.getContent();
                holder.commentCon.setText(content);
            } else {
                holder.commentCon.setText(comment.getContent());
            }
            // "0" shows the praised icon and any other value, empty included, the plain one, so a
            // recycled holder never keeps an earlier icon.
            if ("0".equals(comment.getIs_like())) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.praised);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first or the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.commentUpNum.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.praise);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.commentUpNum.setCompoundDrawables(null, null, drawable, null);
            }
            // getDate must hold a decimal number, or Long.parseLong throws NumberFormatException
            // during bind.
            holder.commentTime.setText(TimeUtils.getTimeDetail(Long.parseLong(comment.getDate())));
            // The two trailing spaces separate the number from the icon drawn on its right; 3
            // shows as "3  ".
            holder.commentUpNum.setText(comment.getLike_count() + "  ");
            holder.commentUpNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPraiseOrNotListener.onPorN("0", comment, holder.commentUpNum, position);// 0点赞
                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReplayListener.Replay(position, holder.container, comment);

                }
            });

            // Outside a delete page the label is always hidden; on one, it shows only for a
            // non-empty matching user id.
            if (isDeletePage) {
                if (userLoc != null) {
                    // The user id must be non-empty before it is compared, so an empty id never
                    // matches a comment.
                    if (!TextUtils.isEmpty(userLoc.getUser().getId()) && comment.getUser_id().equals(userLoc.getUser().getId())) {
                        holder.mDelete.setVisibility(View.VISIBLE);
                    } else {
                        holder.mDelete.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.mDelete.setVisibility(View.GONE);
            }
            // The listener receives the position captured at bind time along with the comment.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteListener.delete(position, comment);
                }
            });
        }

    }


    /**
     * Non-static inner class; each field is found by id once in the constructor, and a layout
     * element of another type makes the cast fail there.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headImg;
        TextView name;
        RelativeLayout container;
        TextView commentUpNum;
        TextView mDelete;
        TextView commentCon;
        TextView commentTime;
        RelativeLayout comment;

        public ViewHolder(View itemView) {
            super(itemView);
            headImg = (SimpleDraweeView) itemView
                    .findViewById(R.id.head_Img);
            name = (TextView) itemView.findViewById(R.id.name);
            commentUpNum = (TextView) itemView
                    .findViewById(R.id.comment_up_num);
            commentCon = (TextView) itemView.findViewById(R.id.comment_con);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            comment = (RelativeLayout) itemView.findViewById(R.id.comment);
            mDelete = (TextView) itemView.findViewById(R.id.comment_delete);
            container = (RelativeLayout) itemView.findViewById(R.id.comment_container);

        }
    }

    /**
     * 设置监听.
     *
     * @param mListener OnPraiseOrNotListener
     */
    public void setOnPOrNListener(OnPraiseOrNotListener mListener) {
        onPraiseOrNotListener = mListener;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.onDeleteListener = deleteListener;
    }

    public void setOnReplayListener(OnReplayListener replayListener) {
        this.onReplayListener = replayListener;
    }
}
