/*
 * Groups a course's counts, its list of videos and one VideoMessageEntity that describes the
 * current video. The list entries give only id and title, while the message entity carries the
 * URLs, the price, the free and buy state and the play time. The class links none of these:
 * videoCount is not derived from videoList, and videoMessage need not match any list entry.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A course with its videos and the video being shown.
 */
public class DetailCourse {
    /**
     * commentCount and playrecordCount are text; nothing here parses them.
     */
    private String commentCount;
    private String playrecordCount;
    /**
     * Stored separately from videoList, so it can differ from videoList.size(); a missing value
     * reads 0.
     */
    private int videoCount;
    private List<VideoListEntity> videoList;
    private VideoMessageEntity videoMessage;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPlayrecordCount() {
        return playrecordCount;
    }

    public void setPlayrecordCount(String playrecordCount) {
        this.playrecordCount = playrecordCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this course; it is null
     * until setVideoList is called.
     */
    public List<VideoListEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListEntity> videoList) {
        this.videoList = videoList;
    }

    /**
     * Null until setVideoMessage is called, so reading its fields before then needs a null check.
     */
    public VideoMessageEntity getVideoMessage() {
        return videoMessage;
    }

    public void setVideoMessage(VideoMessageEntity videoMessage) {
        this.videoMessage = videoMessage;
    }

    /**
     * One video of a course.
     */
    public static class VideoListEntity {
        /**
         * Each list entry keeps just an id and a title.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The video being shown, with its price and buy state.
     */
    public static class VideoMessageEntity {
        private String id;
        private String title;
        private String remark;
        /**
         * share_url, video_save_url and video_pic_url are stored as given; no format is checked.
         */
        private String share_url;
        private String video_save_url;
        private String video_pic_url;
        /**
         * free, isBuy and collectStatus are ints rather than booleans, each 0 when unset; this
         * class gives their values no meaning.
         */
        private int free;
        private int isBuy;
        private int collectStatus;
        /**
         * An int stored apart from play_time; nothing here compares the two or fixes their unit.
         */
        private int freeTime;
        /**
         * A double, stored as given with no rounding.
         */
        private double per_cost;
        /**
         * A primitive long that reads 0 when unset.
         */
        private long play_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getVideo_save_url() {
            return video_save_url;
        }

        public void setVideo_save_url(String video_save_url) {
            this.video_save_url = video_save_url;
        }

        public String getVideo_pic_url() {
            return video_pic_url;
        }

        public void setVideo_pic_url(String video_pic_url) {
            this.video_pic_url = video_pic_url;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public double getPer_cost() {
            return per_cost;
        }

        public void setPer_cost(double per_cost) {
            this.per_cost = per_cost;
        }

        public long getPlay_time() {
            return play_time;
        }

        public void setPlay_time(long play_time) {
            this.play_time = play_time;
        }
    }
}
