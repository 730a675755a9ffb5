package cn.aldevia.component.tools;

import cn.aldevia.component.base.IComponentPageLaunchService;

/**
 * Launch service of the generic H5 page; the bundle carries the H5PageBuilder keys.
 */
public interface IH5ActivityService extends IComponentPageLaunchService {
}
