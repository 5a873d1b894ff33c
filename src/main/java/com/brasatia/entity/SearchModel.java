/*
 * Groups search hits into three typed lists, one each for Teachers, Videos and Activies, each with
 * a plain accessor.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * Search results: teachers, videos, activities and contests.
 */
public class SearchModel {
    /**
     * Lists are stored and returned as the same reference, not copied, and are null until set, so
     * callers should guard against null before iterating.
     */
    private List<Teachers> teacher;
    private List<Videos> video;
    private List<Activies> activityOrGame;

    public List<Teachers> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<Teachers> teacher) {
        this.teacher = teacher;
    }

    public List<Videos> getVideo() {
        return video;
    }

    public void setVideo(List<Videos> video) {
        this.video = video;
    }

    public List<Activies> getActivityOrGame() {
        return activityOrGame;
    }

    public void setActivityOrGame(List<Activies> activityOrGame) {
        this.activityOrGame = activityOrGame;
    }
}
