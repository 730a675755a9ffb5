/*
 * Contract between the home screen's view and its presenter. Presenter lists the requests the view
 * can make, and View lists the callbacks that deliver their outcomes. ViewImpl is an adapter with
 * empty bodies that hands its base view to BaseContract.BaseViewImpl, so a subclass overrides only
 * the callbacks it needs.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    /**
     * Callbacks carry either plain values or a Result wrapper; getHomeDetailFailure and onFailure
     * take a numeric code together with a message.
     */
    interface View extends BaseContract.BaseView {
        void getHomeDetail(SHHome shHome);

        void getHomeDetailFailure(int errorCode, String message);

        void createHome(String id);

        void initConfigsResult(Result<Boolean> result);

        void setMessageReadState(int notices, boolean isSuccessful);

        void homeLinkAuthResult(Result<Map<String, Object>> result);

        void getTargetDeviceFromUserHomesResult(Result<Map<String, Object>> result);

        void showUserHomes(List<SHHome> shHomeList);

        void joinHomeResult(Result<Boolean> result);

        void acceptHomeInvite(String inviteId);

        void refuseHomeInvite(String inviteId);

        void acceptHouseTransfer(String transferId);

        void refuseHouseTransfer(String transferId);

        void onFailure(int code, String msg);
    }

    /**
     * Invite and transfer actions take an id plus a code, while the matching View callbacks report
     * back only the id.
     */
    interface Presenter {
        void getHomeDetail(String deviceId);

        void getNotification();

        void getMessageNotices();

        void homeLinkAuth(Map<String, Object> param);

        void getDeviceAlarms();

        void checkIfShowDeviceAlarmDialog();

        void getTargetDeviceFromUserHomes(String deviceId);

        void getUserHomes();

        void initConfigs();

        void joinHome(String inviteId);

        void acceptHomeInvite(String inviteId, String inviteCode);

        void refuseHomeInvite(String inviteId, String inviteCode);

        void acceptHouseTransfer(String transferId, String transferCode);

        void refuseHouseTransfer(String transferId, String transferCode);
    }

    /**
     * Every override is empty, so any callback that is not overridden is dropped silently; a
     * subclass must override each result it has to react to.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements HomeContract.View {
        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getHomeDetail(SHHome shHome) {

        }

        @Override
        public void getHomeDetailFailure(int errorCode, String errorMsg) {

        }

        @Override
        public void createHome(String id) {

        }

        @Override
        public void initConfigsResult(Result<Boolean> result) {

        }

        @Override
        public void setMessageReadState(int notices, boolean isSuccessful) {

        }

        @Override
        public void homeLinkAuthResult(Result<Map<String, Object>> result) {

        }

        @Override
        public void getTargetDeviceFromUserHomesResult(Result<Map<String, Object>> result) {

        }

        @Override
        public void showUserHomes(List<SHHome> shHomeList) {

        }

        @Override
        public void joinHomeResult(Result<Boolean> result) {

        }

        @Override
        public void acceptHomeInvite(String inviteId) {

        }

        @Override
        public void refuseHomeInvite(String inviteId) {

        }

        @Override
        public void acceptHouseTransfer(String transferId) {

        }

        @Override
        public void refuseHouseTransfer(String transferId) {

        }

        @Override
        public void onFailure(int code, String msg) {

        }
    }
}
