/*
 * Central table of protocol identifiers for an MQTT-based device SDK: packet-type codes for cloud
 * and local traffic, topic templates with brace placeholders, topic-ID offsets, frame-type tags
 * and session encryption settings. The build*Topic helpers fill one placeholder per call with
 * plain String.replace, so a template with several placeholders needs one call per placeholder.
 * generateFormatHost and generateMQTTClientId build connection strings, while isXLinkHeaderPacket
 * and the version checks decide whether incoming bytes and versions are accepted. Every member is
 * static, so no instance state is shared or needs a set call order.
 */
package cn.aldevia.sdk.core.protocol;

import cn.aldevia.sdk.common.StringUtil;

import java.util.regex.Pattern;

/**
 * Holds only static members, so callers read it as ProtocolConstant.NAME and never need an
 * instance.
 */
public class ProtocolConstant {

    /**
     * Versions are bytes, the same type that ProtocolInterceptor.getProtocolVersion returns and
     * isSupportedProtocolVersion takes.
     */
    public static final byte PACKET_PROTOCOL_VERSION_V1 = 1;
    public static final byte PACKET_PROTOCOL_VERSION_V2 = 2;
    public static final byte PACKET_PROTOCOL_VERSION_V3 = 3;
    public static final byte PACKET_PROTOCOL_VERSION_V4 = 4;
    public static final byte PACKET_PROTOCOL_VERSION_V5 = 5;
    public static final byte PACKET_PROTOCOL_VERSION_V6 = 6;

    //======= 云端网关与终端之间的通信,包括设备与设备、设备与APP通信 ======
    //## 网关相关
    public static final short PACKET_TYPE_CLOUD_SYNC                        = 0x0006;
    /**
     * Cloud and local packet types are separate number spaces that reuse values: cloud 0x0006 is
     * sync while local 0x0006 is the pairing result, and cloud 0x0007 is data-point set while
     * local 0x0007 is disconnect. A type code only has meaning together with the channel it
     * arrived on.
     */
    public static final short PACKET_TYPE_CLOUD_APP_OFFLINE                 = 0x000B;
    public static final short PACKET_TYPE_CLOUD_SYS_EVENT                   = 0x000E;

    //### 数据点相关
    public static final short PACKET_TYPE_CLOUD_DATA_POINT_SET              = 0x0007;
    /**
     * Each result code here is its request code plus one: 0x0007 to 0x0008, 0x0009 to 0x000A, and
     * the same for subscription (0x000F/0x0010), probe (0x0020/0x0021) and ticket (0x0015/0x0016).
     */
    public static final short PACKET_TYPE_CLOUD_DATA_POINT_SET_RESULT       = 0x0008;
    public static final short PACKET_TYPE_CLOUD_DATA_POINT_GET              = 0x0009;
    public static final short PACKET_TYPE_CLOUD_DATA_POINT_GET_RESULT       = 0x000A;

    //### 物模型
    public static final short PACKET_TYPE_CLOUD_THING_EVENT_REPORT          = 0x0032;
    public static final short PACKET_TYPE_CLOUD_THING_PUBLISH_ATTRIBUTE     = 0x0030;
    public static final short PACKET_TYPE_CLOUD_THING_SERVICE_INVOKE        = 0x0034;
    public static final short PACKET_TYPE_CLOUD_THING_SERVICE_INVOKE_RESULT = 0x0035;

    //### 配网
    public static final short PACKET_TYPE_CLOUD_NOTIFY_EVENT                = 0x000D;
    public static final short PACKET_TYPE_CLOUD_SUBSCRIPTION                = 0x000F;
    public static final short PACKET_TYPE_CLOUD_SUBSCRIPTION_RESULT         = 0x0010;
    public static final short PACKET_TYPE_CLOUD_PROBE                       = 0x0020;
    public static final short PACKET_TYPE_CLOUD_PROBE_RESULT                = 0x0021;

