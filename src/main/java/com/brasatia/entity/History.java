/*
 * Holds watch history in three lists, weeks, months and monthBefores. Their element types
 * MonthsEntity and MonthBeforesEntity extend WeeksEntity without adding anything, so every row has
 * the same fields. All three lists start null, and the accessors pass the same references through.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * Watch history by week, month and earlier.
 */
public class History {
    private List<WeeksEntity> weeks;
    private List<MonthsEntity> months;
    private List<MonthBeforesEntity> monthBefores;

    public List<WeeksEntity> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<WeeksEntity> weeks) {
        this.weeks = weeks;
    }

    public List<MonthsEntity> getMonths() {
        return months;
    }

    public void setMonths(List<MonthsEntity> months) {
        this.months = months;
    }

    public List<MonthBeforesEntity> getMonthBefores() {
        return monthBefores;
    }

    public void setMonthBefores(List<MonthBeforesEntity> monthBefores) {
        this.monthBefores = monthBefores;
    }

    /**
     * A watched video (the month and earlier sections hold the same rows); check is kept on the
     * client.
     */
    public static class WeeksEntity {
        private String id;
        private String course_id;
        private String video_id;
        private String continue_time;
        /**
         * time_long is a double, so a fractional value such as 90.5 fits. continue_time is text
         * and needs parsing before any arithmetic.
         */
        private double time_long;
        private String video_title;
        /**
         * check starts false in each new object and, being private, changes only through setCheck.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getContinue_time() {
            return continue_time;
        }

        public void setContinue_time(String continue_time) {
            this.continue_time = continue_time;
        }

        public double getTime_long() {
            return time_long;
        }

        public void setTime_long(double time_long) {
            this.time_long = time_long;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * An empty subclass: it shares all fields and accessors with WeeksEntity and can be passed
     * wherever a WeeksEntity is expected. A List<MonthsEntity> is not a List<WeeksEntity>, though,
     * so code handling all three lists together needs a List<? extends WeeksEntity> parameter.
     */
    public static class MonthsEntity extends WeeksEntity {
    }

    /**
     * Like MonthsEntity this adds no members; being a separate type, it lets instanceof tell the
     * sections apart once their rows are mixed in one list.
     */
    public static class MonthBeforesEntity extends WeeksEntity {
    }
}
