/*
 * Request body with one string under the key param, fixed at construction.
 */
package cn.aldevia.estate.api.models.geographyapi.request;

public class RequestGeographyGetGeographyDetail {
    public String param;

    public RequestGeographyGetGeographyDetail(String param) {
        this.param = param;
    }
}
