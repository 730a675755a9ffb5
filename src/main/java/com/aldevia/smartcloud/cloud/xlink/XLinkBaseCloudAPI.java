/*
 * Lazily creates the single IBaseCloudAPI implementation for the XLink cloud. Login state and the
 * token are both read from XLinkAgent's user manager. makeRequest is the shared path for executing
 * a Retrofit call and turning every failure into a CloudException. The checks run in order:
 * authentication, the network call, the HTTP status, a missing body, then the cloud status and
 * code mapped through CloudErrorCode.
 */
package com.aldevia.smartcloud.cloud.xlink;

import android.text.TextUtils;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.lib.android.foundation.XError;

import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.XLinkCloudResult;
import com.aldevia.smartcloud.cloud.base.IBaseCloudAPI;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;
import com.aldevia.smartcloud.cloud.smartcloud.BaseCloudAPI;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class XLinkBaseCloudAPI implements IBaseCloudAPI{

    private static XLinkBaseCloudAPI sXLinkBaseCloudAPI;

    /**
     * The CloudAPIManager argument is not used; the first call creates and starts the instance,
     * and later calls return that same object.
     */
    public static XLinkBaseCloudAPI getInstance(CloudAPIManager cloudAPIManager) {
        if (sXLinkBaseCloudAPI == null) {
            synchronized (XLinkBaseCloudAPI.class) {
                if (sXLinkBaseCloudAPI == null) {
                    sXLinkBaseCloudAPI = new XLinkBaseCloudAPI();
                    sXLinkBaseCloudAPI.start();
                }
            }
        }
        return sXLinkBaseCloudAPI;
    }

    private XLinkBaseCloudAPI() {
    }

    private void start() {

    }

    private void stop() {

    }

    public static void destroy() {
        synchronized (BaseCloudAPI.class) {
            if (sXLinkBaseCloudAPI != null) {
                sXLinkBaseCloudAPI.stop();
                sXLinkBaseCloudAPI = null;
            }
        }
    }

    @Override
    public boolean isLoggedIn() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(XLinkAgent.getInstance().getUserManager().getToken());
    }

    @Override
    public void cleanToken() {
        updateToken("");
    }

    private void updateToken(String mToken) {

    }

    @Override
    public String getToken() {
        return XLinkAgent.getInstance().getUserManager().getToken();
    }

    /**
     * call.execute() is synchronous and runs on the calling thread, so this must not be invoked
     * from Android's main thread.
     */
    protected <T> Response<XLinkCloudResult<T>> makeRequest(Call<XLinkCloudResult<T>> call, boolean isNeedAuth) throws CloudException {
        // Rejected with -1003 before any network I/O when the call needs auth and no token is
        // present.
        if(isNeedAuth && !isLoggedIn()){
            throw new CloudException(-1003);
        }
        Response<XLinkCloudResult<T>> response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, such as a timeout or no connection, is reported as EC_NET_ERROR.
            throw new CloudException(XError.EC_NET_ERROR);
        }
        int httpCode = response.code();
        // Non-2xx statuses fail here with -5000 before the body is read; Retrofit leaves body()
        // null for those responses.
        handleHttpError(httpCode);
        if (response.body() == null) {
            throw new CloudException(-5000);
        }
        int xlinkCloudCode = response.body().getStatus();
        // Combines the result's status and code into one error value, where 0 means success.
        int errorCode = CloudErrorCode.xLinkResp2CloudError(xlinkCloudCode, response.body().getCode());
        if(errorCode == -3){
            // keep the server's own code alongside this error
            throw new CloudException(errorCode , response.body().getCode());
        }
        handleCloudResp(errorCode);
        return response;
    }

    protected void handleHttpError(int httpCode) throws CloudException {
        // Only 200 to 299 pass; for example, 204 is accepted while 302 and 404 throw -5000.
        if (httpCode < XLinkErrorCode.EC_HTTP_STATUS_SUCCESS || httpCode >= 300) {
            throw new CloudException(-5000);
        }
    }

    protected void handleCloudResp(int errorCode) throws CloudException {
        // Any non-zero mapped code, negative ones included, becomes a CloudException carrying that
        // code.
        if (errorCode != 0) {
            throw new CloudException(errorCode);
        }
    }


}
