/*
 * Code plus video payload, nested as ResponseMonitorVideoThingService.output, so the URLs sit at
 * output.data.
 */
package cn.aldevia.estate.api.models.monitorapi;

public class MonitorVideoData {
    public String code;
    public MonitorVideo data;
}
