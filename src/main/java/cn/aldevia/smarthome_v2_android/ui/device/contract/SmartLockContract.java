/*
 * Declares the contract for smart-lock management: unlock ways per user and device, door users,
 * binding unlock codes, temporary passwords and unlock records. Presenter calls return void. Each
 * outcome reaches the screen through a View callback that takes a Result, either a String or a
 * list of records.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.estate.api.models.smartlock.SmartLockEntryUnlockWayResult;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWayRecord;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockTemporaryPassword;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockUnlockRecord;

import java.util.Date;
import java.util.List;

public interface SmartLockContract {
    /**
     * Every callback takes a Result, and no separate failure callback is declared, so errors must
     * travel inside that Result.
     */
    interface View extends BaseContract.BaseView{
        void getUnlockWayResult(Result<List<SmartLockUnlockWayRecord>> result);
        void deleteUnlockWayResult(Result<String> result);
        void saveDoorUserResult(Result<String> result);
        void addUnlockWayResult(Result<List<SmartLockEntryUnlockWayResult>> result);
        void bindUnlockWayCodeResult(Result<String> result);
        void getUnlockTemporaryPasswordsResult(Result<List<SmartLockTemporaryPassword>> result);
        void generateUnlockTemporaryPasswordResult(Result<String> result);
        void deleteUnlockTemporaryPasswordResult(Result<String> result);
        void getUnlockRecordResult(Result<List<SmartLockUnlockRecord>> result);
    }

    /**
     * Every callback has an empty body, so subclasses override only what they need. Each new View
     * method also needs an empty override here.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getUnlockWayResult(Result<List<SmartLockUnlockWayRecord>> result) {}

        @Override
        public void deleteUnlockWayResult(Result<String> result) {}

        @Override
        public void saveDoorUserResult(Result<String> result) {}

        @Override
        public void addUnlockWayResult(Result<List<SmartLockEntryUnlockWayResult>> result) {}

        @Override
        public void bindUnlockWayCodeResult(Result<String> result) {}

        @Override
        public void getUnlockTemporaryPasswordsResult(Result<List<SmartLockTemporaryPassword>> result) {}

        @Override
        public void generateUnlockTemporaryPasswordResult(Result<String> result) {}

        @Override
        public void deleteUnlockTemporaryPasswordResult(Result<String> result) {}

        @Override
        public void getUnlockRecordResult(Result<List<SmartLockUnlockRecord>> result) {}
    }

    /**
     * Extends BaseContract.BasePresenter, so implementations carry that interface's methods too.
     */
    interface Presenter extends BaseContract.BasePresenter {
        void getUnlockWays(String userId, String deviceId);
        void deleteUnlockWay(String unlockWayId);
        void saveDoorUser(String userId, String userName, String deviceId);
        void addUnlockWay(String cardStr, String userId, String deviceId);
        void bindUnlockWayCode(String userId, String openLockCode);
        /**
         * Temporary passwords and unlock records are both fetched a page at a time, with the page
         * number and page size passed as ints.
         */
        void getUnlockTemporaryPasswords(String userId, int page, int size);
        /**
         * The validity window is given as two java.util.Date values, start then end. The
         * autoGenerate flag is passed alongside the user id and name.
         */
        void generateUnlockTemporaryPassword(Date startTime, Date endTime, String userId, String userName,
                                             boolean autoGenerate);
        void deleteUnlockTemporaryPassword(String passwordId);
        void getUnlockRecord(String userId, int page, int size);
    }
}
