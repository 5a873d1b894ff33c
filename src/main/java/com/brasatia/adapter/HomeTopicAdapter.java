/*
 * Shows a list of topic entries, each with its name and a cover that is either a still image or a
 * video player, depending on the entry's cover type. onBindViewHolder_ reads one GoodSubject by
 * position and chooses which of the two views is visible. For video covers, the player is set up
 * from getPic_url and Picasso loads the cover picture into the player's thumbnail.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GoodSubject;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 精彩专题
 */
public class HomeTopicAdapter extends MyBaseAdapter<GoodSubject, HomeTopicAdapter.ViewHolder> {

    public HomeTopicAdapter(Activity context, List<GoodSubject> data) {
        super(context, data);

    }

    @Override
    protected ViewHolder getViewHolder() {
        // Inflated with a null parent, so the item root's layout_ attributes are not applied
        // against the RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_wonderful_topic_home, null));
    }
    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // When the list is null or empty, the holder keeps whatever it showed before.
        if (data != null && data.size() > 0) {
            GoodSubject goodSubject = data.get(position);
            //这里判断是图片 还是视频(精彩专题)
            int cover_type = goodSubject.getCover_type();
            // Any cover type other than 0 or 1 changes neither view, so a recycled row keeps its
            // previous media.
            switch (cover_type) {
                case 0:
                    holder.mBackdrop.setVisibility(View.VISIBLE);
                    holder.mSimplePlay.setVisibility(View.GONE);
                    holder.mBackdrop.setImageURI(goodSubject.getCover_pic_url());
                    break;
                case 1:
                    holder.mBackdrop.setVisibility(View.GONE);
                    holder.mSimplePlay.setVisibility(View.VISIBLE);
                    // The player's URL comes from getPic_url, while the cover picture URL is used
                    // only for the thumbnail.
                    holder.mSimplePlay.setUp(goodSubject.getPic_url(), 0, "");

                    String pic_big_url=goodSubject.getCover_pic_url();
                    // The thumbnail is only loaded for a non-empty URL; otherwise it is cleared.
                    if (!TextUtils.isEmpty(pic_big_url))
                        Picasso.with(context).load(pic_big_url).into(holder.mSimplePlay.thumbImageView);
                    else {
                        // Cancelling first stops a load started for an earlier item in this
                        // recycled view from landing after the image is cleared.
                        Picasso.with(context).cancelRequest(holder.mSimplePlay.thumbImageView);
                        holder.mSimplePlay.thumbImageView.setImageDrawable(null);
                    }
                    break;
            }
            // The name is set for every cover type, including unknown ones.
            holder.mContentTv.setText(goodSubject.getName());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @Bind(R.id.content_Tv)
        TextView mContentTv;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
