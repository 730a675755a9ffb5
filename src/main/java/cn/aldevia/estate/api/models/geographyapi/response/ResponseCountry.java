/*
 * Response listing countries in list with a count, tagged by the ResponseGeography marker.
 */
package cn.aldevia.estate.api.models.geographyapi.response;

import cn.aldevia.estate.api.models.geographyapi.GeographyCountry;

import java.util.List;

public class ResponseCountry implements ResponseGeography{
    public int count;

    public List<GeographyCountry> list;
}
