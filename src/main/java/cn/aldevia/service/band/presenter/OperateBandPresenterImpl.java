/*
 * Submits a band binding made of an IMEI, an authentication code and an ID-card number to the
 * model for the add-bind activity. A success passes the returned string to addBandDone. A failure
 * hides loading and shows the error message. Both are skipped when isViewValid() is false.
 */
package cn.aldevia.service.band.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.view.AddBindActivity;

public class OperateBandPresenterImpl extends BasePresenter<AddBindActivity> implements BandServiceContract.OperateBandPresenter{

    public OperateBandPresenterImpl(AddBindActivity activity) {
        super(activity);
    }

    @Override
    public void addBand(String imei, String authenticationCode, String idCard) {
        BandServiceModel.getInstance().addBind(imei, authenticationCode, idCard, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(isViewValid()){
                    getView().addBandDone(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if(isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(errorMsg);
                }
            }
        });
    }
}
