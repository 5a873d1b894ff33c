/*
 * Adapts CelebrityBoss entries into person rows for MyBaseAdapter. getViewHolder inflates the row,
 * and ButterKnife injects its views. onBindViewHolder_ forces the row container to full width and
 * then fills the avatar, name, introduction and level from the item at the given position.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CelebrityBoss;

import java.util.List;

public class StartPersonAdapter extends MyBaseAdapter<CelebrityBoss, StartPersonAdapter.ViewHolder> {

    public StartPersonAdapter(Activity context, List<CelebrityBoss> data) {
        super(context, data);
    }

    @Override
    protected StartPersonAdapter.ViewHolder getViewHolder() {
        // The row is inflated with no parent, so its XML root layout params are lost; the bind
        // below restores the width.
        return new StartPersonAdapter.ViewHolder(mInflater.inflate(R.layout.item_star, null));
    }

    @Override
    protected void onBindViewHolder_(StartPersonAdapter.ViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty.
        if (null != data && data.size() > 0) {
            // New params are set on each bind to give personLL_ full width and content height,
            // since none came from inflation.
            holder.personLL_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            CelebrityBoss myUser = data.get(position);
            holder.mHeadImg.setImageURI(myUser.getHead_url());
            holder.mNickName.setText(myUser.getName());
            holder.mDescribe.setText(myUser.getIntroduction());
            // The view named mIndustry shows the entry's level, not an industry field.
            holder.mIndustry.setText(myUser.getLevel());
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which uses the generated
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName)
        TextView mNickName;
        @Bind(R.id.industry)
        TextView mIndustry;
        @Bind(R.id.describe)
        TextView mDescribe;
        @Bind(R.id.personLL_)
        LinearLayout personLL_;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
