/*
 * Wraps a single list of HouseInfoBean entries; the list is kept by reference and is null until
 * set.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class HouseInfoListRsp {

    private List<HouseInfoBean> houseList;

    public HouseInfoListRsp() {
    }

    public List<HouseInfoBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseInfoBean> houseList) {
        this.houseList = houseList;
    }
}
