/*
 * Declares what the ID card screen and its presenter must offer each other. The presenter drives
 * capture or pick, then crop, the upload of each card side and submission. The view receives the
 * results of those steps and supplies the upload URLs, the card number and the name that the
 * presenter reads.
 */
package cn.aldevia.mine.identity.contract;

import android.content.Intent;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.mine.identity.model.Identity;

public interface IdentityContract {
    interface IdentityView extends BaseContract.BaseView {

        void showSelectedPicture(String path);

        void showApplyIdentitySuccess(Identity identity);

        void showApplyIdentityFailed(String userMessage);

        void showIdentifyCardFront(String file);

        void showIdentifyCardBack(String file);

        /**
         * The index is 0 for the front side and any other value for the back, as the presenter
         * uses it.
         */
        void showUploadResult(int index, boolean success);

        void showOcrFailed();

        String getFrontUrl();

        String getBackUrl();

        String getIdentityId();

        String getUserName();
    }

    interface IdentityPresenter extends BaseContract.BasePresenter {

        void dealCapture();

        void dealPick(Intent data);

        void dealCrop();

        void uploadFile(int index);

        void submit();
    }
}
