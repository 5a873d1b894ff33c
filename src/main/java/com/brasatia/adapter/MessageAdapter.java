package com.brasatia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasatia.R;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.SystemMsg;
import com.brasatia.utils.TimeUtils;
import com.brasatia.widgets.RoundImageView;

import java.util.List;

/**
 * Description：消息界面Adapter
 */
public class MessageAdapter extends MyBaseAdapter<SystemMsg, MessageAdapter.ViewHolder> {

    public MessageAdapter(Activity context, List<SystemMsg> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_message, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // An empty or null list skips the bind, leaving a recycled row's old content in place.
        if (data != null && data.size() > 0) {
            final SystemMsg rankList = data.get(position);
            holder.nickName.setText(rankList.getTitle());
            holder.content.setText(rankList.getContent());
            long get_info_time = rankList.getDate();
            //将时间戳转为字符串
            String time = TimeUtils.getTime(get_info_time);
            holder.industry.setText(time);
            // 消息是否已读
            if(rankList != null) {
                // Status 1 hides the unread marker and status 2 shows it. Any other value keeps
                // the marker state from the recycled row.
                if (rankList.getStatus() == 1) {
                    holder.unRead.setVisibility(View.GONE);
                } else if (rankList.getStatus() == 2) {
                    holder.unRead.setVisibility(View.VISIBLE);
                }
            }
            // 消息内容
            if (rankList != null) {
                // The pushId picks the placeholder icon; an empty pushId uses the generic "others"
                // icon.
                if (!TextUtils.isEmpty(rankList.getPushId())) {
                    // 回复提醒跳转到作品详情
                    if (rankList.getPushId().equals("push_comment_entry") || rankList.getPushId().equals("push_comment_recieve")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_comment)
                                .into(holder.headImg);
                        //消息点击事件
                        holder.container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = new Intent(context, WorksDetailActivity.class);
                                // The message id is passed as the "workId" extra.
                                mIntent.putExtra("workId", rankList.getId());
                                context.startActivity(mIntent);
                            }
                        });
                        // 领取优惠券提醒
                    }else if (rankList.getPushId().equals("push_coupon_expire") || rankList.getPushId().equals("push_coupon_get") || rankList.getPushId().equals("push_coupon_use")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_coupon)
                                .into(holder.headImg);
                        // 签约名师提醒
                    }else if (rankList.getPushId().equals("push_entry_exam")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_others)
                                .into(holder.headImg);
                        // 作品购买提醒
                    }else if (rankList.getPushId().equals("push_spend_activity") || rankList.getPushId().equals("push_spend_course")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_trade)
                                .into(holder.headImg);
                        // 实名认证提醒
                    }else if (rankList.getPushId().equals("push_user_auth")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_authentication)
                                .into(holder.headImg);
                        // 购买名师课程提醒
                    }else if (rankList.getPushId().equals("push_video_buy")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_others)
                                .into(holder.headImg);
                        // 点赞提醒
                    }else if (rankList.getPushId().equals("push_video_dianzan")) {
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_others)
                                .into(holder.headImg);
                        // 积分提醒
                    }else if (rankList.getPushId().equals("push_login")) {
                        // An unmatched non-empty pushId sets no image, so the row keeps whatever
                        // icon it last had.
                        Glide.with(context)
                                .load("xjjxjjsijis")
                                .placeholder(R.mipmap.icon_news_points)
                                .into(holder.headImg);
                    }
                }else{
                    Glide.with(context)
                            .load("xjjxjjsijis")
                            .placeholder(R.mipmap.icon_news_others)
                            .into(holder.headImg);
                }
            }else{
                Glide.with(context)
                        .load("xjjxjjsijis")
                        .placeholder(R.mipmap.icon_news_others)
                        .into(holder.headImg);
            }
            //消息点击事件
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnContainerClickListener.containerClick(rankList);
                }
            });

        }
    }

    /**
     * headImg, nickName, content and industry are bound by ButterKnife; container and unRead are
     * looked up by hand in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        RoundImageView headImg;
        LinearLayout container;
        ImageView unRead;
        @Bind(R.id.nickName)
        TextView nickName;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.industry)
        TextView industry;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            container = (LinearLayout) view.findViewById(R.id.message_container);
            unRead = (ImageView) view.findViewById(R.id.unread_img);
        }
    }

    /**
     * Receives the SystemMsg of the tapped row.
     */
    public OnContainerClickListener mOnContainerClickListener;

    /**
     * 点击事件Interface
     */
    public interface OnContainerClickListener {
        void containerClick(SystemMsg rankList);
    }

    public void setOnContainerClickListener(OnContainerClickListener mOnContainerClickListener) {
        this.mOnContainerClickListener = mOnContainerClickListener;
    }
}
