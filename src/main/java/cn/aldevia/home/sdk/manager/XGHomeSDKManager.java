/*
 * Keeps platform adapters and device configurators in two maps, keyed by each object's platform()
 * or vendor() string. getCurrentAdapter resolves the platform from the user held by XGUserManager.
 */
package cn.aldevia.home.sdk.manager;

import cn.aldevia.home.sdk.XGHomeConfig;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.constant.XGConstant;
import cn.aldevia.home.sdk.module.device.XGDeviceConfigurator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 DOM SDK 管理器
 */

public class XGHomeSDKManager {

    /**
     * 适配器 Map，Map<平台,XGHomeAdapter实例>
     */
    private Map<String, XGHomeAdapter> adapterMap = new HashMap<>();

    /**
     * 配网适配器
     */
    private Map<String, XGDeviceConfigurator> configuratorMap = new HashMap<>();

    /**
     * Either list may be null and is then skipped. Each adapter is initialized before it is
     * stored, and a later one with the same platform string replaces an earlier one.
     */
    public XGHomeSDKManager(XGHomeConfig config, List<XGHomeAdapter> adapters, List<XGDeviceConfigurator> configurators){
        if (adapters != null){
            for (XGHomeAdapter item:adapters) {
                item.init(config);
                adapterMap.put(item.platform(),item);
            }
        }
        if (configurators != null){
            for (XGDeviceConfigurator item:configurators) {
                configuratorMap.put(item.vendor(),item);
            }
        }
    }

    /**
     * 注册对应平台的适配器
     *
     * @param adapter
     */
    public void registerHomeAdapter(XGHomeAdapter adapter) {
        // Unlike the constructor, this does not call init. It replaces any adapter already stored
        // under the same platform.
        adapterMap.put(adapter.platform(), adapter);
    }

    /**
     * 注册设备配网适配
     * @param configurator
     */
    public void registerDeviceConfigurator(XGDeviceConfigurator configurator){
        configuratorMap.put(configurator.vendor(),configurator);
    }

    /**
     * 获取对应平台的适配器
     *
     * @return
     */
    public XGHomeAdapter getAdapter(String platform) {
        // A null or empty platform, as when no user is logged in, selects the xlink adapter. An
        // unregistered platform returns null.
        if (platform == null || platform.isEmpty()) {
            platform = XGConstant.PLATFORM_XLINK;
        }
        return adapterMap.get(platform);
    }

    /**
     * 获取当前用户对应平台的adapter
     * @return
     */
    public XGHomeAdapter getCurrentAdapter(){
        return getAdapter(XGUserManager.getInstance().getCurrentPlatform());
    }

    public XGDeviceConfigurator getDeviceConfigurator(String vendor){
        return configuratorMap.get(vendor);
    }
}
