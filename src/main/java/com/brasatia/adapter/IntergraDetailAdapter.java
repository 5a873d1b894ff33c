/*
 * Fills each points-detail row with the points gained, the way they were earned, and the time,
 * formatted by TimeUtils.getTime. Rows are read by position from the data list held by
 * MyBaseAdapter, and holder views are bound through ButterKnife.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.IntergraDetail;
import com.brasatia.utils.TimeUtils;

import java.util.List;

/**
 * 积分明细适配器
 */
public class IntergraDetailAdapter extends MyBaseAdapter<IntergraDetail, IntergraDetailAdapter.ViewHolder> {

    public IntergraDetailAdapter(Activity context, List<IntergraDetail> data) {
        super(context, data);
    }



    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with no parent, so the item root's layout_ attributes are not applied against
        // the list.
        return new ViewHolder(mInflater.inflate(R.layout.item_intergra_detail,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // When the list is null or empty, nothing is bound and the row keeps its old text.
        if (data != null && data.size() > 0) {
            IntergraDetail intergraDetail = data.get(position);
            // A "+" is always prefixed, so a quantum of 10 shows as "+10".
            holder.mPoint.setText("+"+intergraDetail.getPoint_quantum());
            holder.mWay.setText(intergraDetail.getWay_name());
            // The timestamp goes to TimeUtils.getTime unchanged, as in the coming-soon list.
            long timesstamp = intergraDetail.getGet_time();
            String time = TimeUtils.getTime(timesstamp);
            holder.mTime.setText(time);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mPoint)
        TextView mPoint;
        @Bind(R.id.mTime)
        TextView mTime;
        @Bind(R.id.mWay)
        TextView mWay;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
