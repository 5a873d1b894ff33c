/*
 * Carries the home page as five lists: banners of BannerListBean and four lists that all share the
 * HomeListBean shape. Each list starts null, and its accessors pass the same reference through. A
 * screen that reads several lists must therefore null-check each one separately, since one being
 * set says nothing about the others.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The home page: banners and the course and teacher lists.
 */
public class HomePageDatas {
    private List<BannerListBean> bannerList;
    /**
     * videoList, cljss, kdcys and teacherList share one element type, so a single piece of display
     * code written against HomeListBean can show any of them. Only the field a list was read from
     * tells which section it belongs to.
     */
    private List<HomeListBean> videoList;
    private List<HomeListBean> cljss;
    private List<HomeListBean> kdcys;
    private List<HomeListBean> teacherList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HomeListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<HomeListBean> videoList) {
        this.videoList = videoList;
    }

    public List<HomeListBean> getCljss() {
        return cljss;
    }

    public void setCljss(List<HomeListBean> cljss) {
        this.cljss = cljss;
    }

    public List<HomeListBean> getKdcys() {
        return kdcys;
    }

    public void setKdcys(List<HomeListBean> kdcys) {
        this.kdcys = kdcys;
    }

    public List<HomeListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<HomeListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * A course or teacher on the home page.
     */
    public static class HomeListBean {
        private String id;
        private String title;
        private String remark;
        private String pic_url;
        /**
         * level is text, like every field of HomeListBean, so an unset level reads as null rather
         * than 0.
         */
        private String level;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

    /**
     * A banner (jump_type 0 = course, 1 = teacher, 2 = activity).
     */
    public static class BannerListBean {
        /**
         * jump_type is an int, so a banner whose value was never set reads as 0, the same as the
         * first value in the comment above. A value outside the three listed, such as 3, matches
         * none of them.
         */
        private int jump_type;
        private String jump_id;
        private String pic_save_url;

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_id() {
            return jump_id;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }

        public String getPic_save_url() {
            return pic_save_url;
        }

        public void setPic_save_url(String pic_save_url) {
            this.pic_save_url = pic_save_url;
        }
    }
}
