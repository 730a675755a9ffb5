/*
 * Wraps okhttp's HttpLoggingInterceptor: every line it produces passes through an adapter that
 * adds TAG and forwards it to the chosen Logger, and intercept simply delegates. Level copies
 * okhttp's level names one to one.
 */
package cn.aldevia.restful.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 打印 HTTP 请求与响应的拦截器，日志带 TAG 交给 Logger；打印由 okhttp 的 HttpLoggingInterceptor 完成
 */
public class XLinkHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "XLinkHttp";

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String TAG, String message);

        /**
         * Default output: a delegate line m is printed as "XLinkHttp: m" by okhttp's own default
         * logger.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String TAG, String message) {
                HttpLoggingInterceptor.Logger.DEFAULT.log(TAG + ": " + message);
            }
        };
    }

    private final HttpLoggingInterceptor mDelegate;

    public XLinkHttpLoggingInterceptor() {
        // Until setLevel is called, the delegate keeps okhttp's default level, NONE, so nothing is
        // logged.
        this(Logger.DEFAULT);
    }

    public XLinkHttpLoggingInterceptor(final Logger logger) {
        mDelegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(TAG, message);
            }
        });
    }

    public XLinkHttpLoggingInterceptor setLevel(Level level) {
        // Maps by constant name, so every Level constant needs an okhttp level of the same name,
        // or valueOf throws IllegalArgumentException.
        mDelegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mDelegate.intercept(chain);
    }
}
