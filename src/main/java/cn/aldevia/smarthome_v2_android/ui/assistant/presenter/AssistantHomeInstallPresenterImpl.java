/*
 * Sends an installer's new status for a house to the server through changeInstallerHouseStatus and
 * reports the outcome to the view while it is still valid. Success is reported as a Result holding
 * true, and failure as a Result holding the server error.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.presenter;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyInstallerHouseStatus;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantHomeInstallContact;

public class AssistantHomeInstallPresenterImpl extends BasePresenter<AssistantHomeInstallContact.View> implements AssistantHomeInstallContact.Presenter {
    public AssistantHomeInstallPresenterImpl(AssistantHomeInstallContact.View view) {
        super(view);
    }


    @Override
    public void getInstallerDevicePoints(String homeId) {

    }

    @Override
    public void changeInstallerHouseStatus(String houseId, int status) {
        // The status is sent unchanged. The body of the success response is not inspected: any
        // success yields true.
        RequestHouseModifyInstallerHouseStatus request = new RequestHouseModifyInstallerHouseStatus();
        request.status = status;
        EstateApiRepository.getInstance().putHouseAssistantModifyInstallerHouseStatus(houseId, request).subscribe(new DefaultApiObserver<BaseStatusResponse>() {
            @Override
            public void onSuccess(BaseStatusResponse baseStatusResponse) {
                if (isViewValid()) {
                    getView().changeInstallerHouseStatusResult(new Result<>(true));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().changeInstallerHouseStatusResult(new Result<Boolean>(error));
                }
            }
        });
    }
}
