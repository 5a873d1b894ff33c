/*
 * Shows mixed search results as one flat list in which SearchTitle headers are interleaved with
 * Teachers, Videos and Activies items, each with its own layout and holder. getItemViewType maps
 * each element's class to a type constant, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills the holder and sets a click that starts the matching detail activity with
 * ids as extras. setAdapterData also keeps three per-type lists, and their sizes decide whether an
 * item shows a divider line or a closing square.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.GameOverActiviy;
import com.brasatia.activity.GamingDetailActiviy;
import com.brasatia.activity.ParticpiateInfoActivity;
import com.brasatia.activity.StarPersonDetailActiviy;
import com.brasatia.entity.Activies;
import com.brasatia.entity.SearchTitle;
import com.brasatia.entity.Teachers;
import com.brasatia.entity.Videos;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.Log;

import java.util.Collections;
import java.util.List;

public class SearchConAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, to create Picasso requests and to start the detail activities from
     * clicks.
     */
    private Context mContext;
    /**
     * 展示的数据
     */
    private List mData;
    /**
     * These lists are read only for their null state and sizes while binding. They are replaced
     * only when setAdapterData receives non-empty title data.
     */
    private List<Teachers> isTeacher;
    private List<Videos> isVideo;
    private List<Activies> isActivity;

    /**
     * getItemViewType returns one of these four constants. An element of none of the four classes
     * also gets ISTITLE, because the type starts at 0.
     */
    private final int ISTITLE = 0;
    private final int ISTEACHER = 1;
    private final int ISVIDEO = 2;
    private final int ISACTIVITY = 3;


    /**
     * The list starts empty, so getItemCount is 0 until data is set.
     */
    public SearchConAdapter(Context context) {
        mContext = context;
        mData = Collections.emptyList();
    }

    /**
     * 设置数据
     */
    public void setAdapterData(List titleData, List<Teachers> isTeachers, List<Videos> isVideos, List<Activies> isActivities) {
        // Null or empty title data empties the current list in place and leaves the old per-type
        // lists as they were. Otherwise the caller's list is stored by reference, not copied.
        if (titleData == null || titleData.isEmpty()) {
            mData.clear();
        } else {
            mData = titleData;
            isTeacher = isTeachers;
            isVideo = isVideos;
            isActivity = isActivities;

        }
        // Both branches ask for a full redraw, since any row may have changed type or content.
        notifyDataSetChanged();
    }

    /**
     * This empties the stored list in place. Because that is the list object last passed to
     * setAdapterData, the caller's list is emptied too.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The type depends only on the class of the element at the position; for example, a Videos
     * element gives ISVIDEO (2).
     */
    @Override
    public int getItemViewType(int position) {

        int type = 0;
        Object o = mData.get(position);

        if (o instanceof SearchTitle) {
            type = ISTITLE;
        } else if (o instanceof Teachers) {
            type = ISTEACHER;
        } else if (o instanceof Videos) {
            type = ISVIDEO;
        } else if (o instanceof Activies) {
            type = ISACTIVITY;
        }
        return type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null only for a type outside the four constants, which getItemViewType does not
        // produce.
        RecyclerView.ViewHolder vh = null;
        if (viewType == ISTITLE) {
            // Each layout is inflated with no parent, so its root layout params are not resolved
            // against the RecyclerView.
            View titleView = View.inflate(mContext, R.layout.search_title, null);
            vh = new TitleViewHolder(titleView);

        } else if (viewType == ISTEACHER) {
            View teacherView = View.inflate(mContext, R.layout.search_teacher, null);
            vh = new TeacherViewholder(teacherView);
        } else if (viewType == ISVIDEO) {
            View videoView = View.inflate(mContext, R.layout.search_video, null);
            vh = new VideoViewholder(videoView);
        } else if (viewType == ISACTIVITY) {
            View activitiesView = View.inflate(mContext, R.layout.search_activities, null);
            vh = new ActivitiesViewholder(activitiesView);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same element, so each case's cast matches the
        // holder that onCreateViewHolder created for that type.
        Object data = mData.get(position);
        switch (getItemViewType(position)) {
            //search_title 赋值
            case ISTITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                if (data instanceof SearchTitle) {
                    final SearchTitle searchTitle = (SearchTitle) data;
                    titleViewHolder.title.setText(searchTitle.getName());
                    // The title's drawable resource id is passed as Picasso's placeholder, which
                    // the icon shows while the load is pending or if it fails.
                    Picasso.with(mContext).load("ncdjdcjjkjkdjjdj").placeholder(searchTitle.getImgId()).into(
                            titleViewHolder.titleImg);

                }
                break;
            //search_teacher 赋值
            case ISTEACHER:
                final TeacherViewholder teacherViewholder = (TeacherViewholder) holder;
                // With no teacher list, both the divider and the closing square are hidden on
                // every teacher row.
                if (isTeacher == null || isTeacher.size() == 0) {
                    teacherViewholder.searchLine.setVisibility(View.GONE);
                    teacherViewholder.searchSquare.setVisibility(View.GONE);
                } else {
                    // This targets the last teacher when the list starts with one title followed
                    // by the teachers. With 3 teachers at positions 1 to 3, position 3 equals the
                    // size, so that row shows the square instead of the line.
                    if (position == isTeacher.size()) {
                        teacherViewholder.searchLine.setVisibility(View.GONE);
                        teacherViewholder.searchSquare.setVisibility(View.VISIBLE);
                    } else {
                        teacherViewholder.searchLine.setVisibility(View.VISIBLE);
                        teacherViewholder.searchSquare.setVisibility(View.GONE);
                    }

                }

                // Content and the click listener are set on every bind, so a recycled holder
                // always opens the teacher it currently shows.
                if (data instanceof Teachers) {
                    final Teachers teacher = (Teachers) data;

                    teacherViewholder.txImg.setImageURI(teacher.getAvater_url());
                    teacherViewholder.tvName.setText(teacher.getName());
                    // The description is set to an empty string each time, which overwrites any
                    // text from a previous bind.
                    teacherViewholder.tvTeacherdes.setText("");

                    teacherViewholder.funNum.setText("粉丝：" + teacher.getFuns_count());
                    // The teacher's user id is passed to the detail screen as the extra
                    // "teacherId".
                    teacherViewholder.teacherCon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, StarPersonDetailActiviy.class);
                            intent.putExtra("teacherId", teacher.getUser_id());
                            Log.e("-----teacheriiiiiiii----",teacher.getUser_id());
                            mContext.startActivity(intent);
                        }
                    });
                }

                break;
            //search_video 赋值
            case ISVIDEO:
                final VideoViewholder videoViewholder = (VideoViewholder) holder;
                // This mirrors the teacher case, but only video rows are checked against the video
                // list.
                if (isVideo == null || isVideo.size() == 0) {
                    videoViewholder.searchVideoLine.setVisibility(View.GONE);
                    videoViewholder.searchVideoSquare.setVisibility(View.GONE);
                } else {
                    // This assumes videos follow the teachers and a second title. With 3 teachers
                    // and 4 videos, the titles sit at 0 and 4, the teachers at 1 to 3 and the
                    // videos at 5 to 8, and 3 + 4 + 1 = 8 marks the last video.
                    if (position == isTeacher.size() + isVideo.size() + 1) {
                        videoViewholder.searchVideoLine.setVisibility(View.GONE);
                        videoViewholder.searchVideoSquare.setVisibility(View.VISIBLE);
                    } else {
                        videoViewholder.searchVideoLine.setVisibility(View.VISIBLE);
                        videoViewholder.searchVideoSquare.setVisibility(View.GONE);
                    }
                }
                if (data instanceof Videos) {
                    final Videos videos = (Videos) data;
                    Picasso.with(mContext).load(videos.getThumb_url()).into(videoViewholder.videoImg);
                    videoViewholder.videoName.setText(videos.getName());
                    // The description is cleared before the optional remark is applied, so a
                    // recycled row with an empty remark does not keep an older remark.
                    videoViewholder.videoDes.setText("");
                    if (!TextUtils.isEmpty(videos.getRemark())) {
                        videoViewholder.videoDes.setText(videos.getRemark());
                    }

                    // The click passes both the video id and its course id to the course detail
                    // screen.
                    videoViewholder.videoCon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, CourseDetailActiviy.class);
                            intent.putExtra("videoId", videos.getVideo_id());
                            intent.putExtra("courseId", videos.getCourse_id());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            //search_activities 赋值
            case ISACTIVITY:
                final ActivitiesViewholder activitiesViewholder = (ActivitiesViewholder) holder;
                // Activities have no closing square; whenever the list is non-empty, every
                // activity row shows the line, including the last one.
                if (isActivity == null || isActivity.size() == 0) {
                    activitiesViewholder.searchActivitiesLine.setVisibility(View.GONE);
                } else {
                    activitiesViewholder.searchActivitiesLine.setVisibility(View.VISIBLE);
                }

                if (data instanceof Activies) {
                    final Activies activities = (Activies) data;
                    Picasso.with(mContext).load(activities.getThumb_url()).into(activitiesViewholder.activitiesImg);
                    activitiesViewholder.activitiesName.setText(activities.getName());
                    // The description is always shown empty for activities.
                    activitiesViewholder.activitiesDes.setText("");
                    activitiesViewholder.activitiesCon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An activity id takes priority and opens the participation screen
                            // with that id and the thumbnail URL. Without one, the game id and
                            // status decide where to go.
                            if (!TextUtils.isEmpty(activities.getActivity_id())) {
                                Intent intent = new Intent(mContext, ParticpiateInfoActivity.class);
                                intent.putExtra("activityId", activities.getActivity_id());
                                intent.putExtra("imageUrl", activities.getThumb_url());
                                mContext.startActivity(intent);

                            } else if (!TextUtils.isEmpty(activities.getGame_id()) && Integer.valueOf(activities.getStatus()) != null) {
                                // Status 1 opens the game-over screen and status 0 opens the game
                                // detail screen; any other status starts nothing.
                                if (activities.getStatus() == 1) {
                                    //跳转游戏结束页面
                                    Intent mIntent = new Intent(mContext, GameOverActiviy.class);
                                    mIntent.putExtra("gameid", activities.getGame_id());
                                    mContext.startActivity(mIntent);

                                } else if (activities.getStatus() == 0) {
                                    //跳转游戏详情页面
                                    Intent mIntent = new Intent(mContext, GamingDetailActiviy.class);
                                    mIntent.putExtra("gameid", activities.getGame_id());
                                    mContext.startActivity(mIntent);
                                }
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * The count is the size of the flat list, headers included.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

     /* *
     * 小标题容器
     * */

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView titleImg;

        /**
         * Views are looked up once per holder, so later binds only set their content.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_title_content);
            titleImg = (ImageView) itemView.findViewById(R.id.search_title_left);

        }
    }

     /* *
     * teacher容器
     * */

    public class TeacherViewholder extends RecyclerView.ViewHolder {

        private SimpleDraweeView txImg;
        private TextView tvName;
        private TextView tvTeacherdes;
        private TextView funNum;
        /**
         * These two TextViews serve as markers under an item: a divider line between teachers and
         * a square after the last teacher.
         */
        private TextView searchLine;
        private TextView searchSquare;
        private RelativeLayout teacherCon;

        /**
         * findViewById runs once per holder here; binds only toggle visibility and set content.
         */
        public TeacherViewholder(View itemView) {
            super(itemView);
            txImg = (SimpleDraweeView) itemView.findViewById(R.id.head_Img);
            tvName = (TextView) itemView.findViewById(R.id.tezcher_name);
            tvTeacherdes = (TextView) itemView.findViewById(R.id.tezcher_des);
            funNum = (TextView) itemView.findViewById(R.id.fun_num);
            searchLine = (TextView) itemView.findViewById(R.id.search_teacher_line);
            searchSquare = (TextView) itemView.findViewById(R.id.search_teacher_square);
            teacherCon = (RelativeLayout) itemView.findViewById(R.id.search_teacher_container);
        }
    }


      /* *
     * video容器
     * */

    public class VideoViewholder extends RecyclerView.ViewHolder {

        private ImageView videoImg;
        private TextView videoName;
        private TextView videoDes;
        /**
         * These play the same line and square roles for video rows as in the teacher holder.
         */
        private TextView searchVideoLine;
        private TextView searchVideoSquare;
        private RelativeLayout videoCon;

        public VideoViewholder(View itemView) {
            super(itemView);
            videoImg = (ImageView) itemView.findViewById(R.id.search_video_img);
            videoName = (TextView) itemView.findViewById(R.id.search_video_name);
            videoDes = (TextView) itemView.findViewById(R.id.search_video_des);
            searchVideoLine = (TextView) itemView.findViewById(R.id.search_video_line);
            searchVideoSquare = (TextView) itemView.findViewById(R.id.search_video_square);
            videoCon = (RelativeLayout) itemView.findViewById(R.id.search_video_container);

        }
    }

     /* *
     * activities容器
     * */

    public class ActivitiesViewholder extends RecyclerView.ViewHolder {

        private ImageView activitiesImg;
        private TextView activitiesName;
        private TextView activitiesDes;
        /**
         * Activity rows have only a divider line and no closing square.
         */
        private TextView searchActivitiesLine;
        private RelativeLayout activitiesCon;

        public ActivitiesViewholder(View itemView) {
            super(itemView);
            activitiesImg = (ImageView) itemView.findViewById(R.id.search_activities_img);
            activitiesName = (TextView) itemView.findViewById(R.id.search_activities_name);
            activitiesDes = (TextView) itemView.findViewById(R.id.search_activities_des);
            searchActivitiesLine = (TextView) itemView.findViewById(R.id.search_activities_line);
            activitiesCon = (RelativeLayout) itemView.findViewById(R.id.search_activities_container);
        }
    }
}
