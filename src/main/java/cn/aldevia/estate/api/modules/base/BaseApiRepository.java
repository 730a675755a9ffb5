/*
 * Wraps the plugin and file endpoints of BaseApiManager as RxJava Observables. Most methods first
 * turn a request model into a JSON string with the inherited toJsonRequest. Each makes the
 * Retrofit call through the shared BaseApiManager singleton and hands that call and the expected
 * response class to toRxObserver. toRxObserver yields an Observable typed to that class. The
 * repository keeps no state of its own, so its methods can be called in any order.
 */
package cn.aldevia.estate.api.modules.base;

import cn.aldevia.api.model.otherapi.RequestXFileModifyInformation;
import cn.aldevia.api.model.otherapi.RequestXFileUploadPathParam;
import cn.aldevia.api.model.otherapi.ResponseXFileDownload;
import cn.aldevia.api.model.otherapi.ResponseXFileUpload;
import cn.aldevia.api.model.pluginapi.request.RequestPluginAppAuthorized;
import cn.aldevia.api.model.pluginapi.request.RequestPluginGetApplyToken;
import cn.aldevia.api.model.pluginapi.request.RequestPluginGetSplashWndList;
import cn.aldevia.api.model.pluginapi.request.RequestPluginVerifyToken;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginAppAuthorized;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginGetApkLatestVersion;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginGetApplyToken;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginGetSplashWndPictureInfo;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginVerifyToken;
import cn.aldevia.api.model.pluginapi.response.ResponseVersionLogLast;
import cn.aldevia.api.utils.HttpUtils;
import cn.aldevia.estate.api.component.ApiUtil;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends ApiUtil to reuse its toJsonRequest and toRxObserver helpers; the single instance comes
 * from the lazily loaded Holder class.
 */
public class BaseApiRepository extends ApiUtil {

    private BaseApiRepository() {}

    public static BaseApiRepository getInstance() {
        return Holder.INSTANCE;
    }

    //------------------------------------------------------------------------------------------------------------
    // IPluginApi
    //------------------------------------------------------------------------------------------------------------

    public Observable<ResponsePluginGetApplyToken> getPluginApplyToken(RequestPluginGetApplyToken requestPluginApplyToken) {
        // The request model is sent as a JSON string, and toRxObserver maps the reply to
        // ResponsePluginGetApplyToken.
        String requestBody = toJsonRequest(requestPluginApplyToken);
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().getPluginApplyToken(requestBody), ResponsePluginGetApplyToken.class);
    }

    public Observable<ResponsePluginVerifyToken> postPluginVerifyToken(RequestPluginVerifyToken requestPluginVerifyToken) {
        String requestBody = toJsonRequest(requestPluginVerifyToken);
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().postPluginVerifyToken(requestBody), ResponsePluginVerifyToken.class);
    }


    /**
     * Takes plain strings rather than a model, so appName and versionName reach the plugin API
     * unchanged, with no JSON step.
     */
    public Observable<ResponsePluginGetApkLatestVersion> getPluginApkLatestVersion(String appName, String versionName) {
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().getPluginApkLatestVersion(appName, versionName), ResponsePluginGetApkLatestVersion.class);
    }

    /**
     * Sends no request data at all; only the response type ResponseVersionLogLast is given to
     * toRxObserver.
     */
    public Observable<ResponseVersionLogLast> postVersionLogLast() {
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().postVersionLogLast(), ResponseVersionLogLast.class);
    }

    public Observable<ResponsePluginGetSplashWndPictureInfo> postPluginGetSplashWndPictureInfo(RequestPluginGetSplashWndList request) {
        String requestBody = toJsonRequest(request);
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().postPluginGetSplashWndPictureInfo(requestBody), ResponsePluginGetSplashWndPictureInfo.class);
    }

    public Observable<ResponsePluginAppAuthorized> postPluginAppAuthorized(RequestPluginAppAuthorized requestPluginAppAuthorized) {
        // Same pattern as the other plugin calls, with the JSON serialization done inline in the
        // argument list.
        return toRxObserver(BaseApiManager.getInstance().getPluginApi().postPluginAppAuthorized(toJsonRequest(requestPluginAppAuthorized)), ResponsePluginAppAuthorized.class);

    }

    //------------------------------------------------------------------------------------------------------------
    // IOtherApi
    //------------------------------------------------------------------------------------------------------------

    public Observable<ResponseXFileUpload> postXFileUpload(RequestXFileUploadPathParam path, byte[] stream) {
        // The path parameters travel as a JSON string encoded with HttpUtils.UrlSafeBase64, while
        // the file content goes separately as the raw request body.
        String jsonPath = toJsonRequest(path);
        // The byte array is wrapped as an application/octet-stream OkHttp body, so its length is
        // the upload size; an empty array sends an empty body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), stream);
        return toRxObserver(BaseApiManager.getInstance().getOtherApi().postXFileUpload(HttpUtils.UrlSafeBase64(jsonPath), requestBody), ResponseXFileUpload.class);
    }

    /**
     * The file path string is passed through as given, without the encoding used for the upload
     * path.
     */
    public Observable<ResponseXFileDownload> getXFileDownload(String xfilePath) {
        return toRxObserver(BaseApiManager.getInstance().getOtherApi().getXFileDownload(xfilePath), ResponseXFileDownload.class);
    }

    /**
     * Modification details go as JSON for the given fileId, and the reply is read as a String
     * rather than a model class.
     */
    public Observable<String> putXFileModifyInformation(String fileId, RequestXFileModifyInformation request) {
        String requestBody = toJsonRequest(request);
        return toRxObserver(BaseApiManager.getInstance().getOtherApi().putXFileModifyInformation(fileId, requestBody), String.class);
    }
    
    private static final class Holder {
        private static final BaseApiRepository INSTANCE = new BaseApiRepository();
    }
}
