/*
 * Shows FindHotConModel items as rows with an image and a name, and reports row taps to an
 * optional listener. getViewHolder inflates item_gaming, and the holder binds its views with
 * ButterKnife. onBindViewHolder_ loads the picture, sets the name and installs a click handler on
 * each bind. The item listener is read at tap time, so it can be set before or after rows are
 * bound.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FindHotModel;
import com.brasatia.widgets.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GamingAdapter extends MyBaseAdapter<FindHotModel.FindHotConModel, GamingAdapter.ViewHolder> {

    private boolean isGoing;
    /**
     * Null until setOnRecyclerViewItemClick is called; taps are ignored while it is null.
     */
    private OnRecyclerViewItemClick mOnRecyclerViewItemClick = null;
    private OnMatchClickListener onMatchClickListener;

    public GamingAdapter(Activity context, List<FindHotModel.FindHotConModel> data, boolean isGoing) {
        super(context, data);
        this.isGoing = isGoing;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_gaming, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            final FindHotModel.FindHotConModel findModel = data.get(position);

            // Prefers the thumbnail and falls back to pic_url. With neither, any pending request is
            // cancelled and the image is cleared.
            if(!TextUtils.isEmpty(findModel.getThumb_url())){
                Picasso.with(MyApplication.context).load(findModel.getThumb_url()).into(holder.findItemImg);
            }else if(!TextUtils.isEmpty(findModel.getPic_url())){
                Picasso.with(MyApplication.context).load(findModel.getPic_url()).into(holder.findItemImg);
            }else{
                // Cancelling first stops an earlier request for this recycled ImageView from
                // filling it after the image is cleared.
                Picasso.with(MyApplication.context).cancelRequest(holder.findItemImg);
                holder.findItemImg.setImageDrawable(null);
            }
            // An empty name clears the text.
            if(!TextUtils.isEmpty(findModel.getName())){
                // The text is set in both branches, so a recycled row never keeps the previous
                // item's name.
                holder.findActivityContent.setText(findModel.getName());
            }else{
                holder.findActivityContent.setText("");
            }
            // Each bind attaches a new listener that replaces the one from the row's previous
            // item. The listener captures the bind-time position and reads data again when tapped,
            // so the reported index is the one from the last bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnRecyclerViewItemClick) {
                        mOnRecyclerViewItemClick.onItemClick(parent, data.get(position), position);
                    }

                }
            });

        }

    }

    public interface OnMatchClickListener {
        void onMatchClick(int position, FindHotModel.FindHotConModel model);
    }


    public void setMatchClickListener(OnMatchClickListener onMatchClickListener) {
        this.onMatchClickListener = onMatchClickListener;
    }

    /**
     * The listener is stored as a raw type, so its element type is not checked against
     * FindHotConModel at compile time.
     */
    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick listener) {
        mOnRecyclerViewItemClick = listener;
    }

    /**
     * Callback for a row tap that receives a view, the row's item and its position.
     */
    public static interface OnRecyclerViewItemClick<T> {
        void onItemClick(View view, T data, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.find_item_img)
        RoundImageView findItemImg;
        @Bind(R.id.find_item_content)
        RelativeLayout findItemContent;
        @Bind(R.id.find_activity_content)
        TextView findActivityContent;
        RelativeLayout gameOver;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // game_over is looked up by hand after the ButterKnife binding; findViewById returns
            // null if the layout has no such id.
            gameOver = (RelativeLayout) view.findViewById(R.id.game_over);
        }
    }
}
