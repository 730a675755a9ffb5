/*
 * Body carrying only the constant action "stream_touch" and no other fields.
 */
package cn.aldevia.estate.api.models.monitorapi.request;

public class RequestMonitorPostKeepVideoAlive {
    public final String action = "stream_touch";
}
