/*
 * Adapts a list of ActiyDetail activities into cards for MyBaseAdapter. It supplies the two hooks:
 * getViewHolder inflates the row, and onBindViewHolder_ fills one holder from the item at a given
 * position. The holder's views are injected by ButterKnife when the holder is constructed.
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
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ActiyDetail;
import com.brasatia.utils.TimeUtils;

import java.util.List;

/**
 * info: 活动列表适配器
 */

public class StartActiveAdapter extends MyBaseAdapter<ActiyDetail, StartActiveAdapter.ViewHolder> {

    public StartActiveAdapter(Activity context, List<ActiyDetail> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the data list held by the base class.
        return data.size();
    }
    @Override
    protected ViewHolder getViewHolder() {
        // The row is inflated with no parent, so its XML root layout params are not applied.
        return new ViewHolder(mInflater.inflate(R.layout.item_start_activ, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        List<ActiyDetail> dataList = this.data;
        // Binding is skipped entirely when the list is null or empty.
        if (null != dataList && dataList.size() > 0) {
            ActiyDetail actiyDetail = dataList.get(position);
            // 展示图片
            holder.mBackdrop.setImageURI(actiyDetail.getShow_pic_url());
            // 标题
            holder.mNameTv.setText(actiyDetail.getTitle());
            // 描述
            String description = actiyDetail.getDescription();
            // An empty or null description hides the view so no blank gap shows; the else branch
            // makes it visible again, because a recycled row may have been hidden earlier.
            if (TextUtils.isEmpty(description)) {
                holder.mContentTv.setVisibility(View.GONE);
            } else {
                holder.mContentTv.setVisibility(View.VISIBLE);
                holder.mContentTv.setText(description);
            }
            // 活动时间
            long activity_time = actiyDetail.getActivity_time();
            // The raw activity timestamp is turned into display text by TimeUtils.getTime.
            String time = TimeUtils.getTime(activity_time);
            // The field names don't follow the content here: mReadNumberTv shows the time, mTimeTv
            // shows the district, and mMoneyTv shows the sign-up count, for example 12 becomes
            // "12人报名".
            holder.mReadNumberTv.setText(time);
            //地点
            holder.mTimeTv.setText(actiyDetail.getDistrict());
            // 报名人数
            holder.mMoneyTv.setText(actiyDetail.getActivityUserCount() + "人报名");
            //主办机构
            holder.mHostTv.setText("主办方:" + actiyDetail.getOrganiser());
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which uses the generated
     * binder for this class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @Bind(R.id.name_Tv)
        TextView mNameTv;
        @Bind(R.id.content_Tv)
        TextView mContentTv;
        @Bind(R.id.read_Img)
        ImageView mReadImg;
        @Bind(R.id.readNumber_Tv)
        TextView mReadNumberTv;
        @Bind(R.id.money_Img)
        ImageView mMoneyImg;
        @Bind(R.id.money_Tv)
        TextView mMoneyTv;
        @Bind(R.id.time_Tv)
        TextView mTimeTv;
        @Bind(R.id.time_Img)
        ImageView mTimeImg;
        @Bind(R.id.host_Tv)
        TextView mHostTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
