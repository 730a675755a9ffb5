/*
 * Builds a RequestQuery for unlock-way records of one device and ext id whose entry_status equals
 * INPUTED.
 */
package cn.aldevia.estate.api.models.smartlock.request;

import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.common.RequestQuery;

public class RequestSmartLockGetUnlockWay extends RequestQuery {

    public RequestSmartLockGetUnlockWay(int deviceId, String extUserId) {
        // Chains offset zero, a limit of 1000 and three Equal filters keyed by the JSON field
        // names.
        withZeroOffset().withLimit(1000)
                .withQuery(IQuery.Equal.class, "device_id", deviceId)
                .withQuery(IQuery.Equal.class, "ext_id", extUserId)
                .withQuery(IQuery.Equal.class, "entry_status", "INPUTED");
    }

}
