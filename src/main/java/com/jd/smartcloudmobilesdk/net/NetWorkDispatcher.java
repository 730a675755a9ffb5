/*
 * Runs one Request on a pool thread and reports its progress through a ResponseHandler bound to
 * the main looper. run opens an HTTP or HTTPS connection to the request's full URL and adds the
 * request headers. It then either streams a DOWN request into a file or sends a GET or POST and
 * reads the reply as text. Each attempt posts message 0 at the start, then 2 with a body or file
 * path or 3 with error text, then 1 once the connection is closed. A socket timeout requeues this
 * same dispatcher on RequestThreadPool, and the attempt count is kept on the request.
 */
package com.jd.smartcloudmobilesdk.net;

import android.os.Looper;
import android.os.Message;

import com.jd.smartcloudmobilesdk.utils.JLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class NetWorkDispatcher implements Runnable {
    private static final String TAG = "NetWorkDispatcher";
    private Request mRequest;
    private ResponseHandler mHandler;

    /**
     * Both limits are 15000 ms. The read limit is set only in sendRequest, so downloads get no
     * read timeout here.
     */
    private static final int CONNECT_TIMEOUT = 1000 * 15;
    private static final int READ_TIMEOUT = 1000 * 15;

    NetWorkDispatcher(Request request, ResponseCallback callback) {
        mRequest = request;
        // Message.obtain takes this as a Handler, so its messages are handled on the main thread's
        // looper, not on the pool thread running run.
        mHandler = new ResponseHandler(Looper.getMainLooper(), callback);
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            mHandler.sendMessage(Message.obtain(mHandler, 0));
            URL url = new URL(mRequest.getRequestUrl());
            // For HTTPS the host check is replaced by verifyHostName, which checks the session
            // against the host of the request's base URL.
            if ("https".equals(url.getProtocol().toLowerCase())) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
                httpsConn.setHostnameVerifier(new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        return verifyHostName(session);
                    }
                });
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            // getHeader builds and caches the header map on first use, so a retried attempt sends
            // the same header values, timestamp and signature included.
            setRequestHeaderParams(conn, mRequest.getHeader());
            if(Request.Method.DOWN.equals(mRequest.getMethod())){
                // 下载
                downLoadFromUrl(conn);
            }else{
                // 非下载
                sendRequest(conn);
            }
        } catch (Exception e) {
            JLog.o("network request exception e: "+e);
            // mRetry starts at 0. A timeout on the first attempt sets it to 1 and one on the
            // second sets it to 2. A third timeout falls through to message 3, so there are at
            // most three attempts. Other exceptions never retry.
            if(e instanceof SocketTimeoutException && mRequest.getRetry() < 2){
                int count = mRequest.getRetry();
                count++;
                mRequest.setRetry(count);
                RequestThreadPool.execute(this);
            }else{
                JLog.e(TAG, "response = " + e.toString());
                mHandler.sendMessage(Message.obtain(mHandler, 3, e.toString()));
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // This runs after every attempt, including one that has just requeued itself for a
            // retry.
            mHandler.sendMessage(Message.obtain(mHandler, 1));
        }
    }

    /**
     * Any failure while parsing the URL or verifying returns false, which rejects the connection.
     */
    private boolean verifyHostName(SSLSession session) {
        String hostName = null;
        try {
            hostName = new URL(mRequest.getUrl()).getHost();
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void sendRequest(HttpURLConnection conn) throws IOException {
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod(mRequest.getMethod());
        // Only POST writes a body: the JSON text as UTF-8 bytes. setDoOutput has to come before
        // getOutputStream. A GET carries its parameters in the URL instead.
        if (Request.Method.POST.equals(mRequest.getMethod())) {
            byte[] data = mRequest.getBodyJson().getBytes("UTF-8");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            OutputStream outStream = conn.getOutputStream();
            outStream.write(data);
            outStream.flush();
            outStream.close();
        }
        // Only status 200 counts as success. Any other code, 201 or 204 included, sends message 3
        // with an empty string, and the error body is not read.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream in = new BufferedInputStream(conn.getInputStream());
            String response = readFromResponse(in);
            JLog.i(TAG, " \n" +
                    "url = " + mRequest.getRequestUrl() + "\n" +
                    "body = " + mRequest.getBodyJson() + "\n" +
                    "response = " + response);
            mHandler.sendMessage(Message.obtain(mHandler, 2, response));
        } else {
            JLog.i(TAG, " \n" +
                    "url = " + mRequest.getRequestUrl() + "\n" +
                    "body = " + mRequest.getBodyJson() + "\n" +
                    "responseCode = " + conn.getResponseCode());
            mHandler.sendMessage(Message.obtain(mHandler, 3, ""));
        }
    }

    private void downLoadFromUrl(HttpURLConnection conn) throws IOException {
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = conn.getInputStream();
            File savePath = new File(mRequest.getSavePath());
            // mkdir creates only the last directory level. An existing file with the same name is
            // overwritten.
            if (!savePath.exists()) {
                savePath.mkdir();
            }
            File file = new File(savePath+File.separator+mRequest.getFileName());
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[10240];
                    int len;
                    while((len = inputStream.read(buffer)) !=-1){
                        fos.write(buffer,0,len);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                inputStream.close();
            }
            mHandler.sendMessage(Message.obtain(mHandler, 2, file.getAbsolutePath()));
        }else{
            mHandler.sendMessage(Message.obtain(mHandler, 3, "Bad Response Code"));
        }
    }

    private void setRequestHeaderParams(HttpURLConnection conn, Map<String, String> param) {
        if (null != param) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                // addRequestProperty appends rather than replaces, so a key already set on the
                // connection gets a second value.
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private String readFromResponse(InputStream in) throws IOException {
        StringBuilder response = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        // readLine drops line breaks, so a body with the lines "a" and "b" comes back as "ab".
        // Bytes are decoded with the platform default charset.
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }
        return response.toString();
    }
}
