/*
 * Lists users in a RecyclerView, each with avatar, username and phone number, and a copy button
 * that hands the user back to the host. getViewHolder builds rows from item_giveuser, and
 * onBindViewHolder_ fills them from the GiveUserModel at each position, using MyBaseAdapter's
 * inflater and data list.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveUserModel;

import java.util.List;

public class NoSureAdapter extends MyBaseAdapter<GiveUserModel,NoSureAdapter.ViewHolder> {
    public NoSureAdapter(Activity context, List<GiveUserModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_giveuser,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        List<GiveUserModel> list = data;
        // Rows are filled only for a non-null, non-empty list, and position must be within its
        // size.
        if(list!=null&&list.size()>0){
               final GiveUserModel user = list.get(position);
            holder.headImg.setImageURI(user.getPic_save_url());
            holder.nickName.setText(user.getUsername());
            // The phone number follows a fixed label, so the field never shows the number alone.
            holder.content.setText("手机号："+user.getPhone());
            // Made visible on every bind, since the shared item layout may hide the button by
            // default.
            holder.noSureCopy.setVisibility(View.VISIBLE);
            holder.noSureCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setOnCopyListener must run before a copy
                    // button can be tapped. The host receives the bind-time position and user.
                    onCopyListener.onCopy(position,user);
                }
            });
        }
    }

    /**
     * Static, so holders keep no reference to the adapter. Views are looked up once per inflated
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView headImg;
        TextView nickName;
        TextView content;
        TextView noSureCopy;
        ViewHolder(View view){
            super(view);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_img);
            nickName = (TextView) itemView. findViewById(R.id.nickName);
            content = (TextView) itemView.findViewById(R.id.content);
            noSureCopy = (TextView) itemView.findViewById(R.id.nosure_copy);
        }
    }
    /**
     * Set by the host through setOnCopyListener and called from each row's copy button.
     */
    public OnCopyListener onCopyListener;
   public void setOnCopyListener(OnCopyListener onCopyListener) {
        this.onCopyListener = onCopyListener;
    }
    public interface OnCopyListener{
        void onCopy(int position,GiveUserModel user);
    }
}
