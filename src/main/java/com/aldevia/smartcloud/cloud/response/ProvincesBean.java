/*
 * One province by name with its list of CitiesBean; ProvincesRsp lists these, giving a
 * province-to-city tree that is kept by reference, not copied.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class ProvincesBean {

    private String provinceName;
    private List<CitiesBean> cities;

    public ProvincesBean() {
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }
}
