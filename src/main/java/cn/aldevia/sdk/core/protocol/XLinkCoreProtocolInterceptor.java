/*
 * Supplies the standard device protocol: fixed MQTT topic templates grouped by topic type, the
 * cloud topic set, initial topic ids and protocol version 6. The constructor fills the maps once,
 * and the getters hand out those same instances, which ProtocolManager reads to build concrete
 * topics. Initial ids for session topics are computed by calling back into
 * ProtocolManager.getDynamicInitTopicId.
 */
package cn.aldevia.sdk.core.protocol;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XLinkCoreProtocolInterceptor implements ProtocolInterceptor {
    private static final String TAG = "XLinkCoreProtocolInterceptor";

    /**
     * Per-session templates keyed by topic ids 1 to 17, with {session_id} as placeholder; offered
     * as the single range tagged 1.
     */
    private final Map<Integer, String> sessionFixTopics = new HashMap<>();
    /**
     * The client, client-info and pairing maps use negative ids, none of which collide with each
     * other or with the session ids 1 to 17.
     */
    private final Map<Integer, String> clientFixTopics = new HashMap<>();
    private final Map<Integer, String> pairingFixTopics = new HashMap<>();
    private final Map<Integer, String> clientInfoFixTopics = new HashMap<>();
    private final Set<String> cloudTopics = new HashSet<>();

    public XLinkCoreProtocolInterceptor() {
        sessionFixTopics.put(3, "$xlink/device/{session_id}/datapoint/set");
        sessionFixTopics.put(4, "$xlink/device/{session_id}/datapoint/get");
        sessionFixTopics.put(8, "$xlink/device/{session_id}/datapoint/get/result");
        sessionFixTopics.put(7, "$xlink/device/{session_id}/datapoint/set/result");
        sessionFixTopics.put(2, "$xlink/device/{session_id}/datapoint/sync");
        sessionFixTopics.put(1, "$xlink/device/{session_id}/reset");
        sessionFixTopics.put(6, "$xlink/device/{session_id}/session/result");
        sessionFixTopics.put(5, "$xlink/device/{session_id}/ticket/get");
        sessionFixTopics.put(9, "$xlink/device/{session_id}/ticket/get/result");
        // probe数据包
        sessionFixTopics.put(10, "$xlink/device/{session_id}/probe");
        sessionFixTopics.put(11, "$xlink/device/{session_id}/probe/result");

        sessionFixTopics.put(12, "$xlink/device/{session_id}/app/event");
        sessionFixTopics.put(13, "$xlink/device/{session_id}/device/event");


        // 物模型相关主题
        //1.1物模型属性上报:($xlink/device/{session_id}/thing/attribute/publish)
        sessionFixTopics.put(14, "$xlink/device/{session_id}/thing/attribute/publish");
        //1.2物模型事件上报:($xlink/device/{session_id}/thing/event/report)
        sessionFixTopics.put(15, "$xlink/device/{session_id}/thing/event/report");
        //物模型服务调用:($xlink/device/{session_id}/thing/service/invoke)
        sessionFixTopics.put(16, "$xlink/device/{session_id}/thing/service/invoke");
        //物模型服务调用结果:($xlink/device/{session_id}/thing/service/invoke/result)
        sessionFixTopics.put(17, "$xlink/device/{session_id}/thing/service/invoke/result");

        clientFixTopics.put(-3, "$xlink/device/{client_id}/pairing/handshake");
        clientFixTopics.put(-4, "$xlink/device/{client_id}/pairing/handshake/result");

        // The negative keys are the signed-byte values of the hex codes in the trailing comments,
        // e.g. 0xF8 = 248 − 256 = −8 and 0x81 = 129 − 256 = −127.
        clientFixTopics.put(-8, "$xlink/device/{client_id}/session/handshake"); //0xF8
        clientFixTopics.put(-9, "$xlink/device/{client_id}/session/handshake/result");//0xF7
        clientFixTopics.put(-7, "$xlink/device/{client_id}/disconnect");//0xF9
        clientFixTopics.put(-127, "$xlink/device/{client_id}/production/test");//0x81

        clientInfoFixTopics.put(-1, "$xlink/device/{client_id}/info/get");
        clientInfoFixTopics.put(-2, "$xlink/device/{client_id}/info/get/result");

        pairingFixTopics.put(-5, "$xlink/device/{pairing_session_id}/pairing");
        pairingFixTopics.put(-6, "$xlink/device/{pairing_session_id}/pairing/result");
        // Cloud templates carry a {device_id} placeholder instead of the session or client ones.
        cloudTopics.add("$6/{device_id}");
        cloudTopics.add("$7/{device_id}");
        cloudTopics.add("$8/{device_id}");
        cloudTopics.add("$9/{device_id}");
        cloudTopics.add("$a/{device_id}");

        cloudTopics.add("$l/{device_id}");
        cloudTopics.add("$m/{device_id}");

        cloudTopics.add("$w/{device_id}");
        cloudTopics.add("$x/{device_id}");
        cloudTopics.add("$y/{device_id}");


        cloudTopics.add("$b1/{device_id}");
    }

    @Override
    public Set<String> getPresubscribedCloudTopics() {
        // Returns the live set rather than a copy, so additions made by callers, such as the
        // gateway subclass, change this instance's set.
        return this.cloudTopics;
    }

    @Override
    public int getInitTopicId(String topicType, String devTag, int initSeed ) {
        int topicId = -1;
        // Session ids come from the device's client address through ProtocolManager, with initSeed
        // passed on as the device type. A null devTag leaves -1, the three fixed types share
        // 64535, and any other type returns -1.
        switch (topicType) {
            case "TOPIC_TYPE_SESSION":
                if (devTag != null) {
                    // session主题的初始TopicId由设备的客户端地址信息动态生成
                    topicId = ProtocolManager.getInstance().getDynamicInitTopicId(devTag, initSeed);
                }
                break;
            case "TOPIC_TYPE_CLIENT":
            case "TOPIC_TYPE_PAIRING":
            case "TOPIC_TYPE_CLIENT_INFO":
                topicId = 64535;
                break;
            default:
                break;
        }

        return topicId;
    }

    @Override
    public Map<Integer, String> getPresubscribedFixTopics(String topicType) {
        Map<Integer, String> result;
        // The internal maps themselves are returned; an unknown type gets an immutable empty map.
        switch (topicType) {
            case "TOPIC_TYPE_CLIENT":
                result = this.clientFixTopics;
                break;
            case "TOPIC_TYPE_SESSION":
                result = this.sessionFixTopics;
                break;
            case "TOPIC_TYPE_PAIRING":
                result = this.pairingFixTopics;
                break;
            case "TOPIC_TYPE_CLIENT_INFO":
                result = this.clientInfoFixTopics;
                break;
            default:
                result = Collections.emptyMap();
                break;
        }
        return result;
    }


    @Override
    public List<Map.Entry<Byte, Map<Integer, String>>> getPresubscribedSessionTopicsRanges(String devTag) {
        // A new mutable list is built per call with one entry, tag 1 to the session map, so
        // subclasses can append further ranges; devTag is not used here.
        List<Map.Entry<Byte, Map<Integer, String>>> result = new ArrayList<>();
        result.add(new AbstractMap.SimpleEntry<>((byte) 1, sessionFixTopics));
        return result;
    }

    @Override
    public List<String> getLocalMonitorSessionTopics(String devTag) {

        // A new list each call, still holding unsubstituted {session_id} templates; devTag is not
        // used here.
        List<String> localMonitorTopics = new ArrayList<>();

        localMonitorTopics.add("$xlink/device/{session_id}/datapoint/sync");
        localMonitorTopics.add("$xlink/device/{session_id}/device/event");

        return localMonitorTopics;
    }

    @Override
    public byte getProtocolVersion() {
        return 6;
    }

    @Override
    public boolean isSupportedProtocolVersion(byte version) {
        // Announces version 6 but also accepts 5 from peers.
        return version == 5 || version == 6;
    }
}
