/*
 * Sends one install-status change for a house and reports the outcome to the view as a Result.
 */
package cn.aldevia.mine.assistant.presenter;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyInstallerHouseStatus;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.assistant.contract.AssistantHouseInstallContact;

public class AssistantInstallTipsPresenterImpl extends BasePresenter<AssistantHouseInstallContact.View> implements AssistantHouseInstallContact.Presenter {
    public AssistantInstallTipsPresenterImpl(AssistantHouseInstallContact.View view) {
        super(view);
    }

    @Override
    public void changeInstallerHouseStatus(String houseId, int status) {
        RequestHouseModifyInstallerHouseStatus request = new RequestHouseModifyInstallerHouseStatus();
        // Only the status goes into the request body; the house id is passed separately to the
        // repository call.
        request.status = status;

        // The view is only notified while isViewValid() holds. Success yields Result(true), and a
        // failure wraps the server Error instead.
        EstateApiRepository.getInstance().putHouseAssistantModifyInstallerHouseStatus(houseId, request).subscribe(new DefaultApiObserver<BaseStatusResponse>() {
            @Override
            public void onSuccess(BaseStatusResponse response) {
                if (isViewValid()) {
                    getView().changeInstallerHouseStatusResult(new Result<>(true));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable t) {
                if (isViewValid()) {
                    getView().changeInstallerHouseStatusResult(new Result<>(error));
                }
            }
        });
    }
}
