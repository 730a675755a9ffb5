/*
 * One vertex, longitude then latitude, both of them nullable.
 */
package cn.aldevia.estate.api.models.bandapi;

public class GeoFencePoint {
    public Double lng;
    public Double lat;
}
