/*
 * Collects the parts of an HTTP call and runs them with HttpURLConnection. The builder methods
 * fill insertion-ordered maps and fields. createHttpRunnable wraps the builder in
 * JavaHttpRunnable, whose execute builds the final URL, opens the connection, writes the body,
 * reads the reply and converts a 2xx body into the result. enqueue runs execute on a shared cached
 * thread pool and reports the outcome to an HttpCallback, while cancel can disconnect a call that
 * is in flight. Failures come back as the response's error, not as thrown exceptions.
 */
package cn.aldevia.sdk.common.http;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builder of a java.net HTTP request: URL, method, headers, query and form parameters or a raw
 * body. {@link #createHttpRunnable(Class)} turns it into a runnable call.
 */
public class HttpRequest {

    /**
     * Shared by every enqueued call. A cached pool starts a new thread whenever no idle one is
     * free, so concurrent calls are not queued behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final HttpConfig mConfig;
    private String mUrl;
    private String mMethod;
    /**
     * Insertion-ordered, so headers and parameters go out in the order they were added. Adding a
     * name again replaces its earlier value but keeps its first position.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private final Map<String, String> mQueryParams = new LinkedHashMap<>();
    private final Map<String, String> mPostParams = new LinkedHashMap<>();
    /**
     * When not null, this is the request body and takes precedence over mPostParams.
     */
    private String mPostContent;
    private String mContentType;

    HttpRequest(HttpConfig config, String method) {
        mConfig = config;
        mMethod = method;
    }

    public HttpRequest setUrl(String url) {
        mUrl = url;
        return this;
    }

    public HttpRequest setRequestMethod(String method) {
        mMethod = method;
        return this;
    }

    public HttpRequest addHeader(String name, String value) {
        if (name != null && value != null) {
            mHeaders.put(name, value);
        }
        return this;
    }

    public HttpRequest addQueryParam(String name, String value) {
        if (name != null && value != null) {
            mQueryParams.put(name, value);
        }
        return this;
    }

    public HttpRequest addPostParam(String name, String value) {
        if (name != null && value != null) {
            mPostParams.put(name, value);
        }
        return this;
    }

    /**
     * A raw body, sent as JSON text in place of the form parameters.
     */
    public HttpRequest setPostContent(String content) {
        mPostContent = content;
        // The content type is set even when content is null; a null content lets the form
        // parameters become the body again.
        mContentType = "application/json; charset=utf-8";
        return this;
    }

    /**
     * The JSON text of a JSONObject or JSONArray as the body.
     */
    public HttpRequest setPostJson(Object json) {
        // A null argument clears any raw body set earlier.
        return setPostContent(json != null ? json.toString() : null);
    }

    /**
     * A runnable of this request. Without a response converter, a body is given as text when
     * responseClass is String or null, else parsed by Gson into responseClass.
     */
    public HttpRunnable createHttpRunnable(Class<?> responseClass) {
        // Each call gives a new runnable. The runnable reads this builder only when it executes,
        // so changes made to the builder before then are still sent.
        return new JavaHttpRunnable<>(this, responseClass);
    }

    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Uses form encoding through URLEncoder: for example, {a="x y", b="1&2"} gives
            // a=x+y&b=1%262.
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when the server sent no error body; the error message is
        // then empty.
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 at the end of the stream and cannot return 0 with this non-empty
            // buffer, so the loop ends only at the end of the stream.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }

    private static final class JavaHttpRunnable<T> implements HttpRunnable<T> {
        private final HttpRequest mRequest;
        private final Class<?> mResponseClass;
        private HttpConvertable<T> mConverter;
        private HttpCallback<T> mCallback;
        /**
         * Volatile because cancel and the status getters may run on threads other than the one
         * running execute.
         */
        private volatile boolean mExecuted;
        private volatile boolean mCanceled;
        /**
         * Set only while execute is running, so that cancel can disconnect the live call.
         */
        private volatile HttpURLConnection mConnection;

        JavaHttpRunnable(HttpRequest request, Class<?> responseClass) {
            mRequest = request;
            mResponseClass = responseClass;
        }

        @Override
        public HttpRunnable<T> setResponseConverter(HttpConvertable<T> converter) {
            mConverter = converter;
            return this;
        }

        @Override
        public HttpRequest getRequest() {
            return mRequest;
        }

        @Override
        public HttpCallback<T> getCallback() {
            return mCallback;
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }

        @Override
        public boolean isExecuted() {
            return mExecuted;
        }

        @Override
        public void cancel() {
            // A repeat call returns here without calling onCancel again.
            if (mCanceled) {
                return;
            }
            mCanceled = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) {
                // Disconnecting makes the blocked connect or read in execute fail. execute then
                // sees mCanceled and reports HttpCancelException.
                connection.disconnect();
            }
            // onCancel is called synchronously on the cancelling thread, and only if enqueue has
            // already stored a callback.
            if (mCallback != null) {
                mCallback.onCancel(this, mRequest);
            }
        }

        @Override
        public void enqueue(HttpCallback<T> callback) {
            // Stored before the task is submitted, so the pool thread sees it.
            mCallback = callback;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    HttpResponse<T> response = execute();
                    HttpCallback<T> cb = mCallback;
                    // A call cancelled at any point before this check gets no onSuccess or
                    // onError, since cancel has already sent onCancel.
                    if (cb == null || mCanceled) {
                        return;
                    }
                    // A non-2xx status counts as an error here; its body is the HttpException
                    // message.
                    if (response.getError() == null) {
                        cb.onSuccess(JavaHttpRunnable.this, response);
                    } else {
                        cb.onError(JavaHttpRunnable.this, response, response.getError());
                    }
                }
            });
        }

        @Override
        public HttpResponse<T> execute() {
            // Marked as executed even when the method returns early because of cancellation.
            mExecuted = true;
            HttpResponse<T> response = new HttpResponse<>(mRequest);
            // When the call was cancelled before starting, no connection is opened.
            if (mCanceled) {
                response.setError(new HttpCancelException("request canceled"));
                return response;
            }
            HttpURLConnection connection = null;
            try {
                String url = mRequest.mUrl;
                if (!mRequest.mQueryParams.isEmpty()) {
                    url = url + (url.contains("?") ? "&" : "?") + encode(mRequest.mQueryParams);
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Stored before any network activity so that cancel can disconnect it.
                mConnection = connection;
                connection.setConnectTimeout(mRequest.mConfig.getConnectTimeout());
                connection.setReadTimeout(mRequest.mConfig.getReadTimeout());
                connection.setRequestMethod(mRequest.mMethod);
                // Headers are applied first, so the body's Content-Type set below replaces a
                // Content-Type header added by the caller.
                for (Map.Entry<String, String> header : mRequest.mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = null;
                // Raw content takes precedence. Form parameters are sent only when no raw content
                // is set, and with neither, no body is written.
                if (mRequest.mPostContent != null) {
                    body = mRequest.mPostContent.getBytes(StandardCharsets.UTF_8);
                    connection.setRequestProperty("Content-Type", mRequest.mContentType);
                } else if (!mRequest.mPostParams.isEmpty()) {
                    body = encode(mRequest.mPostParams).getBytes(StandardCharsets.UTF_8);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
                // getResponseCode sends the request if it has not been sent yet. It returns -1 for
                // a reply that is not valid HTTP, which falls into the error branch.
                int code = connection.getResponseCode();
                // The code is recorded before conversion, so a response whose body fails to
                // convert still carries its status along with the error.
                response.setCode(code);
                if (code >= 200 && code < 300) {
                    response.setBody(convert(response, read(connection.getInputStream())));
                } else {
                    response.setError(new HttpException(read(connection.getErrorStream())));
                }
            } catch (Exception e) {
                // Any exception ends here, including a converter or Gson failure. When cancel
                // caused it, the error is HttpCancelException instead of a wrapped cause.
                response.setError(mCanceled ? new HttpCancelException("request canceled") : new HttpException(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Cleared so that a later cancel does not touch a connection that has finished.
                mConnection = null;
            }
            return response;
        }

        @SuppressWarnings("unchecked")
        private T convert(HttpResponse<T> response, String text) {
            // A converter, when set, always takes precedence over responseClass.
            if (mConverter != null) {
                return mConverter.onResponseConvert(this, response, text);
            }
            if (mResponseClass == null || mResponseClass == String.class) {
                return (T) text;
            }
            // Creates a new Gson on each call. A body that does not parse into responseClass
            // throws, and execute turns that into an HttpException.
            return (T) new Gson().fromJson(text, mResponseClass);
        }
    }
}
