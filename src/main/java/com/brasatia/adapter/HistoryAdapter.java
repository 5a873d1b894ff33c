/*
 * Lists watch-history entries, each with a learning percentage and a check mark. Rows come from
 * item_watchhistory. edit sets mType, which decides whether the check icon is visible, and redraws
 * all rows. The checked state itself lives on each MonthBeforesEntity, so it survives holder
 * reuse.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.History;

import java.text.DecimalFormat;
import java.util.List;

import org.daldalia.common.utils.AppLog;

public class HistoryAdapter extends MyBaseAdapter<History.MonthBeforesEntity, HistoryAdapter.ViewHolder> {

    public HistoryAdapter(Activity context, List<History.MonthBeforesEntity> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_watchhistory, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0) {
            final History.MonthBeforesEntity history = data.get(position);
            holder.mTitle.setText(history.getVideo_title());
            // continue_time arrives as a string and must parse as a number; time_long is the
            // divisor of the percentage below.
            double continue_time = Double.parseDouble(history.getContinue_time());
            double time_long = history.getTime_long();
            DecimalFormat df = new DecimalFormat("0.00");
            // Gives the watched share in percent with two decimals, so 30 of 120 shows 已学习25.00%.
            String num = df.format((continue_time / time_long * 100));
            holder.mDisp.setText("已学习" + num + "%");

            // INVISIBLE keeps the icon's space in the row, so the layout does not shift when edit
            // switches the mode.
            if (mType == 0) {
                AppLog.e("=========mType=======0");
                holder.mChickImage.setVisibility(View.INVISIBLE);
            } else {
                AppLog.e("=========mType=======1");
                holder.mChickImage.setVisibility(View.VISIBLE);
            }
            if (history.isCheck()) {
                holder.mChickImage.setImageResource(R.mipmap.my_order_set);
            } else {
                holder.mChickImage.setImageResource(R.mipmap.my_order_chose);
            }
            // Toggles the entity's flag and swaps the icon on this holder directly, without
            // notifying the adapter. The next bind reads the same flag, so the row stays
            // consistent.
            holder.checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    history.setCheck(!history.isCheck());
                    if (history.isCheck()) {
                        holder.mChickImage.setImageResource(R.mipmap.my_order_set);
                    } else {
                        holder.mChickImage.setImageResource(R.mipmap.my_order_chose);
                    }
                }
            });
        }

    }
    private int mType = 0;
    /**
     * Type zero hides the check icons and any other value shows them.
     */
    public void edit(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.chick_image)
        ImageView mChickImage;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.checkLayout)
        LinearLayout checkLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
