/*
 * Asynchronous geography lookups: each method returns nothing and delivers its result or failure
 * through the XGCallBack, either a keyword search response, a detail list for several keywords, or
 * every city.
 */
package cn.aldevia.home.sdk.module.geo;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyDetailListParam;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyListParam;
import cn.aldevia.home.sdk.restful.api.GeographyApi;

import java.util.List;

public interface GeographyRepository {
    void getGeographyList(GeopraphyListParam param, XGCallBack<GeographyApi.GeographyResponse> callBack);
    void getGeographyDetailList(GeopraphyDetailListParam param, XGCallBack<List<GeographyApi.GeographyDetail>> callBack);
    void getAllCities(XGCallBack<GeographyApi.AllCitiesResponse> callBack);
}