    //### subcode
    public static final short PACKET_TYPE_CLOUD_REQUEST_SUBCODE             = 0x0026;
    /**
     * The misspelled name is the one callers must use; its value 0x0027 is the request code 0x0026
     * plus one.
     */
    public static final short PACKET_TYPE_CLOUD_REQUSET_SUBCODE_RESULT      = 0x0027;

    //### 设备信息
    public static final short PACKET_TYPE_CLOUD_TICKET_GET                  = 0x0015;
    public static final short PACKET_TYPE_CLOUD_TICKET_GET_RESULT           = 0x0016;
    public static final short PACKET_TYPE_CLOUD_DEVICE_STATE                = 0x0022;
    public static final short PACKET_TYPE_CLOUD_SUBCODE_STATE               = 0x0029;

    //### 支持的协议标记
    public static final byte SUPPORT_FLAG_SUBSCRIPTION_NORMAL               = 0;
    /**
     * NORMAL is zero, so it cannot be found by masking a flags byte; only an equality test tells
     * it apart from other values.
     */
    public static final byte SUPPORT_FLAG_SUBSCRIPTION_SUBCODE              = 0x1;


    //======= 终端本地网络内部通信, 只有终端个网站知道,云端无法感知 =====

    //## 配网相关
    public static final short PACKET_TYPE_LOCAL_DEVICE_INFO_GET             = 0x0001;
    /**
     * Local request/result pairs also differ by one, running from 0x0001 to 0x0009 with disconnect
     * at 0x0007 between pairing and session handshake.
     */
    public static final short PACKET_TYPE_LOCAL_DEVICE_INFO_GET_RESULT      = 0x0002;
    public static final short PACKET_TYPE_LOCAL_PAIRING_HANDSHAKE           = 0x0003;
    public static final short PACKET_TYPE_LOCAL_PAIRING_HANDSHAKE_RESULT    = 0x0004;
    public static final short PACKET_TYPE_LOCAL_PAIRING                     = 0x0005;
    public static final short PACKET_TYPE_LOCAL_PAIRING_RESULT              = 0x0006;
    public static final short PACKET_TYPE_LOCAL_DISCONNECT                  = 0x0007;

    //### TopicID的通配码
    public static final String TOPIC_DEVICE_PLACE_HOLDER                    = "{device_id}";
    /**
     * Each placeholder is replaced as an exact literal, braces included, so a template must spell
     * it exactly as declared here for the build helpers to find it.
     */
    public static final String TOPIC_CLIENT_PLACE_HOLDER                    = "{client_id}";
    public static final String TOPIC_APP_PLACE_HOLDER                       = "{app_id}";
    public static final String TOPIC_SESSION_PLACE_HOLDER                   = "{session_id}";
    public static final String TOPIC_PAIRING_PLACE_HOLDER                   = "{pairing_session_id}";

    /**
     * Each value equals its own constant name, so it can be logged or compared as plain text.
     */
    public static final String TOPIC_TYPE_SESSION                           = "TOPIC_TYPE_SESSION";
    public static final String TOPIC_TYPE_CLIENT                            = "TOPIC_TYPE_CLIENT";
    public static final String TOPIC_TYPE_PAIRING                           = "TOPIC_TYPE_PAIRING";
    public static final String TOPIC_TYPE_CLIENT_INFO                       = "TOPIC_TYPE_CLIENT_INFO";

    /**
     * Topics starting with '$' are not matched by MQTT wildcard subscriptions such as '#', so a
     * client must subscribe to these topics by their full name.
     */
    public static final String PACKET_MQTT_TOPIC_LOCAL_DISCONNECT           = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/disconnect";

