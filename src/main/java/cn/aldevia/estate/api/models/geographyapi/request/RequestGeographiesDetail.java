/*
 * Request body carrying a list of strings under the single key params.
 */
package cn.aldevia.estate.api.models.geographyapi.request;

import java.util.List;

public class RequestGeographiesDetail {
    public List<String> params;

    public RequestGeographiesDetail(List<String> params) {
        this.params = params;
    }
}
