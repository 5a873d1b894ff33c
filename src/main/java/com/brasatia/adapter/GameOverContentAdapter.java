/*
 * Fills ranked GamingContent rows in a RecyclerView with a two-digit rank, a thumbnail, a name, a
 * vote count, an author/time line and a prize text. getViewHolder inflates the row, and the
 * ViewHolher constructor looks up its views once. onBindViewHolder_ then reads the item at the
 * position and writes each view. The rank number comes from the item, but the badge behind it is
 * chosen by row position, so the two agree only when the list is in rank order.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GamingContent;
import com.brasatia.utils.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GameOverContentAdapter extends MyBaseAdapter<GamingContent, GameOverContentAdapter.ViewHolher> {


    public GameOverContentAdapter(Activity context, List<GamingContent> data) {
        super(context, data);
    }

    @Override
    protected ViewHolher getViewHolder() {
        return new ViewHolher(mInflater.inflate(R.layout.item_gameover_content, null));
    }

    /**
     * Pads a string of at most one character with a leading zero, so "7" becomes "07" while "12"
     * stays "12". An empty string becomes "0", and a null num throws on length().
     */
    public String getNum(String num){
        if(num.length()<=1){
            num = "0"+num;
        }
        return num;
    }
    @Override
    protected void onBindViewHolder_(ViewHolher holder, int position) {
        if (data != null && data.size() > 0) {
            GamingContent game = data.get(position);
            /** 名次 */
            holder.gameNum.setText(getNum(String.valueOf(game.getRank())));

            // A non-empty thumbnail URL is loaded directly; otherwise the fixed string is loaded
            // with pic_search_game set as the placeholder. Both branches start a request into the
            // same ImageView, so a recycled row does not keep the previous item's load.
            if(!TextUtils.isEmpty(game.getThumb_url())){
                Picasso.with(context).load(game.getThumb_url()).into(holder.searchActivitiesImg);

            }else {
                Picasso.with(context).load("dkfdkfldkfkldkf").placeholder(R.mipmap.pic_search_game).into(holder.searchActivitiesImg);
            }
            holder.searchActivitiesName.setText(game.getName());
            // The vote count follows the fixed label and a space, so a poll of 12 shows the label,
            // a space and then 12.
            holder.ticketNum.setText("票数 " + game.getPoll());
            // An author with a creation time gets "author.time", an author without one gets the
            // author alone, and no author gives the time alone.
            if (!TextUtils.isEmpty(game.getAuthor())&& game.getCreate_time() != 0) {
                // For example, author "abc" with a nonzero time gives "abc." followed by the
                // result of TimeUtils.getTodayOrNot for that time.
                holder.searchActivitiesDes.setText(game.getAuthor() + "." + TimeUtils.getTodayOrNot(game.getCreate_time()));
            } else if (!TextUtils.isEmpty(game.getAuthor()) && game.getCreate_time() == 0) {
                holder.searchActivitiesDes.setText(game.getAuthor());
            } else if (TextUtils.isEmpty(game.getAuthor()) && game.getCreate_time() != 0) {
                holder.searchActivitiesDes.setText(TimeUtils.getTodayOrNot(game.getCreate_time()));
            } else {
                // An empty author with a zero time clears the text, so a recycled row does not
                // show the previous item's line.
                holder.searchActivitiesDes.setText("");
            }
                // Positions 0, 1 and 2 get the first, second and third badges, and every later
                // position gets the shared one; for example, position 5 with rank 6 shows "06" on
                // icon_rank_others.
                if (position == 0) {
                holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_first);
            } else if (position == 1) {
                holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_second);
            } else if (position == 2) {
                holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_third);
            } else {
                holder.gameNumLayout.setBackgroundResource(R.mipmap.icon_rank_others);
            }

            // TextUtils.isEmpty also covers null, so a missing prize shows as an empty string. The
            // text is set on every bind, so a recycled row is always overwritten.
            holder.mMacth.setText(TextUtils.isEmpty(game.getPrize())?"":game.getPrize());

        }
    }

    /**
     * Holds the row's views, looked up once by id in the constructor so that binding does not
     * search the layout again.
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
        TextView mMacth;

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
            mMacth = (TextView) itemView.findViewById(R.id.match_paiming);
        }
    }
}
