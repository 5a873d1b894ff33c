/*
 * Lists activity participants, one row per ParticipDetail.ActivityParticipatorListEntity, on top
 * of MyBaseAdapter, which supplies the data list and the inflater. getViewHolder inflates
 * item_love_teacher, and the ViewHolder binds its views through ButterKnife. onBindViewHolder_
 * then sets the avatar and display name from the entity at that position. The isNoDisp flag, fixed
 * at construction, decides for every row whether the job label is shown.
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
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.ParticipDetail;

import java.util.List;

/**
 * Description：活动参与者列表adapter
 */
public class LoveTeachAdapter extends MyBaseAdapter<ParticipDetail.ActivityParticipatorListEntity, LoveTeachAdapter.ViewHolder> {

    /**
     * When true, the job label is hidden on all rows; it is set only by the constructor.
     */
    private boolean isNoDisp;

    public LoveTeachAdapter(Activity context, List<ParticipDetail.ActivityParticipatorListEntity> data, boolean isNoDisp) {
        super(context, data);
        this.isNoDisp = isNoDisp;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_love_teacher, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, int position) {
        // Guards against a null or empty list, where data.get(position) would throw.
        if (data != null && data.size() > 0) {
            ParticipDetail.ActivityParticipatorListEntity rankList = data.get(position);
            //头像
            String pic_save_url = rankList.getPic_save_url();
            // With an empty URL the image is cleared, so a recycled row does not keep another
            // participant's avatar.
            if (!TextUtils.isEmpty(pic_save_url)) {
                holder.mHeadImg.setImageURI(pic_save_url);
            } else {
                holder.mHeadImg.setImageURI((String) null);
            }
            String name = rankList.getName();
            String username = rankList.getUsername();
            // A non-empty name wins over username. With an empty name and a non-empty username,
            // the username is shown; when both are empty, the label is removed from the layout
            // with GONE.
            if (!TextUtils.isEmpty(name)) {
                holder.mNickNameTv.setVisibility(View.VISIBLE);
                holder.mNickNameTv.setText(name);
            } else if (!TextUtils.isEmpty(username)) {
                holder.mNickNameTv.setVisibility(View.VISIBLE);
                holder.mNickNameTv.setText(username);
            } else {
                holder.mNickNameTv.setVisibility(View.GONE);
            }
        }
        // This check is outside the data check, so the job label's visibility is set even when the
        // list is empty.
        if (isNoDisp) {
            // 隐藏显示
            holder.mJobNameTv.setVisibility(View.GONE);
        } else {
            holder.mJobNameTv.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        // 用户昵称
        @Bind(R.id.nickName_Tv)
        TextView mNickNameTv;
        // 身份
        @Bind(R.id.job_name_Tv)
        TextView mJobNameTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
