/*
 * Requests door-opening QR codes from the estate API for the current house's project, either for
 * the resident with a ten-minute validity window or for a named visitor. Each call subscribes a
 * DefaultApiObserver whose callbacks check isViewValid before touching the view, so a response
 * that arrives after the screen is gone is dropped. On success only the qrCode string from the
 * response's data is passed on; on failure the error's code and msg are forwarded.
 */
package cn.aldevia.service.subpage.opendoor;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessExtendInfo;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetResidentOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetResidentOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.house.HouseBean;

import java.util.Calendar;

public class QrCodeOpenDoorPresenter extends BasePresenter<QrCodeOpenDoorConstract.QrCodeOpenDoorView> implements QrCodeOpenDoorConstract.QrCodeOpenDoorPresenter {

    public QrCodeOpenDoorPresenter(QrCodeOpenDoorConstract.QrCodeOpenDoorView view) {
        super(view);
    }

    @Override
    public void getResidentOpenDoorQrCode(String userId) {
        // The project comes from whichever house is current at call time, so switching houses
        // changes where the next request goes.
        String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        RequestSmartAccessGetResidentOpenDoorQrCode request = new RequestSmartAccessGetResidentOpenDoorQrCode();

        request.extendInfo = new SmartAccessExtendInfo();
        // One Calendar serves both bounds: its time is read for effectiveTime before add moves it
        // forward, so the order of these steps matters.
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        request.extendInfo.effectiveTime = DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, currentTimeMillis);

        //一次性二维码只在十分钟内有效
        calendar.add(Calendar.MINUTE, 10);
        long tenMinutesLaterTimeMillis = calendar.getTimeInMillis();
        request.extendInfo.expiredTime = DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, tenMinutesLaterTimeMillis);

        EstateApiRepository.getInstance().postSmartAccessGetResidentOpenDoorQrCode(projectId, userId, request)
                .subscribe(new DefaultApiObserver<ResponseSmartAccessGetResidentOpenDoorQrCode>() {
                    @Override
                    public void onSuccess(ResponseSmartAccessGetResidentOpenDoorQrCode data) {
                        // The view may have been detached while the request ran; skipping the
                        // update avoids touching a destroyed fragment.
                        if (isViewValid()) {
                            SmartAccessOpenDoorQrCode qrCode = data.data;
                            getView().setGetOpenDoorQrCodeResult(qrCode.qrCode);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFail(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getVisitorOpenDoorQrCode(String userId, String mobile, String name) {
        String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        // No validity window is set for visitor codes here; only the name and mobile go into the
        // request.
        RequestSmartAccessGetVisitorOpenDoorQrCode request = new RequestSmartAccessGetVisitorOpenDoorQrCode(name, mobile);

        EstateApiRepository.getInstance().postSmartAccessGetVisitorOpenDoorQrCode(projectId, userId, request)
                .subscribe(new DefaultApiObserver<ResponseSmartAccessGetVisitorOpenDoorQrCode>() {
                    @Override
                    public void onSuccess(ResponseSmartAccessGetVisitorOpenDoorQrCode data) {
                        if (isViewValid()) {
                            SmartAccessOpenDoorQrCode qrCode = data.data;
                            getView().setGetOpenDoorQrCodeResult(qrCode.qrCode);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFail(error.code, error.msg);
                        }
                    }
                });
    }
}
