/*
 * Shows a list of GiveUserModel rows in a RecyclerView, each with an avatar, a username, a phone
 * line and a checkbox. The caller hands in the list through setShoppingCartBeanList. Each bind
 * copies the model's checked flag onto the checkbox. A tap writes the new state back into the same
 * model and then reports the position and state through CheckInterface, so setCheckInterface has
 * to be called before the user can tap a checkbox.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.entity.GiveUserModel;

import java.util.Collections;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so clear() empties the caller's list too;
     * null is tolerated only by getItemCount.
     */
    private List<GiveUserModel> shoppingCartBeanList;
    private CheckInterface checkInterface;

    private boolean isShow=true;


    /**
     * Callback for checkbox taps: gets the adapter position and the new checked state after the
     * model has been updated.
     */
    public interface CheckInterface {
        public void checkGroup(int groupPosition, boolean isChecked);
    }



    public ShoppingCartAdapter(Context context) {
        this.context = context;
        // Starts with an empty list so getItemCount returns 0 until data is set.
        shoppingCartBeanList = Collections.emptyList();
    }

    public void clear() {
        // Clears the list currently held and then redraws every row, which leaves zero rows.
        if(shoppingCartBeanList!=null)
        shoppingCartBeanList.clear();
        notifyDataSetChanged();
    }


    /**
     * Swaps in the new list and redraws all rows; later changes the caller makes to that list
     * appear on the next notify.
     */
    public void setShoppingCartBeanList(List<GiveUserModel> lists) {
        this.shoppingCartBeanList = lists;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's XML root layout params are not applied.
        View view = View.inflate(context, R.layout.item_giveuser, null);
        ViewHolder itemViewholder = new ViewHolder(view);
        return itemViewholder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GiveUserModel shoppingCartBean = shoppingCartBeanList.get(position);
        // The state comes from the model on every bind because views are recycled; otherwise a
        // reused row would keep the previous row's tick.
        boolean choosed = shoppingCartBean.isChecked();
        if (choosed) {
            viewHolder.user_check.setChecked(true);
        } else {
            viewHolder.user_check.setChecked(false);
        }
        // Any exception while filling the image or texts is only printed, and the checkbox is
        // still shown and wired below.
        try{
            viewHolder.headImg.setImageURI(shoppingCartBean.getPic_save_url());
            viewHolder.nickName.setText(shoppingCartBean.getUsername());
            viewHolder.content.setText("手机号："+shoppingCartBean.getPhone());

        }catch (Exception e){
            e.printStackTrace();
        }


        viewHolder.user_check.setVisibility(View.VISIBLE);
                // A new listener is set on each bind and captures this row's model and the
                // position it had when bound.
                viewHolder.user_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the model first, so a later rebind of this row shows the tapped
                        // state.
                        shoppingCartBean.setChecked(((CheckBox) v).isChecked());
                        checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 暴露组选接口
                    }
                });

    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the stable id, so ids follow list order rather than the items.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of throwing.
        return null==shoppingCartBeanList?0:shoppingCartBeanList.size();
    }

    public void isShow(boolean flag) {
        // Stores the flag and redraws every row.
        isShow = flag;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's child views once, so binds can reuse them without searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headImg;
        TextView nickName;
        TextView content;
        CheckBox user_check;
        RelativeLayout userLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            content = (TextView) itemView.findViewById(R.id.content);
            user_check = (CheckBox) itemView.findViewById(R.id.user_check);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.user_layout);
        }
    }


}
