/*
 * Shows a list of RecorDetail records, each as a network image stretched to the screen width, with
 * a title and a description. context, data and mInflater come from MyBaseAdapter, and this class
 * supplies its two hooks: one that creates a holder and one that fills a holder for a position.
 * ViewHolder gets its three views through ButterKnife.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.RecorDetail;

import java.util.List;

import net.solroto.applibrary.utils.ImageUtil;
import net.solroto.applibrary.utils.PixelUtil;

public class RecorAdapter extends MyBaseAdapter<RecorDetail, RecorAdapter.ViewHolder> {

    public RecorAdapter(Activity context, List<RecorDetail> data){
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The layout is inflated with no parent, so the root's XML layout params are not resolved
        // against a container.
        return new ViewHolder(mInflater.inflate(R.layout.item_record, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // With null or empty data nothing is written, and a reused row keeps whatever it showed
        // before.
        if (data != null && data.size() > 0) {
            RecorDetail detail = data.get(position);
            // The width is reset on every bind, so each image spans the full screen width in
            // pixels; the height stays as the layout sets it.
            int with = PixelUtil.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = holder.imageview.getLayoutParams();
            layoutParams.width = with;
            holder.imageview.setLayoutParams(layoutParams);
            ImageUtil.loadPicNet(detail.getPic_big_url(), holder.imageview);
            holder.title.setText(detail.getTitle());
            holder.disp.setText(detail.getDescription());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.disp)
        TextView disp;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
