/*
 * Shows a list of FindModel items in a RecyclerView through MyBaseAdapter. getViewHolder inflates
 * item_gameover into a holder whose views ButterKnife binds, and onBindViewHolder_ fills the image
 * of the row at the given position.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.FindModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameOverAdapter extends MyBaseAdapter<FindModel, GameOverAdapter.ViewHolder> {


    public GameOverAdapter(Activity context, List<FindModel> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        // With a null parent, layout parameters from a parent are not applied to the row's root
        // view.
        return new ViewHolder(mInflater.inflate(R.layout.item_gameover, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Skips binding for a null or empty list; position must still be below data.size().
        if (data != null && data.size() > 0) {
            FindModel findModel = data.get(position);
            // The item's getFindImg value is passed as Picasso's placeholder for findItemImg.
            Picasso.with(MyApplication.context).load("dnfndn").placeholder(findModel.getFindImg()).into(holder.findItemImg);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.find_item_img)
        ImageView findItemImg;
        @Bind(R.id.find_item_content)
        RelativeLayout findItemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
