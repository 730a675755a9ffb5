/*
 * Singleton that sets up a Retrofit instance and, during construction, builds one
 * CombineHomeApiImpl from five of its service interfaces. Callers get that combined object through
 * getHomeActionApi. IDeviceApi, ISHHomeLinkApi and TuyaApi each have their own getter.
 */
package cn.aldevia.estate.api.modules.home;

import cn.aldevia.api.apis.IDeviceApi;
import cn.aldevia.api.apis.IHomeApi;
import cn.aldevia.api.base.AbsApiManager;
import cn.aldevia.estate.api.bridge.home.CombineHomeApiImpl;
import cn.aldevia.estate.api.component.RetrofitHelper;
import cn.aldevia.estate.api.interfaces.home.ICombineHomeApi;
import cn.aldevia.estate.api.interfaces.home.ISHHomeApi;
import cn.aldevia.estate.api.interfaces.home.ISHHomeLinkApi;
import cn.aldevia.estate.api.interfaces.home.ISHProductApi;
import cn.aldevia.estate.api.interfaces.home.ISHSceneApi;
import cn.aldevia.estate.api.interfaces.home.TuyaApi;

public class HomeApiManager extends AbsApiManager {

    /**
     * Built once in the constructor and returned as is by getHomeActionApi, so every caller shares
     * this one object.
     */
    private CombineHomeApiImpl combineHomeApi;

    private HomeApiManager() {
        super();
        initRetrofit(RetrofitHelper.buildRetrofit());
        // These lookups come after initRetrofit, so they resolve against the Retrofit instance
        // installed just above.
        ISHHomeApi homeApi = getApiInterface(ISHHomeApi.class);
        IHomeApi sdkHomeApi = getApiInterface(IHomeApi.class);
        ISHProductApi productApi = getApiInterface(ISHProductApi.class);
        ISHHomeLinkApi homeLinkApi = getApiInterface(ISHHomeLinkApi.class);
        ISHSceneApi sceneApi = getApiInterface(ISHSceneApi.class);
        // Arguments are positional: the generic IHomeApi goes first, followed by the ISH home,
        // product, home link and scene interfaces.
        combineHomeApi = new CombineHomeApiImpl(sdkHomeApi, homeApi, productApi, homeLinkApi, sceneApi);
    }

    public static HomeApiManager getInstance() {
        return Holder.sInstance;
    }

    @Override
    protected Class[] getApiInterfacesClazz() {
        return new Class[]{
                IDeviceApi.class,
                ISHHomeApi.class,
                IHomeApi.class,
                ISHProductApi.class,
                ISHHomeLinkApi.class,
                ISHSceneApi.class,
                TuyaApi.class
        };
    }

    public ISHHomeLinkApi getHomeLinkApi() {
        return getApiInterface(ISHHomeLinkApi.class);
    }

    public IDeviceApi getHomeDeviceApi() {
        return getApiInterface(IDeviceApi.class);
    }

    public ICombineHomeApi getHomeActionApi() {
        return combineHomeApi;
    }

    public TuyaApi getTuyaApi() {
        return getApiInterface(TuyaApi.class);
    }

    private static class Holder {
        private static final HomeApiManager sInstance = new HomeApiManager();
    }

}
