/*
 * Uploads a face photo and registers it as face-recognition material for a person, and fetches a
 * person's existing face materials. uploadFace has two paths. It either decodes, compresses and
 * uploads a local image and then registers the returned download URL, or it registers a
 * caller-supplied URL directly. Either way, the registration response is reduced to a
 * FaceUploadResult by reading a nested JSON payload. Because the model is a singleton, the
 * uploaded URL travels from the upload step to the mapping step through the instance field
 * uploadUrl, which is shared by every concurrent call. getFaceMaterials goes through BaseModel's
 * callback cache under key 70 and reports its result or error under that same key.
 */
package cn.aldevia.service.model;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.otherapi.RequestXFileUploadPathParam;
import cn.aldevia.api.model.otherapi.ResponseXFileUpload;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.BitmapUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetFaceRecognitionMaterials;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessAddFaceRecognitionMaterial;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetFaceRecognitionMaterials;
import cn.aldevia.estate.api.modules.base.BaseApiRepository;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.service.converter.FaceMaterialConverter;
import cn.aldevia.user.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class FaceCollectModel extends BaseModel {
    private FaceCollectModel() {}

    public static FaceCollectModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * The JVM builds sInstance when Holder is first loaded, which is the first getInstance call,
     * so construction is deferred and happens once.
     */
    private static class Holder {
        private static final FaceCollectModel sInstance = new FaceCollectModel();
    }

    /**
     * Set only on the local-file path, so the later map step can copy it into
     * FaceUploadResult.url. When a URL is passed in, this field is not assigned, and onFinal
     * resets it to null.
     */
    String uploadUrl;
    /**
     * path is read only when url is empty. An empty or null url makes the method upload the file
     * and register its download URL.
     */
    public void uploadFace(final String projectId, final String personId, final String path, String url, final OnResponseCallback<FaceUploadResult> result) {
        final String userId = UserInfo.getCurrentUserId();

        Observable<ResponseSmartAccessAddFaceRecognitionMaterial> materialOb = null;
        if (TextUtils.isEmpty(url)) {
            materialOb = uploadFile(path).flatMap(new Function<ResponseXFileUpload, ObservableSource<ResponseSmartAccessAddFaceRecognitionMaterial>>() {
                @Override
                public ObservableSource<ResponseSmartAccessAddFaceRecognitionMaterial> apply(ResponseXFileUpload responseXFileUpload) throws Exception {
                    // Kept so the map step below, which only receives the registration response,
                    // can still report the uploaded URL.
                    uploadUrl = responseXFileUpload.downloadUrl;
                    return EstateApiRepository.getInstance().postSmartAccessAddFaceRecognitionMaterial(projectId, userId, personId, responseXFileUpload.downloadUrl);
                }
            });
        } else {
            materialOb = EstateApiRepository.getInstance().postSmartAccessAddFaceRecognitionMaterial(projectId, userId, personId, url);
        }
        // The server's code and content are replaced by values pulled from the JSON in content
        // when they are present. Otherwise the code is kept and the message becomes null.
        materialOb.map(new Function<ResponseSmartAccessAddFaceRecognitionMaterial, FaceUploadResult>() {
                    @Override
                    public FaceUploadResult apply(ResponseSmartAccessAddFaceRecognitionMaterial responseSmartAccessAddFaceRecognitionMaterial) throws Exception {
                        FaceUploadResult model = new FaceUploadResult();
                        model.code = responseSmartAccessAddFaceRecognitionMaterial.data.code;
                        model.content = responseSmartAccessAddFaceRecognitionMaterial.data.content;
                        model.url = uploadUrl;
                        // An empty content falls back to data.msg, so that text is the one parsed
                        // below.
                        if (TextUtils.isEmpty(model.content)) {
                            model.content = responseSmartAccessAddFaceRecognitionMaterial.data.msg;
                        }
                        String errCode = model.code;
                        String errMsg = null;
                        // Expects content shaped like {"output":{"result":{"err":...,"msg":...}}}.
                        // For example, a content of {"output":{"result":{"err":"1","msg":"no
                        // face"}}} yields code "1" and content "no face". Content that is missing
                        // keys keeps the original code, and a missing msg leaves the message null.
                        try {
                            JSONObject object = new JSONObject(model.content);
                            if (object.has("output")) {
                                JSONObject obj = object.getJSONObject("output");
                                if (obj.has("result")) {
                                    JSONObject resJO = obj.getJSONObject("result");

                                    if (resJO.has("msg")) {
                                        errMsg = resJO.getString("msg");
                                    }
                                    if (resJO.has("err")) {
                                        errCode = resJO.getString("err");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // content is not the expected JSON; keep the original code and no message
                        }
                        model.code = errCode;
                        // The raw content is discarded here. Callers only ever see the extracted
                        // message, or null.
                        model.content = errMsg;
                        return model;
                    }
                })
                .subscribe(new DefaultApiObserver<FaceUploadResult>() {
                    @Override
                    public void onSuccess(FaceUploadResult data) {
                        result.onSuccess(data);
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        // Failures go through BaseModel.onCommonError with the caller's callback,
                        // not through the key-70 cache used by getFaceMaterials.
                        onCommonError(error.code, error.msg, result);
                    }

                    @Override
                    public void onFinal(boolean isSuccess) {
                        // Clears the shared field at the end of every request, so a later call
                        // that passes its own url does not report a stale upload URL.
                        uploadUrl = null;
                    }
                });
    }

    public void getFaceMaterials(String projectId, int personId, OnResponseCallback<List<FaceMaterial>> list) {
        // putCallbackCache stores the callback under key 70. When it returns false, no request is
        // made and this caller gets nothing back from this method.
        if (!putCallbackCache(70, list)) {
            return;
        }

        RequestSmartAccessGetFaceRecognitionMaterials model = new RequestSmartAccessGetFaceRecognitionMaterials();
        // The query filters on channel 1 and this person, asks for rows in descending create_time
        // order, and applies the row limit set by withSingleLimit.
        model.channelId = 1;
        model.personId = String.valueOf(personId);
        model.withSingleLimit().withDESCOrder("create_time");

        EstateApiRepository.getInstance().postSmartAccessGetFaceRecognitionMaterials(projectId, model)
                .subscribe(new DefaultApiObserver<ResponseSmartAccessGetFaceRecognitionMaterials>() {
                    @Override
                    public void onSuccess(ResponseSmartAccessGetFaceRecognitionMaterials data) {
                        // A null list is delivered as a null result rather than an empty list, so
                        // callers must handle null.
                        if (data.data.list != null) {
                            returnCallbackSuccess(70, EntityConverter.getConverter(FaceMaterialConverter.class).convertList(data.data.list));
                        } else {
                            returnCallbackSuccess(70, null);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        // Errors are routed through the cached callback under the same key 70.
                        onCommonError(70, error.code, error.msg);
                    }
                });
    }

    private Observable<ResponseXFileUpload> uploadFile(String filePath) {
        // Work starts on the io scheduler, so the file decode and byte conversion run off the
        // caller's thread before the upload request is made.
        return Observable.just(filePath).subscribeOn(Schedulers.io()).map(new Function<String, byte[]>() {
            @Override
            public byte[] apply(String s) throws Exception {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that
                // null is what gets passed to the conversion.
                return BitmapUtil.Bitmap2Bytes(BitmapFactory.decodeFile(s), false, 50);
            }
        }).flatMap(new Function<byte[], ObservableSource<ResponseXFileUpload>>() {
            @Override
            public ObservableSource<ResponseXFileUpload> apply(byte[] bytes) throws Exception {
                // The bytes are uploaded with a "jpg" file-type parameter, and the response's
                // downloadUrl is what uploadFace registers.
                RequestXFileUploadPathParam param = new RequestXFileUploadPathParam("jpg");
                return BaseApiRepository.getInstance().postXFileUpload(param, bytes);
            }
        });
    }
}
