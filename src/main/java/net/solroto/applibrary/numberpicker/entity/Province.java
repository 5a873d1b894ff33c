/*
 * Plain data for one province: its name, its code and the City entries under it, each with a
 * getter and setter.
 */
package net.solroto.applibrary.numberpicker.entity;

import java.util.List;

/**
 * 说明：省份（allcity.json 第一级）
 */
public class Province {
    private String name;
    private String code;
    /**
     * Named citys, the same spelling its accessors use.
     */
    private List<City> citys;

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

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }
}
