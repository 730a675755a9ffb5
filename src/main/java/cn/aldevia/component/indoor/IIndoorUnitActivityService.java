package cn.aldevia.component.indoor;

import cn.aldevia.component.base.IComponentPageLaunchService;

/**
 * Launch service of the indoor-unit page; when a provider is registered it replaces the main page.
 */
public interface IIndoorUnitActivityService extends IComponentPageLaunchService {
}
