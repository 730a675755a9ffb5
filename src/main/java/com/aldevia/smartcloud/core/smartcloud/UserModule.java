/*
 * Runs the user authorization workflows asynchronously and keeps the cloud authorization in step
 * with the XLink user record. Each public method runs on the network executor and emits an
 * RxResult with code 0 on success. Registering or cancelling through UserInterface is followed by
 * saveAuthToXLinkCloud, which stores the resulting encrypted authorization string through
 * XLinkUserInterface. registerAccessTokenForXLink reads that string back and re-registers all
 * platforms from it, while getAuthorizeInfoSet either emits a non-empty list or fails.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;

import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.base.user.IUserInterface;
import com.aldevia.smartcloud.core.base.user.IUserModule;
import com.aldevia.smartcloud.core.base.user.IXLinkUserInterface;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;
import com.aldevia.smartcloud.core.xlink.XLinkUserInterface;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

import java.util.ArrayList;
import java.util.List;

public class UserModule implements IUserModule {
    private final CloudAPIManager mCloudAPIManager;
    private final IUserInterface userInterface;
    private final IXLinkUserInterface xLinkUserInterface;

    public UserModule(CloudAPIManager cloudAPIManager) {
        mCloudAPIManager = cloudAPIManager;
        userInterface = new UserInterface(mCloudAPIManager);
        xLinkUserInterface = new XLinkUserInterface(mCloudAPIManager);
    }

    /**
     * Best effort: any failure to read or store the string is printed and swallowed, so the
     * register or cancel that ran before it still reports success.
     */
    private void saveAuthToXLinkCloud(String xLinkUserId) {
        try {
            String authorizeInfoEncryptString = userInterface.getAuthorizeInfoEncryptString();
            xLinkUserInterface.saveUserAuthInfo(xLinkUserId, authorizeInfoEncryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A not-authorized error yields a one-entry list with JD as platform and an empty
     * AuthorizeInfo, and an empty list from the API is turned into that same error; any other
     * CloudException is rethrown. Callers thus get a non-empty list or an exception.
     */
    private List<AuthorizeInfoSet> getNonNullAuthorizeInfoSet() throws CloudException {
        List<AuthorizeInfoSet> authorizeInfoSetList;
        try {
            authorizeInfoSetList = userInterface.getAuthorizeInfoSet();
        } catch (CloudException e) {
            if (e.getError() == CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE) {
                authorizeInfoSetList = new ArrayList<>();
                AuthorizeInfoSet authorizeInfoSet = new AuthorizeInfoSet();
                authorizeInfoSet.setAuthorizeInfo(new AuthorizeInfo());
                authorizeInfoSet.setPlatform(AuthorizeInfoPlatform.JD);
                authorizeInfoSetList.add(authorizeInfoSet);
            } else {
                throw e;
            }
        }
        if (XObjectUtils.isEmpty(authorizeInfoSetList)) {
            throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
        }
        return authorizeInfoSetList;
    }

    @Override
    public XObservable<List<AuthorizeInfoSet>> getAuthorizeInfoSet() {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(() ->
                new RxResult<>(0, getNonNullAuthorizeInfoSet()))
                .execute();
    }

    @Override
    public XObservable<Object> registerAllPlatformSDK() {
        // This call, cancelAllAuthorize and registerAccessTokenForXLink request the background
        // thread; the others keep the executor's default thread mode.
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    userInterface.registerAllPlatformSDK();
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> registerJDAccessToken(AuthToken authToken) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .run(() -> {
                    // The JD token is converted and registered first; its uid then serves as the
                    // XLink user id under which the encrypted authorization is saved.
                    userInterface.registerAccessToken(AuthorizeInfoPlatform.JD, CloudDataTransform.getAuthorizeInfoByJDAuthToken(authToken));
                    saveAuthToXLinkCloud(authToken.uid);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> cancelAuthorize(AuthorizeInfoSet authorizeInfoSet) {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .run(() -> {
                    userInterface.cancelAuthorize(authorizeInfoSet);
                    // Saving after the cancel stores the encrypted string as it stands once the
                    // authorization is removed.
                    saveAuthToXLinkCloud("");
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> cancelAllAuthorize() {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    userInterface.cancelAllAuthorize();
                    saveAuthToXLinkCloud("");
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<Object> registerAccessTokenForXLink() {
        return SmartCloudHelper.getInstance().getXExecutor().networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    // The reverse of saveAuthToXLinkCloud: the stored string is fetched from XLink
                    // and used to register all platform SDKs, and unlike the save path, failures
                    // here are not caught.
                    String authorizeInfoEncryptString = xLinkUserInterface.getUserAuthInfo().getValue();
                    userInterface.registerAllPlatformSDKByDecryptString(authorizeInfoEncryptString);
                    return new RxResult<>(0);
                })
                .execute();
    }

}
