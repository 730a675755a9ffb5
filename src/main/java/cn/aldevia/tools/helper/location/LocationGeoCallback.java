/*
 * Callback reporting whether a location lookup succeeded, with its longitude and latitude.
 */
package cn.aldevia.tools.helper.location;

public interface LocationGeoCallback {

    void onLocationCallback(boolean success, double longitude, double latitude);

}
