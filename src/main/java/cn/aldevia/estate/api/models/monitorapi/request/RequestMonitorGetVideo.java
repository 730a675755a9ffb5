/*
 * Body with the constant action "stream_start"; callers fill mode and cdn, and mode is 0 unless
 * set.
 */
package cn.aldevia.estate.api.models.monitorapi.request;

public class RequestMonitorGetVideo {
    public final String action = "stream_start";
    public int mode;

    public String cdn;
}
