/*
 * Keeps one process-wide instance that answers login questions from the access token held by
 * AppManager, and clears authorization through SmartCloudHelper. getInstance builds the instance
 * under a class lock on first use and destroy drops it, so getInstance after destroy builds a
 * fresh one. The package-private login assertion is what the device, house and scene wrappers in
 * this package call before forwarding a request.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.base.IBaseCloudAPI;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

public class BaseCloudAPI implements IBaseCloudAPI {

    private static BaseCloudAPI sBaseCloudApi;

    private BaseCloudAPI(CloudAPIManager cloudAPIImpl) {
    }

    /**
     * 获取CloudAPI接口实现
     */
    public static BaseCloudAPI getInstance(CloudAPIManager cloudAPIManager) {
        synchronized (BaseCloudAPI.class) {
            if (sBaseCloudApi == null) {
                synchronized (BaseCloudAPI.class) {
                    sBaseCloudApi = new BaseCloudAPI(cloudAPIManager);
                    sBaseCloudApi.start();
                }
            }
        }
        return sBaseCloudApi;
    }

    public static void destroy() {
        synchronized (BaseCloudAPI.class) {

            if (sBaseCloudApi != null) {
                sBaseCloudApi.stop();
                sBaseCloudApi = null;
            }
        }
    }

    /**
     * subscribe() with no arguments starts the cancel but attaches no callbacks, so this method
     * reports nothing about its outcome.
     */
    @Override
    public void cleanToken() {
        SmartCloudHelper.getInstance().getSmartCloudContext().getUserModule().cancelAllAuthorize().subscribe();
    }

    @Override
    public String getToken() {
        return AppManager.getInstance().getAccessToken();
    }

    /**
     * A null or zero-length token counts as logged out.
     */
    @Override
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Package-private so that the wrappers in this package can throw the no-authorize
     * CloudException before sending any request.
     */
    void isLoggedInAssertionError() throws CloudException {
        if (!isLoggedIn()) {
            // user not logged in
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
        }
    }

    private void start() {

    }

    private void stop() {
    }

}
