/*
 * Shows CelebrityBoss entries as teacher head images with name and level, and tracks which one is
 * selected. A tap on a head image marks that entry selected and every other entry not, then hands
 * the list and position to the OnImgSelected listener. The selected entry gets a ring background
 * on its frame when its row is next bound. The isNoDisp flag from the constructor decides on every
 * bind whether the level text shows.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CelebrityBoss;

import java.util.List;

public class TeacherChoiceAdapter extends MyBaseAdapter<CelebrityBoss, TeacherChoiceAdapter.ViewHolder>  {
    /**
     * 为 true 时只显示老师姓名，隐藏 job_name_Tv
     */
    private boolean   isNoDisp  ;
    public TeacherChoiceAdapter(Activity context, List<CelebrityBoss> data,boolean isNoDisp) {
        super(context, data);
        this.isNoDisp=isNoDisp;
    }

    @Override
    protected ViewHolder getViewHolder() {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_love_teacher, null));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        final List<CelebrityBoss> list =data;
        // With no data the row stays unfilled, but the level visibility below is still applied.
        if(list!=null && list.size()>0){
            CelebrityBoss entity=list.get(position);
            holder.mHeadImg.setImageURI(entity.getHead_url());
            holder.mNickNameTv.setText(entity. getName() );
            holder.mJobNameTv.setText(entity.getLevel());
            // Both branches are needed because a recycled holder may still carry the ring of an
            // earlier selected entry.
            if(entity.isSelect()){

                holder.imgFramLL.setBackground(context.getResources().getDrawable(R.drawable.input_circle));
            }else {
             holder.imgFramLL.setBackground(null);
            }
            holder.  mHeadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Tapping position 1 of three entries leaves their flags false, true, false. No
                   // rows are rebound here, so the ring moves only when the rows are bound again.
                   for( int i=0;i<list.size();i++){
                       CelebrityBoss celebrityBoss=list.get(i);
                       if(i==position){
                           celebrityBoss.setSelect(true);
                       }else {
                           celebrityBoss.setSelect(false);
                       }
                   }

                    // setOnImgSelectListener has to be called before the first tap, since the
                    // callback is invoked without a null check.
                    onImgSelected.onSelect(list,position);


                }
            });
        }
        if(isNoDisp){
            holder.mJobNameTv.setVisibility(View.GONE);
        }else {
            holder.mJobNameTv.setVisibility(View.VISIBLE);
        }

    }
    public interface  OnImgSelected{
        void onSelect(List<CelebrityBoss> list, int position);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_img)
        SimpleDraweeView mHeadImg;
        @Bind(R.id.nickName_Tv)
        TextView mNickNameTv;
        @Bind(R.id.job_name_Tv)
        TextView mJobNameTv;
        @Bind(R.id.imgFramLL)
        FrameLayout imgFramLL;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public OnImgSelected onImgSelected;
    public void setOnImgSelectListener(OnImgSelected onImgSelected) {
        this.onImgSelected = onImgSelected;
    }
}
