/*
 * Province, city and district of a house as three plain strings; HousesBean holds one of these,
 * and unlike HouseAddressAndWeatherInfoRsp it has no nation field or weather data.
 */
package com.aldevia.smartcloud.cloud.response;

public class HouseAddressBean {

    private String province;
    private String city;
    private String district;

    public HouseAddressBean() {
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
}
