/*
 * Request body whose only JSON key, param, is set by the constructor.
 */
package cn.aldevia.estate.api.models.geographyapi.request;

public class RequestGeographyGetGeographies {
    public String param;

    public RequestGeographyGetGeographies(String param) {
        this.param = param;
    }
}
