package com.brasatia.entity;

/**
 * The user's points and whether today's sign-in is done.
 */
public class Intergra {
    private String coun;
    private int isGet;

    public String getCoun() {
        return coun;
    }

    public void setCoun(String coun) {
        this.coun = coun;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }
}
