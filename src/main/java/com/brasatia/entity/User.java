/*
 * Groups a token string, a teacher level string and two nested objects: the account and the agent
 * details, which in turn hold a list of CityEntity. The nested classes are static, so each can be
 * created and filled without a User instance. No method validates or copies, so every getter
 * returns the object last set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The logged-in user with the session token.
 */
public class User {
    /**
     * Reads null until set; code that needs a session should check for null before using it.
     */
    private String token;
    private String teacherLevel;
    private UserEntity user;
    private AgencyDetailEntity agencyDetail;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public AgencyDetailEntity getAgencyDetail() {
        return agencyDetail;
    }

    public void setAgencyDetail(AgencyDetailEntity agencyDetail) {
        this.agencyDetail = agencyDetail;
    }

    /**
     * The account.
     */
    public static class UserEntity {
        private String id;
        private String username;
        /**
         * Phone is a long, so leading zeros and a plus sign cannot be kept; for example, 0123 is
         * stored as 123.
         */
        private long phone;
        /**
         * user_type is an int code with values not defined here; it reads 0 until set.
         */
        private int user_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getPhone() {
            return phone;
        }

        public void setPhone(long phone) {
            this.phone = phone;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }

    /**
     * An agent's details.
     */
    public static class AgencyDetailEntity {
        /**
         * limit_age is text, not a number, so any age check must parse it first.
         */
        private String limit_age;
        /**
         * The city list is held by reference and is null until set.
         */
        private List<CityEntity> city;

        public String getLimit_age() {
            return limit_age;
        }

        public void setLimit_age(String limit_age) {
            this.limit_age = limit_age;
        }

        public List<CityEntity> getCity() {
            return city;
        }

        public void setCity(List<CityEntity> city) {
            this.city = city;
        }
    }

    /**
     * A city an agent serves.
     */
    public static class CityEntity {
        private String provincial;
        private String city;

        public String getProvincial() {
            return provincial;
        }

        public void setProvincial(String provincial) {
            this.provincial = provincial;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
