/*
 * Binds WeeksEntity rows with a title and a watched percentage; mType, set through edit, decides
 * whether the check column shows, and taps in it flip the entity's own check flag and icon.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.History;

import java.text.DecimalFormat;
import java.util.List;

/**
 * This week's watch history: title and share watched; in edit mode (edit(1)) a check box that
 * toggles the entry's check flag.
 */
public class WeekAdapter extends MyBaseAdapter<History.WeeksEntity, WeekAdapter.ViewHolder> {

    private int mType = 0;

    public WeekAdapter(Activity context, List<History.WeeksEntity> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_week, parent, false));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {
        final History.WeeksEntity history = data.get(position);
        holder.title.setText(history.getVideo_title());
        // continue_time arrives as text and must parse as a number, or binding throws
        // NumberFormatException.
        double continueTime = Double.parseDouble(history.getContinue_time());
        // Share watched as a percent with two decimals: 30 of 120 gives 25.00%.
        holder.disp.setText("已学习" + new DecimalFormat("0.00").format(100 * (continueTime / history.getTime_long())) + "%");
        // INVISIBLE rather than GONE keeps the column's space, so titles stay put when edit mode
        // toggles.
        holder.checkLayout.setVisibility(mType == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.chickImage.setImageResource(history.isCheck() ? R.mipmap.my_order_set : R.mipmap.my_order_chose);
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the entity, so it survives row recycling; only this row's icon
                // is updated.
                history.setCheck(!history.isCheck());
                holder.chickImage.setImageResource(history.isCheck() ? R.mipmap.my_order_set : R.mipmap.my_order_chose);
            }
        });
    }

    /** 0: normal mode; any other value: edit mode. */
    public void edit(int type) {
        // Rebinds every row so the column shows or hides at once.
        mType = type;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View checkLayout;
        ImageView chickImage;
        TextView title;
        TextView disp;

        ViewHolder(View view) {
            super(view);
            checkLayout = view.findViewById(R.id.checkLayout);
            chickImage = (ImageView) view.findViewById(R.id.chick_image);
            title = (TextView) view.findViewById(R.id.title);
            disp = (TextView) view.findViewById(R.id.disp);
        }
    }
}
