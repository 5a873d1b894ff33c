/*
 * Shows home-page list items as large cards. Rows inflate from item_big, ButterKnife fills the
 * holder, and each bind writes one HomeListBean's picture, title and level.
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
import com.brasatia.entity.HomePageDatas;

import java.util.List;

public class HomeBigAdapter extends MyBaseAdapter<HomePageDatas.HomeListBean, HomeBigAdapter.ViewHolder> {
    public HomeBigAdapter(Activity context, List<HomePageDatas.HomeListBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_big,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // With a null or empty list nothing is written, so a reused row keeps what it showed
        // before.
        if(data!=null&&data.size()>0){
            HomePageDatas.HomeListBean teacherListEntity = data.get(position);

            holder.mImageview.setImageURI(teacherListEntity.getPic_url());
            holder.mTitle.setText(teacherListEntity.getTitle());
            // HomeAdapter shows the remark here, but this card puts the level in the description
            // view.
            holder.mDisp.setText(teacherListEntity.getLevel());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview)
        SimpleDraweeView mImageview;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.disp)
        TextView mDisp;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
