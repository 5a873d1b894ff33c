/*
 * Holds one job choice as an id and a job_name, both text, stored and returned by the accessors as
 * given.
 */
package com.brasatia.entity;

/**
 * A job choice.
 */
public class JobList {
    private String id;
    private String job_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }
}
