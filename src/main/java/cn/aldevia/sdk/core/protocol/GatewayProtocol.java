/*
 * Holds protocol constants for a gateway that exchanges topic-addressed messages. It defines topic
 * templates for local session traffic and for cloud traffic, one-byte frame flags, two-byte packet
 * type codes, integer topic ids and support flags. Topic strings are templates with a {session_id}
 * or {device_id} token that a caller must replace before publishing or subscribing. Many
 * operations share one topic string, so the packet type code, not the topic, tells them apart;
 * most request codes pair with a result code one higher. The class holds no state and has no
 * methods, so callers read the fields directly in any order.
 */
package cn.aldevia.sdk.core.protocol;

/**
 * Every field is a static final primitive or String set from a literal, so each is a compile-time
 * constant that Java inlines into the classes that read it; changing a value here takes effect
 * elsewhere only after those classes are recompiled too.
 */
public class GatewayProtocol {

    /**
     * The braces are literal characters in the string, not a format placeholder, so the token has
     * to be swapped by string replacement; replacing {session_id} with 42 gives
     * .../gateway/42/module.
     */
    public static final String PACKET_GATEWAY_TOPIC_MODULE = "$xlink/gateway/{session_id}/module";
    /**
     * Result topics add a "session" segment before the id, so a filter built from a request
     * topic's prefix, such as .../gateway/{session_id}/, does not match any result topic.
     */
    public static final String PACKET_GATEWAY_TOPIC_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * The search, pair, handshake, unpair, status, attribute, devices-get and ticket-get request
     * topics below are the same string as this one, so a handler on this topic must branch on the
     * packet type to know which request arrived.
     */
    public static final String PACKET_GATEWAY_TOPIC_SUBDEVICE = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_SUBDEVICE_OPERATION = "$xlink/gateway/{session_id}/subdevice/operation";
    public static final String PACKET_GATEWAY_TOPIC_SUBDEVICE_OPERATION_RESULT = "$xlink/gateway/{session_id}/subdevice/operation/result";
    public static final String PACKET_GATEWAY_TOPIC_SUBDEVICE_SYNC = "$xlink/gateway/{session_id}/subdevice/sync";

    /**
     * Equal to the subdevice topic above and to the other sub-device request topics; as Java
     * string literals these constants are interned, so even an identity comparison cannot tell
     * them apart.
     */
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_SEARCH = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_SEARCH_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_PAIR = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_PAIR_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_HANDSHAKE = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_HANDSHAKE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_UNPAIR = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_UNPAIR_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_STATUS_GET = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_STATUS_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_ATTRIBUTE_GET = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_ATTRIBUTE_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICE_ATTRIBUTE_SET = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_ATTRIBUTE_SET_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * The event topic is the only local topic here with an "event" final segment, and it has no
     * matching result constant, so events are one-way.
     */
    public static final String PACKET_GATEWAY_TOPIC_DEVICE_EVENT = "$xlink/gateway/{session_id}/event";

    public static final String PACKET_GATEWAY_TOPIC_DEVICES_GET = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICES_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_DEVICES_TICKET_GET = "$xlink/gateway/{session_id}/subdevice";
    public static final String PACKET_GATEWAY_TOPIC_DEVICES_TICKET_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * Category, data point and trigger operations all use the module topic, while sub-device
     * operations use the subdevice topic; both groups share the one result topic.
     */
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_ADD = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_ADD_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_REMOVE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_REMOVE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_GET = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_UPDATE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_UPDATE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_ADD = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_ADD_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_REMOVE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_REMOVE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_GET = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DEVICE_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DATAPOINT_SET = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_CATEGORY_DATAPOINT_SET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_ADD = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_ADD_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_REMOVE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_REMOVE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_UPDATE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_UPDATE_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_GET = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_GET_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_EXECUTE = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_EXECUTE_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * The list-trigger operations follow the same module/result topic pair as the single-trigger
     * operations and differ only in packet type.
     */
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_ADD_LIST_TRIGGER = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_ADD_LIST_TRIGGER_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_DELETE_LIST_TRIGGER = "$xlink/gateway/{session_id}/module";
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_DELETE_LIST_TRIGGER_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_UPDATE_LIST_TRIGGER = "$xlink/gateway/{session_id}/module";
    /**
     * The name spells UPDAET; code that refers to this result topic must use that spelling, though
     * its value equals every other local result topic.
     */
    public static final String PACKET_GATEWAY_TOPIC_TRIGGER_UPDAET_LIST_TRIGGER_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * Cloud topics take {device_id} rather than {session_id}, so a caller needs the device id, not
     * a session id, to fill them in.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_REQUEST = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_RESULT = "$s/{device_id}";

