/*
 * Config adapter contract that fills two maps passed in by the caller. The first maps provider
 * interface types to provider instances, and the second maps page display interface types to
 * implementing classes.
 */
package cn.aldevia.component.contract;

import cn.aldevia.base.IBaseConfigAdapterContract;
import cn.aldevia.component.base.IComponentProvider;
import cn.aldevia.component.display.IPageDisplay;

import java.util.Map;

public interface ComponentAdapterContract extends IBaseConfigAdapterContract {

    void createComponentProvider(Map<Class<? extends IComponentProvider>, IComponentProvider> providerMap);

    void createPageProvider(Map<Class<? extends IPageDisplay>, Class<? extends IPageDisplay>> providerMap);
}
