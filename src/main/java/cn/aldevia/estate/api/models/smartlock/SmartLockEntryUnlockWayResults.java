/*
 * Holds the results list that ResponseSmartLockAddUnlockWay uses as its payload.
 */
package cn.aldevia.estate.api.models.smartlock;

import java.util.List;

public class SmartLockEntryUnlockWayResults {

    public List<SmartLockEntryUnlockWayResult> results;
}
