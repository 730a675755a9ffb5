/*
 * Singleton that installs a Retrofit instance from RetrofitHelper and hands out the user,
 * space-user and third-party service interfaces, each fetched from the AbsApiManager base by its
 * class.
 */
package cn.aldevia.estate.api.modules.user;

import cn.aldevia.api.apis.IThirdPartyApi;
import cn.aldevia.api.apis.IUserApi;
import cn.aldevia.api.base.AbsApiManager;
import cn.aldevia.estate.api.component.RetrofitHelper;
import cn.aldevia.estate.api.interfaces.estate.ISpaceUserApi;

public class EstateUserApiManager extends AbsApiManager {


    private EstateUserApiManager() {
        super();
        initRetrofit(RetrofitHelper.buildRetrofit());
    }

    public static EstateUserApiManager getInstance() {
        return Holder.INSTANCE;
    }


    @Override
    protected Class[] getApiInterfacesClazz() {
        // The three classes listed here are exactly the ones the getters below request.
        return new Class[]{
                IUserApi.class,
                ISpaceUserApi.class,
                IThirdPartyApi.class,
        };
    }

    public IUserApi getUserApi() {
        return getApiInterface(IUserApi.class);
    }

    public ISpaceUserApi getSpaceUserApi() {
        return getApiInterface(ISpaceUserApi.class);
    }

    public IThirdPartyApi getThirdPartyApi() {
        return getApiInterface(IThirdPartyApi.class);
    }

    /**
     * ===========================================================================
     * static Singleton
     * ===========================================================================
     */
    private static final class Holder {
        /**
         * Built by the JVM on first load of Holder, which happens inside getInstance, so
         * construction and initRetrofit run lazily and once.
         */
        private static final EstateUserApiManager INSTANCE = new EstateUserApiManager();
    }
}
