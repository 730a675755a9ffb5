/*
 * Request body with a location's coordinates and place names; the primitive coordinates are always
 * sent, as 0.0 when unset.
 */
package cn.aldevia.api.model.deviceapi.request;

public class RequestDeviceSetGeography {
    public double lon;
    public double lat;
    public String country;
    public String province;
    public String city;
    public String district;
}
