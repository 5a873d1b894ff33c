/*
 * Binds IncomeList rows to a RecyclerView item through MyBaseAdapter's holder hooks, formatting
 * type, buyer, time and amount.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.IncomeList;
import com.brasatia.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A teacher's income rows: what was bought (a video, or an activity's appearance fee), by whom,
 * when and for how much.
 */
public class IncomeDetailAdapter extends MyBaseAdapter<IncomeList, IncomeDetailAdapter.ViewHolder> {

    public IncomeDetailAdapter(Activity context, List<IncomeList> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_income_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        IncomeList income = data.get(position);
        holder.title.setText(income.getTitle());
        // Type 2 is an appearance fee; every other value reads as a paid video.
        holder.type.setText(income.getType() == 2 ? "活动出场费" : "付费视频");
        holder.user.setText("购买人：" + income.getUsername());
        // The date is passed as stored to TimeUtils.getTime for display.
        holder.time.setText(TimeUtils.getTime(income.getDate()));
        // Always two decimals with a fixed plus sign: 12.5 shows as +￥12.50 and 3 as +￥3.00.
        holder.money.setText("+￥" + new DecimalFormat("0.00").format(income.getMoney()));
    }

    /**
     * Holds the five text fields, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView type;
        TextView user;
        TextView time;
        TextView money;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.income_title);
            type = (TextView) view.findViewById(R.id.income_type);
            user = (TextView) view.findViewById(R.id.income_user);
            time = (TextView) view.findViewById(R.id.income_time);
            money = (TextView) view.findViewById(R.id.income_money);
        }
    }
}
