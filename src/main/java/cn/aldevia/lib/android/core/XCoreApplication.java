/*
 * Base application that sets up ARouter once, and only in the main process, then hands out the
 * app-context provider found by routing. Initialisation must finish before any XRouter lookup, and
 * onCreate runs it after the superclass setup. getAppContext caches the first provider it finds,
 * under the instance lock.
 */
package cn.aldevia.lib.android.core;

import android.app.ActivityManager;
import android.os.Process;
import android.text.TextUtils;

import cn.aldevia.lib.android.component.application.XApplication;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class XCoreApplication<T extends AbsAppContext> extends XApplication {

    private T appContext;
    private final AtomicBoolean isInitARouter = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        initARouter();
    }

    protected void initARouter() {
        // The flag is set before the process check, so if the first call happens in a secondary
        // process, later calls on this instance never initialise ARouter.
        if (isInitARouter.compareAndSet(false, true)) {
            // A secondary process, such as one whose name is the package name plus a suffix, fails
            // this match. A null process name also fails it and skips initialisation.
            if (TextUtils.equals(getAppProcessName(), getPackageName())) {
                if (XAppUtils.isAppDebug()) {

                    ARouter.openLog();     // 打印日志
                    ARouter.openDebug();   // 开启调试模式
                }
                ARouter.init(this);
            }
        }
    }

    /**
     * Returns null when the running-process list is unavailable or has no entry whose pid matches
     * this process.
     */
    private String getAppProcessName() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return null;
        }

        final int myPid = Process.myPid();

        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == myPid && process.processName != null) {
                return process.processName;
            }
        }

        return null;
    }

    /**
     * Failed lookups are not cached: the field stays null after the exception, so the next call
     * tries the route again.
     */
    public synchronized T getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, RouterConstants.SERVICE_APP_CONTEXT);
        this.appContext = (T) appContext;
        if (this.appContext == null) {
            throw new IllegalStateException("No Available AppContext Provider…");
        }
        return (T) this.appContext;
    }

}
