/*
 * Central singleton for building the HTTP stack. It assembles OkHttp clients from custom
 * configuration, a token interceptor and extra interceptors, and Retrofit builders with scalar,
 * custom and Gson converters. It also holds two shared Gson instances, one of which reads int
 * fields leniently, and a swappable JSON serializer that callers reach through toJsonRequest. For
 * failed calls it reads a copy of the error body and parses it into an Error, falling back to the
 * HTTP status and message.
 */
package cn.aldevia.api.base;

import cn.aldevia.api.interceptors.XLinkAccessTokenInterceptor;
import cn.aldevia.api.model.common.Error;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * restful 相关
 */

public class Restful {
    /**
     * Default serializer, restored by unregisterJsonParseProcessor.
     */
    private static final IJsonParseProcessor INSTANCE = new DefaultJsonParseProcessor();

    private Restful() {
        // register json parser
        parseProcessor = INSTANCE;
    }

    /**
     * The singleton and both Gson instances are created lazily, the first time this holder class
     * is used.
     */
    private static final class Holder {
        private static final Restful sInstance = new Restful();
        /**
         * Only this instance installs INTEGER_FACTORY, so its int and Integer reads accept numeric
         * strings.
         */
        private static final Gson sGson = new GsonBuilder().registerTypeAdapterFactory(INTEGER_FACTORY).create();
        /**
         * This instance has no integer adapter; it differs from the default by writing null fields
         * as JSON null.
         */
        private static final Gson sGsonSerialNulls = new GsonBuilder().serializeNulls().create();
    }

    public static Restful getInstance() {
        return Holder.sInstance;
    }

    private IJsonParseProcessor parseProcessor;

    /**
     * 注册json的序列化处理
     */
    public void registerJsonParseProcessor(IJsonParseProcessor parseProcessor) {
        // Passing null leaves no processor, so toJsonRequest would then throw a
        // NullPointerException until unregister is called.
        this.parseProcessor = parseProcessor;
    }

    public void unregisterJsonParseProcessor() {
        this.parseProcessor = INSTANCE;
    }

    public String toJsonRequest(Object requestObject) {
        // With the default processor this serializes through getDefaultGson, so null fields are
        // omitted from the request.
        return parseProcessor.toJsonRequest(requestObject);
    }

    /**
     * 获取默认的gson，值为null 的字段序列化时会被跳过
     */
    public Gson getDefaultGson() {
        return Holder.sGson;
    }

    /**
     * 获取序列化时保留 null 字段的gson
     *
     */
    public Gson getDefaultSerialNullsGson() {
        return Holder.sGsonSerialNulls;
    }

    /**
     * 创建默认的retrofit构造器
     *
     */
    public Retrofit.Builder createDefaultRetrofitBuilder(String baseUrl, INetworkClientProcessor processor, IAuthProcessor authProcessor, List<? extends Interceptor> interceptors) {
        // A null converter list means the builder gets only the scalar and Gson converters.
        return createRetrofitBuilder(baseUrl, null, createOkhttpClientBuilder(processor, authProcessor, interceptors).build());
    }

    @SuppressWarnings("unused")
    public Retrofit.Builder createRetrofitBuilder(String baseUrl, INetworkClientProcessor processor, IAuthProcessor authProcessor, List<? extends Interceptor> interceptors, List<? extends Converter.Factory> converterFactories) {
        return createRetrofitBuilder(baseUrl, converterFactories, createOkhttpClientBuilder(processor, authProcessor, interceptors).build());
    }

    public Retrofit.Builder createRetrofitBuilder(String baseUrl, List<? extends Converter.Factory> converterFactories, OkHttpClient client) {
        // Scalars comes first so Call<String> returns the raw body. Custom factories come next,
        // and Gson is added last because it claims every type.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create());

        if (converterFactories != null) {
            for (Converter.Factory factory : converterFactories) {
                if (factory != null) {
                    builder.addConverterFactory(factory);
                }
            }
        }
        // The Gson converter uses the shared default instance, so response ints are parsed through
        // IntegerTypeAdapter.
        builder.addConverterFactory(GsonConverterFactory.create(Restful.getInstance().getDefaultGson()));
        builder.client(client);
        return builder;
    }

