/*
 * Mutable holder that pairs a name string with a code string, each read and written only through
 * its own getter and setter.
 */
package net.solroto.applibrary.numberpicker.entity;

/**
 * 说明：区县（allcity.json 第三级）
 */
public class Region {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
