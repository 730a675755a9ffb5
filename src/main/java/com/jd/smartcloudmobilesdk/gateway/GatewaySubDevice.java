/*
 * A serializable description of a sub-device product. It holds the image URL, product id, UUID and
 * name as strings, and the add type and protocol as ints. The no-argument constructor leaves the
 * strings null and the ints at 0. Each setter overwrites only its own field, and each getter
 * returns it unchanged.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

public class GatewaySubDevice implements Serializable {

    /**
     * A plain int, so it reads 0 when never set; protocol works the same way.
     */
    private int sub_add_type;
    private String img_url;
    private String product_id;
    private String product_uuid;
    private String product_name;
    private int protocol;

    public GatewaySubDevice() {
    }

    public int getSub_add_type() {
        return sub_add_type;
    }

    public void setSub_add_type(int sub_add_type) {
        this.sub_add_type = sub_add_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }
}
