/*
 * Shows CollectList entries as rows with a head picture, name, level, introduction and a check
 * icon, and lets each row's checked flag be flipped. MyBaseAdapter obtains holders from
 * getViewHolder and fills them through onBindViewHolder_, both working on the shared data list.
 * edit switches the whole list between hiding the check icon (type 0) and showing it, then rebinds
 * every row.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CollectList;

import java.util.List;

public class StartPersonAdapter_ extends MyBaseAdapter<CollectList, StartPersonAdapter_.ViewHolder> {
    public StartPersonAdapter_(Activity context, List<CollectList> data) {
        super(context, data);
    }
    /**
     * 0 hides every row's check icon and any other value shows it; it changes only through edit.
     */
    int mType = 0;
    @Override
    protected ViewHolder getViewHolder() {

        // Inflated with a null parent, so the layout's root gets no layout params from XML.
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_star_, null));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        final List<CollectList> list = data;
        if (list == null || list.size() <= 0)
            return;
        // Set on every bind so the row spans the full width and wraps its content height.
        holder.personLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final CollectList collectList = list.get(position);
        holder.mHeadImg.setImageURI(collectList.getHead_url());
        holder.mNickName.setText(collectList.getName());
        holder.mIndustry.setText(collectList.getLevel());
        holder. mDescribe.setText(collectList.getIntroduction());
        if(mType==0){
            holder.mCheck.setVisibility(View.GONE);

        }else {
            holder.mCheck.setVisibility(View.VISIBLE);
        }
        // The icon is chosen again from the entry's flag on each bind because a recycled holder
        // may still show the previous entry's state.
        if(collectList.isCheck()){
            holder.mCheck.setImageResource(R.mipmap.my_order_set);
        }else {
            holder.mCheck.setImageResource(R.mipmap.my_order_chose);
        }
        // Each bind replaces the listener, so a tap flips the flag of the entry now shown. The
        // flag lives in the entry, so it survives scrolling.
        holder.mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                collectList.setCheck(!collectList.isCheck());
                if(collectList.isCheck()){
                    holder.mCheck.setImageResource(R.mipmap.my_order_set);
                }else {
                    holder.mCheck.setImageResource(R.mipmap.my_order_chose);
                }
            }
        });
    }
    public void edit(int type){
      mType=type;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName)
        TextView mNickName;
        @Bind(R.id.industry)
        TextView mIndustry;
        @Bind(R.id.describe)
        TextView mDescribe;
        @Bind(R.id.check)
        ImageView mCheck;
        @Bind(R.id.personLL)
        LinearLayout personLL;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
