/*
 * Lists comments in a RecyclerView and hands user actions back to the host through three callback
 * interfaces. MyBaseAdapter supplies the inflater, context and data list. getViewHolder builds a
 * row from item_myoutcomment, and onBindViewHolder_ fills it from one OutCommentModel.Comment.
 * Binding shows the commenter, a delete button only on the logged-in user's own comments, the like
 * icon and count, and either the commented item or a reply block. Taps open a detail screen chosen
 * by the comment's type, or go to the delete, like or reply callbacks, each receiving the position
 * captured at bind time.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.CreateCourseActivity;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.activity.MainActivity;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.activity.WorksDetailActivity;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.OutCommentModel;
import com.brasatia.entity.User;
import com.brasatia.utils.TimeUtils;
import com.umeng.socialize.utils.Log;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyOutCommentAdapter extends MyBaseAdapter<OutCommentModel.Comment,MyOutCommentAdapter.ViewHolder> {
/**
 * The click handlers call these callbacks without a null check, so the host must set each one
 * through its setter before rows can be tapped.
 */
private OnPraiseOrNotListener onPraiseOrNotListener;
private OnDeleteListener onDeleteListener;
public  OnReplayListener onReplayListener;

    public MyOutCommentAdapter(Activity context, List<OutCommentModel.Comment> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder(mInflater.inflate(R.layout.item_myoutcomment,null));
    }

    /**
     * Replaces every brace-wrapped hex code in str with the single character of that code, so
     * "a{41}b" becomes "aAb".
     */
    public static String getEmoji(Context context, String str) {
        try {
            // Non-greedy, so "{41}{42}" gives two separate matches instead of one spanning both.
            String reg = "\\{(.*?)\\}";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(str);
            // The matcher keeps scanning the original string, and reassigning str only changes
            // what is returned.
            while (m.find()) {
                String tempText = m.group().toString();
                // Strips the surrounding braces, leaving only the hex digits.
                String pressText = tempText.substring(1, tempText.length() - 1);
                try {
                    // Text that is not valid hex throws here, is printed, and leaves that token
                    // unchanged in the result.
                    String emoji = String.valueOf((char) Integer.parseInt(pressText, 16));
                    // String.replace swaps every occurrence of the token, so a repeated code is
                    // converted on its first match.
                    str = str.replace(tempText, emoji);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onBindViewHolder_(final ViewHolder holder, final int position) {
        List<OutCommentModel.Comment> comments = data;
        // The logged-in user decides whether the delete button is shown.
        User user = MyApplication.instance.user;
        com.umeng.socialize.utils.Log.e("-----posssssssssss",""+position);
        if(comments!=null&&comments.size()>0){
            final OutCommentModel.Comment comment = comments.get(position);
                // An empty avatar URL is still set, so a recycled row drops the previous
                // commenter's picture.
                if(!TextUtils.isEmpty(comment.getAvater_url()))
                holder.headImg.setImageURI(comment.getAvater_url());
                else
                    holder.headImg.setImageURI("");
            // Runs only when a user with a non-empty id is present, and otherwise the delete
            // button keeps the visibility it already had.
            if(user!=null&&!TextUtils.isEmpty(user.getUser().getId())){
                if(comment.getUser_id().equals(user.getUser().getId())){
                    holder.outDel.setVisibility(View.VISIBLE);
                }else{
                    holder.outDel.setVisibility(View.GONE);
                }
            }

            // is_like 0 shows the praised icon and any other value the plain one, so a recycled
            // view never keeps an earlier icon.
            if(comment.getIs_like()==0){
                Drawable drawable = context.getResources().getDrawable(R.drawable.praised);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.upNum.setCompoundDrawables(null,null,drawable,null);
            }else{
                Drawable drawable = context.getResources().getDrawable(R.drawable.praise);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.upNum.setCompoundDrawables(null,null,drawable,null);
            }
            // The item image and title come from the comment's url and title fields and show
            // whatever the comment is attached to.
            Glide.with(context).load(comment.getUrl()).into(holder.outContentImg);
            holder.outContentTv.setText(comment.getTitle());
            // The comment's type selects the target screen: 5 course detail, 2 participation info
            // (which also gets the image URL), 9 the main screen with isComment set, 4 teacher
            // detail, 6 game detail, 7 work detail, 3 course creation. Any other type does
            // nothing.
            holder.outContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Integer.valueOf(comment.getType())!=null){
                        if(comment.getType()==5){
                            // Each target reads content_id under its own key, such as courseId
                            // here and courseid for type 3, so the keys must match exactly what
                            // each screen reads.
                            Intent intent = new Intent(context, CourseDetailActiviy.class);
                            intent.putExtra("courseId",comment.getContent_id());
                            context.startActivity(intent);
                        }else if(comment.getType()==2){
                            Intent intent = new Intent(context, ParticpiateInfoActivity.class);
                            intent.putExtra("activityId",comment.getContent_id());
                            intent.putExtra("imageUrl",comment.getUrl());
                            context.startActivity(intent);
                        }else if(comment.getType()==9) {
                            Intent mIntent = new Intent(context, MainActivity.class);
                            mIntent.putExtra("isComment",true);
                            context.startActivity(mIntent);
                        }else if(comment.getType()==4){
                            Intent intent = new Intent(context, StarPersonDetailActiviy.class);
                            intent.putExtra("teacherId",comment.getContent_id());
                            context.startActivity(intent);
                        }else if(comment.getType()==6){
                            Intent mIntent = new Intent(context, GamingDetailActiviy.class);
                            mIntent.putExtra("gameid",comment.getContent_id());
                            context.startActivity(mIntent);
                        }else if(comment.getType()==7){
                            Intent mIntent = new Intent(context, WorksDetailActivity.class);
                            mIntent.putExtra("workId",comment.getContent_id());
                            context.startActivity(mIntent);
                        }else if(comment.getType()==3){
                            Intent mIntent = new Intent(context, CreateCourseActivity.class);
                            mIntent.putExtra("courseid",comment.getContent_id());
                            context.startActivity(mIntent);
                        }
                    }
                }
            });
         // is_at 0 shows the commented item with the plain text, and 1 shows the reply block with
         // an @-prefixed text. Any other value leaves both layouts as they were.
         if(comment.getIs_at()==0){
             holder.outContentLayout.setVisibility(View.VISIBLE);
             holder.outReplayLayout.setVisibility(View.GONE);
             holder.commentCon.setText(comment.getContent());
         }else if(comment.getIs_at()==1){
             holder.outContentLayout.setVisibility(View.GONE);
             holder.outReplayLayout.setVisibility(View.VISIBLE);
             // The text is built as "@" + name + " " + content, so the name always sits at the
             // start.
             String content = "@"+comment.getAtname()+" "+comment.getContent();
             SpannableString spannableString = new SpannableString(content);
             if(!TextUtils.isEmpty(comment.getAtname())) {
                 // The coloured span covers "@", the name and the following space: for the name
                 // "Li" the text is "@Li hi" and the span ends at 3 + 2 - 1 = 4, covering "@Li ".
                 spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5500")), 0, 3 + comment.getAtname().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 holder.commentCon.setText(spannableString);
             }else {
                 // With no at-name only the comment text is shown, without the highlight.
                 holder.commentCon.setText(comment.getContent());
             }
             // The reply block repeats the mentioned name with a colon and shows the comment's
             // title as the replied-to text.
             holder.outReplayName.setText(comment.getAtname()+" :");
             holder.outReplayContent.setText(comment.getTitle());

         }
            holder.name.setText(comment.getNAME());
            // The count is set only when non-empty, and the two trailing spaces separate it from
            // the icon drawn on its right.
            if(!TextUtils.isEmpty(comment.getLike_count()))
            holder.upNum.setText(comment.getLike_count()+"  ");
            holder.commentTime.setText(TimeUtils.getTimeDetail(comment.getTime()));
            holder.outDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position and comment captured at bind time, so the host can
                    // remove that entry.
                    onDeleteListener.onDelete(position,comment);
                }
            });
            holder.upNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is always "0", and the current is_like value is passed so the host
                    // can decide whether this tap likes or unlikes, and can update upNum directly.
                    onPraiseOrNotListener.onPorN("0",comment,holder.upNum,position,comment.getIs_like());
                }
            });
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The container is passed along with the comment, giving the host a view to
                    // anchor its reply input to.
                    onReplayListener.Replay(position,holder.mContainer,comment);
                }
            });
        }
    }
    /**
     * Caches the row's views. The lookups go through itemView, which the super constructor sets
     * from view.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView headImg;
        TextView name;
        TextView upNum;
        TextView commentCon;
        TextView commentTime;
        LinearLayout comment;
        ImageView outContentImg;
        TextView outContentTv;
        RelativeLayout outContentLayout;
        TextView outReplayName;
        TextView outReplayContent;
        RelativeLayout  outReplayLayout;
        TextView outDel;
        public  LinearLayout mContainer;
        public ViewHolder(View view) {
            super(view);
            headImg = (SimpleDraweeView) itemView.findViewById(R.id.head_Img);
            name = (TextView) itemView.findViewById(R.id.name);
            commentCon= (TextView) itemView.findViewById(R.id.comment_con);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            comment = (LinearLayout) itemView.findViewById(R.id.comment);
            outContentImg = (ImageView) itemView.findViewById(R.id.out_content_img);
            outContentTv = (TextView) itemView.findViewById(R.id.out_content_tv);
            outContentLayout = (RelativeLayout) itemView.findViewById(R.id.out_content_layout);
            outReplayName = (TextView) itemView.findViewById(R.id.out_replay_name);
            outReplayContent = (TextView) itemView.findViewById(R.id.out_replay_content);
            outReplayLayout = (RelativeLayout) itemView.findViewById(R.id.out_replay_layout);
            outDel = (TextView) itemView.findViewById(R.id.out_del);
            upNum= (TextView) itemView.findViewById(R.id.comment_up_num);
            mContainer= (LinearLayout) itemView.findViewById(R.id.container);
        }
    }
    /**
     * Sets the callback for the delete button shown on the user's own comments.
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Receives the bind-time position and the comment whose delete button was tapped.
     */
    public interface OnDeleteListener{
       void onDelete(int postion, OutCommentModel.Comment comment);
    }
    /**
     * Sets the callback for taps on the like count.
     */
    public void setOnPOrNListener(OnPraiseOrNotListener  onPOrNListener) {
        this.onPraiseOrNotListener = onPOrNListener;
    }
    public void setOnReplayListener(OnReplayListener onReplayListener) {
        this.onReplayListener = onReplayListener;
    }

    /**
     * Receives the bind-time position, the row's container and the comment that was tapped.
     */
    public interface OnReplayListener{
        void Replay(int postion, LinearLayout container, OutCommentModel.Comment comment);
    }
    /**
     * Receives the flag, the comment, the count view to update, the position and the comment's
     * is_like value at bind time.
     */
    public interface OnPraiseOrNotListener{
        void onPorN(String flag, OutCommentModel.Comment comment,TextView upNum,int position,int pOrn);
    }
}
