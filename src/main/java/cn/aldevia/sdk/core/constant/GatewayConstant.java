/*
 * Holds the constants used for gateway work. They cover device kind codes, a default timeout for
 * gateway tasks, the datapoint fields kept, byte flags for sub-device searches, hardware state
 * codes and a gateway error code type. The byte constants are plain wire values with no behavior
 * attached.
 */
package cn.aldevia.sdk.core.constant;

public class GatewayConstant {
    /**
     * The three device kinds are numbered 0 to 2: a single unit, a gateway and a sub-device.
     */
    public static final int DEVICE_TYPE_SINGLE_UNIT_DEVICE = 0;
    public static final int DEVICE_TYPE_GATEWAY_DEVICE = 1;
    public static final int DEVICE_TYPE_SUB_DEVICE = 2;
    /**
     * Given in milliseconds: 15 * 1000 = 15000, so 15 seconds.
     */
    public static final int DEFAULT_TIMEOUT_GATEWAY_TASK = 15 * 1000;//Core层网关任务默认超时时间

    /**
     * Lists three field names in this order: index, type and value.
     */
    public static final String[] DATAPOINT_KEEP_FIELDS = new String[]{
            "index", "type", "value"};

    /** 默认返回，自动发送详细信息 */
    public static final byte FLAG_SEARCH_SUB_DEVICE_RETURN_WITH_SEND = (byte)0x00;
    /** 仅扫描返回，不自动发送详细信息*/
    public static final byte FLAG_SEARCH_SUB_DEVICE_ONLY_RETURN = (byte)0x01;
    /** 仅发送详细信息，不扫描返回 */
    public static final byte FLAG_SEARCH_SUB_DEVICE_ONLY_SEND = (byte)0x02;
    /** 取消发送详细信息，返回信息中不再携带 */
    public static final byte FLAG_SEARCH_SUB_DEVICE_CANCEL_SEND = (byte)0x03;
    /** 扫描返回并取消发送详细信息 */
    public static final byte FLAG_SEARCH_SUB_DEVICE_RETURN_WITH_CANCEL_SEND = (byte)0x04;

    /** 设备硬件推荐状态 */
    public static final byte DEVICE_HARDWARE_STATE_NO_RECOMMEND_STATE = (byte) 0x00;
    /**
     * Together with 0x00 above and 0x08 below, the hardware state codes cover each byte value from
     * 0x00 to 0x08.
     */
    public static final byte DEVICE_HARDWARE_STATE_ONLINE = (byte) 0x01;
    public static final byte DEVICE_HARDWARE_STATE_UNKNOWN = (byte) 0x02;
    public static final byte DEVICE_HARDWARE_TATE_STANDBY = (byte) 0x03;
    public static final byte DEVICE_HARDWARE_STATE_OFFLINE = (byte) 0x04;
    public static final byte DEVICE_HARDWARE_STATE_KICK_OFF = (byte) 0x05;
    public static final byte DEVICE_HARDWARE_STATE_ACTIVE_NOT_EXIST = (byte) 0x06;
    public static final byte DEVICE_HARDWARE_STATE_ONLINE_NOT_EXIST = (byte) 0x07;
    /**
     * P2P连接断开状态
     */
    public static final byte DEVICE_HARDWARE_STATE_PTP_DISCONNECTED = (byte)0x08;

    public static final byte ERROR_CODE_TYPE_GATEWAY = (byte) 0x06;
}
