/*
 * Lists activity types as rows of a name and a checkbox. Each row shows the item's select flag. A
 * tap anywhere on the row is handed to the ActivityCheckListener set by the owner, together with
 * the row's position, checkbox, item and name view, and that listener decides how the selection
 * changes. The adapter never writes the select flag itself.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ActivitySelectModel;

import java.util.List;

public class ActivitySelectAdapter extends MyBaseAdapter<ActivitySelectModel.ActivityType, ActivitySelectAdapter.ViewHolder> {
    private RecyclerView mRecyclerView;

    public ActivitySelectAdapter(Activity context, List<ActivitySelectModel.ActivityType> data, RecyclerView recyclerView) {
        super(context, data);
        this.mRecyclerView = recyclerView;
    }

    /**
     * Because the position is used as the id, ids shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.activity_select_item, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        final List<ActivitySelectModel.ActivityType> list = data;
        if (list != null && list.size() > 0) {
            // Name and organiser both write to nameTv; when both are non-empty, the organiser is
            // shown because it is set last, and with neither the text is cleared.
            if (!TextUtils.isEmpty(list.get(position).getName())) {
                holder.nameTv.setText(list.get(position).getName());
            } else {
                holder.nameTv.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getOrganiser())) {
                holder.nameTv.setText(list.get(position).getOrganiser());
            }
            // The checked state is reset on every bind, so a recycled holder does not keep another
            // row's check.
            holder.check.setChecked(list.get(position).isSelect());

            // A fresh listener is attached on each bind and captures this position and item.
            // setActivityCheckListener must be called before any row is tapped.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivityCheckListener.check(position, holder.check, list.get(position), holder.nameTv);
                }
            });
        }
    }

    private ActivityCheckListener mActivityCheckListener;

    public void setActivityCheckListener(ActivityCheckListener activityCheckListener) {
        this.mActivityCheckListener = activityCheckListener;
    }

    /**
     * The callback receives the holder's own checkbox and name view, so the owner can update the
     * tapped row directly.
     */
    public interface ActivityCheckListener {
        void check(int position, CheckBox checkBox, ActivitySelectModel.ActivityType selectData, TextView nameTv);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private CheckBox check;
        private RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            check = (CheckBox) itemView.findViewById(R.id.activity_check);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
