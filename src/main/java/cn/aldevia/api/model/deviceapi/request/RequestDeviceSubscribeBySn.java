/*
 * Request body subscribing to a device by product id and sn.
 */
package cn.aldevia.api.model.deviceapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeviceSubscribeBySn {
    @SerializedName("product_id")
    public String productId;
    public String sn;
}
