/*
 * A deprecated singleton registry that maps a provider class to a service instance in a static
 * HashMap. getComponentService returns whatever setComponentService last stored under that exact
 * class, or null if nothing was stored. A later put with the same key replaces the earlier
 * service.
 */
package cn.aldevia.component;

import cn.aldevia.component.base.IComponentProvider;

import java.util.HashMap;

@Deprecated
public class ComponentServiceFactory {
    private ComponentServiceFactory() {

    }

    public static ComponentServiceFactory getInstance() {
        return Holder.sInstance;
    }

    private final static HashMap<Class, IComponentProvider> mComponentServiceMap = new HashMap<>();

    @Deprecated
    public <T extends IComponentProvider> T getComponentService(Class<T> className) {
        return (T) mComponentServiceMap.get(className);
    }

    @Deprecated
    public <T extends IComponentProvider> void setComponentService(Class<T> className,  T service) {
        mComponentServiceMap.put(className, service);
    }

    private static class Holder {
        private static ComponentServiceFactory sInstance = new ComponentServiceFactory();
    }
}
