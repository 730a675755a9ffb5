/*
 * MVP contract for face collection: the presenter fetches existing face material and uploads a new
 * picture, then reports back through the three view callbacks.
 */
package cn.aldevia.service.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.service.model.FaceMaterial;
import cn.aldevia.service.model.FaceUploadResult;

public interface FaceCollectContract {

    interface FaceCollectView extends BaseContract.BaseView {

        void showFaceCollectResult(FaceMaterial material);

        void showFaceUploadSuccess(FaceUploadResult faceUploadResult);

        void faceDetectSuccess();

    }

    interface FaceCollectPresenter extends BaseContract.BasePresenter {

        void getFaceCollectResult(String pid);

        /**
         * Takes the picture together with the person name and project id.
         */
        void uploadFace(String pid, String picture, String personName, String projectId);
    }

}