    /**
     * Sub-device requests on the cloud side use the $q prefix, category, trigger, set-time and
     * module requests use $r, all results use $s, and the device event uses $v.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_SEARCH = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_SEARCH_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_PAIR = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_PAIR_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_UNPAIR = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_UNPAIR_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_HANDSHAKE = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_HANDSHAKE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_STATUS_GET = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_STATUS_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_ATTRIBUTE_GET = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_ATTRIBUTE_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_ATTRIBUTE_SET = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_ATTRIBUTE_SET_RESULT = "$s/{device_id}";

    /**
     * Like the local event topic, the cloud event has no result constant.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICE_EVENT = "$v/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICES_GET = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICES_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICES_TICKET_GET = "$q/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_DEVICES_TICKET_GET_RESULT = "$s/{device_id}";

    /**
     * Although named CLOUD, the category and trigger templates from here to the trigger-execute
     * pair use the $r prefix, not the $q prefix of the device requests above.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_ADD = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_ADD_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_REMOVE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_REMOVE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_GET = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_UPDATE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_UPDATE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_ADD = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_ADD_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_REMOVE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_REMOVE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_GET = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DEVICE_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DATAPOINT_SET = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_CATEGORY_DATAPOINT_SET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_ADD = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_ADD_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_REMOVE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_REMOVE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_UPDATE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_UPDATE_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_GET = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_GET_RESULT = "$s/{device_id}";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_EXECUTE = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_TRIGGER_EXECUTE_RESULT = "$s/{device_id}";

    /**
     * The cloud pass-through request and result are both the local session result topic rather
     * than a $q/$r/$s template, so they are filled with a session id.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_PASS_THROUGH = "$xlink/gateway/session/{session_id}/result";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_PASS_THROUGH_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_CLOUD_SET_TIME = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_SET_TIME_RESULT = "$s/{device_id}";

    /**
     * Same string as the other $r request templates; only the packet type separates a model
     * request from a category or trigger request on this topic.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_MODEL_REQUEST =  "$r/{device_id}";

    /**
     * These three pass-through templates repeat the $s, $r and $q strings above; the device
     * request is on $q and the module request on $r.
     */
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_PASSTHROUGH_RESPONSE = "$s/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_PASSTHROUGH_MODULE_REQUEST = "$r/{device_id}";
    public static final String PACKET_GATEWAY_TOPIC_CLOUD_PASSTHROUGH_DEVICE_REQUEST = "$q/{device_id}";

    /**
     * Local pass-through and local set-time below use one topic for both directions, so a receiver
     * on it sees its own requests and the replies and must tell them apart by packet type.
     */
    public static final String PACKET_GATEWAY_TOPIC_LOCAL_PASS_THROUGH = "$xlink/gateway/session/{session_id}/result";
    public static final String PACKET_GATEWAY_TOPIC_LOCAL_PASS_THROUGH_RESULT = "$xlink/gateway/session/{session_id}/result";

    public static final String PACKET_GATEWAY_TOPIC_SET_TIME = "$xlink/gateway/session/{session_id}/result";
    public static final String PACKET_GATEWAY_TOPIC_SET_TIME_RESULT = "$xlink/gateway/session/{session_id}/result";

