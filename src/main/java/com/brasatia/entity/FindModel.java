/*
 * Holds one entry of the find page: a name, a picture URL, a target URL and the int findImg, all
 * stored unchanged by plain accessors.
 */
package com.brasatia.entity;

/**
 * An entry of the find page; findImg is a local placeholder drawable.
 */
public class FindModel {
    private String name;
    private String pic_url;
    private String url;
    /**
     * A primitive int, so it reads 0 until setFindImg is called.
     */
    private int findImg;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFindImg() {
        return findImg;
    }

    public void setFindImg(int findImg) {
        this.findImg = findImg;
    }
}
