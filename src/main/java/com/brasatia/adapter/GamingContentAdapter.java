/*
 * Fills GamingContent rows with a thumbnail, a name, a vote count, an author/time line, a rank
 * number and an optional prize text. The three constructors and setGameState set the flags
 * isMatch, isNew and isGaming, which onBindViewHolder_ reads on every bind. isNew switches the
 * rank column to the row's position, and isMatch together with isGaming decides whether the prize
 * line shows. A flag change reaches a row only when that row is bound again.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GamingContent;
import com.brasatia.utils.TimeUtils;

import java.util.List;

public class GamingContentAdapter extends MyBaseAdapter<GamingContent, GamingContentAdapter.ViewHolher> {

    /**
     * Defaults to false, so the two-argument constructor hides the prize line on every row.
     */
    private boolean isMatch = false;
    /**
     * isNew and isGaming default to false when not passed, which gives the rank-based layout and,
     * for match lists, a visible prize.
     */
    private boolean isNew;
    private boolean isGaming;


    public GamingContentAdapter(Activity context, List<GamingContent> data) {
        super(context, data);
    }

    public GamingContentAdapter(Activity context, List<GamingContent> data, boolean isMatch, boolean isNew) {
        super(context, data);
        this.isMatch = isMatch;
        this.isNew = isNew;
    }

    public GamingContentAdapter(Activity context, List<GamingContent> data, boolean isMatch, boolean isNew, boolean isGaming) {
        super(context, data);
        this.isMatch = isMatch;
        this.isNew = isNew;
        this.isGaming = isGaming;
    }

    /**
     * Only updates the field; rows already on screen change when they are next bound.
     */
    public void setGameState(boolean isGaming) {
        this.isGaming = isGaming;
    }

    @Override
    protected ViewHolher getViewHolder() {
        return new ViewHolher(mInflater.inflate(R.layout.item_gaming_content, null));
    }

    /**
     * A string of at most one character gets a leading zero, so "3" becomes "03" and "10" stays as
     * it is; a null num throws on length().
     */
    public String getNum(String num) {
        if (num.length() <= 1) {
            num = "0" + num;
        }
        return num;
    }

    @Override
    protected void onBindViewHolder_(ViewHolher holder, int position) {
        if (data != null && data.size() > 0) {
            GamingContent game = data.get(position);
            // Glide loads the thumbnail URL as given, and each call targets the row's ImageView,
            // replacing the request of the previous item.
            Glide.with(context).load(game.getThumb_url()).into(holder.searchActivitiesImg);
            holder.searchActivitiesName.setText(game.getName());
            holder.ticketNum.setText("票数 " + game.getPoll());
            // An author with a creation time gets "author.time", an author without one gets the
            // author alone, and no author gives the time alone.
            if (!TextUtils.isEmpty(game.getAuthor()) && game.getCreate_time() != 0) {
                // For example, author "abc" with a nonzero time shows "abc." followed by
                // TimeUtils.getTodayOrNot of that time.
                holder.searchActivitiesDes.setText(game.getAuthor() + "." + TimeUtils.getTodayOrNot(game.getCreate_time()));
            } else if (!TextUtils.isEmpty(game.getAuthor()) && game.getCreate_time() == 0) {
                holder.searchActivitiesDes.setText(game.getAuthor());
            } else if (TextUtils.isEmpty(game.getAuthor()) && game.getCreate_time() != 0) {
                holder.searchActivitiesDes.setText(TimeUtils.getTodayOrNot(game.getCreate_time()));
            } else {
                holder.searchActivitiesDes.setText("");
            }

            // In the new view the number is the 1-based position, so position 0 shows "01" and
            // position 11 shows "12", all on the plain badge.
            if (isNew) {
                holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_others);
                holder.gameNum.setText(getNum((position + 1) + ""));

            } else {
                /** 名次 */
                holder.gameNum.setText(getNum(String.valueOf(game.getRank())));
                // Otherwise the number comes from the item's rank and the badge from the position,
                // so rank and badge agree only when data is sorted by rank.
                if (position == 0) {
                    holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_first);
                } else if (position == 1) {
                    holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_second);
                } else if (position == 2) {
                    holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_third);
                } else {
                    holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_others);
                }
            }

            // The prize line shows only when isMatch is true and isGaming is false. Every branch
            // sets visibility, so a recycled row never keeps its earlier state.
            if (isMatch) {
                if (isGaming) {
                    holder.mMatch.setVisibility(View.GONE);
                } else {
                    holder.mMatch.setVisibility(View.VISIBLE);
                    holder.mMatch.setText(TextUtils.isEmpty(game.getPrize()) ? "" : game.getPrize());
                }
            } else {
                holder.mMatch.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Each view is found once per holder; mMatch is the view with id match_paiming.
     */
    class ViewHolher extends RecyclerView.ViewHolder {
        TextView gameNum;
        RelativeLayout gameNumLayout;
        ImageView searchActivitiesImg;
        TextView searchActivitiesName;
        TextView ticketNum;
        TextView searchActivitiesDes;
        RelativeLayout searchActivitiesContent;
        TextView searchActivitiesLine;
        RelativeLayout searchActivitiesContainer;
        TextView mMatch;


        public ViewHolher(View itemView) {
            super(itemView);
            gameNum = (TextView) itemView.findViewById(R.id.game_num);
            gameNumLayout = (RelativeLayout) itemView.findViewById(R.id.game_num_layout);
            searchActivitiesImg = (ImageView) itemView.findViewById(R.id.search_activities_img);
            searchActivitiesName = (TextView) itemView.findViewById(R.id.search_activities_name);
            ticketNum = (TextView) itemView.findViewById(R.id.ticket_num);
            searchActivitiesDes = (TextView) itemView.findViewById(R.id.search_activities_des);
            searchActivitiesContent = (RelativeLayout) itemView.findViewById(R.id.search_activities_content);
            searchActivitiesLine = (TextView) itemView.findViewById(R.id.search_activities_line);
            searchActivitiesContainer = (RelativeLayout) itemView.findViewById(R.id.search_activities_container);
            mMatch = (TextView) itemView.findViewById(R.id.match_paiming);
        }
    }
}
