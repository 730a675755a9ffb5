/*
 * Extends the standard device protocol for gateways and their sub-devices, adding gateway cloud
 * topics, a second session-topic range and extra monitored topics. Which session ranges a devTag
 * gets depends on the device type from GatewayCoreDeviceHelper and on the communication flag in
 * the device's supported flags.
 */
package cn.aldevia.sdk.core.protocol;

import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;

import org.jetbrains.annotations.NotNull;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XLinkGatewayProtocolInterceptor extends XLinkCoreProtocolInterceptor {

    /**
     * Gateway session templates keyed 0 to 6, using {session_id}; offered as the range tagged 2.
     */
    private final Map<Integer, String> gatewaySessionTopicsMap = new HashMap<>();

    public XLinkGatewayProtocolInterceptor() {
        gatewaySessionTopicsMap.put(0, "$xlink/gateway/{session_id}/module");
        gatewaySessionTopicsMap.put(1, "$xlink/gateway/session/{session_id}/result");
        gatewaySessionTopicsMap.put(2, "$xlink/gateway/{session_id}/event");

        gatewaySessionTopicsMap.put(3, "$xlink/gateway/{session_id}/subdevice");
        gatewaySessionTopicsMap.put(4, "$xlink/gateway/{session_id}/subdevice/operation");
        gatewaySessionTopicsMap.put(5, "$xlink/gateway/{session_id}/subdevice/operation/result");
        gatewaySessionTopicsMap.put(6, "$xlink/gateway/{session_id}/subdevice/sync");
    }

    @NotNull
    @Override
    public Set<String> getPresubscribedCloudTopics() {
        // The parent returns its own cloud set, so these three topics are added to that set and
        // stay there; as a HashSet it does not duplicate them on later calls.
        Set<String> topics = super.getPresubscribedCloudTopics();
        topics.add("$q/{device_id}");
        topics.add("$s/{device_id}");
        topics.add("$r/{device_id}");
        return topics;
    }

    @NotNull
    @Override
    public List<Map.Entry<Byte, Map<Integer, String>>> getPresubscribedSessionTopicsRanges(@NotNull String devTag) {
        List<Map.Entry<Byte, Map<Integer, String>>> entryList = super.getPresubscribedSessionTopicsRanges(devTag);
        // Type 1 with communication flag 1 gets range 2 appended, and type 2 under a known gateway
        // with flag 1 gets an empty list and so no session topics. Every other case keeps the
        // parent's single range. A device missing from the manager passes a null flag to the
        // helper.
        int deviceType = GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag);
        if (deviceType == 1) {
            // 网关设备：支持通信标志时追加网关session主题
            XLinkCoreDevice coreDevice = XLinkCoreDeviceManager.getInstance().getCoreDeviceByDeviceTag(devTag);
            if (GatewayCoreDeviceHelper.getSupportedFlag4Communication(coreDevice != null ? coreDevice.getSupportedFlag() : null) == 1) {
                entryList.add(new AbstractMap.SimpleEntry<>((byte) 2, gatewaySessionTopicsMap));
            }
        } else if (deviceType == 2) {
            if (GatewayCoreDeviceHelper.getGatewayDevTagBySubDevTag(devTag) != null) {
                // 子设备：支持通信标志时不订阅session主题
                XLinkCoreDevice coreDevice = XLinkCoreDeviceManager.getInstance().getCoreDeviceByDeviceTag(devTag);
                if (GatewayCoreDeviceHelper.getSupportedFlag4Communication(coreDevice != null ? coreDevice.getSupportedFlag() : null) == 1) {
                    return Collections.emptyList();
                }
            }
        }

        return entryList;
    }

    @NotNull
    @Override
    public List<String> getLocalMonitorSessionTopics(String devTag) {
        // The parent builds a new list on each call, so the gateway topics added below do not pile
        // up across calls.
        List<String> topics = super.getLocalMonitorSessionTopics(devTag);

        if (GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag) == 1) {
            topics.add("$xlink/gateway/session/{session_id}/result");
            topics.add("$xlink/gateway/session/{session_id}/result");
            topics.add("$xlink/gateway/{session_id}/event");
        }

        return topics;
    }
}
