/*
 * Request body asking for a user's houses at a coordinate list. It does not extend RequestQuery,
 * and type stays null unless it is set.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import java.util.List;

public class RequestHouseGetUserHousesByCoordinate {
    public List<Double> coordinate;
    public Integer type;

    public RequestHouseGetUserHousesByCoordinate(List<Double> coordinate) {
        this.coordinate = coordinate;
    }

}
