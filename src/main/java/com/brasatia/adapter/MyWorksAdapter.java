/*
 * Lists the user's submitted works in a RecyclerView. getViewHolder builds a row from
 * item_works_new, and onBindViewHolder_ fills it from one GamingContent, using the inflater,
 * context and data list from MyBaseAdapter. Each row shows a thumbnail, name, location with
 * creation time, and a status label whose text and colour depend on the status code. Ended matches
 * also reveal a prize line. A row tap goes to an optional listener with the item and its position.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GamingContent;
import com.brasatia.utils.TimeUtils;

import java.util.List;

public class MyWorksAdapter extends MyBaseAdapter<GamingContent,MyWorksAdapter.ViewHolder> {

    public MyWorksAdapter(Activity context, List<GamingContent> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_works_new,null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        List<GamingContent> finds = data;
        // Rows are filled only for a non-null, non-empty list, and position must be within its
        // size.
        if(finds!=null&&finds.size()>0){
                GamingContent work = finds.get(position);
                // With no thumbnail URL, the image from the recycled row is cleared.
                if(!TextUtils.isEmpty(work.getThumb_url())){
                    Glide.with(context).load(work.getThumb_url()).into(holder.workImg);
                }else{
                    Glide.with(context).load((String) null).into(holder.workImg);
                }
                holder.workName.setText(work.getName());
                // Location and formatted creation time are joined with a dot, giving for example
                // "Paris." followed by getTimeLine's text.
                holder.workDes.setText(work.getLocation()+"."+TimeUtils.getTimeLine(work.getCreate_time()));
                // Hidden on every bind, so a recycled row that once showed a prize hides it again
                // unless this work has status 5.
                holder.matchRoll.setVisibility(View.GONE);
                if(Integer.valueOf(work.getStatus())!=null){
                    // Statuses 1 to 5 each set their own label and colour. Any other status leaves
                    // the label and colour from the row's previous bind.
                    if (work.getStatus()==1){
                        holder.workState.setText("审核中");
                        holder.workState.setTextColor(context.getResources().getColor(R.color.share));
                    }else if (work.getStatus()==2){
                        holder.workState.setText("已报名");
                        holder.workState.setTextColor(context.getResources().getColor(R.color.get_num));
                    }else if (work.getStatus()==3){
                        holder.workState.setText("已失效");
                        holder.workState.setTextColor(context.getResources().getColor(R.color.work_gray));
                    }else if (work.getStatus()==4){
                        holder.workState.setText("报名中");
                        holder.workState.setTextColor(context.getResources().getColor(R.color.share));
                    }else if (work.getStatus()==5){
                        // Only status 5 shows the prize line.
                        holder.workState.setText("比赛已结束");
                        holder.workState.setTextColor(context.getResources().getColor(R.color.get_num));
                        holder.matchRoll.setVisibility(View.VISIBLE);
                        // A null or empty prize shows as an empty line instead of "null".
                        holder.matchRoll.setText((TextUtils.isEmpty(work.getPrize())?"":work.getPrize()));
                    }
                }
          // A new listener replaces the previous one on each bind, so the captured position
          // matches the data currently shown.
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (mOnRecyclerViewItemClick != null) {
                      // The null check makes the listener optional. The inherited parent view is
                      // passed along with the item looked up again at tap time.
                      mOnRecyclerViewItemClick.onItemClick(parent, data.get(position), position);
                  }
              }
          });
        }
    }

    /**
     * Stays null until setOnRecyclerViewItemClick is called, and taps are ignored until then.
     */
    private OnRecyclerViewItemClick mOnRecyclerViewItemClick = null;
    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick listener){
        mOnRecyclerViewItemClick = listener;
    }
    /**
     * Used here as a raw type, so onItemClick receives the GamingContent as an untyped item.
     */
    public interface OnRecyclerViewItemClick<T>{
        void onItemClick(View parent, T item, int position);
    }

    /**
     * Caches the row's views, looked up once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView workImg;
        private TextView workName;
        private TextView workDes;
        private TextView workState;
        private TextView matchRoll;

        ViewHolder(View view){
            super(view);
            workImg= (ImageView) view.findViewById(R.id.work_img);
            workName = (TextView) view.findViewById(R.id.work_name);
            workDes= (TextView) view.findViewById(R.id.work_des);
            workState = (TextView) view.findViewById(R.id.baming_tv);
            matchRoll = (TextView) view.findViewById(R.id.match_paiming);
        }
    }
}
