/*
 * Shows a ranked course list in which each row gets its title, teacher line and remark from a
 * RankList, plus a rank badge derived from its position. The rank number is the position plus one.
 * The first three positions each get their own background, and every later row shares one.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.RankList;

import java.util.List;

public class BoardAdapter extends MyBaseAdapter<RankList, BoardAdapter.ViewHolder> {

    public BoardAdapter(Activity context, List<RankList> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_board, null));
    }

    @Override
    protected void onBindViewHolder_(ViewHolder holder, final int position) {
        List<RankList> list = data;
        if (list != null && list.size() > 0) {
            RankList rankList = list.get(position);

            holder.mTitleTv.setText(rankList.getTitle());
            // The teacher line is the label followed by the teacher name and level, each separated
            // by two spaces; a null value shows as "null" through string concatenation.
            holder.mNameTv.setText("讲师：  " + rankList.getTeacherName() + "  " + rankList.getTeacherLevel());
            holder.mContentTv.setText(rankList.getCourseRemark());
        }
        // The number and badge are set outside the list check; for example, position 0 shows "1"
        // on anking1, and position 5 shows "6" on anking4_more.
        holder.mNumberTv.setText(position + 1 + "");
        switch (position) {
            case 0:
                holder.mNumberTv.setBackgroundResource(R.mipmap.anking1);
                break;
            case 1:
                holder.mNumberTv.setBackgroundResource(R.mipmap.anking);
                break;
            case 2:
                holder.mNumberTv.setBackgroundResource(R.mipmap.anking3);
                break;
            default:
                holder.mNumberTv.setBackgroundResource(R.mipmap.anking4_more);
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_Tv)
        TextView mTitleTv;
        @Bind(R.id.name_Tv)
        TextView mNameTv;
        @Bind(R.id.content_Tv)
        TextView mContentTv;
        @Bind(R.id.numberTv)
        TextView mNumberTv;

        ViewHolder(View view) {
            super(view);
            // Each holder binds its four text fields from its own row view.
            ButterKnife.bind(this, view);
        }
    }
}
