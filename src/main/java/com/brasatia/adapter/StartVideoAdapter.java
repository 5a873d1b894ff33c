/*
 * Shows CourseDetail entries as video rows with a large picture, title, description, price, play
 * count and playing time. MyBaseAdapter obtains a holder from getViewHolder and fills it through
 * onBindViewHolder_ from the shared data list. The row count is the list size.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CourseDetail;
import com.brasatia.utils.TimeUtils;

import java.util.List;

public class StartVideoAdapter extends MyBaseAdapter<CourseDetail,StartVideoAdapter.ViewHolder> {
    public StartVideoAdapter(Activity context, List<CourseDetail> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from data, so data has to be non-null whenever the list is laid
        // out; the null check in onBindViewHolder_ does not cover this call.
        return data.size();
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_start_video,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        List<CourseDetail> list=data;
        // A missing or empty list leaves the holder untouched.
        if(list==null || list.size()<=0)
            return;
        CourseDetail courseDetail=list.get(position);
        holder. mBackdrop.setImageURI(courseDetail.getPic_big_url());
        holder. mNameTv.setText(courseDetail.getTitle());
        holder.mContentTv.setText(courseDetail.getDescription());
        // The cost appears twice, with a yen sign here and as a bare number below; a cost that
        // prints as 99 gives "￥99" and "99".
        holder.       mMoneyTv .setText( "￥"+courseDetail.getCost());
        holder.mCostTv .setText( courseDetail.getCost()+"");
        holder.mReadNumberTv .setText( courseDetail.getPlayCount()+"");
        // TimeUtils.getTime turns the raw playing time into the display text, and its unit and
        // format are decided there.
        long t =courseDetail.getPlaying_time();
        String time= TimeUtils.getTime(t);
        holder.mTimeTv .setText(time);


    }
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
        @Bind(R.id.cost_Tv)
        TextView mCostTv;
        @Bind(R.id.time_Tv)
        TextView mTimeTv;
        @Bind(R.id.time_Img)
        ImageView mTimeImg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
