/*
 * Binds ImageItems to single-picture cells through MyBaseAdapter, loading each by its image path
 * with Glide.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.utils.ImageItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The pictures of a work, one cell each (the caller lays them out two to a row).
 */
public class WorkDetailImgAdapter extends MyBaseAdapter<ImageItem, WorkDetailImgAdapter.ViewHolder> {

    public WorkDetailImgAdapter(Activity context, List<ImageItem> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_work_detail_img, parent, false));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Glide loads the path into the cell; a failed load shows pic_error.
        Glide.with(context).load(data.get(position).getImagePath()).error(R.drawable.pic_error).into(holder.image);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The one view each cell needs, looked up once per inflated cell.
         */
        ImageView image;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.work_img);
        }
    }
}
