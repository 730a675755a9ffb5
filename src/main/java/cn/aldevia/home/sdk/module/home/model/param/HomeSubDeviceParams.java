/*
 * Pairs a home id with a gateway id for a home sub-device request.
 */
package cn.aldevia.home.sdk.module.home.model.param;

public class HomeSubDeviceParams {
    public String homeId;
    public String gatewayId;
}
