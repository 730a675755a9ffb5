/*
 * A serializable error record with a code, a descriptive text, a feed id and a product name, all
 * held as strings. It can be filled field by field through the setters, or created with just the
 * code and text.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

public class GatewayBindError implements Serializable {

    private String error_code;
    private String error_info;
    private String feed_id;
    private String product_name;

    public GatewayBindError() {
    }

    /**
     * Sets only the code and the text; feed_id and product_name stay null until their setters run.
     */
    public GatewayBindError(String error_code, String error_info) {
        this.error_code = error_code;
        this.error_info = error_info;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
