/*
 * Abstract application base that offers an empty onStartInitApplication hook for subclasses to
 * override.
 */
package cn.aldevia.base.application

import cn.aldevia.lib.android.core.XCoreApplication
import cn.aldevia.lib.android.core.service.AbsAppContext

abstract class BaseApplication<T : AbsAppContext> : XCoreApplication<T>() {
    open fun onStartInitApplication() {
    }
}
