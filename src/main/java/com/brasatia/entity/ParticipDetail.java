/*
 * Bundles one activity screen: an int status plus four lists, one each for the activity, its
 * participant count, its participants and its guests, with each element a nested holder. The
 * activity and its count arrive as lists rather than single objects, so a reader has to pick an
 * element out after checking that the list is neither null nor empty. All accessors store and
 * return values, lists included, by reference with no checks.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * An activity with its counts, participants and guests.
 */
public class ParticipDetail {
    /**
     * status is an int and defaults to 0 when unset; the class attaches no meaning to its values.
     */
    private int status;
    /**
     * activityDetail is a list even though it describes one activity. getActivityDetail().get(0)
     * throws NullPointerException when the list is null and IndexOutOfBoundsException when it is
     * empty, so both cases need checks before that call.
     */
    private List<ActivityDetailEntity> activityDetail;
    /**
     * The participant count is also wrapped in a list, and each element holds the number as a
     * String. Reading it takes two steps, for example get(0).getCount() giving "12", then
     * Integer.parseInt giving 12.
     */
    private List<ActivityParticipatorCountEntity> activityParticipatorCount;
    /**
     * Participants and guests use different holder types with different fields, so each list needs
     * its own display code.
     */
    private List<ActivityParticipatorListEntity> activityParticipatorList;
    private List<GuestListEntity> guestList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ActivityDetailEntity> getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(List<ActivityDetailEntity> activityDetail) {
        this.activityDetail = activityDetail;
    }

    public List<ActivityParticipatorCountEntity> getActivityParticipatorCount() {
        return activityParticipatorCount;
    }

    public void setActivityParticipatorCount(List<ActivityParticipatorCountEntity> activityParticipatorCount) {
        this.activityParticipatorCount = activityParticipatorCount;
    }

    public List<ActivityParticipatorListEntity> getActivityParticipatorList() {
        return activityParticipatorList;
    }

    public void setActivityParticipatorList(List<ActivityParticipatorListEntity> activityParticipatorList) {
        this.activityParticipatorList = activityParticipatorList;
    }

    public List<GuestListEntity> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<GuestListEntity> guestList) {
        this.guestList = guestList;
    }

    /**
     * The activity itself.
     */
    public static class ActivityDetailEntity {
        private String title;
        private String desc;
        private String address;
        private String organiser;
        private String remark;
        private String share_url;
        /**
         * show_type with show_pic_url, show_video_url and show_video_picurl repeats the group of
         * fields in GameDetailModel, so display code written for one can be mirrored for the
         * other. An unset show_type reads as 0.
         */
        private String show_pic_url;
        private String show_video_url;
        private String show_video_picurl;
        /**
         * activity_time is a long, so values beyond 2147483647 fit without overflow.
         */
        private long activity_time;
        private int show_type;
        /**
         * isCollect is an int rather than a boolean, so an unset value reads as 0.
         */
        private int isCollect;
        /**
         * price is a double, so rounding can show in sums or formatted output; for example, 0.1 *
         * 3 gives 0.30000000000000004.
         */
        private double price;
        /**
         * pic is a list of plain Strings here, whereas GameDetailModel keeps its pictures as
         * picModel objects. Picture code shared by both therefore has to call getPic_url() on the
         * GameDetailModel side only.
         */
        private List<String> pic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrganiser() {
            return organiser;
        }

        public void setOrganiser(String organiser) {
            this.organiser = organiser;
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

        public String getShow_pic_url() {
            return show_pic_url;
        }

        public void setShow_pic_url(String show_pic_url) {
            this.show_pic_url = show_pic_url;
        }

        public String getShow_video_url() {
            return show_video_url;
        }

        public void setShow_video_url(String show_video_url) {
            this.show_video_url = show_video_url;
        }

        public String getShow_video_picurl() {
            return show_video_picurl;
        }

        public void setShow_video_picurl(String show_video_picurl) {
            this.show_video_picurl = show_video_picurl;
        }

        public long getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(long activity_time) {
            this.activity_time = activity_time;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }
    }

    /**
     * The number of participants.
     */
    public static class ActivityParticipatorCountEntity {
        /**
         * count is text, so it reads as null rather than 0 when unset, and arithmetic on it needs
         * a parse first.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * A participant.
     */
    public static class ActivityParticipatorListEntity {
        /**
         * name and username are separate fields with nothing linking them, so either may be set
         * alone while the other stays null.
         */
        private String name;
        private String username;
        private String pic_save_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPic_save_url() {
            return pic_save_url;
        }

        public void setPic_save_url(String pic_save_url) {
            this.pic_save_url = pic_save_url;
        }
    }

    /**
     * A guest of the activity.
     */
    public static class GuestListEntity {
        private String name;
        private String title;
        /**
         * level is a String, like HomeListBean's level, so an unset value reads as null.
         */
        private String level;
        /**
         * Guests keep this URL in head_url while participants use pic_save_url, so code showing
         * both lists needs a different accessor for each.
         */
        private String head_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }
    }
}
