/*
 * Forwards smart-lock screen actions to the estate backend and hands each outcome back to the view
 * as a Result. Each public method builds a request from its arguments and calls the shared
 * EstateApiRepository instance. It subscribes with a DefaultApiObserver whose onSuccess and onFail
 * both deliver to the view only while isViewValid() returns true; otherwise the reply is dropped.
 * The class keeps no state of its own. Unlock records and temporary passwords are paged with
 * offset and limit. Unlock ways pass through two private helpers that turn view property names
 * into server lock types and rank those types for display.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.smartlock.SmartLockTempPassword;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWay;
import cn.aldevia.estate.api.models.smartlock.SmartLockUnlockWayRecord;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockAddTempPassword;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockAddUnloadWay;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockGetUnlockWay;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockSaveUser;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockAddTempPassword;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockAddUnlockWay;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockGetOpenRecord;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockQueryTempPassword;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockQueryUnlockWay;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.smarthome_v2_android.api.converter.SmartLockUnlockRecordConverter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockTemporaryPassword;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockUnlockRecord;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SmartLockPresenterImpl extends BasePresenter<SmartLockContract.View> implements SmartLockContract.Presenter {

    public SmartLockPresenterImpl(SmartLockContract.View view) {
        super(view);
    }

    @Override
    public void getUnlockRecord(String deviceId, int offset, int limit) {
        // deviceId must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException before any request is sent. The query filters on device_id and
        // sorts by create_time descending, so offset 0 with limit 20 yields the 20 newest records.
        RequestQuery query = new RequestQuery<>()
                .withOffset(offset)
                .withLimit(limit)
                .withQuery(IQuery.Equal.class, "device_id", Integer.valueOf(deviceId))
                .withDESCOrder("create_time");

        EstateApiRepository.getInstance()
                .postSmartLockGetOpenRecords(query)
                .map(new Function<ResponseSmartLockGetOpenRecord, List<SmartLockUnlockRecord>>() {
                    @Override
                    public List<SmartLockUnlockRecord> apply(ResponseSmartLockGetOpenRecord result) throws Exception {
                        // The conversion runs inside map, so an exception thrown here, such as
                        // from a null data or list, reaches the observer as an error rather than
                        // as a success.
                        return EntityConverter.getConverter(SmartLockUnlockRecordConverter.class)
                                .convertList(result.data.list);
                    }
                })
                .subscribe(new DefaultApiObserver<List<SmartLockUnlockRecord>>() {

                    @Override
                    public void onSuccess(List<SmartLockUnlockRecord> unlockRecords) {
                        // Delivery depends on isViewValid(); when it is false the reply is
                        // silently dropped, and the same check guards every callback in this
                        // class.
                        if (isViewValid()) {
                            getView().getUnlockRecordResult(new Result<>(unlockRecords));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Both outcomes use the same view method; a failure Result holds the
                            // Error in place of the list.
                            getView().getUnlockRecordResult(new Result<List<SmartLockUnlockRecord>>(error));
                        }
                    }
                });
    }

    @Override
    public void saveDoorUser(String deviceId, String userId, String userName) {
        // Only deviceId is converted to a number, and userId stays a string; a non-numeric
        // deviceId throws NumberFormatException before the request.
        RequestSmartLockSaveUser user = new RequestSmartLockSaveUser(userId, Integer.valueOf(deviceId), userName);

        EstateApiRepository.getInstance()
                .postSmartLockSaveUser(user)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            // The server's reply string is passed on unchanged.
                            getView().saveDoorUserResult(new Result<>(s));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().saveDoorUserResult(new Result<String>(error));
                        }
                    }
                });
    }

    @Override
    public void generateUnlockTemporaryPassword(Date beginDate, Date endDate, String deviceId, String name, boolean isOnce) {
        RequestSmartLockAddTempPassword addTempPassword = new RequestSmartLockAddTempPassword();
        // Times are sent as whole seconds, and integer division drops the milliseconds, so 90_500
        // ms becomes 90. getUnlockTemporaryPasswords multiplies by 1000 on the way back, so the
        // dropped part is not restored.
        addTempPassword.beginTime = beginDate.getTime() / 1000L;
        addTempPassword.endTime = endDate.getTime() / 1000L;
        addTempPassword.deviceId = Integer.valueOf(deviceId);
        addTempPassword.name = name;
        // Single-use passwords are sent as ONCE, and all others as MULTI.
        addTempPassword.passwordType = isOnce ? "ONCE" : "MULTI";

        EstateApiRepository.getInstance()
                .postSmartLockAddTempPassword(addTempPassword)
                .subscribe(new DefaultApiObserver<ResponseSmartLockAddTempPassword>() {
                    @Override
                    public void onSuccess(ResponseSmartLockAddTempPassword responseSmartLockAddTempPassword) {
                        if (isViewValid()) {
                            // The view gets only the response's data field.
                            getView().generateUnlockTemporaryPasswordResult(new Result<>(responseSmartLockAddTempPassword.data));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().generateUnlockTemporaryPasswordResult(new Result<String>(error));
                        }
                    }
                });
    }

    @Override
    public void deleteUnlockTemporaryPassword(String tempPasswordId) {
        EstateApiRepository.getInstance()
                .deleteSmartLockRemoveTempPassword(tempPasswordId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            // On success the view receives the id it asked to delete rather than
                            // the server's reply string, so it knows which entry to remove.
                            getView().deleteUnlockTemporaryPasswordResult(new Result<>(tempPasswordId));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().deleteUnlockTemporaryPasswordResult(new Result<String>(error));
                        }
                    }
                });
    }

    @Override
    public void getUnlockTemporaryPasswords(String deviceId, int offset, int limit) {
        // Same device filter, newest-first create_time order and offset/limit paging as
        // getUnlockRecord.
        RequestQuery requestQuery = new RequestQuery<>()
                .withQuery(IQuery.Equal.class, "device_id", Integer.valueOf(deviceId))
                .withDESCOrder("create_time")
                .withOffset(offset)
                .withLimit(limit);

        EstateApiRepository.getInstance()
                .postSmartLockQueryTempPassword(requestQuery)
                .map(new Function<ResponseSmartLockQueryTempPassword, List<SmartLockTemporaryPassword>>() {
                    @Override
                    public List<SmartLockTemporaryPassword> apply(ResponseSmartLockQueryTempPassword responseSmartLockQueryTempPassword) throws Exception {
                        List<SmartLockTempPassword> list = responseSmartLockQueryTempPassword.data.list;
                        // data.count only sets the starting capacity; the loop adds exactly one
                        // entry per element of data.list, whatever count says.
                        List<SmartLockTemporaryPassword> passwordList = new ArrayList<>(responseSmartLockQueryTempPassword.data.count);
                        for (SmartLockTempPassword password : list) {
                            SmartLockTemporaryPassword smartLockTemporaryPassword = new SmartLockTemporaryPassword();
                            smartLockTemporaryPassword.id = password.id;
                            // The server sends seconds and the UI model uses milliseconds, so a
                            // createTime of 90 becomes 90_000. The 1000L literal makes the product
                            // long arithmetic.
                            smartLockTemporaryPassword.createTime = password.createTime * 1000L;
                            smartLockTemporaryPassword.endTime = password.endTime * 1000L;
                            smartLockTemporaryPassword.beginTime = password.beginTime * 1000L;
                            smartLockTemporaryPassword.name = password.name;
                            smartLockTemporaryPassword.password = password.password;
                            smartLockTemporaryPassword.passwordType = password.passwordType;
                            passwordList.add(smartLockTemporaryPassword);
                        }
                        return passwordList;
                    }
                })
                .subscribe(new DefaultApiObserver<List<SmartLockTemporaryPassword>>() {
                    @Override
                    public void onSuccess(List<SmartLockTemporaryPassword> smartLockTemporaryPasswords) {
                        if (isViewValid()) {
                            getView().getUnlockTemporaryPasswordsResult(new Result<>(smartLockTemporaryPasswords));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().getUnlockTemporaryPasswordsResult(new Result<List<SmartLockTemporaryPassword>>(error));
                        }
                    }
                });
    }

    @Override
    public void getUnlockWays(String deviceId, String extUserId) {
        // A non-numeric deviceId makes Integer.parseInt throw NumberFormatException before the
        // request.
        RequestSmartLockGetUnlockWay requestSmartLockGetUnlockWay = new RequestSmartLockGetUnlockWay(Integer.parseInt(deviceId), extUserId);
        EstateApiRepository.getInstance()
                .postSmartLockQueryUnlockWay(requestSmartLockGetUnlockWay)
                .subscribe(new DefaultApiObserver<ResponseSmartLockQueryUnlockWay>() {
                        @Override
                        public void onSuccess(ResponseSmartLockQueryUnlockWay responseSmartLockQueryUnlockWay) {
                            if (isViewValid()) {
                                // A reply without data or without a list is reported as a failure
                                // built from the response's own code and msg, even though the call
                                // itself succeeded.
                                if (responseSmartLockQueryUnlockWay.data == null || responseSmartLockQueryUnlockWay.data.list == null) {
                                    getView().getUnlockWayResult(new Result<List<SmartLockUnlockWayRecord>>(responseSmartLockQueryUnlockWay.code, responseSmartLockQueryUnlockWay.msg));
                                    return;
                                }
                                // The server's list is sorted in place in this order: FINGERPRINT,
                                // PASSWORD, CARD, MACHINE_KEY, then any other type.
                                // Collections.sort is stable, so records of the same type keep the
                                // server's order.
                                Collections.sort(responseSmartLockQueryUnlockWay.data.list, new Comparator<SmartLockUnlockWayRecord>() {
                                    @Override
                                    public int compare(SmartLockUnlockWayRecord o1, SmartLockUnlockWayRecord o2) {
                                        // The subtraction cannot overflow, because ranks are 0 to
                                        // 3 or Integer.MAX_VALUE. The widest case, 0 - MAX_VALUE,
                                        // is -MAX_VALUE, which still fits in an int. An unknown
                                        // type against FINGERPRINT gives MAX_VALUE - 0, a positive
                                        // value, so the unknown one sorts after it.
                                        return getLockTypeSortValue(o1.lockType) - getLockTypeSortValue(o2.lockType);
                                    }
                                });
                                getView().getUnlockWayResult(new Result<>(responseSmartLockQueryUnlockWay.data.list));
                            }
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            if (isViewValid()) {
                                getView().getUnlockWayResult(new Result<List<SmartLockUnlockWayRecord>>(error));
                            }
                        }
                    });
    }

    @Override
    public void deleteUnlockWay(String unlockWayId) {
        EstateApiRepository.getInstance()
                .deleteSmartLockUnlockWay(unlockWayId)
                .subscribe(new DefaultApiObserver<BaseStatusResponse>() {
                    @Override
                    public void onSuccess(BaseStatusResponse baseStatusResponse) {
                        if (isViewValid()) {
                            // The reply carries its own status: only code 200 counts as success
                            // and passes msg on as data. Any other code becomes a failure Result
                            // holding that code and msg.
                            if (baseStatusResponse.code == 200) {
                                getView().deleteUnlockWayResult(new Result<>(baseStatusResponse.msg));
                            } else {
                                getView().deleteUnlockWayResult(new Result<String>(baseStatusResponse.code, baseStatusResponse.msg));
                            }
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().deleteUnlockWayResult(new Result<String>(error));
                        }
                    }
                });
    }

    @Override
    public void addUnlockWay(String deviceId, String extUserId, String unlockType) {
        SmartLockUnlockWay smartLockUnlockWay = new SmartLockUnlockWay();
        smartLockUnlockWay.deviceId = Integer.parseInt(deviceId);
        smartLockUnlockWay.extUserId = extUserId;
        // An unrecognised unlockType gives an empty lockType, which is still sent.
        smartLockUnlockWay.lockType = propertyToUnlockType(unlockType);

        RequestSmartLockAddUnloadWay requestSmartLockAddUnloadWay = new RequestSmartLockAddUnloadWay();
        // The request always carries exactly one entry, held in an immutable single-element list.
        requestSmartLockAddUnloadWay.entries = Collections.singletonList(smartLockUnlockWay);

        EstateApiRepository.getInstance()
                .postSmartLockAddUnlockWay(requestSmartLockAddUnloadWay)
                .subscribe(new DefaultApiObserver<ResponseSmartLockAddUnlockWay>() {
                    @Override
                    public void onSuccess(ResponseSmartLockAddUnlockWay responseSmartLockAddUnlockWay) {
                        if (isViewValid()) {
                            // The view gets data.results from the response.
                            getView().addUnlockWayResult(new Result<>(responseSmartLockAddUnlockWay.data.results));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addUnlockWayResult(new Result<>(error));
                        }
                    }
                });
    }

    @Override
    public void bindUnlockWayCode(String deviceId, String qrCode) {
        // deviceId is passed on as a string, so unlike the methods above it is never parsed here.
        EstateApiRepository.getInstance()
                .getSmartLockBindUnlockWayCode(deviceId, qrCode)
                .subscribe(new DefaultApiObserver<BaseStatusResponse>() {
                    @Override
                    public void onSuccess(BaseStatusResponse baseStatusResponse) {
                        if (isViewValid()) {
                            // Same rule as deleteUnlockWay: any code other than 200 is reported as
                            // a failure carrying the server's code and msg.
                            if (baseStatusResponse.code == 200) {
                                getView().bindUnlockWayCodeResult(new Result<>(baseStatusResponse.msg));
                            } else {
                                getView().bindUnlockWayCodeResult(new Result<String>(baseStatusResponse.code, baseStatusResponse.msg));
                            }
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().bindUnlockWayCodeResult(new Result<String>(error));
                        }
                    }
                });
    }

    /**
     * Translates the view's unlock property names into the lock types that getLockTypeSortValue
     * ranks; for example, UnlockKey becomes MACHINE_KEY. Anything else maps to an empty string,
     * and a null unlockType throws NullPointerException from equals.
     */
    private String propertyToUnlockType(String unlockType) {
        if (unlockType.equals("UnlockFingerprint")) {
            return "FINGERPRINT";
        } else if (unlockType.equals("UnlockPassword")) {
            return "PASSWORD";
        } else if (unlockType.equals("UnlockCard")) {
            return "CARD";
        } else if (unlockType.equals("UnlockKey")) {
            return "MACHINE_KEY";
        } else {
            return "";
        }
    }

    /**
     * Gives the sort rank of a lock type, where lower ranks come first and unknown types get
     * Integer.MAX_VALUE so they sort last. A null type throws NullPointerException, as does any
     * switch on a null String.
     */
    private int getLockTypeSortValue(String type) {
        switch (type) {
            case "FINGERPRINT":
                return 0;
            case "PASSWORD":
                return 1;
            case "CARD":
                return 2;
            case "MACHINE_KEY":
                return 3;
        }
        return Integer.MAX_VALUE;
    }
}
