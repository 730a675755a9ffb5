package cn.aldevia.core.base;

import cn.aldevia.lib.android.core.service.AbsAppContext;

/**
 * Application context of the core layer, the base of the app's concrete AppContext.
 */
public abstract class AbsCoreAppContext extends AbsAppContext {
}
