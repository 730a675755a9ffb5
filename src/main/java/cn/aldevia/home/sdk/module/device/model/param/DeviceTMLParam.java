/*
 * Carries the product id for a TML request, set by the constructor.
 */
package cn.aldevia.home.sdk.module.device.model.param;

public class DeviceTMLParam {
    public String productId;

    public DeviceTMLParam(String productId) {
        this.productId = productId;
    }
}
