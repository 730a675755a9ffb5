/*
 * Gives the process one shared entry point to a pluggable ProtocolInterceptor, and turns topic
 * templates into concrete MQTT topics on the local broker. init installs the interceptor and
 * deinit clears it. Each interceptor query here delegates to it, or returns a fixed default when
 * none is installed. The subscription helpers fetch templates from the interceptor and substitute
 * a placeholder such as {session_id} or {client_id} via buildTopics. They then pass the whole
 * batch to XLinkLocalMqttBroker before subscribing or unsubscribing each topic one by one.
 */
package cn.aldevia.sdk.core.protocol;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.mqtt.XLinkLocalMqttBroker;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 协议管理类
 */
public class ProtocolManager implements ProtocolInterceptor {

    private static final String TAG = "ProtocolManager";

    /**
     * The holder idiom creates the instance on the first getInstance call, and JVM class
     * initialisation guarantees it is created once even under concurrent first calls.
     */
    private static final class Holder {
        private static final ProtocolManager instance = new ProtocolManager();
    }

    /**
     * 获取单例对象
     */
    public static ProtocolManager getInstance() {
        return Holder.instance;
    }

    /**
     * Set by init and cleared by deinit; the seven ProtocolInterceptor methods below forward to
     * it.
     */
    private ProtocolInterceptor interceptor;
    private final Map<Integer, String> topicIdMap = new HashMap<>();

    private ProtocolManager() {
    }