    public static final String PACKET_MQTT_TOPIC_LOCAL_DEVICE_INFO          = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/info/get";
    public static final String PACKET_MQTT_TOPIC_LOCAL_DEVICE_INFO_RESULT   = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/info/get/result";
    public static final String PACKET_MQTT_TOPIC_LOCAL_PAIRING_HANDSHAKE    = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/pairing/handshake";
    /**
     * The pairing topics are keyed by the pairing placeholder and must be filled by
     * buildPairingSessionTopic; buildClientTopic leaves them unchanged.
     */
    public static final String PACKET_MQTT_TOPIC_LOCAL_PAIRING              = "$xlink/device/" + TOPIC_PAIRING_PLACE_HOLDER + "/pairing";//pairing_sessionId
    public static final String PACKET_MQTT_TOPIC_LOCAL_PAIRING_HANDSHAKE_RESULT = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/pairing/handshake/result";
    public static final String PACKET_MQTT_TOPIC_LOCAL_PAIRING_RESULT       = "$xlink/device/" + TOPIC_PAIRING_PLACE_HOLDER + "/pairing/result";//pairing_sessionId

    //### TopicID
    public static final int TOPIC_ID_SESSION_DEVICE_RESET_INCREMENT                     = 1;
    /**
     * Values run from 1 to 17 with no gaps or repeats across both groups, so a new entry needs 18
     * to stay unique.
     */
    public static final int TOPIC_ID_SESSION_DEVICE_DP_SYNC_INCREMENT                   = 2;
    public static final int TOPIC_ID_SESSION_DEVICE_DP_SET_INCREMENT                    = 3;
    public static final int TOPIC_ID_SESSION_DEVICE_DP_GET_INCREMENT                    = 4;
    public static final int TOPIC_ID_SESSION_DEVICE_TICKET_GET_INCREMENT             = 5;
    public static final int TOPIC_ID_SESSION_DEVICE_RESULT_INCREMENT                   = 6;
    public static final int TOPIC_ID_SESSION_DEVICE_DP_SET_RESULT_INCREMENT             = 7;
    public static final int TOPIC_ID_SESSION_DEVICE_DP_GET_RESULT_INCREMENT             = 8;
    public static final int TOPIC_ID_SESSION_DEVICE_TICKET_GET_RESULT_INCREMENT      = 9;

    public static final int TOPIC_ID_SESSION_DEVICE_PROBE_INCREMENT                     = 10;
    public static final int TOPIC_ID_SESSION_DEVICE_PROBE_RESULT_INCREMENT              = 11;
    public static final int TOPIC_ID_SESSION_APP_EVENT_INCREMENT                        = 12;
    public static final int TOPIC_ID_SESSION_DEVICE_EVENT_INCREMENT                     = 13;

    //## 物模型
    public static final int TOPIC_ID_SESSION_THING_MODEL_ATTRIBUTE_PULISH     = 14;
    /**
     * The thing-model offsets carry no INCREMENT suffix but continue the same sequence after 13.
     */
    public static final int TOPIC_ID_SESSION_THING_MODEL_EVENT_REPORT         = 15;
    public static final int TOPIC_ID_SESSION_THING_MODEL_SERVICE_INVOKE       = 16;
    public static final int TOPIC_ID_SESSION_THING_MODEL_SERVICE_INVOKE_RESULT= 17;

    /**
     * Both handshake topics are keyed by the client placeholder, while the data-point, ticket,
     * event and probe topics below are keyed by the session placeholder, so a session ID must be
     * known before those topics can be built.
     */
    public static final short PACKET_TYPE_LOCAL_SESSION_HANDSHAKE           = 0x0008;
    public static final String PACKET_MQTT_TOPIC_LOCAL_SESSION_HANDSHAKE    = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/session/handshake";
    public static final short PACKET_TYPE_LOCAL_SESSION_HANDSHAKE_RESULT    = 0x0009;
    public static final String PACKET_MQTT_TOPIC_LOCAL_SESSION_HANDSHAKE_RESULT   = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/session/handshake/result";

