/*
 * Lookup request for a single device by product id and mac.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceGetDeviceInfo {
    @SerializedName("product_id")
    public String productId;
    public String mac;

    /**
     * This is the only constructor, so both values must be supplied when the request is built,
     * though either may still be null.
     */
    public RequestDeviceGetDeviceInfo(String productId, String mac) {
        this.productId = productId;
        this.mac = mac;
    }
}
