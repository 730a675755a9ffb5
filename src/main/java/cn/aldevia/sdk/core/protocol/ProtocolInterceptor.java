package cn.aldevia.sdk.core.protocol;

import cn.aldevia.sdk.core.CoreCallbackMarker;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 协议控制器, 用于定制不同的协议支持
 */
public interface ProtocolInterceptor extends CoreCallbackMarker {

    /**
     * 获取协议版本
     * @return 协议版本号
     */
    byte getProtocolVersion();

    /**
     * 获取协议版本是否支持
     *
     * @param protocolVersion 协议版本号
     * @return 是否支持
     */
    boolean isSupportedProtocolVersion(byte protocolVersion);

    /**
     * 获取预订阅的 云端固定主题
     */
    Set<String> getPresubscribedCloudTopics();

    /**
     * 获取预订阅本地局域网的 固定主题
     *
     * @param productId 产品识别号
     * @return TopicID 映射表
     */
    Map<Integer, String> getPresubscribedFixTopics(String productId);

    /**
     * 获取预订阅本地局域网的会话主题范围
     *
     * @param productId 产品识别号
     * @return 范围键值对
     */
    List<Map.Entry<Byte, Map<Integer, String>>> getPresubscribedSessionTopicsRanges(String productId);

    /**
     * 返回动态本地主题 中 CorrelationId 的起始值
     * @param productId 产品id
     * @param deviceMac 设备mac
     * @param command 命令
     * @return 起始值
     */
    int getInitTopicId(String productId, String deviceMac, int command);

    /**
     * 获取需要监听的会话topic中的固定topicNode
     * @param sessionId 会话id
     * @return 添加到监听topic后面的固定节点
     */
    List<String> getLocalMonitorSessionTopics(String sessionId);
}
