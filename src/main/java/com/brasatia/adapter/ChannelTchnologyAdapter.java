/*
 * Lists channels, each row showing the channel name above a nested list of its categories backed
 * by a fresh ChannelTchnologyItemAdapter. The search flag picks a single-column list for the
 * nested items; otherwise they form a two-column grid. The channel flag decides what a category
 * tap does: post a Choose_Channel event carrying the category and close the activity, or open
 * FreeVideoFragment in ContainerActivity with the category's id and name.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ChanneList;
import com.brasatia.event.BussEvent;
import com.brasatia.fragment.FreeVideoFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelTchnologyAdapter extends MyBaseAdapter<ChanneList, ChannelTchnologyAdapter.ViewHolder> {
    /**
     * When true, a category tap returns the pick through EventBus instead of opening a video
     * screen.
     */
    private boolean channel = false;
    /**
     * Replaced on every bind, so it only refers to the nested adapter of the row bound last.
     */
    private ChannelTchnologyItemAdapter adapter;
    /**
     * Left false by the three-argument constructor, which gives the grid layout.
     */
    private boolean search;

    public ChannelTchnologyAdapter(Activity context, List<ChanneList> data,boolean channle) {
        super(context, data);
        this.channel=channle;
    }

    public ChannelTchnologyAdapter(Activity context, List<ChanneList> data,boolean channle,boolean search) {
        super(context, data);
        this.channel=channle;
        this.search=search;
    }

    @Override
    protected ViewHolder getViewHolder() {

        return new ViewHolder(mInflater.inflate(R.layout.item_channel_tchnilogy, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, int position) {

        // Nothing is bound when the list is null or empty.
        if (data != null && data.size() > 0) {
            ChanneList channeList = data.get(position);
            holder.mTitleTv.setText(channeList.getName());
            if (search){

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.mRecyclerview.setLayoutManager(linearLayoutManager);
            }else{
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.mRecyclerview.setLayoutManager(gridLayoutManager);
            }

            // Each bind creates its own nested adapter starting with no data, so rows never share
            // items; the click listener is set before the categories are appended.
            adapter = new ChannelTchnologyItemAdapter(context, null);
            holder.mRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // The cast holds because the nested adapter is filled only with this channel's
                    // category list below.
                    ChanneList.CategoryListEntity categoryListEntity = (ChanneList.CategoryListEntity) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", categoryListEntity.getId());
                    bundle.putString("title", categoryListEntity.getName());

                    // The bundle is built for both paths but only passed on when the video screen
                    // is opened.
                    if (channel){
                        BussEvent event = new BussEvent(BussEvent.Choose_Channel);
                        event.setMessage(categoryListEntity);
                        EventBus.getDefault().post(event);
                        context.finish();
                    }else{
                        ContainerActivity.startActivity(context, FreeVideoFragment.class, bundle);
                    }
                }
            });
            List<ChanneList.CategoryListEntity> beanList = channeList.getCategoryList();
            adapter.append(beanList);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_tv)
        TextView mTitleTv;
        @Bind(R.id.recyclerview)
        RecyclerView mRecyclerview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
