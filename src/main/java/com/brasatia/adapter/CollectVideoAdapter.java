/*
 * Shows collected videos, each row holding an inline video player with thumbnail, title, remark,
 * teacher line, view count and a selection check that appears only in edit mode. onBindViewHolder_
 * resets each recycled row from the CollectVideo at its position and attaches click handlers. The
 * check flips the entity's check flag, the collection icon sends a collect request behind a wait
 * dialog, and the row and share icon report to the OnItemLLClickListener with type 0 or 1.
 * edit(type) switches mode and rebinds every row, and setOnItemLLListener is expected to run
 * before a row or share icon is tapped.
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
import com.brasatia.entity.CollectVideo;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.Tools;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.solroto.applibrary.utils.PixelUtil;
import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.ToastUtil;

/**
 * 视频列表适配器
 */
public class CollectVideoAdapter extends MyBaseAdapter<CollectVideo, CollectVideoAdapter.ViewHolder> {
    /**
     * Only 0 hides the check; any other value shows it, as the bind branch tests for 0 alone.
     */
    private int mType = 0;// 当前页面类型(0:默认状态， 1：编辑状态)

    /**
     * Public Interface OnItemLLClickListener.
     * 回调接口，返回选择的item的项目类型。
     */
    public interface OnItemLLClickListener {
        /**
         * type is 0 when the row itself is tapped and 1 when the share icon is tapped.
         */
        void onItemClick(int type, CollectVideo videoEntiy);
    }

    public OnItemLLClickListener onItemLLClickListener;

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public CollectVideoAdapter(Activity context, List<CollectVideo> mData) {
        super(context, mData);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflating with a null parent drops the root's layout params, so bind sets videoLL's
        // params itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_freevideo, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        // The MATCH_PARENT width is replaced on the next line by the screen width in pixels;
        // height wraps its content.
        LinearLayout.LayoutParams params_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params_ll.width = PixelUtil.getScreenWidth(context);
        holder.videoLL.setLayoutParams(params_ll);
        // With null or empty data nothing is bound, and the row keeps whatever it showed before.
        if (data != null && data.size() > 0) {
            final CollectVideo freeVideo = data.get(position);
            // Every row hides the drawee image and shows the player, so a recycled holder cannot
            // keep the opposite state.
            holder.mImageView.setVisibility(View.GONE);
            holder.mSimplePlay.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(freeVideo.getVideo_save_url())) {
                // The player is reset on every bind; a row with no URL gets an empty source.
                holder.mSimplePlay.setUp(freeVideo.getVideo_save_url(), 0,
                        "");
            } else {
                holder.mSimplePlay.setUp("", 0,
                        "");
            }
            String head_pic = freeVideo.getVideo_pic_url();
            // Same rule for the thumbnail: no picture URL clears the previous row's image.
            if (!TextUtils.isEmpty(head_pic))
                Picasso.with(context)
                        .load(head_pic)
                        .into(holder.mSimplePlay.thumbImageView);
            else {
                Picasso.with(context).cancelRequest(holder.mSimplePlay.thumbImageView);
                holder.mSimplePlay.thumbImageView.setImageDrawable(null);
            }
            holder.mTitle.setText(freeVideo.getTitle());
            holder.mDisp.setText(freeVideo.getRemark());
            // With name "A" and level "B" this gives "讲师： A  B"; a null value prints as "null"
            // through string concatenation.
            holder.teacherTv.setText("讲师： " + freeVideo.getName() + "  " + freeVideo.getLevel());
            // A count of 12 becomes "12人看过".
            holder.mSeeCount.setText(freeVideo.getVideoPlayCounts() + "人看过");

            if (mType == 0) {
                holder.mCheck.setVisibility(View.GONE);
            } else {
                holder.mCheck.setVisibility(View.VISIBLE);
            }

            // The icon follows the entity's stored flag, so a recycled holder shows this row's
            // selection and not the previous one.
            if (freeVideo.isCheck()) {
                holder.mCheck.setImageResource(R.mipmap.my_order_set);
            } else {
                holder.mCheck.setImageResource(R.mipmap.my_order_chose);
            }

            holder.mCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the entity in data, so it survives scrolling and
                    // rebinding; only this row's icon is redrawn and no notify is sent.
                    freeVideo.setCheck(!freeVideo.isCheck());

                    if (freeVideo.isCheck()) {
                        holder.mCheck.setImageResource(R.mipmap.my_order_set);
                    } else {
                        holder.mCheck.setImageResource(R.mipmap.my_order_chose);
                    }
                }
            });

            holder.mCollectionImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 3：视频
                    Tools.showDialog(context);
                    // The wait dialog shown just above is dismissed in both callbacks. On success
                    // the server's message is toasted, and a failure closes the dialog without a
                    // message.
                    NetUtils.getInstance().collect("3",freeVideo.getId(), new NetCallBack() {
                        @Override
                        public void onSuccess(String s, String message, ResultModel model) {
                            ToastUtil.shortShowToast(message);
                            Tools.dismissWaitDialog();
                        }

                        @Override
                        public void onFail(boolean isDataError, int i, String s) {
                            Tools.dismissWaitDialog();
                        }
                    }, null);
                }
            });

            // Row taps pass type 0 with the row's entity.
            holder.videoLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(0, freeVideo);
                }
            });

            // Share taps pass type 1 with the same entity.
            holder.mShareImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemLLClickListener.onItemClick(1, freeVideo);
                }
            });

        }

    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the binder that matches
     * this class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.videoLL)
        LinearLayout videoLL;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.check)
        ImageView mCheck;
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
        @Bind(R.id.imageview_)
        ImageView mImageview;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.see_count)
        TextView mSeeCount;
        @Bind(R.id.teacherTv)
        TextView teacherTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 编辑
     */
    public void edit(int type) {
        // notifyDataSetChanged rebinds all rows, so each check's visibility follows the new mType.
        mType = type;
        notifyDataSetChanged();
    }

    /**
     * 设置监听.
     *
     * @param listener OnItemLLClickListener
     */
    public void setOnItemLLListener(OnItemLLClickListener listener) {
        this.onItemLLClickListener = listener;
    }

}
