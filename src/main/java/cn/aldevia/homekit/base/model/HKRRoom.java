package cn.aldevia.homekit.base.model;

import java.util.Set;

/**
 * Read-only view of a room and the ids of the devices in it.
 */
public interface HKRRoom {
    /**
     * 获取roomid
     * @return
     */
    String getId();

    /**
     * 获取房间名
     * @return
     */
    String getName();

    /**
     * 获取设备id
     * @return
     */
    Set<String> getDeviceIds();

    /**
     * Whether this is the home's default room.
     */
    boolean isDefault();
}
