/*
 * Carries only the id of the temporary password to remove.
 */
package cn.aldevia.estate.api.models.smartlock.request;

public class RequestSmartLockRemoveTempPassword {

    public String id;
}