    //### 数据点
    public static final short PACKET_TYPE_LOCAL_DATA_POINT_SET              = 0x000C;
    /**
     * Example: buildSessionTopic on this template with session "AB12" gives
     * "$xlink/device/ab12/datapoint/set".
     */
    public static final String PACKET_MQTT_TOPIC_LOCAL_DATA_POINT_SET       =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/datapoint/set";
    public static final short PACKET_TYPE_LOCAL_DATA_POINT_SET_RESULT       = 0x000D;
    public static final String PACKET_MQTT_TOPIC_LOCAL_DATA_POINT_SET_RESULT=  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/datapoint/set/result";
    public static final short PACKET_TYPE_LOCAL_DATA_POINT_GET              = 0x000E;
    public static final String PACKET_MQTT_TOPIC_LOCAL_DATA_POINT_GET       =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/datapoint/get";
    public static final short PACKET_TYPE_LOCAL_DATA_POINT_GET_RESULT       = 0x000F;
    public static final String PACKET_MQTT_TOPIC_LOCAL_DATA_POINT_GET_RESULT=  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/datapoint/get/result";

    public static final short PACKET_TYPE_LOCAL_TICKET_GET                  = 0x0010;
    public static final String PACKET_MQTT_TOPIC_LOCAL_TICKET_GET           =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/ticket/get";
    public static final short PACKET_TYPE_LOCAL_TICKET_GET_RESULT           = 0x0011;
    public static final String PACKET_MQTT_TOPIC_LOCAL_TICKET_GET_RESULT    =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/ticket/get/result";


    /**
     * Event and probe codes sit in a separate block, 0x0066 to 0x0069, well above the 0x0001 to
     * 0x0015 request range.
     */
    public static final short PACKET_TYPE_LOCAL_DEVICE_EVENT                = 0x0069;
    public static final String PACKET_MQTT_TOPIC_LOCAL_DEVICE_EVENT         =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/device/event";

    public static final short PACKET_TYPE_LOCAL_APP_EVENT                   = 0x0068;
    public static final String PACKET_MQTT_TOPIC_LOCAL_APP_EVENT            =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/app/event";

    public static final String PACKET_MQTT_TOPIC_LOCAL_PROBE                =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/probe";
    public static final short PACKET_TYPE_LOCAL_PROBE                       = 0x0066;

    public static final String PACKET_MQTT_TOPIC_LOCAL_PROBE_RESULT         =  "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/probe/result";
    public static final short PACKET_TYPE_LOCAL_PROBE_RESULT                = 0x0067;

    public static final String PACKET_MQTT_TOPIC_LOCAL_RESET = "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/reset";

    /**
     * Unlike the cloud thing-model templates, these local ones end in fixed path segments and
     * carry no event or service name placeholder.
     */
    public static final String PACKET_MQTT_TOPIC_LOCAL_THING_MODEL_EVENT_REPORT = "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/thing/event/report";
    public static final String PACKET_MQTT_TOPIC_LOCAL_THING_MODEL_SERVICE_INVOKE = "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/thing/service/invoke";
    public static final String PACKET_MQTT_TOPIC_LOCAL_THING_MODEL_SERVICE_INVOKE_RESULT = "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/thing/service/invoke/result";
    public static final String PACKET_MQTT_TOPIC_LOCAL_THING_MODEL_ATTRIBUTE_PUBLISH = "$xlink/device/" + TOPIC_SESSION_PLACE_HOLDER + "/thing/attribute/publish";

    public static final short PACKET_TYPE_LOCAL_THING_MODEL_ATTRIBUTE_PUBLISH = 0x0012;
    public static final short PACKET_TYPE_LOCAL_THING_MODEL_EVENT_REPORT          = 0x0013;
    public static final short PACKET_TYPE_LOCAL_THING_MODEL_SERVICE_INVOKE        = 0x0014;
    public static final short PACKET_TYPE_LOCAL_THING_MODEL_SERVICE_INVOKE_RESULT = 0x0015;

