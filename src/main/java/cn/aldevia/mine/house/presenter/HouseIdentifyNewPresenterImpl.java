/*
 * Presenter that submits a business house certification: it builds a certificate request from the
 * area, room, certificate number and certificate type name, posts it through the estate
 * repository, and reports success or failure to the activity after hiding its loading indicator.
 */
package cn.aldevia.mine.house.presenter;

import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseApplyBusinessCertificate;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseApplyBusinessCertificate;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.house.contract.HouseIdentifyNewContract;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyActivity;
import cn.aldevia.mine.identity.model.Identity;

/**
 * 添加房屋
 */

public class HouseIdentifyNewPresenterImpl extends BasePresenter<BusinessHouseIdentifyActivity> implements HouseIdentifyNewContract.HouseIdentifyPresenter {

    public HouseIdentifyNewPresenterImpl(BusinessHouseIdentifyActivity activity) {
        super(activity);
    }

    @Override
    public void submitHouseIdentify(String certificateId, String certificateTypeName, String roomCode, String areaId) {
        // The request is created with area, room and a fixed third argument, and the certificate
        // fields are set afterwards.
        RequestHouseApplyBusinessCertificate request = new RequestHouseApplyBusinessCertificate(areaId, roomCode, 1);
        request.certificateId = certificateId;
        // The type name picked on screen is turned into the code the request carries by
        // Identity.getCertificateType.
        request.certificateType = Identity.getCertificateType(certificateTypeName);
        EstateApiRepository.getInstance()
                .postHouseApplyBusinessCertificate(request)
                .subscribe(new DefaultApiObserver<ResponseHouseApplyBusinessCertificate>(){
                    @Override
                    public void onSuccess(ResponseHouseApplyBusinessCertificate response) {
                        if (isViewValid()) {
                            getView().hideLoading();

                            // Success passes a null message, so the view should branch on the
                            // boolean and not on the text.
                            getView().submitHouseIdentifyResult(true, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().hideLoading();

                            // Failure forwards only error.msg; the Throwable is not passed on.
                            getView().submitHouseIdentifyResult(false, error.msg);
                        }
                    }
                });
    }
}
