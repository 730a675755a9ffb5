/*
 * Empty marker interface that ResponseCountry, ResponseProvince and ResponseCity implement.
 */
package cn.aldevia.estate.api.models.geographyapi.response;

public interface ResponseGeography {

}