    // 测试接口
    public static final short PACKET_TYPE_LOCAL_FACTORY_TEST = 0x7F;
    /**
     * The factory-test code 0x7F is a byte-sized value stored as a short, and its topic uses the
     * client placeholder, so it can be built without a session.
     */
    public static final String PACKET_MQTT_TOPIC_LOCAL_FACTORY_TEST = "$xlink/device/" + TOPIC_CLIENT_PLACE_HOLDER + "/production/test";

    /**
     * Written in decimal; 11 is 0x000B, a value no other local packet type here uses.
     */
    public static final short PACKET_TYPE_LOCAL_SYNC = 11;


    /**
     * Replaces the device placeholder and the literal "{service_name}"; any "{event_name}" is left
     * as is. Example: the cloud invoke template with "42" and "reboot" gives "$b5/42/reboot".
     * There is no null check, and String.replace throws NullPointerException when a replacement is
     * null; no lowercasing is applied.
     */
    public static String buildThingServiceTopic(String topic, String deviceId, String serviceName)  {
        topic = topic.replace(TOPIC_DEVICE_PLACE_HOLDER, deviceId);
        topic = topic.replace("{service_name}", serviceName);
        return topic;
    }

    /**
     * The int is written in decimal via Integer.toString, so 1024 on "$7/{device_id}" gives
     * "$7/1024" and a negative ID keeps its minus sign.
     */
    public static String buildDeviceTopic(String topic, int deviceId){
        return topic.replace(ProtocolConstant.TOPIC_DEVICE_PLACE_HOLDER, Integer.toString(deviceId));

    }

    /**
     * Lowercases the client ID before inserting it, so "ABC123" gives
     * "$xlink/device/abc123/disconnect". A null ID returns the template with "{client_id}" still
     * inside instead of throwing.
     */
    public static String buildClientTopic(String topic, String clientId){
        if(clientId != null) {
            return topic.replace(ProtocolConstant.TOPIC_CLIENT_PLACE_HOLDER, clientId.toLowerCase());
        } else {
            return topic;
        }
    }

    /**
     * Same rules as buildClientTopic: the session ID is lowercased, and a null ID leaves
     * "{session_id}" in the returned topic.
     */
    public static String buildSessionTopic(String topic, String sessionId){
        if(sessionId != null) {
            return topic.replace(ProtocolConstant.TOPIC_SESSION_PLACE_HOLDER, sessionId.toLowerCase());
        } else {
            return topic;
        }
    }

    /**
     * Same rules again for "{pairing_session_id}": lowercased on insert, template returned as is
     * on null.
     */
    public static String buildPairingSessionTopic(String topic, String pairingSessionId){
        if(pairingSessionId != null) {
            return topic.replace(ProtocolConstant.TOPIC_PAIRING_PLACE_HOLDER, pairingSessionId.toLowerCase());
        } else {
            return topic;
        }
    }

    /**
     * Example: the notify template "$d/{app_id}" with app ID 7 gives "$d/7"; the int is never
     * null, so no null branch is needed.
     */
    public static String buildAppTopic(String topic, int appId){
        return topic.replace(TOPIC_APP_PLACE_HOLDER, Integer.toString(appId));
    }


    //系统订阅
    public static final String PACKET_MQTT_TOPIC_CLOUD_SYS_EVENT_SHORT               = "$e";
    /**
     * "$e" and "$f" carry no placeholder and can be used directly; the others need
     * buildDeviceTopic or buildAppTopic, depending on which placeholder they hold.
     */
    public static final String PACKET_MQTT_TOPIC_CLOUD_NOTIFY_EVENT_SHORT            = "$d/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_OFFLINE_SHORT                 = "$b/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_PROBE_SHORT                   = "$w/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_PROBE_RESULT_SHORT            = "$x/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_TICKET_GET_SHORT              = "$l/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_TICKET_GET_RESULT_SHORT       = "$m/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_DATA_POINT_SET_SHORT          = "$7/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_DATA_POINT_SET_RESULT_SHORT   = "$8/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_DATA_POINT_GET_SHORT          = "$9/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_DATA_POINT_GET_RESULT_SHORT   = "$a/" + TOPIC_DEVICE_PLACE_HOLDER;

