/*
 * Shows a list of AllRequest entries as rows with cover image, title, teacher, author,
 * description, vote count and comment count. It builds on MyBaseAdapter, which supplies data,
 * mInflater and context, and fills its two hooks, getViewHolder and onBindViewHolder_. Each bind
 * sets every text field from the item at that position and attaches fresh click listeners that
 * capture that item. A vote goes to the server through NetUtils and, on success, raises the item's
 * count in place. Share, description and image clicks go to the listener set by
 * setOnItemLLListener with type 1, 0 or 2, while a comment click opens CommentNewActivity
 * directly.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.AllRequest;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class EntrepriseAdapter extends MyBaseAdapter<AllRequest, EntrepriseAdapter.ViewHolder> {
    /**
     * Holds the row's views. The fields are package-visible rather than private because the binder
     * class writes them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;//封面
        @Bind(R.id.rankCount)
        TextView rankCount;//票数


        @Bind(R.id.title)
        TextView title;//标题
        @Bind(R.id.author)
        TextView author;//作者
        @Bind(R.id.disp)
        TextView disp;//描述内容
        @Bind(R.id.host_Tv)
        TextView hostTv;//主讲
        @Bind(R.id.vote_Tv)
        TextView voteTv;//投票

       @Bind(R.id.entrepiseLL)
       RelativeLayout entrepiseLL;//最外层

        @Bind(R.id.share_imageview)
        TextView shareImageview;//分享
        @Bind(R.id.comment_imageview)
        TextView commentImageview;//评论
        @Bind(R.id.review_lay)
        RelativeLayout reviewLay;
        @Bind(R.id.prise_lay)
        LinearLayout priseLay;

        /**
         * ButterKnife.bind has to run here, in the constructor, so every field is set before
         * onBindViewHolder_ first fills the row.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the row clicks that the adapter does not handle itself. It receives the clicked
     * item, not its position.
     */
    public interface OnItemLLClickListener {
        /**
         * @param type 0:点击问题描述 1：分享 2：点击图片
         * @param allRequest 当前项的实体
         */
        void onItemClick(int type, AllRequest allRequest);
    }

    /**
     * Set through setOnItemLLListener. The share, description and image handlers call it without a
     * null check, so it must be set before those views can be clicked.
     */
    public OnItemLLClickListener onItemLLClickListener;//条目上的点击监听
    public EntrepriseAdapter(Activity context, List<AllRequest> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Each call inflates a fresh item_entreprise row and wraps it in a holder whose
        // constructor binds its views.
        return new ViewHolder(mInflater.inflate(R.layout.item_entreprise, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        // The guard only checks that the list has items. position must still be in range, or
        // data.get throws.
        if (data != null && data.size() > 0) {
            // Declared final so the click listeners below capture it. Each listener acts on the
            // item bound at that time, not on whatever the holder shows later.
            final AllRequest allRequest = data.get(position);
            holder.title.setText(allRequest.getCoursename());

            // Both branches set the text so a recycled row never keeps the previous item's
            // teacher. An empty name leaves only the label "讲师：".
            if (!TextUtils.isEmpty(allRequest.getTeachname())){//讲师名
                holder.hostTv.setText("讲师："+allRequest.getTeachname());
            }else{
                holder.hostTv.setText("讲师：");
            }
            // An empty question sets the description to an empty string, for the same recycling
            // reason.
            if (!TextUtils.isEmpty(allRequest.getQuestion())){
                holder.disp.setText(allRequest.getQuestion());
            }else{
                holder.disp.setText("");
            }
            if (!TextUtils.isEmpty(allRequest.getUsername())){
                // Like the teacher and description, an empty author name still resets the label,
                // so a recycled row does not keep the previous item's author.
                holder.author.setText("作者："+allRequest.getUsername());
            }else{
                holder.author.setText("作者：");
            }



            // The count follows a fixed label; for example, a vote of 12 shows "票数 12".
            holder.rankCount.setText("票数 "+allRequest.getVote());
            // Tagging the label with its item lets the vote callback check, by reference, whether
            // this holder was rebound to another item while the request was running.
            holder.rankCount.setTag(allRequest);
            holder.simpleDraweeView.setImageURI(allRequest.getUrl());//图片
            //点击投票
            holder.voteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A wait dialog is shown before the request. onSuccess and onFail both dismiss
                    // it, so either reported outcome closes it.
                    Tools.showDialog(context);
                    NetUtils.getInstance().vote(allRequest.getId(), new NetCallBack() {
                        @Override
                        public void onSuccess(String response, String message, ResultModel model) {
                            Tools.dismissWaitDialog();
                            ToastUtil.shortShowToast(message);
                            // The count is raised locally by one after a successful vote, e.g. 12
                            // becomes 13, without reloading the item; the label is updated only
                            // if the holder is still bound to this item.
                            allRequest.setVote(allRequest.getVote()+1);
                            if (holder.rankCount.getTag() == allRequest) {
                                holder.rankCount.setText("票数 "+allRequest.getVote());
                            }
                        }

                        @Override
                        public void onFail(boolean dataError, int errorCode, String message) {
                            Tools.dismissWaitDialog();
                            // A failure leaves the count unchanged. The message is both logged and
                            // shown to the user.
                            AppLog.e(message);
                            ToastUtil.shortShowToast(message);
                        }
                    },null);
                }
            });
            // The comment count follows a label with a leading space; for example, 5 comments
            // shows " 评论 5".
            holder.commentImageview.setText(" 评论 "+allRequest.getCommentCount());
            //分享
            holder.shareImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(1,allRequest);
                }
            });
            //问题描述
            holder.disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(0,allRequest);
                }
            });
            //点击图片
            holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(2,allRequest);
                }
            });
            //评论
            holder.commentImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comments open directly rather than through the listener. CommentNewActivity
                    // receives commenttype 3 and the item's id as gameid.
                    Intent mComment = new Intent(context, CommentNewActivity.class);
                    mComment.putExtra("commenttype",3);
                    mComment.putExtra("gameid",allRequest.getId());
                    context.startActivity(mComment);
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
}
