/*
 * Splits hot contests into two FindConModel groups, ongoing and overdue, each wrapping a list of
 * FindHotConModel entries with an id, a name and two image URLs. Either group, or its list, is
 * null until set. The getters return the stored objects themselves rather than copies.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * Hot contests, running and past.
 */
public class FindHotModel {
    private FindConModel ongoing;
    /**
     * Separate from ongoing; nothing here stops one contest from appearing in both groups.
     */
    private FindConModel overdue;

    public FindConModel getOngoing() {
        return ongoing;
    }

    public void setOngoing(FindConModel ongoing) {
        this.ongoing = ongoing;
    }

    public FindConModel getOverdue() {
        return overdue;
    }

    public void setOverdue(FindConModel overdue) {
        this.overdue = overdue;
    }

    /**
     * A list of hot contests.
     */
    public static class FindConModel {
        private List<FindHotConModel> results;

        public List<FindHotConModel> getResults() {
            return results;
        }

        public void setResults(List<FindHotConModel> results) {
            this.results = results;
        }
    }

    /**
     * One hot contest.
     */
    public static class FindHotConModel {
        private String id;
        private String name;
        /**
         * pic_url and thumb_url are kept apart, and no fallback from one to the other exists here.
         */
        private String pic_url;
        private String thumb_url;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }
}
