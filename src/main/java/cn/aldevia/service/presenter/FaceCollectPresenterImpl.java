/*
 * Fetches a user's stored face material and uploads new face images for FaceCollectActivity, going
 * through the FaceCollectModel singleton. Each callback first checks that a view is attached. It
 * then hides the loading indicator and shows either the result or the failure message. No state is
 * kept between the two requests.
 */
package cn.aldevia.service.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.service.contract.FaceCollectContract;
import cn.aldevia.service.model.FaceCollectModel;
import cn.aldevia.service.model.FaceMaterial;
import cn.aldevia.service.model.FaceUploadResult;
import cn.aldevia.service.view.FaceCollectActivity;

import java.util.List;

public class FaceCollectPresenterImpl extends BasePresenter<FaceCollectActivity> implements FaceCollectContract.FaceCollectPresenter {
    public FaceCollectPresenterImpl(FaceCollectActivity view) {
        super(view);
    }


    @Override
    public void getFaceCollectResult(String id) {
        // The current app id from the XLinkSDK user manager is sent along with the given id.
        FaceCollectModel.getInstance().getFaceMaterials(id, XLinkSDK.getUserManager().getAppId(),  new OnResponseCallback<List<FaceMaterial>>() {
            @Override
            public void onSuccess(List<FaceMaterial> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Only the first material is used. A null or empty list is reported as a null
                    // result, so showFaceCollectResult must handle null to mean that nothing has
                    // been collected yet.
                    if (result != null && result.size() > 0) {
                        getView().showFaceCollectResult(result.get(0));
                    } else {
                        getView().showFaceCollectResult(null);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void uploadFace(String imgBase64, String sourceToken, String materialToken, String userId) {
        // The image and the three identifiers are passed to the model unchanged. The view receives
        // the model's FaceUploadResult as it is.
        FaceCollectModel.getInstance().uploadFace(imgBase64, sourceToken, materialToken, userId, new OnResponseCallback<FaceUploadResult>() {
            @Override
            public void onSuccess(FaceUploadResult result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFaceUploadSuccess(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }
}
