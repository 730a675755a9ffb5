/*
 * Pairs the count reported by the unread alarm query with the converted page of messages.
 */
package cn.aldevia.message.model;

import java.util.List;

public class DeviceAlarmResponse {
    public int count;
    public List<ParkMessage> list;

    public DeviceAlarmResponse(int count, List<ParkMessage> list){
        this.count = count;
        this.list = list;
    }
}
