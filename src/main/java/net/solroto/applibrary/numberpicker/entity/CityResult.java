/*
 * Holds the province, city and region chosen together, each as a name and a code in plain strings.
 * Nothing checks that they belong to one another, and the setters take any string, null included.
 */
package net.solroto.applibrary.numberpicker.entity;

/**
 * 说明：省市区选择结果
 */
public class CityResult {
    private String proviceName;
    private String proviceCode;
    private String cityName;
    private String cityCode;
    private String regionName;
    private String regionCode;

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setProviceCode(String proviceCode) {
        this.proviceCode = proviceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
