/*
 * Fills the component and page registries for the owner app. Each override first lets the base
 * adapter populate the passed map, then puts one more entry: a network-configuration provider
 * instance for INetworkConfigService, and the DisplayHomePage class for IHomePageDisplay.
 */
package cn.aldevia.kaisa.adapter;

import java.util.Map;

import cn.aldevia.application.adapter.BaseComponentConfigAdapter;
import cn.aldevia.component.base.IComponentProvider;
import cn.aldevia.component.display.IPageDisplay;
import cn.aldevia.component.network_config.INetworkConfigService;
import cn.aldevia.homekit.tuya.wificonfig.TuyaNetworkConfigServiceImpl;
import cn.aldevia.park.displayinterface.homepage.IHomePageDisplay;
import cn.aldevia.park.modules.homepage.display.DisplayHomePage;

/**
 * Component config of the owner app: the base registrations plus the owner app's home page display
 * and device network configuration.
 */
public class OwnerComponentConfigAdapter extends BaseComponentConfigAdapter {

    @Override
    public void createComponentProvider(Map<Class<? extends IComponentProvider>, IComponentProvider> providerMap) {
        super.createComponentProvider(providerMap);
        // Put after super, so it replaces any base entry for INetworkConfigService rather than
        // being overwritten by it.
        providerMap.put(INetworkConfigService.class, new TuyaNetworkConfigServiceImpl());
    }

    @Override
    public void createPageProvider(Map<Class<? extends IPageDisplay>, Class<? extends IPageDisplay>> providerMap) {
        super.createPageProvider(providerMap);
        // Stores the class itself, unlike the component provider map, which holds instances.
        providerMap.put(IHomePageDisplay.class, DisplayHomePage.class);
    }
}