    public static final String PACKET_MQTT_TOPIC_CLOUD_DATA_POINT_SYNC_SHORT   = "$6/" + TOPIC_DEVICE_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_SUBSCRIBE_DEVICE_SHORT        = "$f";
    public static final String PACKET_MQTT_TOPIC_CLOUD_SUBSCRIBE_DEVICE_RESULT_SHORT = "$g/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_DEVICE_STATE_SHORT            = "$y/" + TOPIC_DEVICE_PLACE_HOLDER;
    /**
     * The subcode topics are keyed by app ID, unlike the probe and data-point topics, which are
     * keyed by device ID.
     */
    public static final String PACKET_MQTT_TOPIC_CLOUD_SUBCODE_REQUEST = "$a1/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_SUBCODE_REQUEST_RESULT = "$a2/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_SUBCODE_STATE = "$a4/" + TOPIC_APP_PLACE_HOLDER;
    public static final String PACKET_MQTT_TOPIC_CLOUD_THING_PUBLISH_ATTRIBUTE = "$b1/" + TOPIC_DEVICE_PLACE_HOLDER;
    /**
     * These templates hold two placeholders; buildThingServiceTopic fills device and service name,
     * but none of the helpers here fills "{event_name}".
     */
    public static final String PACKET_MQTT_TOPIC_CLOUD_THING_EVENT_REPORT = "$b3/" + TOPIC_DEVICE_PLACE_HOLDER + "/{event_name}";
    public static final String PACKET_MQTT_TOPIC_CLOUD_THING_SERVICE_INVOKE = "$b5/" + TOPIC_DEVICE_PLACE_HOLDER + "/{service_name}";
    public static final String PACKET_MQTT_TOPIC_CLOUD_THING_SERVICE_INVOKE_RESULT = "$b6/" + TOPIC_DEVICE_PLACE_HOLDER + "/{service_name}";



    /**
     * Sixteen bytes, the AES block size that a CBC initialization vector must match.
     */
    public static final byte[] SESSION_LOCAL_ENCRYPTION_AES_IV = {(byte)0x41,
            (byte)0x73,(byte)0xf9,(byte)0x89,(byte)0xc2,(byte)0x2e,(byte)0xe6,0x31,
            (byte)0x1f,(byte)0x4f,(byte)0xc4,(byte)0x55,0x44,(byte)0x7d,0x77,(byte)0xb6};

    /**
     * A JCA transformation string in the form javax.crypto.Cipher.getInstance accepts; PKCS5
     * padding pads plaintext up to whole 16-byte blocks.
     */
    public static final String SESSION_LOCAL_ENCRYPTION_ALGORITHM_AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
    public static final int SESSION_LOCAL_ENCRYPTION_ALGORITHM_BASE = 0x10;
    public static final int SESSION_LOCAL_ENCRYPTION_TYPE_NONE = 0x0;
    /**
     * Encryption type 0 means no encryption and 1 means AES-128-CBC, which pairs with the 16-byte
     * IV and the transformation above.
     */
    public static final int SESSION_LOCAL_ENCRYPTION_TYPE_AES_128_CBC = 0x1;

    public static final byte[] XLINK_MAGIC = new byte[]{(byte)0x41, (byte)0x73, (byte)0xf9, (byte)0x89, (byte)0xc2, (byte)0x2e, (byte)0xe6, (byte)0x31,
                                                        (byte)0x1f, (byte)0x4f, (byte)0xc4, (byte)0x55, (byte)0x44, (byte)0x7d, (byte)0x77, (byte)0xb6};


