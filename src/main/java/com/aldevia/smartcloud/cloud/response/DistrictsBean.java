package com.aldevia.smartcloud.cloud.response;

public class DistrictsBean {

    /**
     * No annotations, so the JSON keys must be "code" and "districtsName" exactly.
     */
    private String code;
    private String districtsName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistrictsName() {
        return districtsName;
    }

    public void setDistrictsName(String districtsName) {
        this.districtsName = districtsName;
    }

}
