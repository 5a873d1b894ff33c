/*
 * Plain data for one city: its name, its code and the Region entries listed under it, with a
 * getter and setter for each field.
 */
package net.solroto.applibrary.numberpicker.entity;

import java.util.List;

/**
 * 说明：城市（allcity.json 第二级）
 */
public class City {
    private String name;
    private String code;
    private List<Region> regions;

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

    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }
}
