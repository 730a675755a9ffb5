/*
 * Has no fields or methods, so it carries no data of its own.
 */
package cn.aldevia.estate.api.models.smartlock;

public class SmartLockUnlockWayEnterResult {
}