    // "xlink" header tag
    public static final byte[] XLINK_HEADER_TAG_BYTES = new byte[] {(byte)0x78, (byte)0x6c, (byte)0x69, (byte)0x6e, (byte)0x6b};
    /**
     * Version 1 is both the only version isSupportedXlinkHeaderProtocolVersion accepts and the one
     * getCurrentXlinkHeaderProtocolVersion returns, so a new version must be added to both.
     */
    public static final int XLINK_HEADER_PROTOCOL_VERSION_V1 = 1;

    /**
     * These header-framed packet types start again at 1 and overlap the PACKET_TYPE_LOCAL values,
     * so they are read only after isXLinkHeaderPacket has matched.
     */
    public static final short XLINK_PACKET_TYPE_LOCAL_DISCOVER_DEVICE = 1;
    public static final short XLINK_PACKET_TYPE_LOCAL_DISCOVER_DEVICE_RESPONSE = 2;
    public static final short XLINK_PACKET_TYPE_LOCAL_REQUEST_CONNECT_DEVICE = 3;
    public static final short XLINK_PACKET_TYPE_LOCAL_DEVICE_NOTIFY = 4;

    public static final short XLINK_PACKET_TYPE_LOCAL_SEND_SUBCODE = 5;
    public static final short XLINK_PACKET_TYPE_LOCAL_SEND_SUBCODE_RESULT = 6;
    public static final short XLINK_PACKET_TYPE_LOCAL_SUBCODE_STATE = 7;

    public static final byte XLINK_FRAME_TYPE_DISOCVER_RESPONSE_DEV_INFO = 1;

    public static final String TML_SERVICE_SET_DEVICE_ATTRIBUTE = "device_attribute_set_service";
    public static final String TML_SERVICE_PROBE_DEVICE_ATTRIBUTE = "device_attribute_probe_service";


    /**
     * Frame Type begin
     */
    public static final byte FRAME_TYPE_KEY_EXCAHNGE_METHOD                     = 1;
    /**
     * Frame-type values repeat across groups: 1 is key-exchange method, topic-ID range,
     * PID-and-MAC discovery and two firmware frames, so a frame type is only read together with
     * the packet carrying it.
     */
    public static final byte FRAME_TYPE_KEY_EXCHANGE_P_PARAM_LENGTH         = 2;
    public static final byte FRAME_TYPE_ENCYPTION                                       = 3;
    /**
     * Frame Type end
     */
    public static final byte FRAME_TYPE_LOCAL_TOPIC_ID_RANGE                  = 1;
    /**
     * The value 6 tags a frame holding support flags such as SUPPORT_FLAG_SUBSCRIPTION_SUBCODE.
     */
    public static final byte FRAME_TYPE_SUPPROT_FLAGS                                     = 6;

    public static final byte XLINK_FRAME_TYPE_DISCOVER_PID_AND_MAC                  = 1;
    public static final byte XLINK_FRAME_TYPE_DISCOVER_PID_ONLY                          = 2;


    /* Local Firmware */
    public static final byte FRAME_TYPE_LOCAL_FIRMWARE_REPORT_VERSION                 = 0x3;
    /**
     * Check-upgrade and trigger-upgrade both use 0x1, and both result frames use 0x2, so which
     * firmware exchange is meant depends on the packet rather than the frame byte.
     */
    public static final byte FRAME_TYPE_LOCAL_FIRMWARE_CHECK_UPGRADE_TASK             = 0x1;
    public static final byte FRAME_TYPE_LOCAL_FIRMWARE_CHECK_UPGRADE_TASK_RESULT     = 0x2;
    public static final byte FRAME_TYPE_LOCAL_FIRMWARE_TRIGGER_UPGRADE                 = 0x1;
    public static final byte FRAME_TYPE_LOCAL_FIRMWARE_REPORT_UPGRADE_RESULT         = 0x2;

