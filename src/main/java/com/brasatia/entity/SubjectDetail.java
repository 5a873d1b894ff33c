/*
 * Holds one course as four strings (id, title, description and picture) with plain accessors and
 * no checks.
 */
package com.brasatia.entity;

/**
 * A course of a topic.
 */
public class SubjectDetail {
    /**
     * The course id is text, so ids compare with equals, not ==.
     */
    private String courseId;
    private String courseTitle;
    private String courseDescri;
    /**
     * Kept as a string; nothing here loads or checks it.
     */
    private String coursePic;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseDescri() {
        return courseDescri;
    }

    public void setCourseDescri(String courseDescri) {
        this.courseDescri = courseDescri;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }
}
