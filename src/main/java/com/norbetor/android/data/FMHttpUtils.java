/*
 * Sends HTTP GET and form-encoded POST requests through one shared singleton. Each request runs on
 * a thread from a cached pool, and the result goes back to an FMCallBackListener on that same
 * worker thread, never on the caller's thread. A 2xx status reaches onFinish with the whole body
 * read into memory; any other status reaches onError with the error body. Connection or I/O
 * failures give onError(-1, null).
 */
package com.norbetor.android.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain HTTP GET/POST on a background thread; the answer goes to an FMCallBackListener.
 */
public final class FMHttpUtils {
    private static final FMHttpUtils INSTANCE = new FMHttpUtils();
    /**
     * Applied separately to the connect and the read, so a slow request can take up to about 30 s
     * in total before failing.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * A cached pool starts a new thread for each concurrent request and reuses idle ones, so there
     * is no limit on how many requests run in parallel.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private FMHttpUtils() {
    }

    public static FMHttpUtils getFMHttpUtils() {
        return INSTANCE;
    }

    public void doGet(final String url, final FMCallBackListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request(url, "GET", null, listener);
            }
        });
    }

    /** POSTs the parameters form-encoded. */
    public void doPost(final String url, final Map<String, Object> params, final FMCallBackListener listener) {
        // The body is built on the caller's thread before any work is queued; a null params map
        // throws here rather than on the worker.
        final StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Example: {a=1, b="x y"} becomes a=1&b=x+y, with pairs in the map's iteration
                // order; values go through String.valueOf, so a null value is sent as null.
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (IOException ignored) {
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // After URL encoding the body is pure ASCII, so getBytes with the platform charset
                // gives the same bytes everywhere.
                request(url, "POST", body.toString().getBytes(), listener);
            }
        });
    }

    private static void request(String url, String method, byte[] body, FMCallBackListener listener) {
        HttpURLConnection connection = null;
        try {
            // openConnection does not connect yet; method and timeouts must be set before the body
            // is written or the status is read.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                // setDoOutput must come before getOutputStream; closing the stream by
                // try-with-resources finishes the body before the response is requested.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request if it has not gone yet and blocks until the status
            // line arrives or the read timeout fires.
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                // The connection is handed over while it is still open, so the listener must read
                // headers inside onFinish; it is disconnected right after the callback returns.
                listener.onFinish(connection, read(connection.getInputStream()));
            } else {
                // For example, a 404 gives onError(404, body). getErrorStream may be null, in
                // which case read passes null as the body.
                listener.onError(code, read(connection.getErrorStream()));
            }
        } catch (IOException e) {
            // An I/O failure, including a timeout or a failure inside read, gives code -1 and no
            // body; any status already received is not reported.
            listener.onError(-1, null);
        } finally {
            if (connection != null) {
                // This runs after every callback, success or error, so the connection is never
                // reused by a listener after it returns.
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the stream to its end in 4 KB chunks and closes it; a null stream gives null rather
     * than an empty array.
     */
    private static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        // Try-with-resources closes the stream even when a read throws, and the IOException then
        // reaches the caller's catch.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
