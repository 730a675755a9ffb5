/*
 * Results go only to the listener registered by initConfig, so that call precedes startConfig,
 * whose parameters arrive as a string-keyed map.
 */
package cn.aldevia.component.network_config;

import java.util.Map;

import cn.aldevia.component.base.IComponentProvider;

/**
 * Configures a device onto the Wi-Fi network; results go to the listener given to initConfig.
 */
public interface INetworkConfigService extends IComponentProvider {

    void initConfig(OnNetworkConfigListener listener);

    void startConfig(Map<String, Object> params);

    void destroy();
}
