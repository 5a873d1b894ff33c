/*
 * Lists GiveRecordModel entries by month, and each row holds a month heading and a nested
 * RecyclerView of that month's coupons. onBindViewHolder_ compares the entry's year and month,
 * taken through TimeUtils, with the current calendar month. That comparison picks the heading and
 * decides whether the calendar image shows. Taps on the image go, with the row position, to the
 * listener set through setOnCanlenderSelectListener.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveRecordModel;
import com.brasatia.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

public class GiveRecordAdapter extends MyBaseAdapter<GiveRecordModel, GiveRecordAdapter.ViewHolder> {


    private GiveRecordItemAdapter mAdapter;
    /**
     * Public, and also settable through setOnCanlenderSelectListener.
     */
    public OnCanlenderSelectListener onCanlenderSelectListener;

    public GiveRecordAdapter(Activity context, List<GiveRecordModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_giverecord, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            GiveRecordModel detailModel = data.get(position);
            int mYear, mMonth;
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 makes it comparable with the 1-based month
            // parsed from the entry.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            // Integer.parseInt throws NumberFormatException if getYearTime_ returns non-numeric
            // text.
            int nowYear = Integer.parseInt(TimeUtils.getYearTime_(detailModel.getMonth()));
            String month = TimeUtils.getMonthTime_(detailModel.getMonth());
            // Drops a leading zero so the heading shows "3月" rather than "03月": for "03" only the
            // last character "3" is kept.
            if (month.substring(0, 1).equals("0")) {
                month = month.substring(month.length() - 1, month.length());
            }
            int nowMonth = Integer.parseInt(month);
            // Only the current month gets the fixed heading and a visible calendar image; other
            // months show the year and month and hide the image, so only that row can open the
            // selector.
            if (nowMonth == mMonth && nowYear == mYear) {
                holder.recordMonth.setText("本月");
                holder.recordImg.setVisibility(View.VISIBLE);
            } else {
                holder.recordMonth.setText(nowYear + "年" + month + "月");
                holder.recordImg.setVisibility(View.GONE);
            }

            // A one-column vertical staggered grid. A new layout manager and a new
            // GiveRecordItemAdapter are created on every bind, and mAdapter keeps only the adapter
            // of the most recently bound row.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            holder.recordRecycle.setLayoutManager(layoutManager);
            mAdapter = new GiveRecordItemAdapter(context, detailModel.getCoupons());
            holder.recordRecycle.setAdapter(mAdapter);
            holder.recordImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bind-time position, and the listener field is read only when the
                    // image is tapped.
                    onCanlenderSelectListener.canlenderSelect(position);
                }
            });


        }
    }

    public void setOnCanlenderSelectListener(OnCanlenderSelectListener onCanlenderSelectListener) {
        this.onCanlenderSelectListener = onCanlenderSelectListener;
    }

    public interface OnCanlenderSelectListener{
        void canlenderSelect(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.record_month)
        TextView recordMonth;

        @Bind(R.id.record_img)
        ImageView recordImg;

        @Bind(R.id.record_recycle)
        RecyclerView recordRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
