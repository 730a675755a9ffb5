/*
 * Holds app-wide registries of component providers and of page display implementation classes,
 * which the config adapter fills when the module app initializes. A lookup returns the registered
 * entry, or logs a warning with the caller's stack trace and returns null. createPageDisplay turns
 * a missing entry into an exception and instantiates the class reflectively. initModuleApp must
 * run before any lookup, because both maps stay null until then.
 */
package cn.aldevia.component;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.component.base.IComponentProvider;
import cn.aldevia.component.contract.ComponentAdapterContract;
import cn.aldevia.component.display.IPageDisplay;

import java.util.HashMap;
import java.util.Map;

public class ComponentModuleDelegate extends BaseAppDelegate {

    public static ComponentModuleDelegate getInstance() {
        return (ComponentModuleDelegate) BaseAppDelegate.getInstance(ComponentModuleDelegate.class);
    }

    private Map<Class<? extends IComponentProvider>, IComponentProvider> providers;
    private Map<Class<? extends IPageDisplay>, Class<? extends IPageDisplay>> displays;

    public ComponentModuleDelegate(BaseAppConfig appConfig) {
        super(appConfig, ComponentAdapterContract.class);
    }

    @Override
    public void initModuleApp(BaseApp application) {
        super.initModuleApp(application);
        // The adapter is cast to ComponentAdapterContract, which matches the contract class passed
        // to the superclass constructor.
        ComponentAdapterContract contract = (ComponentAdapterContract) getAppConfig().getConfigAdapter();
        providers = new HashMap<>();
        displays = new HashMap<>();
        // Both maps are created empty and handed to the contract to populate, so the keys present
        // depend entirely on the adapter. Calling initModuleApp again replaces them with fresh
        // maps.
        contract.createComponentProvider(providers);
        contract.createPageProvider(displays);
    }

    @SuppressWarnings("unchecked")
    public <P extends IComponentProvider> P getComponentProvider(Class<? extends IComponentProvider> clazz) {
        // The cast to P is unchecked here, so a provider registered under the wrong key fails only
        // later, as a ClassCastException where the caller uses the result.
        P provider = (P) providers.get(clazz);
        if (provider == null) {
            LogUtil.w("------------------------------");
            LogUtil.w("重要配置提示：此问题可能是由于过渡期导致的配置错误无法找到对象，请确保组件已经注册到 {@link ComponentModuleDelegate}");
            LogUtil.w("关联的配置类无法查找到：");
            LogUtil.w(clazz.getSimpleName());
            LogUtil.w("------------------------------");
            LogUtil.w(CommonUtil.getPrintStackTrace(Thread.currentThread().getStackTrace()));
        }
        return provider;
    }

    @SuppressWarnings("unchecked")
    public <D extends IPageDisplay> Class<D> getPageDisplayClassType(Class<? extends IPageDisplay> clazz) {
        Class<D> display = (Class<D>) displays.get(clazz);
        if (display == null) {
            LogUtil.w("------------------------------");
            LogUtil.w("重要配置提示：此问题可能是由于过渡期导致的配置错误无法找到对象，请确保展示接口实现类已经注册到 {@link ComponentModuleDelegate}");
            LogUtil.w("关联的配置类无法查找到：");
            LogUtil.w(clazz.getSimpleName());
            LogUtil.w("------------------------------");
            LogUtil.w(CommonUtil.getPrintStackTrace(Thread.currentThread().getStackTrace()));
        }
        return display;
    }

    public <T extends IPageDisplay> T createPageDisplay(Class<? extends IPageDisplay> key) {
        Class<T> displayClass = (Class<T>) getPageDisplayClassType(key);
        if (displayClass == null) {
            // Unlike the lookup methods, a missing registration is fatal here rather than just
            // logged.
            throw new NullPointerException("have you registered [" + key.getName() + "] to PageDisplayManager?");
        }
        try {
            // newInstance needs an accessible no-argument constructor. Access and instantiation
            // failures are rethrown wrapped in a RuntimeException.
            return displayClass.newInstance();
        } catch (IllegalAccessException | InstantiationException | ClassCastException e) {
            throw new RuntimeException(e);
        }
    }
}
