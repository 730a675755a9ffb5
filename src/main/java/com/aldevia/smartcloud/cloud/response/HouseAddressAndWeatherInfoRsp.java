/*
 * Combines an address, as nation, province, city and district strings, with a list of
 * WeatherInfoBean entries, each giving a type, a value and display fields. The list is stored and
 * returned by reference, so a caller that edits the returned list alters this object's contents.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class HouseAddressAndWeatherInfoRsp {

    private String nation;
    private String province;
    private String city;
    private String district;
    private List<WeatherInfoBean> weatherInfo;

    public HouseAddressAndWeatherInfoRsp() {
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<WeatherInfoBean> getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(List<WeatherInfoBean> weatherInfo) {
        this.weatherInfo = weatherInfo;
    }
}
