/*
 * Lists guests from a ParticipDetail. Rows are inflated from item_guest, ButterKnife binds the
 * holder fields, and each bind copies one GuestListEntity into the row.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ParticipDetail;

import java.util.List;

public class GuestAdapter extends MyBaseAdapter<ParticipDetail.GuestListEntity, GuestAdapter.ViewHolder>{
    public GuestAdapter(Activity context, List<ParticipDetail.GuestListEntity> data){
        super(context,data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_guest,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // With a null or empty list nothing is written, so a reused row keeps what it showed
        // before.
        if(data!=null&&data.size()>0){
            ParticipDetail.GuestListEntity guestListEntity = data.get(position);
            // The head URL becomes the avatar. The entity's title goes to the nickname view, its
            // name to the content view and its level to the description view.
            holder.mHeadImg.setImageURI(guestListEntity.getHead_url());
            holder.mNickNameTv.setText(guestListEntity.getTitle());
            holder.mContentTv.setText(guestListEntity.getName());
            holder.mDispTv.setText(guestListEntity.getLevel());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName_Tv)
        TextView mNickNameTv;
        @Bind(R.id.Content_Tv)
        TextView mContentTv;
        @Bind(R.id.disp_Tv)
        TextView mDispTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
