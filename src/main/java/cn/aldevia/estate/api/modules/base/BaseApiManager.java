/*
 * Singleton that builds one Retrofit instance from RetrofitHelper and hands out the IOtherApi and
 * IPluginApi service interfaces registered with its AbsApiManager base.
 */
package cn.aldevia.estate.api.modules.base;

import cn.aldevia.api.apis.IOtherApi;
import cn.aldevia.api.apis.IPluginApi;
import cn.aldevia.api.base.AbsApiManager;
import cn.aldevia.estate.api.component.RetrofitHelper;

public class BaseApiManager extends AbsApiManager {

    /**
     * Private, so the only instance is the one Holder creates; initRetrofit runs during
     * construction, before any getter can be reached.
     */
    private BaseApiManager() {
        super();
        initRetrofit(RetrofitHelper.buildRetrofit());
    }

    public static BaseApiManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    protected Class[] getApiInterfacesClazz() {
        return new Class[] {
                IOtherApi.class,
                IPluginApi.class,
        };
    }

    public IOtherApi getOtherApi() {
        return getApiInterface(IOtherApi.class);
    }
    public IPluginApi getPluginApi() {
        return getApiInterface(IPluginApi.class);
    }

    private static final class Holder {
        private static final BaseApiManager INSTANCE = new BaseApiManager();
    }
}
