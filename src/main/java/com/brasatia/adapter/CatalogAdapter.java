/*
 * Keeps the id of the marked episode in currentId: appendAll sets it from the first batch, the
 * wrapped click listener replaces it on each tap, and each bind colours the row whose id equals
 * it.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.DetailCourse;

import java.util.List;

/**
 * A course's episode list. The episode playing is marked: at first the one the screen was opened
 * with (its "videoId" extra, else the first), then the last one tapped.
 */
public class CatalogAdapter extends MyBaseAdapter<DetailCourse.VideoListEntity, CatalogAdapter.ViewHolder> {

    /**
     * Null until the first non-empty appendAll.
     */
    private String currentId;

    public CatalogAdapter(Activity context, List<DetailCourse.VideoListEntity> data) {
        super(context, data);
    }

    @Override
    public void appendAll(List<DetailCourse.VideoListEntity> list) {
        // Only the first non-empty batch picks the mark; later pages leave it alone. With ids a,
        // b, c and extra "b" the mark is b; with extra "z" or none it stays a.
        if (currentId == null && list != null && !list.isEmpty()) {
            currentId = list.get(0).getId();
            // context is the Activity, so this reads the screen's own launch intent.
            String opened = context.getIntent().getStringExtra("videoId");
            for (DetailCourse.VideoListEntity video : list) {
                if (TextUtils.equals(video.getId(), opened)) {
                    currentId = opened;
                }
            }
        }
        super.appendAll(list);
    }

    @Override
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        // Marks the tapped episode and redraws all rows so the old mark clears before the caller's
        // listener runs; that listener must not be null.
        super.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                currentId = ((DetailCourse.VideoListEntity) data).getId();
                notifyDataSetChanged();
                listener.onItemClick(view, data, position);
            }
        });
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_catalog, parent, false));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        DetailCourse.VideoListEntity video = data.get(position);
        boolean current = TextUtils.equals(video.getId(), currentId);
        // Episode numbers are 1-based; the marked row is orange with its playing label shown.
        holder.number.setText(String.valueOf(position + 1));
        holder.title.setText(video.getTitle());
        holder.title.setTextColor(current ? 0xfffb5500 : 0xff333333);
        holder.playing.setVisibility(current ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView title;
        TextView playing;

        ViewHolder(View view) {
            super(view);
            number = (TextView) view.findViewById(R.id.catalog_number);
            title = (TextView) view.findViewById(R.id.catalog_title);
            playing = (TextView) view.findViewById(R.id.catalog_playing);
        }
    }
}
