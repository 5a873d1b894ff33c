/*
 * Shows FindModel entries as rows, each with an image loaded from the item's picture address and
 * the item's name as text. It builds on MyBaseAdapter, which supplies data and mInflater. The
 * activity image below differs by position: only the first row gets the find_game placeholder, and
 * every later row gets find_activity.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FindModel;
import com.brasatia.widgets.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindAdapter extends MyBaseAdapter<FindModel,FindAdapter.ViewHolder> {
    public FindAdapter(Activity context, List<FindModel> datas) {
        super(context,datas);
    }
    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_find,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        List<FindModel> findItems = data;
        if (findItems!=null&&findItems.size()>0){
            FindModel findItem = findItems.get(position);
            // Glide is given the application context, so the load is not tied to the hosting
            // activity's lifecycle.
            Glide.with(MyApplication.context).load(findItem.getPic_url()).into(holder.findItemImg);
            // Position 0 takes this branch; for example, rows 1 and 2 both take the else branch
            // and show the find_activity placeholder.
            if (position==0){
                Glide.with(MyApplication.context).load("hdgfdgfh")
                        .placeholder(R.drawable.find_game).into(holder.findActivityImg);
            }else {
                Picasso.with(MyApplication.context).load("hdgfdgfh")
                        .placeholder(R.drawable.find_activity).into(holder.findActivityImg);
            }
            holder.findActivityContent.setText(findItem.getName());
        }
    }
    /**
     * A non-static inner holder whose package-visible fields the binder class sets directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.find_item_img)
        RoundImageView findItemImg;
        @Bind(R.id.find_activity_img)
        ImageView findActivityImg;
        @Bind(R.id.find_activity_content)
        TextView findActivityContent;
        @Bind(R.id.find_next)
        ImageView findNext;
        @Bind(R.id.find_item_content)
        RelativeLayout findItemContent;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
