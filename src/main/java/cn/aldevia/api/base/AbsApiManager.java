/*
 * Caches one Retrofit proxy per service interface, keyed by the interface's canonical name. A
 * subclass lists its interfaces through getApiInterfacesClazz, and initRetrofit must run before
 * getApiInterface, which otherwise throws IllegalStateException.
 */
package cn.aldevia.api.base;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public abstract class AbsApiManager {

    private Retrofit defaultRetrofit;

    /**
     * Holds proxies built by defaultRetrofit.create, keyed by Class.getCanonicalName.
     */
    private Map<String, Object> apiInterfaces = new HashMap<String, Object>();

    protected AbsApiManager() {
    }

    /**
     * The first non-null Retrofit is kept, and later arguments are ignored. Every call rebuilds
     * and replaces the proxies for all listed classes from that stored instance. The argument must
     * be non-null on the first call, or create fails.
     */
    protected synchronized void initRetrofit(final Retrofit defaultRetrofit) {
        if (this.defaultRetrofit == null) {
            this.defaultRetrofit = defaultRetrofit;
        }
        Class[] clazz = getApiInterfacesClazz();
        for (int i = 0; i < clazz.length; i++) {
            apiInterfaces.put(clazz[i].getCanonicalName(), this.defaultRetrofit.create(clazz[i]));
        }
    }

    protected abstract Class[] getApiInterfacesClazz();

    /**
     * Returns null for an interface that getApiInterfacesClazz did not list.
     */
    public <T> T getApiInterface(Class<T> apiClass) {
        assertDefaultRetrofit();
        return (T)apiInterfaces.get(apiClass.getCanonicalName());
    }

    private void assertDefaultRetrofit() {
        if (defaultRetrofit == null) {
            throw new IllegalStateException("you have to call initRetrofit() method first!");
        }
    }

}
