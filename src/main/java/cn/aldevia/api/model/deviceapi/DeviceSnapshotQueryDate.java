/*
 * begin and end bound a snapshot query as two longs; both are written as 0 when left unset.
 */
package cn.aldevia.api.model.deviceapi;

public class DeviceSnapshotQueryDate {
    public long begin;
    public long end;
}
