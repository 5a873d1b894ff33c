/*
 * Shows history entries, each with a title, a study-progress percentage and a selection mark;
 * MyBaseAdapter supplies the list and the inflater. onBindViewHolder_ computes the percentage and
 * reflects the entity's check flag in the mark's image. edit switches every row between normal
 * mode, where the mark is invisible, and edit mode, where it shows. Tapping checkLayout flips the
 * entity's check flag and updates the mark at once.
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

public class MonthAdapter extends MyBaseAdapter<History.MonthsEntity,MonthAdapter.ViewHolder> {
    /**
     * 0 means normal mode with the check mark hidden; any other value shows it. It is changed only
     * through edit.
     */
    private int mType = 0;
    public MonthAdapter(Activity context, List<History.MonthsEntity> data) {
        super(context,data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_watchhistory,null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        if (data != null && data.size() > 0){
            final History.MonthsEntity history = data.get(position);
            holder.mTitle.setText(history.getVideo_title());
            // continue_time arrives as a string. A null value makes parseDouble throw
            // NullPointerException, and a non-numeric one NumberFormatException.
            double continue_time = Double.parseDouble(history.getContinue_time());
            double time_long = history.getTime_long();
            DecimalFormat df = new DecimalFormat("0.00");
            // Percentage of time_long already reached, with two decimals. For example,
            // continue_time "30" and time_long 120 give 100 × 0.25, formatted as "25.00" and shown
            // as "已学习25.00%". A time_long of 0 makes this double division yield Infinity or NaN
            // instead of throwing.
            String num = df.format(100 * (continue_time / time_long));
            holder.mDisp.setText("已学习" + num + "%");

            // INVISIBLE keeps the mark's space, so the row's text does not shift when switching
            // modes.
            if (mType == 0){
                AppLog.e("=========mType=======0");
                holder.mChickImage.setVisibility(View.INVISIBLE);
            }else{
                AppLog.e("=========mType=======1");
                holder.mChickImage.setVisibility(View.VISIBLE);
            }
            // The image follows the check flag even while hidden, so it is already right when edit
            // mode shows it.
            if (history.isCheck()){
                holder.mChickImage.setImageResource(R.mipmap.my_order_set);
            }else{
                holder.mChickImage.setImageResource(R.mipmap.my_order_chose);
            }
            // The listener is replaced on every bind and captures this position's entity, so a
            // recycled holder toggles the row it now shows. The flag lives on the entity, so the
            // choice survives scrolling and rebinding.
            holder.checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    history.setCheck(!(history.isCheck()));
                    if (history.isCheck()){
                        holder.mChickImage.setImageResource(R.mipmap.my_order_set);
                    }else{
                        holder.mChickImage.setImageResource(R.mipmap.my_order_chose);
                    }
                }
            });
        }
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

    /**
     * Any nonzero type enters edit mode; the full refresh rebinds visible rows with the new
     * visibility.
     */
    public void edit(int type){
        mType = type;
        notifyDataSetChanged();
    }

}
