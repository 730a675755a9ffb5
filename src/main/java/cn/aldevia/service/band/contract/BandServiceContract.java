/*
 * Declares the presenter and view pairs for band features: a monitor list, paged alarm messages,
 * adding a band, and a band list with renaming, unbinding, geofence setup and unread alarm counts.
 * A screen calls a presenter, and results come back through the callbacks of the matching view.
 * BandListViewImpl gives an empty body to every band list callback, so a subclass overrides only
 * the ones it needs.
 */
package cn.aldevia.service.band.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.estate.api.models.bandapi.BandMonitor;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.List;

/**
 * 服务Contract: 服务/业务
 */

public interface BandServiceContract {

    interface MonitorListPresenter extends BaseContract.BasePresenter {
        void getMonitorList();
    }

    interface MonitorListView extends BaseContract.BaseView {
        void showMonitorList(List<BandMonitor> monitors);
    }

    interface BandAlarmPresenter extends BaseContract.BasePresenter {
        /**
         * The isRefresh flag travels with the request and comes back in both alarm view callbacks,
         * so each result can be matched to the kind of request that caused it.
         */
        void getAlarmList(boolean isRefresh);

        void setAlarmMessageRead();

        void onDestroy();
    }

    interface BandAlarmView extends BaseContract.BaseView {
        void showAlarmList(boolean isRefresh, List<BandAlarmData> list);

        /**
         * A failure reports the same isRefresh value together with the error code and message.
         */
        void getAlarmListFail(boolean isRefresh, int code, String errorMessage);
    }

    interface OperateBandPresenter extends BaseContract.BasePresenter {
        void addBand(String projId, String bleMac, String bandCode);
    }

    interface OperateBandView extends BaseContract.BaseView {
        void addBandDone(String msg);
    }

    interface BandListPresenter extends BaseContract.BasePresenter {
        void getBandList(String projId, String keyword, boolean isRefresh);

        void unbindBand(String projId);

        /**
         * Unlike the other band list calls, this one takes no projId: the fence is given as map
         * coordinates and a name, and the target bands as a list of bleMac values.
         */
        void setGeoFence(List<FMMapCoord> coordList, String name, List<String> bleMacList);

        void setBandName(String projId, String deviceName);

        void removeGeoFence(String projId, List<String> bleMacList);

        void switchGeoFenceState(boolean turnOn, String projId, List<String> bleMacList);

        void getBandAlarmUnreadCount(String bleMac);

        void stopBandListAutoRefresh();

        void onDestroy();
    }

    interface BandListView extends BaseContract.BaseView {

        void showBandList(List<BandData> list);

        void onShowBandListFail(int code, String errorMessage);

        /**
         * The index and bleMac returned here let the view find the affected entry in the list it
         * already shows.
         */
        void unboundBandResult(boolean isCache, int index, String bleMac);

        void setGeoFenceResult(boolean isCache, String errorMessage);

        /**
         * Besides the error message, the rename result returns the index and new name, so the
         * shown entry can be updated in place.
         */
        void setBandNameResult(boolean isCache, String errorMessage, String deviceDate, int index, String name);

        void removeGeoFenceResult(boolean isCache, String errorMessage);

        void switchGeoFenceStateResult(boolean isCache, boolean turnOn, String errorMessage);

        void getBandAlarmUnreadCountResult(int count);
    }

    /**
     * The wrapped view is passed to BaseViewImpl, which must supply any BaseView methods because
     * this class is concrete.
     */
    class BandListViewImpl extends BaseContract.BaseViewImpl implements BandListView {
        public BandListViewImpl(BaseContract.BaseView delegationView) {
            super(delegationView);
        }

        @Override
        public void showBandList(List<BandData> list) {
        }

        @Override
        public void onShowBandListFail(int code, String errorMessage) {
        }

        @Override
        public void unboundBandResult(boolean isCache, int index, String device_mac) {
        }

        @Override
        public void setGeoFenceResult(boolean isCache, String errorMessage) {
        }

        @Override
        public void setBandNameResult(boolean isCache, String errorMessage, String ble_mac, int index, String name) {
        }

        @Override
        public void removeGeoFenceResult(boolean isCache, String errorMessage) {
        }

        @Override
        public void switchGeoFenceStateResult(boolean isTurnOnGeo, boolean isCache, String errorMessage) {
        }

        @Override
        public void getBandAlarmUnreadCountResult(int alarmUnreadCount) {
        }

    }

}
