/*
 * Remembers the context passed to init when it is a BaseApplication, and in onStart calls that
 * application's onStartInitApplication hook. init must therefore run before onStart, and any other
 * context type leaves onStart doing nothing.
 */
package cn.aldevia.base.core.base

import android.content.Context

import cn.aldevia.base.application.BaseApplication
import cn.aldevia.core.base.AbsCoreAppContext

abstract class AppContext : AbsCoreAppContext() {
    private var mBaseApplication: BaseApplication<AppContext>? = null

    override fun init(context: Context) {
        super.init(context)

        if (context is BaseApplication<*>) {
            mBaseApplication = context as BaseApplication<AppContext>
        }
    }

    override fun onStart() {
        mBaseApplication?.onStartInitApplication()
    }
}
