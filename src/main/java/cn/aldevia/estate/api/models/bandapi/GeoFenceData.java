/*
 * Carries both a point list and a centre lat/lng with an integer radius; every field is a nullable
 * box.
 */
package cn.aldevia.estate.api.models.bandapi;

import java.util.List;

public class GeoFenceData {
    public List<GeoFencePoint> point;
    public Double lat;
    public Double lng;
    public Integer radius;


}
