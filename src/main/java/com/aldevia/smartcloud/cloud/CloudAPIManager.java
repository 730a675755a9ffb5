/*
 * Gives the app one process-wide entry point to the cloud APIs. Each accessor lazily wraps a
 * concrete API object in a JDK dynamic proxy and caches it. The concrete objects share the
 * BaseCloudAPI instance tied to this manager, except the XLink user API, which uses
 * XLinkBaseCloudAPI. Every proxied call goes through DynamicProxyHandler, which sends a thrown
 * XException to the listeners, then through the interceptors in ascending priority, and rethrows
 * it. stop() destroys both base instances and clears the cache.
 */
package com.aldevia.smartcloud.cloud;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.foundation.exception.XExceptionListener;
import cn.aldevia.lib.android.foundation.exception.XPriorityExceptionInterceptor;
import cn.aldevia.lib.android.foundation.XError;

import com.aldevia.smartcloud.cloud.base.IBaseCloudAPI;
import com.aldevia.smartcloud.cloud.device.IDeviceAPI;
import com.aldevia.smartcloud.cloud.house.IHouseAPI;
import com.aldevia.smartcloud.cloud.scene.ISceneAPI;
import com.aldevia.smartcloud.cloud.smartcloud.BaseCloudAPI;
import com.aldevia.smartcloud.cloud.smartcloud.DeviceAPI;
import com.aldevia.smartcloud.cloud.smartcloud.HouseAPI;
import com.aldevia.smartcloud.cloud.smartcloud.SceneAPI;
import com.aldevia.smartcloud.cloud.smartcloud.UserAPI;
import com.aldevia.smartcloud.cloud.user.IUserAPI;
import com.aldevia.smartcloud.cloud.user.IXLinkUserAPI;
import com.aldevia.smartcloud.cloud.xlink.XLinkBaseCloudAPI;
import com.aldevia.smartcloud.cloud.xlink.XLinkUserAPI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CloudAPIManager {

    /**
     * Created on the first getInstance() call; the second null check inside the class lock makes a
     * thread that lost the race reuse the instance the other thread created.
     */
    private static CloudAPIManager sCloudAPIManager;

    /**
     * Cached proxies, one per API interface; each is null until its accessor is first called and
     * again after stop().
     */
    private IBaseCloudAPI baseCloudAPI;
    private IHouseAPI houseAPI;
    private ISceneAPI sceneAPI;
    private IDeviceAPI deviceAPI;
    private IUserAPI userAPI;
    private IXLinkUserAPI xLinkUserAPI;

    /**
     * Both are created lazily on first add; the TreeMap is keyed by interceptor priority, so
     * iteration runs from the lowest key to the highest.
     */
    private List<XExceptionListener> mExceptionListenerList;
    private TreeMap<Integer, XPriorityExceptionInterceptor> mExceptionInterceptorTreeMap;

    private CloudAPIManager() {
    }

    public static CloudAPIManager getInstance() {
        if (sCloudAPIManager == null) {
            synchronized (CloudAPIManager.class) {
                if (sCloudAPIManager == null) {
                    sCloudAPIManager = new CloudAPIManager();
                }
            }
        }
        return sCloudAPIManager;
    }

    public void start() {
        // Only obtains the shared BaseCloudAPI instance, passing this manager; the proxies are
        // still built on demand by the accessors.
        BaseCloudAPI.getInstance(this);
    }

    public void stop() {
        BaseCloudAPI.destroy();
        XLinkBaseCloudAPI.destroy();
        // All cached proxies are dropped here, so the next call builds them on fresh API objects.
        synchronized (this) {
            baseCloudAPI = null;
            houseAPI = null;
            sceneAPI = null;
            deviceAPI = null;
            userAPI = null;
            xLinkUserAPI = null;
        }
    }

    public boolean isLoggedIn() {
        // Calls BaseCloudAPI directly rather than through a proxy, so an exception thrown here
        // skips the listeners and interceptors.
        return BaseCloudAPI.getInstance(this).isLoggedIn();
    }

    public synchronized void addExceptionListener(XExceptionListener exceptionListener) {
        if (mExceptionListenerList == null) {
            mExceptionListenerList = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same listener twice makes it hear each
        // exception twice.
        mExceptionListenerList.add(exceptionListener);
    }

    public synchronized void removeExceptionListener(XExceptionListener exceptionListener) {
        mExceptionListenerList.remove(exceptionListener);
    }

    public synchronized void addExceptionInterceptor(XPriorityExceptionInterceptor xExceptionInterceptor) {
        if (mExceptionInterceptorTreeMap == null) {
            mExceptionInterceptorTreeMap = new TreeMap<>();
        }
        // Priority is the map key, so a second interceptor with an existing priority would replace
        // the first; it is rejected instead. For example, adding two interceptors with priority 5
        // throws on the second call.
        if (mExceptionInterceptorTreeMap.get(xExceptionInterceptor.getPriority()) != null) {
            throw new IllegalArgumentException("Does not support adding interceptors with the same priority level!");
        }
        mExceptionInterceptorTreeMap.put(xExceptionInterceptor.getPriority(), xExceptionInterceptor);
    }

    public synchronized void removeExceptionInterceptor(XPriorityExceptionInterceptor xExceptionInterceptor) {
        // Removal is by priority alone, so whatever interceptor currently holds that priority is
        // removed, even if it is a different object.
        mExceptionInterceptorTreeMap.remove(xExceptionInterceptor.getPriority());
    }

    public IBaseCloudAPI baseCloudApi() {
        synchronized (this) {
            // Built under the manager's lock so concurrent first calls share one proxy; the target
            // is the BaseCloudAPI instance itself rather than a wrapper.
            if (baseCloudAPI == null) {
                baseCloudAPI = (IBaseCloudAPI) Proxy.newProxyInstance(
                        BaseCloudAPI.class.getClassLoader(),
                        new Class[]{IBaseCloudAPI.class},
                        new DynamicProxyHandler(BaseCloudAPI.getInstance(this)));
            }
        }
        return baseCloudAPI;
    }

    public IHouseAPI houseAPI() {
        synchronized (this) {
            if (houseAPI == null) {
                // One HouseAPI is constructed per cached proxy, on top of the current shared
                // BaseCloudAPI; the scene, device and user accessors below follow the same
                // pattern.
                houseAPI = (IHouseAPI) Proxy.newProxyInstance(
                        HouseAPI.class.getClassLoader(),
                        new Class[]{IHouseAPI.class},
                        new DynamicProxyHandler(new HouseAPI(BaseCloudAPI.getInstance(this))));
            }
        }
        return houseAPI;
    }

    public ISceneAPI sceneAPI() {
        synchronized (this) {
            if (sceneAPI == null) {
                sceneAPI = (ISceneAPI) Proxy.newProxyInstance(
                        ISceneAPI.class.getClassLoader(),
                        new Class[]{ISceneAPI.class},
                        new DynamicProxyHandler(new SceneAPI(BaseCloudAPI.getInstance(this))));
            }
        }
        return sceneAPI;
    }

    public IDeviceAPI deviceAPI() {
        synchronized (this) {
            if (deviceAPI == null) {
                deviceAPI = (IDeviceAPI) Proxy.newProxyInstance(
                        IDeviceAPI.class.getClassLoader(),
                        new Class[]{IDeviceAPI.class},
                        new DynamicProxyHandler(new DeviceAPI(BaseCloudAPI.getInstance(this))));
            }
        }
        return deviceAPI;
    }

    public IUserAPI userAPI() {
        synchronized (this) {
            if (userAPI == null) {
                userAPI = (IUserAPI) Proxy.newProxyInstance(
                        IUserAPI.class.getClassLoader(),
                        new Class[]{IUserAPI.class},
                        new DynamicProxyHandler(new UserAPI(BaseCloudAPI.getInstance(this))));
            }
        }
        return userAPI;
    }

    public IXLinkUserAPI xLinkUserAPI() {
        synchronized (this) {
            // Unlike the others, this wraps an XLinkUserAPI built on XLinkBaseCloudAPI, which
            // stop() also destroys.
            if (xLinkUserAPI == null) {
                xLinkUserAPI = (IXLinkUserAPI) Proxy.newProxyInstance(
                        IXLinkUserAPI.class.getClassLoader(),
                        new Class[]{IXLinkUserAPI.class},
                        new DynamicProxyHandler(new XLinkUserAPI(XLinkBaseCloudAPI.getInstance(this))));
            }
        }
        return xLinkUserAPI;
    }

    /**
     * Forwards calls to the target API and passes thrown XExceptions through
     * the registered listeners and priority-ordered interceptors.
     */
    private class DynamicProxyHandler implements InvocationHandler {
        private Object object;

        DynamicProxyHandler(Object object) {
            this.object = object;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(object, args);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                e.printStackTrace();
                // A failed reflective call becomes a CloudException with the general error code,
                // and its original cause is only printed.
                throw new CloudException(XError.EC_GENERAL);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                XException exception;
                if (e.getTargetException() instanceof XException) {
                    exception = (XException) e.getTargetException();
                } else {
                    // A non-XException from the target is replaced by a general XException and
                    // thrown at once, so the listeners and interceptors never see it.
                    throw new XException(XError.EC_GENERAL);
                }
                // Every listener receives the original exception before any interceptor runs.
                if (mExceptionListenerList != null) {
                    for (XExceptionListener exceptionListener : mExceptionListenerList) {
                        XExceptionListener.listen(exceptionListener, exception);
                    }
                }
                if (mExceptionInterceptorTreeMap != null) {
                    for (Map.Entry<Integer, XPriorityExceptionInterceptor> entry : mExceptionInterceptorTreeMap.entrySet()) {
                        // Each interceptor receives the previous one's result. With priorities 1
                        // and 5, the interceptor at 1 runs first, the one at 5 transforms its
                        // output, and whatever comes out last is thrown.
                        exception = entry.getValue().intercept(exception);
                    }
                }
                throw exception;
            }
        }
    }
}