    /**
     * The cast is needed because 0xFF is the int 255, which is outside the byte range; stored as a
     * byte it becomes -1, so compare against this constant or mask with 0xFF, never against the
     * literal 255.
     */
    public static final byte FRAME_TYPE_GATEWAY_QUERY_PARAMS = (byte)0xFF;
    /**
     * Several frame flags here share the value 0x01 (trigger modify, search, category id with
     * devices, category devices, category device info), so each is meaningful only inside the
     * frame whose packet type it belongs to.
     */
    public static final byte FRAME_TYPE_GATEWAY_TRIGGER_MODIFY_FLAGs = 0x01;
    /**
     * Shares 0x02 with FRAME_TYPE_LOCAL_TOPIC_ID_RANGE, so the two can only be told apart by the
     * frame they appear in.
     */
    public static final byte FRAME_TYPE_GATEWAY_PAGING = 0x02;
    public static final byte FRAME_TYPE_GATEWAY_SEARCH_FLAG = 0x01;
    public static final byte FRAME_TYPE_GATEWAY_CATEGORY_ID_WITH_DEVICES = 0x01;
    public static final byte FRAME_TYPE_GATEWAY_CATEGORY_DEVICES = 0x01;
    public static final byte FRAME_TYPE_GATEWAY_CATEGORY_DEVICE_INFO = 0x01;
    /**
     * The two extend-info flags take 0x04 and 0x05, distinct from each other and from the 0x01,
     * 0x02 and 0xFF values above.
     */
    public static final byte FRAME_TYPE_GATEWAY_EXTEND_DEVICE_INFO = 0x04;
    public static final byte FRAME_TYPE_GATEWAY_EXTEND_GATEWAY_INFO = 0x05;

    public static final byte FRAME_TYPE_LOCAL_TOPIC_ID_RANGE = 0x02;

    /**
     * Packet types are shorts written in hex; each request is followed by its result at the next
     * value, for example search 0x0012 and its result 0x0013.
     */
    public static final short PACKET_TYPE_GATEWAY_DEVICE_SEARCH = 0x0012;
    public static final short PACKET_TYPE_GATEWAY_DEVICE_SEARCH_RESULT = 0x0013;

    public static final short PACKET_TYPE_GATEWAY_DEVICE_PAIR = 0x0014;
    public static final short PACKET_TYPE_GATEWAY_DEVICE_PAIR_RESULT = 0x0015;

    public static final short PACKET_TYPE_GATEWAY_DEVICE_HANDSHAKE = 0x0016;
    public static final short PACKET_TYPE_GATEWAY_DEVICE_HANDSHAKE_RESULT = 0x0017;

    public static final short PACKET_TYPE_GATEWAY_DEVICE_UNPAIR = 0x0018;
    public static final short PACKET_TYPE_GATEWAY_DEVICE_UNPAIR_RESULT = 0x0019;

    /**
     * Status get takes 0x001E/0x001F, after the attribute codes 0x001A to 0x001D, even though it
     * is declared before them.
     */
    public static final short PACKET_TYPE_GATEWAY_STATUS_GET = 0x001E;
    public static final short PACKET_TYPE_GATEWAY_STATUS_GET_RESULT = 0x001F;

    /**
     * 0x001A and 0x001B here equal the cloud pass-through device and module request codes below,
     * and the attribute set request 0x001C equals the pass-through response, so a dispatcher needs
     * the topic or direction as well as the code to pick the right meaning.
     */
    public static final short PACKET_TYPE_GATEWAY_ATTRIBUTE_GET = 0x001A;
    public static final short PACKET_TYPE_GATEWAY_ATTRIBUTE_GET_RESULT = 0x001B;

    public static final short PACKET_TYPE_GATEWAY_ATTRIBUTE_SET = 0x001C;
    public static final short PACKET_TYPE_GATEWAY_ATTRIBUTE_SET_RESULT = 0x001D;

    public static final short PACKET_TYPE_GATEWAY_EVENT = 0x0020;
    /**
     * Equal to PACKET_TYPE_GATEWAY_STATUS_GET_RESULT (0x001F); a Java switch that lists both as
     * case labels will not compile because of the duplicate label, so the cloud and local paths
     * have to be dispatched separately.
     */
    public static final short PACKET_TYPE_CLOUD_GATEWAY_EVENT = 0x001F;

    public static final short PACKET_TYPE_GATEWAY_DEVICES_GET = 0x0021;
    public static final short PACKET_TYPE_GATEWAY_DEVICES_GET_RESULT = 0x0022;

    public static final short PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET = 0x0023;
    public static final short PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT = 0x0024;

    /**
     * Operation takes 0x0025 with its result at 0x0026, and sync at 0x0027 has no result code,
     * matching the subdevice operation, operation result and sync topics.
     */
    public static final short PACKET_TYPE_GATEWAY_DEVICES_OPERATION = 0x0025;
    public static final short PACKET_TYPE_GATEWAY_DEVICES_OPERATION_RESULT = 0x0026;
    public static final short PACKET_TYPE_GATEWAY_DEVICES_SYNC = 0x0027;

