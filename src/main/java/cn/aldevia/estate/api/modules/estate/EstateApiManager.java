/*
 * Singleton holding one Retrofit instance from RetrofitHelper and serving six estate service
 * interfaces through typed getters. Each getter asks the AbsApiManager base for one of the classes
 * listed in getApiInterfacesClazz.
 */
package cn.aldevia.estate.api.modules.estate;

import cn.aldevia.api.base.AbsApiManager;
import cn.aldevia.estate.api.IEstateApi;
import cn.aldevia.estate.api.component.RetrofitHelper;
import cn.aldevia.estate.api.interfaces.estate.IGeographyApi;
import cn.aldevia.estate.api.interfaces.estate.IHouseApi;
import cn.aldevia.estate.api.interfaces.estate.IInfraredControlApi;
import cn.aldevia.estate.api.interfaces.estate.ISmartAccessApi;
import cn.aldevia.estate.api.interfaces.estate.ISmartLockApi;

public class EstateApiManager extends AbsApiManager {

    private EstateApiManager() {
        super();
        initRetrofit(RetrofitHelper.buildRetrofit());
    }

    public static EstateApiManager getInstance() {
        return Holder.instance;
    }

    /**
     * Every getter below requests a class from this array, so keep the two in step when adding or
     * removing an interface.
     */
    @Override
    protected Class[] getApiInterfacesClazz() {
        return new Class[]{
                IEstateApi.class,
                ISmartAccessApi.class,
                IHouseApi.class,
                IGeographyApi.class,
                ISmartLockApi.class,
                IInfraredControlApi.class,
        };
    }

    /**
     * Returns the IEstateApi interface even though the getter name differs from the type name.
     */
    public IEstateApi getApplicationApi() {
        return getApiInterface(IEstateApi.class);
    }

    public ISmartAccessApi getSmartAccessApi() {
        return getApiInterface(ISmartAccessApi.class);
    }

    public IHouseApi getHouseApi() {
        return getApiInterface(IHouseApi.class);
    }

    public IGeographyApi getGeographyApi() {return getApiInterface(IGeographyApi.class);}

    public ISmartLockApi getSmartLockApi() {
        return getApiInterface(ISmartLockApi.class);
    }

    public IInfraredControlApi getInfraredControlApi() {return getApiInterface(IInfraredControlApi.class);}


    /**
     * ===========================================================================
     * static Singleton
     * ===========================================================================
     */
    private static class Holder {
        /**
         * Created when Holder is first loaded, which is the first getInstance call; JVM class
         * initialization makes this run once even with several threads.
         */
        private static EstateApiManager instance = new EstateApiManager();
    }
}
