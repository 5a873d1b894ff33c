/*
 * Carries the three lists of filter choices for the activity list: types, districts and
 * activities. All three use the same ActivityType shape, and any list is null until set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The filter choices of the activity list: types, districts and activities.
 */
public class ActivitySelectModel {
    /**
     * Types, districts and activities share one element type, so a single piece of code can draw
     * any of the three lists.
     */
    private List<ActivityType> types;
    private List<ActivityType> districts;
    private List<ActivityType> activitys;

    public List<ActivityType> getTypes() {
        return types;
    }

    public void setTypes(List<ActivityType> types) {
        this.types = types;
    }

    public List<ActivityType> getDistricts() {
        return districts;
    }

    public void setDistricts(List<ActivityType> districts) {
        this.districts = districts;
    }

    public List<ActivityType> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActivityType> activitys) {
        this.activitys = activitys;
    }

    /**
     * One filter choice; select is kept on the client.
     */
    public static class ActivityType {
        private String id;
        private String name;
        private String organiser;
        /**
         * Starts as false on every new choice and changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrganiser() {
            return organiser;
        }

        public void setOrganiser(String organiser) {
            this.organiser = organiser;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