    /**
     * These three codes are 0x001A, 0x001B and 0x001C, the same values as the attribute get,
     * attribute get result and attribute set codes above.
     */
    public static final short PACKET_TYPE_GATEWAY_CLOUD_PASSTHROUGH_DEVICE_REQUEST = 0x001A;
    public static final short PACKET_TYPE_GATEWAY_CLOUD_PASSTHROUGH_MODULE_REQUEST = 0x001B;
    public static final short PACKET_TYPE_GATEWAY_CLOUD_PASSTHROUGH_RESPONSE = 0x001C;

    /**
     * Category codes run 0x0035 to 0x003C for add, remove, get and update, then resume at 0x003F
     * for the device membership and data point codes; 0x003D and 0x003E are not assigned here.
     */
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_ADD = 0x0035;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_ADD_RESULT = 0x0036;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_REMOVE = 0x0037;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_REMOVE_RESULT = 0x0038;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_GET = 0x0039;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_GET_RESULT = 0x003A;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_UPDATE = 0x003B;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_UPDATE_RESULT = 0x003C;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD = 0x003F;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD_RESULT = 0x0040;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE = 0x0041;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT = 0x0042;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET = 0x0043;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_GET_RESULT = 0x0044;

    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DATAPOINT_SET = 0x0045;
    public static final short PACKET_TYPE_GATEWAY_CATEGORY_DATAPOINT_SET_RESULT = 0x0046;

    /**
     * Trigger codes run without gaps from 0x0053 to 0x0063, with each request odd and its result
     * the following even value.
     */
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_ADD = 0x0053;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_ADD_RESULT = 0x0054;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_REMOVE = 0x0055;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_REMOVE_RESULT = 0x0056;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_UPDATE = 0x0057;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT = 0x0058;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_GET = 0x0059;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_GET_RESULT = 0x005A;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE = 0x005B;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE_RESULT = 0x005C;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_ADD_LIST_TRIGGER = 0x005D;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_ADD_LIST_TRIGGER_RESULT = 0x005E;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_DELETE_LIST_TRIGGER = 0x005F;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_DELETE_LIST_TRIGGER_RESULT = 0x0060;

    public static final short PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_LIST_TRIGGER = 0x0061;
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_LIST_TRIGGER_RESULT= 0x0062;

    /**
     * 0x0063 follows the list-trigger update result and has no result code of its own.
     */
    public static final short PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_NEW = 0x0063;

    /**
     * Pass-through is split by sender: messages from the gateway use 0x0066/0x0067 and messages
     * from this side use 0x0068/0x0069, each with its own result code.
     */
    public static final short PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY = 0x0066;
    public static final short PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY_RESULT = 0x0067;
    public static final short PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK = 0x0068;
    public static final short PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT = 0x0069;

    /**
     * Set time takes 0x006C/0x006D; 0x006A and 0x006B are not assigned here.
     */
    public static final short PACKET_TYPE_GATEWAY_SET_TIME = 0x006C;
    public static final short PACKET_TYPE_GATEWAY_SET_TIME_RESULT = 0x006D;

    /**
     * The topic ids are the distinct consecutive ints 0 through 6, one for each local topic kind
     * (module, result, event, subdevice, operation, operation result, sync).
     */
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_MODULE_INCREMENT = 0;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_RESULT_INCREMENT = 1;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_EVENT = 2;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_SUBDEVICE = 3;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_SUBDEVICE_OPERATION_INCREMENT = 4;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_SUBDEVICE_OPERATION_RESULT_INCREMENT = 5;
    public static final int TOPIC_ID_SESSION_DEVICE_GATEWAY_SUBDEVICE_SYNC = 6;

    /**
     * The two support flags differ only in the lowest bit: 0x01 selects sub-device communication
     * based on the gateway, and 0x00 is the other mode.
     */
    public static final byte SUPPORT_FLAG_COMM_SUBDEV_BASE_ON_GATEWAY = 0x01;
    public static final byte SUPPORT_FLAG_COMM_SUBDEV_ORIGINAL = 0x00;
}
