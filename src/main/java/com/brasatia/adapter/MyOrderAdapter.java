/*
 * Shows a list of order records in a RecyclerView. getViewHolder builds each row from
 * item_myorder, and onBindViewHolder_ fills it from the orderEntity at that position, using the
 * inflater and data list inherited from MyBaseAdapter.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.orderModel;
import com.brasatia.utils.TimeUtils;

import java.util.List;

public class MyOrderAdapter extends MyBaseAdapter<orderModel.orderEntity,MyOrderAdapter.ViewHolder> {
    public MyOrderAdapter(Activity context, List<orderModel.orderEntity> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Each call inflates a fresh row, and the holder looks up its child views once.
        return new ViewHolder(mInflater.inflate(R.layout.item_myorder,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        List<orderModel.orderEntity> models = data;
        // Rows are filled only when the list is non-null and non-empty, and get(position) still
        // needs position below the list size.
        if(models!=null&&models.size()>0){

                orderModel.orderEntity model = models.get(position);
                // The title and the consume icon are fixed, so every row reads as the same kind of
                // payment whatever the entity holds.
                holder.orderName.setText("教程支付");
                // The amount is shown as an outgoing sum, so a money value of 30 is displayed as
                // -30.
                holder.orderCount.setText("-"+model.getMoney());
                holder.orderTime.setText(TimeUtils.getTimeDetail(model.getDate()));
                holder.orderImg.setImageResource(R.mipmap.icon_bill_consume);
        }
    }

    /**
     * Caches the row's child views so rebinding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView orderImg;
        TextView orderName;
        TextView orderOther;
        TextView orderCount;
        TextView orderTime;
        public ViewHolder(View itemView) {
            super(itemView);
            orderImg = (ImageView) itemView.findViewById(R.id.order_img);
            orderName = (TextView) itemView.findViewById(R.id.order_name);
            orderCount = (TextView) itemView.findViewById(R.id.order_count);
            orderTime = (TextView) itemView.findViewById(R.id.order_time);
            orderOther = (TextView) itemView.findViewById(R.id.order_other);
        }
    }
}
