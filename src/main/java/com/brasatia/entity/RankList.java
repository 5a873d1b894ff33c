/*
 * Carries one ranking entry as five strings with plain accessors and no checks or derived values;
 * any field left unset reads null.
 */
package com.brasatia.entity;

/**
 * A course in a ranking.
 */
public class RankList {
    /**
     * The course id is text, so ids must be compared with equals, not ==.
     */
    private String courseId;
    private String title;
    private String teacherName;
    /**
     * The teacher level is kept as text, so any ordering or comparison by level must parse it
     * first.
     */
    private String teacherLevel;
    private String courseRemark;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }
}
