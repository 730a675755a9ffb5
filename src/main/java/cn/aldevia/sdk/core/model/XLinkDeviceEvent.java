/*
 * Holds a raw device event as a type code, declared length and payload bytes, and can turn the
 * payload into a typed firmware model chosen by that code. parseFrame2DeviceEvent calls
 * resolveAction and hands the result back only when it fits the class the caller asks for.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.ParseAction;
import cn.aldevia.sdk.core.java.model.local.FirmwareReportUpgradeResult;
import cn.aldevia.sdk.core.java.model.local.FirmwareReportVersion;
import cn.aldevia.sdk.core.java.model.local.FirmwareUpgradeTaskRequest;

public class XLinkDeviceEvent {

    public static final int TYPE_FIRMWARE_CHECK_UPGRADE_TASK = 1;
    public static final int TYPE_FIRMWARE_REPORT_UPGRADE_RESULT = 2;
    public static final int TYPE_FIRMWARE_REPORT_VERSION = 3;

    public int type;
    public int len;
    public byte[] value;

    public XLinkDeviceEvent(int type, int len, byte[] value) {
        this.type = type;
        this.len = len;
        this.value = value;
    }

    /**
     * Returns null when the type code is unknown and when the parsed model is of another class;
     * for example an event of type 3 requested as FirmwareUpgradeTaskRequest yields null.
     */
    public <T> T parseFrame2DeviceEvent(Class<T> clazz) {
        ParseAction action = resolveAction();
        if(clazz.isInstance(action)) {
            return clazz.cast(action);
        }
        return null;
    }

    /**
     * Picks the model class from the type code and passes value to ModelActionManager.parseBytes
     * with it; len is not used, and any other code gives null.
     */
    private ParseAction resolveAction() {
        switch (type) {
            case TYPE_FIRMWARE_REPORT_VERSION:
            return ModelActionManager.parseBytes(FirmwareReportVersion.class, value);
            case TYPE_FIRMWARE_CHECK_UPGRADE_TASK:
                return ModelActionManager.parseBytes(FirmwareUpgradeTaskRequest.class, value);
            case TYPE_FIRMWARE_REPORT_UPGRADE_RESULT:
                return ModelActionManager.parseBytes(FirmwareReportUpgradeResult.class, value);
        }
        return null;
    }

}
