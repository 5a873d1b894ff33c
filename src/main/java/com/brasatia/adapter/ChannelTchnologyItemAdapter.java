/*
 * Shows the categories of one channel as rows, each with the category name and a logo loaded from
 * its URL with Picasso. The parent channel adapter creates it with no data, fills it with append
 * and sets its click listener; the data, context and inflater fields come from MyBaseAdapter.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ChanneList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChannelTchnologyItemAdapter extends MyBaseAdapter<ChanneList.CategoryListEntity, ChannelTchnologyItemAdapter.ViewHolder> {
    public ChannelTchnologyItemAdapter(Activity context, List<ChanneList.CategoryListEntity> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // The row is inflated without a parent view.
        return new ViewHolder(mInflater.inflate(R.layout.item_home_channel, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Nothing is bound when the list is null or empty.
        if (data != null && data.size() > 0) {
            ChanneList.CategoryListEntity categoryListEntity = data.get(position);
            holder.mDisp.setText(categoryListEntity.getName());
            String logo_url = categoryListEntity.getLogo_url();
            // Without a URL, the image is cleared. Because holders are reused, this keeps a row
            // from showing an earlier row's logo.
            if (!TextUtils.isEmpty(logo_url)){
                // Picasso loads the image asynchronously and sets it on the view when it arrives.
                Picasso.with(context).load(logo_url).into(holder.mImageview);
            } else {
                Picasso.with(context).cancelRequest(holder.mImageview);
                holder.mImageview.setImageDrawable(null);
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageview)
        ImageView mImageview;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.layout)
        LinearLayout mLayout;
        @Bind(R.id.right_line)
        View mRightLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
