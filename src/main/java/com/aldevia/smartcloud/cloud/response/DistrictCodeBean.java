/*
 * Mutable holder tying one district code to province, city and district names; the four strings
 * are independent, and none is validated or derived from the code.
 */
package com.aldevia.smartcloud.cloud.response;

public class DistrictCodeBean {

    /**
     * Kept as a String, so the code is stored exactly as given, with no numeric parsing.
     */
    private String code;
    private String provinceName;
    private String cityName;
    private String districtName;

    public DistrictCodeBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
