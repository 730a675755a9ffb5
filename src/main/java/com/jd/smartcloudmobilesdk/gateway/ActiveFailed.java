/*
 * A plain bean of four strings: the feed id, the error code, the error message and the product
 * name. The no-argument constructor leaves every field null, and each setter overwrites just its
 * own field, so the fields are filled one at a time by whoever builds the object. The error code
 * is kept as text, not as a number.
 */
package com.jd.smartcloudmobilesdk.gateway;

public class ActiveFailed {

    private String feed_id;
    private String error_code;
    private String error_msg;
    private String product_name;

    public ActiveFailed() {
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