    /**
     * The processor configures the builder first, then the token interceptor is added ahead of the
     * custom list. OkHttp runs application interceptors in the order they were added, so the token
     * interceptor sees each request before the others do.
     */
    public OkHttpClient.Builder createOkhttpClientBuilder(INetworkClientProcessor processor, IAuthProcessor authProcessor, List<? extends Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (processor != null) {
            processor.processorClient(builder);
        }
        if (authProcessor != null) {
            builder.addInterceptor(new XLinkAccessTokenInterceptor(authProcessor));
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder;
    }

    /**
     * Builds the same client as createOkhttpClientBuilder, but returns it already built.
     */
    @Deprecated
    public OkHttpClient createDefaultOkHttpClient(INetworkClientProcessor processor, IAuthProcessor authProcessor, List<? extends Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (processor != null) {
            processor.processorClient(builder);
        }
        if (authProcessor != null) {
            builder.addInterceptor(new XLinkAccessTokenInterceptor(authProcessor));
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    @Deprecated
    public OkHttpClient createOkHttpClient(INetworkClientProcessor processor, List<? extends Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (processor != null) {
            processor.processorClient(builder);
        }
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    public RequestBody createJsonRequestBody(String jsonString) {
        // The charset is declared in the media type so the server decodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                jsonString
        );
    }

    /**
     * 从retrofit中拿到的response中解析出 error body
     *
     * @param response      retrofit 或 okhttp 的 response
     * @param allowReadBody 解析失败时是否以 http 状态码生成 error
     */
    public Error getErrorFromResponse(Object response, boolean allowReadBody) {
        // The body is parsed first. The HTTP status is used only when parsing yields null and
        // allowReadBody is true. For example, an unparsable body with allowReadBody false returns
        // null.
        Error parseError = null;
        String msg = getErrorBodyStringFromResponse(response);
        if (msg != null) {
            parseError = ApiErrorHandler.parseError(msg);
        }

        if (parseError == null && allowReadBody) {
            parseError = getHttpCodeErrorFromResponse(response);
        }
        return parseError;
    }

    public Error getHttpCodeErrorFromResponse(Object response) {
        // Handles both Retrofit and OkHttp responses; any other object yields null.
        if (response instanceof Response) {
            Response response2 = (Response) response;
            return new Error(response2.message(), response2.code());
        } else if (response instanceof okhttp3.Response) {
            okhttp3.Response response2 = (okhttp3.Response) response;
            return new Error(response2.message(), response2.code());
        }
        return null;
    }

    public String getErrorBodyStringFromResponse(Object response) {
        if (response instanceof Response) {
            Response response2 = (Response) response;
            // For a Retrofit response, only an unsuccessful one is read, and only its error body.
            if (!response2.isSuccessful()) {
                ResponseBody responseBody = response2.errorBody();
                try {
                    return cloneResponseBodyString(responseBody);
                } catch (Exception ignore) {
                }
            }
        } else if (response instanceof okhttp3.Response) {
            okhttp3.Response response2 = (okhttp3.Response) response;
            try {
                // An OkHttp response is read whatever its status code.
                ResponseBody responseBody = response2.body();
                return cloneResponseBodyString(responseBody);
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    public String cloneResponseBodyString(ResponseBody responseBody) {
        try {
            // 读取 clone 的 buffer，不消费原始的 body
            BufferedSource bufferedSource = responseBody.source();
            // Pulls the whole body into the source's buffer, so a large body is held entirely in
            // memory.
            bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.
            // Reading from a clone leaves the buffered bytes in place, so the body can still be
            // consumed normally afterwards.
            return bufferedSource.buffer().clone().readString(Charset.forName("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A single adapter covers both the primitive int and the boxed Integer.
     */
    private static final TypeAdapterFactory INTEGER_FACTORY = TypeAdapters.newFactory(int.class,
            Integer.class,
            new IntegerTypeAdapter());

    private static final class IntegerTypeAdapter extends TypeAdapter<Number> {
        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken jsonToken = in.peek();
            switch (jsonToken) {
                case NUMBER:
                case STRING:
                    // Numbers and strings are both read as text and then narrowed. For example,
                    // "12" becomes 12 and 3.7 becomes 3.
                    return new LazilyParsedNumber(in.nextString()).intValue();
                case NULL:
                    // The null token must be consumed so the reader moves past it before null is
                    // returned.
                    in.nextNull();
                    return null;
                default:
                    // Booleans, arrays and objects where an int is expected fail here.
                    throw new JsonSyntaxException("Expecting number, got: " + jsonToken);
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // A null value is written as JSON null.
            out.value(value);
        }
    }
}
