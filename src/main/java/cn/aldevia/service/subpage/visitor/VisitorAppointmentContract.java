package cn.aldevia.service.subpage.visitor;

import cn.aldevia.base.contract.BaseContract;

import java.util.Date;

public interface VisitorAppointmentContract {


    /**
     * View side of the stranger-visitor appointment flow; it gets either a final result or one
     * failure callback.
     */
    interface VisitorAppointmentView extends BaseContract.BaseView {

        /**
         * 申请陌生访客预约码结果
         * @param appointId 预约id
         * @param qrCode 开门二维码
         */
        void setApplyVisitorAppointResult(String appointId, String qrCode);

        /**
         * Called with the server error code and message from either of the two requests in the
         * flow.
         */
        void onFail(int code,String msg);

    }

    /**
     * Callers pass both dates non-null, because the presenter reads their time values directly.
     */
    interface VisitorAppointmentPresenter extends BaseContract.BasePresenter {
        /**
         * 申请陌生访客预约码
         * @param smartAccessVisitorName 访客名称
         * @param smartAccessVisitorPhone 访客手机号
         * @param effectiveTime 生效时间
         * @param expiredTime 过期时间
         * @param remark 备注
         */
        void applyVisitorAppointment(String smartAccessVisitorName,String smartAccessVisitorPhone,  Date effectiveTime, Date expiredTime, String remark);

    }


}
