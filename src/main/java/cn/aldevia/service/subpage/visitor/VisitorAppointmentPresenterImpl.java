/*
 * Requests a visitor appointment and then that appointment's door-opening QR code as two chained
 * network calls. The QR request is posted only from the first call's success callback, using the
 * appointment id it returns, so it never starts if the appointment call fails. Both calls are
 * scoped to the current house's project id. The view receives either the appointment id together
 * with the QR code, or the error code and message from whichever call failed.
 */
package cn.aldevia.service.subpage.visitor;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessApplyVisitorAppointment;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessApplyVisitorAppointment;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.house.HouseBean;

import java.util.Date;

public class VisitorAppointmentPresenterImpl extends BasePresenter<VisitorAppointmentContract.VisitorAppointmentView> implements VisitorAppointmentContract.VisitorAppointmentPresenter {

    public VisitorAppointmentPresenterImpl(VisitorAppointmentContract.VisitorAppointmentView view) {
        super(view);
    }

    @Override
    public void applyVisitorAppointment(String smartAccessVisitorName, String smartAccessVisitorPhone, Date effectiveTime, Date expiredTime, String remark) {

        // Read once up front and held in a final local so the nested callbacks use the same
        // project id for both requests.
        final String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        // Both dates must be non-null, because getTime() on a null Date throws before any request
        // is sent.
        final String effectiveTimeStr=DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z,effectiveTime.getTime());
        final String expiredTimeStr=DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z,expiredTime.getTime());
        RequestSmartAccessApplyVisitorAppointment body=new RequestSmartAccessApplyVisitorAppointment(smartAccessVisitorName,smartAccessVisitorPhone,effectiveTimeStr,expiredTimeStr,remark);
        body.authExpiredTime=1;
        EstateApiRepository.getInstance().postSmartAccessApplyVisitorAppointment(projectId,  body)
                .subscribe(
                        new DefaultApiObserver<ResponseSmartAccessApplyVisitorAppointment>() {
                            @Override
                            public void onSuccess(ResponseSmartAccessApplyVisitorAppointment appointment) {

                                // The id returned by the server identifies the appointment in the
                                // QR request path and is later handed back to the view with the
                                // code.
                                final String appointId=appointment.data.id;
                                // Reuses the strings formatted above, so the QR request is built
                                // from the same instants as the appointment; the constructor is
                                // given the expiry first and the effective time second.
                                RequestSmartAccessGetVisitorOpenDoorQrCode body = new RequestSmartAccessGetVisitorOpenDoorQrCode(expiredTimeStr,effectiveTimeStr);
                                EstateApiRepository.getInstance().postSmartAccessGetVisitorOpenDoorQrCode(projectId,appointId,body)
                                        .subscribe(new DefaultApiObserver<ResponseSmartAccessGetVisitorOpenDoorQrCode>() {

                                            @Override
                                            public void onSuccess(ResponseSmartAccessGetVisitorOpenDoorQrCode bean) {
                                                // The view may have been detached while the requests
                                                // were in flight, so the result is delivered only if
                                                // a view is still attached.
                                                if (getView() != null) {
                                                    getView().setApplyVisitorAppointResult(appointId,bean.data.qrCode);
                                                }
                                            }

                                            @Override
                                            public void onFail(Error error, Throwable e) {
                                                if (getView() != null) {
                                                    getView().onFail(error.code,error.msg);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onFail(Error error, Throwable e) {
                                if (getView() != null) {
                                    getView().onFail(error.code,error.msg);
                                }
                            }
                        }
                );
    }
}