    /**
     * isSupportedMQTTClientVersion scans this array, so adding a version here is enough to accept
     * it.
     */
    public static final  int[] SUPPORTED_MQTT_CLIENT_VERSIONS = {1, 2, 3, 4};

    /**
     * The version this code sends, which lies inside SUPPORTED_MQTT_CLIENT_VERSIONS.
     */
    public static final int MQTT_CLIENT_VERSION = 3;

    /**
     * MQTT keep-alive is counted in seconds, so this is a one-minute interval.
     */
    public static final short MQTT_DEFAULT_KEEP_ALIVE = 60;

    public static String generateFormatHost(boolean ssl, String host, int port) {
        String prefix = ssl ? "ssl://" : "tcp://";
        return prefix + host + ":" + port;
    }

    /**
     * Linear scan over four entries: 3 returns true, while 0 or 5 reach the final false.
     */
    public static boolean isSupportedMQTTClientVersion(int clientVersion) {
        for (int version : SUPPORTED_MQTT_CLIENT_VERSIONS) {
            if (version == clientVersion) {
                return true;
            }
        }
        return false;
    }

    // 格式: X:APP;A:4;V:{{mqtt格式版本}};RES:{{自定义字段}};  RES 为空时省略
    public static String generateMQTTClientId(int mqttVersion, String resource) {
        // The capacity is only a starting size; the builder grows as needed. Example: version 3
        // with resource "dev01" gives "X:APP;A:4;V:3;RES:dev01;". When StringUtil.isEmpty reports
        // the resource empty, the result is "X:APP;A:4;V:3;".
        StringBuilder sb = new StringBuilder(16); // 一般情况, 长度为 16 字节左右
        sb.append("X:APP;");
        sb.append("A:4;");
        sb.append("V:");
        sb.append(mqttVersion);
        sb.append(';');

        if (!StringUtil.isEmpty(resource)) {
            sb.append("RES:");
            sb.append(resource);
            sb.append(';');
        }

        return sb.toString();
    }

    /**
     * The pattern is compiled on each call. The ^ and $ anchors make find() match the whole
     * string, so 0 to 16 ASCII letters or digits pass: "" and "dev01" are valid, while "dev_1" or
     * a 17-character string are not. Null is accepted outright without reaching the matcher.
     */
    public static boolean isValidResource(String resource) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{0,16}$");
        return resource == null || pattern.matcher(resource).find();
    }

    /**
     * The length must be strictly greater than the five tag bytes, so a buffer holding only the
     * tag returns false. Only bytes 0 to 4 are compared, and null returns false before any index
     * is read.
     */
    public static boolean isXLinkHeaderPacket(byte[] remainData) {
        if (remainData != null
                && remainData.length > XLINK_HEADER_TAG_BYTES.length
                && remainData[0] == XLINK_HEADER_TAG_BYTES[0]
                && remainData[1] == XLINK_HEADER_TAG_BYTES[1]
                && remainData[2] == XLINK_HEADER_TAG_BYTES[2]
                && remainData[3] == XLINK_HEADER_TAG_BYTES[3]
                && remainData[4] == XLINK_HEADER_TAG_BYTES[4]
                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kept in step with isSupportedXlinkHeaderProtocolVersion, which accepts only this same value.
     */
    public static int getCurrentXlinkHeaderProtocolVersion(){
        return XLINK_HEADER_PROTOCOL_VERSION_V1;
    }

    /**
     * Any value other than 1, including 0 or a negative number, falls to default and is rejected.
     */
    public static boolean isSupportedXlinkHeaderProtocolVersion(int xLinkHeaderProtocolVersion){
        switch (xLinkHeaderProtocolVersion){
            case XLINK_HEADER_PROTOCOL_VERSION_V1:
                return true;
            default:
                return false;
        }
    }

}
