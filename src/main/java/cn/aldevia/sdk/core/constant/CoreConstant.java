package cn.aldevia.sdk.core.constant;

/**
 * 常量类
 */
public class CoreConstant {

    /** 来源未知 */
    public static final int FROM_UNKNOWN = 0;
    /** 来源本地 */
    public static final int FROM_LOCAL = 1;
    /** 来源云端*/
    public static final int FROM_CLOUD = 2;
    /** 来源探测应答*/
    public static final int FROM_PROBE_RESULT = 4;

    /** WIFI固件版本 */
    public static final byte FIRMWARE_TYPE_WIFI = 1;
    /** MCU固件版本 */
    public static final byte FIRMWARE_TYPE_MCU = 2;

    /** 默认云端端心跳包时间间隔 */
    public static final int DEFAULT_CLOUD_PING_INTERVAL = 10000;
    /** 默认本地心跳包时间间隔 */
    public static final int DEFAULT_LOCAL_PING_INTERVAL = 10000;

    /** 默认云端保活策略 */
    public static final short DEFAULT_CLOUD_KEEP_ALIVE = 60;
    /** 默认本地保活策略 */
    public static final short DEFAULT_LOCAL_KEEP_ALIVE = 60;

    /** 默认MQTT链接超时时间(S) */
    public static final int DEFAULT_MQTT_CONNECT_TIMEOUT = 15;

    /** 默认SSL端口 */
    public static final int DEFAULT_SERVER_SSL_PORT = 1884;
    /** 默认非SSL端口 */
    public static final int DEFAULT_SERVER_PORT = 1883;
    /** 默认服务器地址 */
    public static final String DEFAULT_SERVER_ADDRESS = "mqtt.cloud.example";
    /** 默认开启SSL */
    public static final boolean DEFAULT_SERVER_SSL_ENABLED = true;

    /** 默认服务器证书文件名 */
    public static final String DEFAULT_SSL_TRUST_STORE_FILE_NAME = "";
    /** 默认服务器证书密码 */
    public static final String DEFAULT_SSL_TRUST_STORE_PASSWORD = "";

    /** Core层云端请求任务默认超时时间 */
    public static final int DEFAULT_CLOUD_TASK_TIMEOUT_NORMAL = 10 * 1000;
    /** Core层本地请求任务默认超时时间 */
    public static final int DEFAULT_LOCAL_TASK_TIMEOUT_NORMAL = 5 * 1000;
    /** Core层http请求任务默认超时时间 */
    public static final int DEFAULT_HTTP_TASK_TIMEOUT_NORMAL = 15 * 1000;

    /** mqtt-sn client端保活参数，对server保活的离线判定的乘数因子 */
    public static final float DEFAULT_MQTT_SN_CLIENT_KEEP_ALIVE_FACTOR = 2.5f;

    /** 断开原因为正常 */
    public static final byte DISCONNECT_REASON_NORMAL = 0;
    /** 断开原因为设备主动复位 */
    public static final byte DISCONNECT_REASON_DEVICE_RESET = 1;
    /** 断开原因为设备初始化 */
    public static final byte DISCONNECT_REASON_DEVICE_INITIALIZATION = 2;
    /** 断开原因为通讯异常 */
    public static final byte DISCONNECT_REASON_COMMUNICATION_EXCEPTION = 3;

    /** 协议类型--V5版本 */
    public static final int FLAG_PROTOCOL_VERSION_V5 = 1;
    /** 协议类型--V6版本 */
    public static final int FLAG_PROTOCOL_VERSION_V6 = 2;

    /** 默认是否开启局域网自动连接 */
    public static final boolean DEFAULT_LOCAL_NETWORK_AUTO_CONNECTION = false;

    /** 本地会话清理广播事件 */
    public static final String EVENT_LOCAL_SESSION_CLOSED = "local_session_closed";
    /** 云端会话清理广播事件 */
    public static final String EVENT_CLOUD_SESSION_CLOSED = "cloud_session_closed";

}
