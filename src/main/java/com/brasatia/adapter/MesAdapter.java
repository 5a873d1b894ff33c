/*
 * Adapter over History records, built on MyBaseAdapter, which holds the list and the inflater.
 * getViewHolder inflates item_message for each row. The ViewHolder then fills its avatar, nickname
 * and industry fields through ButterKnife using the ids declared in @Bind.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.History;

import java.util.List;

/*
 * 功能：历史记录  适配器
 */
public class MesAdapter extends MyBaseAdapter<History,MesAdapter.ViewHolder> {

    public MesAdapter(Activity context,List<History> data) {
        super(context,data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with a null parent, so the layout params of item_message's root are not
        // resolved against the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_message,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName)
        TextView mNickName;
        @Bind(R.id.industry)
        TextView mIndustry;

        ViewHolder(View view) {
            super(view);
            // Fills mHeadImg, mNickName and mIndustry from view by their @Bind ids.
            ButterKnife.bind(this, view);
        }
    }

}
