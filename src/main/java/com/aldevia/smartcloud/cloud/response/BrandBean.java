/*
 * Three strings, name, brandId and cid, held through a no-argument constructor and plain
 * accessors; nothing is checked or converted.
 */
package com.aldevia.smartcloud.cloud.response;

public class BrandBean {

    private String name;
    private String brandId;
    private String cid;

    public BrandBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
