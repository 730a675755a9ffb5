/*
 * Records an action code, a success flag and the affected InfraredRemoteDevice; the constructor
 * sets only the code.
 */
package cn.aldevia.smarthome_v2_android.event;

import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;

/**
 * 添加、编辑、删除红外遥控器后发送的事件
 */
public class InfraredRemoteDeviceEvent {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_RENAME = 3;

    public int eventType;
    /**
     * Starts false, and remoteDevice starts null, until they are assigned after construction.
     */
    public boolean success;
    public InfraredRemoteDevice remoteDevice;

    public InfraredRemoteDeviceEvent(int eventType) {
        this.eventType = eventType;
    }
}
