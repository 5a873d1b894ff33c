/*
 * Shows a list of SubjectDetail items as rows built from item_wonderful_topic, each with a cover
 * image loaded by Glide, a title and a description. The base adapter supplies the inflater,
 * context and data list; getViewHolder inflates a row and onBindViewHolder_ fills it for one
 * position. Separator views depend on position: the top line shows only on the first row and
 * wonderfulView only on the last.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.SubjectDetail;

import java.util.List;

/**
 * @description: 专题详情
 */

public class TopicDetailAdapter extends MyBaseAdapter<SubjectDetail, TopicDetailAdapter.ViewHolder> {

    public TopicDetailAdapter(Activity activity, List<SubjectDetail> data) {
        super(activity, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_wonderful_topic, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        // Null or empty data leaves the row untouched, so data is indexed by position only when
        // the list has items.
        if (data != null && data.size() > 0) {
            final SubjectDetail goodSubject = data.get(position);
            holder.mBackdrop.setVisibility(View.VISIBLE);
            Glide.with(context).load(goodSubject.getCoursePic()).into(holder.mBackdrop);
            // The video player in the layout is always hidden, so rows show only the still image.
            holder.mSimplePlay.setVisibility(View.GONE);
            goodSubject.getCoursePic();
            if (position == 0) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
            // With three items, only position 2 shows wonderfulView; with one item, position 0
            // shows both it and the top line.
            if (position == data.size() - 1) {
                holder.wonderfulView.setVisibility(View.VISIBLE);
            } else {
                holder.wonderfulView.setVisibility(View.GONE);
            }
            holder.mContentTv.setText(goodSubject.getCourseTitle());
            holder.content.setText(goodSubject.getCourseDescri());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.backdrop)
        SimpleDraweeView mBackdrop;
        @Bind(R.id.content_Tv)
        TextView mContentTv;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.top_line)
        TextView topLine;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.wonderful_view)
        View wonderfulView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
