/*
 * Top of the region tree: a list of ProvincesBean, null until set and returned as the same list
 * object.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class ProvincesRsp {

    private List<ProvincesBean> provinces;

    public ProvincesRsp() {
    }

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }
}
