/*
 * Describes a version entry: an int code, a display name, a URL, a description and an int force
 * flag, each with plain accessors and no checks.
 */
package com.brasatia.entity;

/**
 * The newest app version on the server (force 1 = the update cannot be put off).
 */
public class VersionModel {
    /**
     * Ordering should use the int versionCode; as strings, "1.10" sorts before "1.9".
     */
    private int versionCode;
    private String versionName;
    private String url;
    private String desc;
    /**
     * Any value other than 1, including the default 0, is not the forced case.
     */
    private int force;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
