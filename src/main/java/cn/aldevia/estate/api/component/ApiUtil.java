/*
 * Turns Retrofit calls that return raw String bodies into RxJava Observables. Each method starts
 * from wrapRxRawCall, optionally maps the body through the Gson held by the Restful singleton, and
 * then composes RxSchedulers.applySchedulers, so every result shares the same scheduler setup.
 */
package cn.aldevia.estate.api.component;

import android.util.Log;

import cn.aldevia.api.base.Restful;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import retrofit2.Call;

public class ApiUtil {

    public static String toJsonRequest(Object body) {
        return Restful.getInstance().toJsonRequest(body);
    }
    public static Observable<String> toRawRxObserver(Call<String> call) {
        return wrapRxRawCall(call).compose(RxSchedulers.<String>applySchedulers());
    }


    /**
     * Parses with a reflective Type, so parameterized shapes can be described; the cast to T is
     * unchecked.
     */
    public static <T> Observable<T> toGenericRxObserver(Call<String> call, final Type type) {
        return wrapRxRawCall(call).map(new Function<String, T>() {
            @Override
            public T apply(String s) throws Exception {
                return (T) Restful.getInstance().getDefaultGson().fromJson(s, type);
            }
        }).compose(RxSchedulers.<T>applySchedulers());
    }

    public static <T> Observable<T> toRxObserver(Call<String> call, final Class<T> clazz) {
        // A String target skips Gson and reuses the raw path, delivering the body unchanged.
        if (clazz == String.class) {
            return (Observable<T>)toRawRxObserver(call);
        }
        // Captured before subscription so a parse failure can log which request produced the body.
        final String url = call.request().url().toString();
        return wrapRxRawCall(call).map(new Function<String, T>() {
            @Override
            public T apply(String s) throws Exception {
                try {
                    return Restful.getInstance().getDefaultGson().fromJson(s, clazz);
                } catch (Exception e) {
                    Log.e("fromJson", "request url="+url);
                    Log.e("fromJson", s);
                    // Wrapping the exception sends the parse failure to the subscriber's onError.
                    throw new RuntimeException(e);
                }
            }
        }).compose(RxSchedulers.<T>applySchedulers());
    }

    public static <T> Observable<T> toListRxObserver(Call<String> call, final Type classOfT) {
        return wrapRxRawCall(call).map(new Function<String, T>() {
            @Override
            public T apply(String s) throws Exception {
                return Restful.getInstance().getDefaultGson().fromJson(s, classOfT);
            }
        }).compose(RxSchedulers.<T>applySchedulers());
    }

    public static <T> Observable<T> wrapRxRawCall(Call<T> call) {
        return new CallObservable<T>(call);
    }

    /**
     * Integer.valueOf throws NumberFormatException for null or non-numeric text, for example
     * "12a", while "42" gives 42.
     */
    public static int toInt(String v) {
        return Integer.valueOf(v);
    }
}
