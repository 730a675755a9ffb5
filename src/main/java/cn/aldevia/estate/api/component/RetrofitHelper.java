/*
 * Holds one shared Retrofit; create returns a null-derived NullPointerException unless
 * setDefaultRetrofit ran first.
 */
package cn.aldevia.estate.api.component;

import retrofit2.Retrofit;

public class RetrofitHelper {

    private static Retrofit sDefaultRetrofit;

    public static void setDefaultRetrofit(Retrofit defaultRetrofit) {
        sDefaultRetrofit = defaultRetrofit;
    }

    public static Retrofit buildRetrofit() {
        return sDefaultRetrofit;
    }

    public static <T> T create(Class<T> tClass) {
        return buildRetrofit().create(tClass);
    }
}
