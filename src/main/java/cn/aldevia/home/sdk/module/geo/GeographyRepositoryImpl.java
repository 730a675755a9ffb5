/*
 * Forwards each geography request to whichever protocol adapter the SDK manager reports as current
 * at call time. When no adapter is available, the call fails through the callback with code 400301
 * and a message asking to check the SDK configuration; if the callback is also null, the request
 * is dropped without any report. The three methods share only the manager reference and keep no
 * state of their own.
 */
package cn.aldevia.home.sdk.module.geo;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyDetailListParam;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyListParam;
import cn.aldevia.home.sdk.restful.api.GeographyApi;

import java.util.List;

public class GeographyRepositoryImpl implements GeographyRepository {

    /**
     * Set once at construction and asked for the current adapter on every call, so a change of
     * adapter takes effect from the next request.
     */
    private XGHomeSDKManager adapterManager;

    public GeographyRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    @Override
    public void getGeographyList(GeopraphyListParam param, XGCallBack<GeographyApi.GeographyResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if(adapter != null) {
            adapter.getGeographyList(param, callBack);
        } else {
            if(null != callBack) {
                String errorMsg = "未找到协议适配器，请检查sdk配置";
                // All three methods use this same code and message.
                callBack.onFailed(400301, errorMsg);
            }
        }
    }

    @Override
    public void getGeographyDetailList(GeopraphyDetailListParam param, XGCallBack<List<GeographyApi.GeographyDetail>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if(adapter != null) {
            adapter.getGeographyDetailList(param, callBack);
        } else {
            if(null != callBack) {
                String errorMsg = "未找到协议适配器，请检查sdk配置";
                callBack.onFailed(400301, errorMsg);
            }
        }
    }

    @Override
    public void getAllCities(XGCallBack<GeographyApi.AllCitiesResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if(adapter != null) {
            adapter.getAllCities(callBack);
        } else {
            if(null != callBack) {
                String errorMsg = "未找到协议适配器，请检查sdk配置";
                callBack.onFailed(400301, errorMsg);
            }
        }
    }
}
