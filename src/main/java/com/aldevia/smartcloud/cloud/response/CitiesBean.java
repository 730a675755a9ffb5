/*
 * One city name with a list of DistrictsBean entries; the list is stored by reference and is null
 * until set.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class CitiesBean {

    private String cityName;
    private List<DistrictsBean> districts;

    public CitiesBean() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }
}