    /**
     * 初始化协议管理类
     *
     * @param interceptor 拦截器
     */
    public void init(ProtocolInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * 释放
     */
    public void deinit() {
        this.interceptor = null;
    }

    @Override
    public Set<String> getPresubscribedCloudTopics() {
        // The field is read once into a local, so the null check and the forwarded call use the
        // same reference even if deinit clears the field in between; each forwarding method below
        // does the same.
        ProtocolInterceptor interceptor = this.interceptor;
        return interceptor == null ? Collections.emptySet() : interceptor.getPresubscribedCloudTopics();
    }

    @Override
    public int getInitTopicId(String topicType, String devTag, int deviceType) {
        ProtocolInterceptor interceptor = this.interceptor;
        // With no interceptor installed, -1 means no initial topic id, the same value
        // getDynamicInitTopicId returns for a device with no known address.
        return interceptor == null ? -1 : interceptor.getInitTopicId(topicType, devTag, deviceType);
    }

    @Override
    public Map<Integer, String> getPresubscribedFixTopics(String topicType) {
        ProtocolInterceptor interceptor = this.interceptor;
        return interceptor == null ? Collections.emptyMap() : interceptor.getPresubscribedFixTopics(topicType);
    }

    @Override
    public List<Map.Entry<Byte, Map<Integer, String>>> getPresubscribedSessionTopicsRanges(String devTag) {
        ProtocolInterceptor interceptor = this.interceptor;
        return interceptor == null ? Collections.emptyList() : interceptor.getPresubscribedSessionTopicsRanges(devTag);
    }

    @Override
    public List<String> getLocalMonitorSessionTopics(String devTag) {
        ProtocolInterceptor interceptor = this.interceptor;
        return interceptor == null ? Collections.emptyList() : interceptor.getLocalMonitorSessionTopics(devTag);
    }

    @Override
    public byte getProtocolVersion() {
        ProtocolInterceptor interceptor = this.interceptor;
        // Without an interceptor the reported version is 6, the value XLinkCoreProtocolInterceptor
        // also reports, but isSupportedProtocolVersion then accepts no version.
        return interceptor == null ? 0x06 : interceptor.getProtocolVersion();
    }

    @Override
    public boolean isSupportedProtocolVersion(byte version) {
        ProtocolInterceptor interceptor = this.interceptor;
        return interceptor != null && interceptor.isSupportedProtocolVersion(version);
    }

    /**
     * 获取session主题的初始化TopicId
     *
     * @param devTag     设备Tag
     * @param deviceType 设备类型
     * @return 初始化TopicId
     */
    public int getDynamicInitTopicId(String devTag, int deviceType) {
        // The id is derived by the broker from the device's client address and deviceType, so a
        // device with no recorded address (empty or null info) gets -1.
        String clientAddrInfo = XLinkCoreDeviceManager.getInstance().getDeviceClientAddrInfo(devTag);
        if (!StringUtil.isEmpty(clientAddrInfo)) {
            int initTopicId = XLinkLocalMqttBroker.getInstance().getInitTopicId(clientAddrInfo, deviceType);
            XLog.i(TAG, "--------generate init topic id [" + initTopicId + "] for device : " + devTag);
            return initTopicId;
        }
        return -1;
    }

    /**
     * 将固定的主题和真实的值(如devTag)拼接起来, 获取完整的主题
     *
     * @param mapTemplate 主题列表
     * @param holder      占位符
     * @param sharedID    需要与holder进行替换的值
     * @return 拼接后的主题列表
     */
    public Map<Integer, String> buildTopics(Map<Integer, String> mapTemplate, String holder, String sharedID) {
        // Keys are kept and every occurrence of holder in each value is replaced. For example,
        // {3:"$xlink/device/{session_id}/datapoint/set"} with holder "{session_id}" and sharedID
        // "abc" gives {3:"$xlink/device/abc/datapoint/set"}. An empty template or empty sharedID
        // yields an immutable empty map, which the subscribe helpers then skip.
        if (mapTemplate.size() > 0 && !StringUtil.isEmpty(sharedID)) {
            Map<Integer, String> topics = new HashMap<>(mapTemplate.size());
            for (Map.Entry<Integer, String> entry : mapTemplate.entrySet()) {
                topics.put(entry.getKey(), entry.getValue().replace(holder, sharedID));
            }
            return topics;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * 解绑某个设备的session_id相关的主题
     *
     * @param devTag Core端设备Tag
     */
    public void localUnsubscribedDeviceSessionTopics(String devTag) {
        // Each session range (for a gateway, possibly a second one) has {session_id} replaced and
        // is unsubscribed. Without a session id or ranges nothing happens, and an empty client
        // address turns each unsubscribe call into a no-op.
        String sessionId = CoreDeviceHelper.getSessionId(devTag);
        String clientAddrInfo = XLinkCoreDeviceManager.getInstance().getDeviceClientAddrInfo(devTag);
        List<Map.Entry<Byte, Map<Integer, String>>> mapList = ProtocolManager.getInstance().getPresubscribedSessionTopicsRanges(devTag);
        if (mapList.size() > 0 && !StringUtil.isEmpty(sessionId)) {
            for (Map.Entry<Byte, Map<Integer, String>> entry : mapList) {
                Map<Integer, String> builtTopics = ProtocolManager.getInstance().buildTopics(entry.getValue(),
                        "{session_id}",
                        sessionId);
                ProtocolManager.getInstance().localUnsubscribedDynamicTopics(clientAddrInfo, builtTopics.values());
            }
        }
    }

    /**
     * 订阅Mqtt固定的主题
     *
     * @param clientAddrInfo 客户端地址信息
     * @param topicType      主题类型
     * @param holderValue    占位符：实际的值
     */
    public void localSubscribedFixTopics(String clientAddrInfo, String topicType, String holderValue) {
        Map<Integer, String> builtInFixTopics = generateCompletedFixTopics(topicType, holderValue);
        // Null means the topic type has no placeholder (the session type included) or holderValue
        // is empty, so nothing is subscribed.
        if (builtInFixTopics != null) {
            // Fix topics are not tied to a device, so devTag is null and the seed is 0; with
            // XLinkCoreProtocolInterceptor installed the client, client-info and pairing types all
            // get 64535.
            int initId = ProtocolManager.getInstance().getInitTopicId(topicType, null, 0);
            ProtocolManager.getInstance().localSubscribedDynamicTopics(clientAddrInfo,
                    initId,
                    builtInFixTopics);
        }
    }

    /**
     * 解绑Mqtt固定主题
     *
     * @param clientAddrInfo 客户端地址信息
     * @param topicType      主题类型
     * @param holderValue    占位符：实际的值
     */
    public void localUnsubscribedFixTopics(String clientAddrInfo, String topicType, String holderValue) {
        Map<Integer, String> builtInFixTopics = generateCompletedFixTopics(topicType, holderValue);
        if (builtInFixTopics != null) {
            ProtocolManager.getInstance().localUnsubscribedDynamicTopics(clientAddrInfo, builtInFixTopics.values());
        }
    }

    /**
     * 订阅Mqtt主题
     *
     * @param clientAddrInfo 客户端地址信息
     * @param initTopicId    初始化TopicId
     * @param builtTopics    真实的主题列表
     */
    public void localSubscribedDynamicTopics(String clientAddrInfo,
                                             int initTopicId,
                                             Map<Integer, String> builtTopics) {
        // Requires a non-empty address and a non-null, non-empty map. The whole id-to-topic map is
        // registered with the broker under initTopicId before each topic is subscribed locally.
        if (!StringUtil.isEmpty(clientAddrInfo) && builtTopics.size() > 0) {
            XLog.i(TAG, null,
                    "--------------subscribe topic for ", clientAddrInfo, "------------------");
            XLinkLocalMqttBroker.getInstance().subscribeDynamicTopics(clientAddrInfo, initTopicId, builtTopics);
            for (String topic : builtTopics.values()) {
                XLinkLocalMqttBroker.getInstance().doLocalSubscribe(clientAddrInfo, topic);
            }
        }
    }

    /**
     * 解绑Mqtt主题
     *
     * @param clientAddrInfo 客户端地址信息
     * @param topics         Mqtt主题
     */
    public void localUnsubscribedDynamicTopics(String clientAddrInfo,
                                               Collection<String> topics) {
        // Mirrors the subscribe path: the batch is removed from the broker first, then each topic
        // is unsubscribed locally.
        if (!StringUtil.isEmpty(clientAddrInfo) && topics.size() > 0) {
            XLog.i(TAG, null,
                    "--------------unsubscribe topic for ", clientAddrInfo, "------------------");
            XLinkLocalMqttBroker.getInstance().unsubscribePreTopicsByTopics(clientAddrInfo, topics);
            for (String topic : topics) {
                XLinkLocalMqttBroker.getInstance().doLocalUnsubscribe(clientAddrInfo, topic);
            }
        }
    }

    /**
     * 生成最终的主题列表
     *
     * @param topicType  主题类型
     * @param holderData 真实值
     * @return 最终的主题列表
     */
    public Map<Integer, String> generateCompletedFixTopics(String topicType,
                                                           String holderData) {
        String holderKey;
        // A null topicType throws NullPointerException here, as switching on a null String does;
        // client and client-info share {client_id}.
        switch (topicType) {
            case "TOPIC_TYPE_CLIENT":
            case "TOPIC_TYPE_CLIENT_INFO":
                holderKey = "{client_id}";
                break;
            case "TOPIC_TYPE_PAIRING":
                holderKey = "{pairing_session_id}";
                break;
            default:
                holderKey = null;
        }
        // Null is distinct from an empty map: null marks an unusable type or value, while an empty
        // map comes back when the interceptor has no templates, e.g. none is installed.
        if (!StringUtil.isEmpty(holderKey) && !StringUtil.isEmpty(holderData)) {
            Map<Integer, String> fixTopics = ProtocolManager.getInstance().getPresubscribedFixTopics(topicType);
            return ProtocolManager.getInstance().buildTopics(fixTopics, holderKey, holderData);
        } else {
            return null;
        }
    }
}
