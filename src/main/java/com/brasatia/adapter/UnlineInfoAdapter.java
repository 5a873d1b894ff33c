/*
 * Shows each CollectActiyDetail entry as a row with images, title and activity text, description,
 * location, status, time, participant count and a selection mark. onBindViewHolder_ fills a row
 * from the entry at its position. It uses the isAlready flag and the entry's style value to choose
 * which of the overlay layouts are visible, and style also chooses the label and image source.
 * edit sets mType and redraws every row, and mType controls whether the selection marks show.
 * Tapping a mark flips the entry's check flag in place. Tapping a row passes the entry and its
 * position to the listener given to setOnRecyclerViewItemClick, if one is set.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.CustomView.MyJZVideoPlayerStandard;
import com.brasatia.R;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.CollectActiy;
import com.brasatia.utils.TimeUtils;
import com.brasatia.widgets.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.solroto.applibrary.utils.PixelUtil;

public class UnlineInfoAdapter extends MyBaseAdapter<CollectActiy.CollectActiyDetail,UnlineInfoAdapter.ViewHolder> {


    /**
     * A value of 0 hides the selection mark on every row, and any other value shows it. It changes
     * only through edit, which redraws so the change takes effect.
     */
    int mType = 0;
    private OnRecyclerViewItemClick mOnRecyclerViewItemClick = null;

    private boolean isGoing=false;
    /**
     * When true, the visibility of collectLayout and gameOver depends on each entry's style. When
     * false, every row shows gameOver and hides the other overlays.
     */
    private boolean isAlready=false;

    public UnlineInfoAdapter(Activity context, List<CollectActiy.CollectActiyDetail> data,boolean isGoing,boolean isAlready) {
        super(context, data);
        this.isGoing=isGoing;
        this.isAlready=isAlready;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_unline, null));
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {

        // Sets videoLL's width to the screen width in pixels on every bind, and the height wraps
        // its content. This overrides the width that the inflated layout gave it.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.width = PixelUtil.getScreenWidth(context);
        holder.videoLL.setLayoutParams(params1);
        // The share icon is hidden on every row.
        holder.mShareImageview.setVisibility(View.GONE);
        // Only a non-empty list is bound, and position is expected to be a valid index into data.
        if (data!=null&&data.size()>0){
            final CollectActiy.CollectActiyDetail collectActiy=data.get(position);
            // always 0: only the image branch below is used
            int courseType = 0;
            // mImageView is fed show_pic_url directly. findItemImg takes show_pic_url, or pic_url
            // if that is empty, and is left as it was when both are empty.
            holder.mImageView.setImageURI(collectActiy.getShow_pic_url());
            if (!TextUtils.isEmpty(collectActiy.getShow_pic_url())){
                Picasso.with(context).load(collectActiy.getShow_pic_url()).into(holder.findItemImg);
            }else if (!TextUtils.isEmpty(collectActiy.getPic_url())){
                Picasso.with(context).load(collectActiy.getPic_url()).into(holder.findItemImg);
            }
            holder.mTitle.setText(collectActiy.getTitle());
            String description = collectActiy.getDescription();

            // When both are present the title is written after the name, so the title is what
            // shows; with neither the text is cleared.
            if (!TextUtils.isEmpty(collectActiy.getName())){
                holder.findActivityContent.setText(collectActiy.getName());
            }else {
                holder.findActivityContent.setText("");
            }
            if (!TextUtils.isEmpty(collectActiy.getTitle())){
                holder.findActivityContent.setText(collectActiy.getTitle());
            }
            // With isAlready set, style 5 shows collectLayout and hides gameOver, while style 4 or
            // 1 does the reverse. Any other style leaves both with the visibility the recycled row
            // already had.
            if (isAlready){
                holder.layoutBg.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.GONE);
                if (collectActiy!=null&&Integer.valueOf(collectActiy.getStyle())!=null){
                    if (collectActiy.getStyle()==5){
                        holder.collectLayout.setVisibility(View.VISIBLE);
                        holder.gameOver.setVisibility(View.GONE);
                    }else if (collectActiy.getStyle()==4||collectActiy.getStyle()==1){
                        holder.collectLayout.setVisibility(View.GONE);
                        holder.gameOver.setVisibility(View.VISIBLE);
                    }

                }
            }else {
                // Outside isAlready, gameOver is the only one of these overlays that stays
                // visible.
                holder.gameOver.setVisibility(View.VISIBLE);
                holder.layoutBg.setVisibility(View.GONE);
                holder.titleLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.GONE);
                holder.collectLayout.setVisibility(View.GONE);
            }
            // The style-specific text set here overwrites the findActivityContent value chosen
            // above, so for styles 4 and 1 the prefixed label wins whenever its source field is
            // non-empty.
            if (collectActiy!=null&&Integer.valueOf(collectActiy.getStyle())!=null){
                if (collectActiy.getStyle()==5){
                    if (!TextUtils.isEmpty(collectActiy.getThumb_url())){
                        Picasso.with(context).load(collectActiy.getThumb_url()).into(holder.collectImg);
                    }else {
                        // The pending request is cancelled before the image is cleared, so a load
                        // started for an earlier entry in this recycled row cannot land after the
                        // clear.
                        Picasso.with(context).cancelRequest(holder.collectImg);
                        holder.collectImg.setImageDrawable(null);
                    }
                    // Each collect field is set or emptied on every bind, so a recycled row never
                    // keeps the previous entry's author or name.
                    if (!TextUtils.isEmpty(collectActiy.getUsername())){
                        holder.collectContent.setText("作者："+collectActiy.getUsername());
                    }else {
                        holder.collectContent.setText("");
                    }
                    if (!TextUtils.isEmpty(collectActiy.getName())){
                        holder.collectName.setText(collectActiy.getName());
                    }else {
                        holder.collectName.setText("");
                    }

                }else if (collectActiy.getStyle()==4){
                    // This thumbnail request is replaced by the load into findItemImg in the
                    // switch below. For example, with show_pic_url set the picture shown is
                    // show_pic_url, so the thumbnail stays only when show_pic_url and pic_url are
                    // both empty.
                    if (!TextUtils.isEmpty(collectActiy.getThumb_url())){
                        Picasso.with(context).load(collectActiy.getThumb_url()).into(holder.findItemImg);
                    }
                    if (!TextUtils.isEmpty(collectActiy.getName())){
                        holder.findActivityContent.setText("比赛："+collectActiy.getName());
                    }
                }else if (collectActiy.getStyle()==1){
                    if (!TextUtils.isEmpty(collectActiy.getThumb_url())){
                        Picasso.with(context).load(collectActiy.getThumb_url()).into(holder.findItemImg);
                    }
                    if (!TextUtils.isEmpty(collectActiy.getTitle())){
                        holder.findActivityContent.setText("活动："+collectActiy.getTitle());
                    }
                }
            }

            // An empty description removes mDisp from the layout instead of leaving a blank line.
            if (!TextUtils.isEmpty(description)) {
                holder.mDisp.setVisibility(View.VISIBLE);
                holder.mDisp.setText(description);
            } else {
                holder.mDisp.setVisibility(View.GONE);
            }

            String district = collectActiy.getDistrict();
            String address=collectActiy.getAddress();
            // Location falls back from district to address, then to a fixed placeholder, and is
            // written into mTextZancount. For example, district empty and address "Hall 3" gives
            // "Hall 3".
            if (TextUtils.isEmpty(district)){
                if (TextUtils.isEmpty(address)){
                    holder.mTextZancount.setText("地点暂无");
                }else {
                    holder.mTextZancount.setText(address);
                }
            }else {
                holder.mTextZancount.setText(district);
            }
            holder.mSeeCount.setText(collectActiy.getActivityStatus());
            long activity_time = collectActiy.getActivity_time();
            // activity_time is passed to TimeUtils.getTime_ unchanged, and that method fixes the
            // unit and format. The resulting text goes into mTextDownZancount.
            String time_ = TimeUtils.getTime_(activity_time);
            holder.mTextDownZancount.setText(time_);
            // The participant count is followed by a fixed suffix. It is concatenated as-is, so
            // whatever getPartNum returns is what appears.
            holder.mTextSharecount.setText(collectActiy.getPartNum() + "人");


            switch (courseType) {
                case 0:
                    holder.mImageView.setVisibility(View.VISIBLE);
                    holder.mSimplePlay.setVisibility(View.GONE);
                    holder.mImageView.setImageURI(collectActiy.getShow_pic_url());
                    // Same fallback as above with thumb_url added as a last choice. The later load
                    // replaces the earlier request into findItemImg; with none the image is cleared.
                    if (!TextUtils.isEmpty(collectActiy.getShow_pic_url())){
                        Picasso.with(context).load(collectActiy.getShow_pic_url()).into(holder.findItemImg);
                    }else if (!TextUtils.isEmpty(collectActiy.getPic_url())){
                        Picasso.with(context).load(collectActiy.getPic_url()).into(holder.findItemImg);
                    }else if (!TextUtils.isEmpty(collectActiy.getThumb_url())){
                        Picasso.with(context).load(collectActiy.getThumb_url()).into(holder.findItemImg);
                    }else {
                        Picasso.with(context).cancelRequest(holder.findItemImg);
                        holder.findItemImg.setImageDrawable(null);
                    }
                    break;
                case 1:
                    // Video layout: the image is hidden, the player is set up with show_video_url,
                    // and show_pic_url, when present, becomes the player's thumbnail.
                    holder.mImageView.setVisibility(View.GONE);
                    holder.mSimplePlay.setVisibility(View.VISIBLE);
                    holder.mSimplePlay.setUp(collectActiy.getShow_video_url(), 0, "");
                    String show_pic_url = collectActiy.getShow_pic_url();
                    if (!TextUtils.isEmpty(show_pic_url)) {
                        Picasso.with(context).load(show_pic_url).into(holder.mSimplePlay.thumbImageView);
                    }
                    break;
            }
            // Visibility follows mType, which edit sets, while the icon below follows the entry's
            // own flag.
            if (mType == 0) {
                holder.mCheck.setVisibility(View.GONE);
            } else {
                holder.mCheck.setVisibility(View.VISIBLE);
            }
            // The icon is reset from the stored flag on every bind, so a recycled row shows the
            // right state for its new entry.
            if (collectActiy.isCheck()){
                holder.mCheck.setImageResource(R.mipmap.my_order_set);
            }else {
                holder.mCheck.setImageResource(R.mipmap.my_order_chose);
            }
            // A new listener replaces the old one on each bind so it refers to this row's entry.
            // The flag is stored on the entity, so the choice survives scrolling, and the icon is
            // updated directly without notifying the adapter.
            holder.mCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectActiy.setCheck(!collectActiy.isCheck());
                    if (collectActiy.isCheck()){
                        holder.mCheck.setImageResource(R.mipmap.my_order_set);
                    }else {
                        holder.mCheck.setImageResource(R.mipmap.my_order_chose);
                    }
                }
            });
            // The entry and position are captured at bind time. If no listener is set, the tap
            // does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemClick != null) {
                        // parent is passed as the view argument; it is inherited from
                        // MyBaseAdapter rather than being the tapped row.
                        mOnRecyclerViewItemClick.onItemClick(parent, collectActiy, position);
                    }
                }
            });

        }

    }
    /**
     * notifyDataSetChanged rebinds every row, so the selection marks appear or disappear together.
     * For example, edit(1) shows them and edit(0) hides them.
     */
    public void edit(int type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick listener) {
        this.mOnRecyclerViewItemClick = listener;
    }

    /**
     * The type parameter is not fixed where the listener is stored. For this adapter, date is
     * always the bound CollectActiyDetail.
     */
    public interface OnRecyclerViewItemClick<T> {
        void onItemClick(View view, T date, int position);
    }

    /**
     * The fields are package-private because the generated binder in this package assigns them
     * directly, and ButterKnife cannot set private fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.share_imageview)
        ImageView mShareImageview;
        @Bind(R.id.videoLL)
        LinearLayout videoLL;
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.find_item_img)
        RoundImageView findItemImg;
        @Bind(R.id.name)
        TextView mTitle;
        @Bind(R.id.disp)
        TextView mDisp;
        @Bind(R.id.see_count)
        TextView mSeeCount;
        @Bind(R.id.prise_down_image)
        ImageView mPriseDownImage;
        @Bind(R.id.text_down_zancount)
        TextView mTextDownZancount;
        @Bind(R.id.prise_down_lay)
        LinearLayout mPriseDownLay;
        @Bind(R.id.prise_image)
        ImageView mPriseImage;
        @Bind(R.id.text_zancount)
        TextView mTextZancount;
        @Bind(R.id.prise_up_lay)
        LinearLayout mPriseUpLay;
        @Bind(R.id.text_sharecount)
        TextView mTextSharecount;
        @Bind(R.id.review_lay)
        LinearLayout mReviewLay;
        @Bind(R.id.check)
        ImageView mCheck;
        @Bind(R.id.find_activity_content)
        TextView findActivityContent;
        @Bind(R.id.simple_play)
        MyJZVideoPlayerStandard mSimplePlay;
        @Bind(R.id.game_over)
        RelativeLayout gameOver;
        @Bind(R.id.layout_bg)
        RelativeLayout layoutBg;
        @Bind(R.id.title_layout)
        RelativeLayout titleLayout;
        @Bind(R.id.content_layout)
        LinearLayout contentLayout;
        @Bind(R.id.collect_img)
        RoundImageView collectImg;
        @Bind(R.id.collect_name)
        TextView collectName;
        @Bind(R.id.collect_content)
        TextView collectContent;
        @Bind(R.id.collect_content_layout)
        RelativeLayout collectContentLayout;
        @Bind(R.id.collect_layout)
        RelativeLayout collectLayout;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from the inflated row. A missing id or a mismatched view
            // type fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }

    }
}
