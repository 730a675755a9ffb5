package com.aldevia.smartcloud.cloud.smartcloud;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.request.AuthorizeInfoBean;
import com.aldevia.smartcloud.cloud.response.AuthorizeInfoSetRsp;
import com.aldevia.smartcloud.cloud.user.IUserAPI;

import java.util.List;

/**
 * Implements IUserAPI by forwarding login queries to the injected BaseCloudAPI and every
 * authorization call to the SmartCloudUserAPIManager singleton. Authorization calls do not pass
 * through the login assertion. Instead, the manager does its own current-user check and throws
 * CloudException where it requires a valid user.
 */
public class UserAPI implements IUserAPI {

    /**
     * Supplied by the constructor and used only for the login state checks. The authorization
     * methods never touch it.
     */
    private final BaseCloudAPI baseCloudAPI;

    public UserAPI(BaseCloudAPI baseCloudAPI) {
        this.baseCloudAPI = baseCloudAPI;
    }

    /**
     * Forwards to BaseCloudAPI, which decides what exception to raise when no one is logged in.
     */
    private void isLoggedInAssertionError() throws CloudException {
        this.baseCloudAPI.isLoggedInAssertionError();
    }

    @Override
    public boolean isLoggedIn() {
        return this.baseCloudAPI.isLoggedIn();
    }

    @Override
    public List<AuthorizeInfoSetRsp> getAuthorizeInfoSet() throws CloudException {
        return SmartCloudUserAPIManager.getInstance().getAuthorizeInfoSet();
    }

    @Override
    public void registerAllPlatformSDK() throws CloudException {
        SmartCloudUserAPIManager.getInstance().registerAllPlatformSDK();
    }

    @Override
    public void registerAccessToken(int type, AuthorizeInfoBean authorizeInfo) throws CloudException {
        SmartCloudUserAPIManager.getInstance().registerAccessToken(type, authorizeInfo);
    }

    @Override
    public void cancelAuthorize(int type) throws CloudException {
        SmartCloudUserAPIManager.getInstance().cancelAuthorize(type);
    }

    @Override
    public void cancelAllAuthorize() throws CloudException {
        SmartCloudUserAPIManager.getInstance().cancelAllAuthorize();
    }

    @Override
    public String getAuthorizeInfoEncryptString() throws CloudException {
        return SmartCloudUserAPIManager.getInstance().getAuthorizeInfoEncryptString();
    }

    @Override
    public void registerAllPlatformSDKByDecryptString(String decrypt) throws CloudException {
        SmartCloudUserAPIManager.getInstance().registerAllPlatformSDKByDecryptString(decrypt);
    }

}
