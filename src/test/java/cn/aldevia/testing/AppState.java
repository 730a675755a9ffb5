/*
 * Resets, through public calls and reflection, the static state the app and its libraries keep,
 * and shares one local cloud across Robolectric sandboxes through a system property that holds a
 * closer. sharedCloud stops whatever cloud the property points at before starting a new one and
 * publishes its own stop method; cloudRunning compares the property with this sandbox's closer to
 * tell whether its cloud is still the live one. clear runs after each test, and each reflective
 * helper turns a missing class, field or method into an AssertionError, so a renamed member fails
 * the test at once.
 */
package cn.aldevia.testing;

import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import localcloud.LocalCloud;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the app keeps in static fields outlives Robolectric's per-test Application; this puts it
 * back to the state of a fresh process, so that the next test's Application starts it again.
 */
final class AppState {

    /** The one cloud of the JVM, shared by Robolectric's sandboxes (each loads its own classes). */
    private static final String CLOUD_KEY = "cn.aldevia.testing.cloud";

    /**
     * This sandbox's closer; when it is the very object in the system property, this sandbox owns
     * the running cloud.
     */
    private static AutoCloseable sCloser;

    private AppState() {
    }

    /** Starts the cloud of this sandbox, after stopping one that another sandbox started. */
    static LocalCloud sharedCloud(Callable<LocalCloud> start) throws Exception {
        // System properties are shared by all class loaders of the JVM, unlike static fields, so
        // they are how one sandbox finds another's cloud; the value is used as an AutoCloseable, a
        // JDK type that every sandbox sees as the same.
        Object other = System.getProperties().get(CLOUD_KEY);
        if (other instanceof AutoCloseable) {
            ((AutoCloseable) other).close();
        }
        LocalCloud cloud = start.call();
        // The method reference makes a new object on each call, so the identity check in
        // cloudRunning tells one start from another.
        sCloser = cloud::stop;
        System.getProperties().put(CLOUD_KEY, sCloser);
        return cloud;
    }

    /** False when another sandbox has since stopped this sandbox's cloud. */
    static boolean cloudRunning() {
        // Reference equality, not equals: only this exact closer object counts.
        return sCloser != null && System.getProperties().get(CLOUD_KEY) == sCloser;
    }

    static void clear() {
        // The SDK's user, cloud link and configuration (which holds the old Application).
        XLinkSDK.logoutAndStop();
        XLinkSDK.deinit();
        // Subscribers that the app leaves registered, and the bus that its services captured.
        EventBus.clearCaches();
        // With the default instance nulled, the next EventBus.getDefault call builds a fresh bus.
        setStatic(EventBus.class, "defaultInstance", null);
        // ARouter initialises once per process: its providers hold the old Application.
        setStatic(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
        setStatic(forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        call(forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        // Registries and singletons that each start fills again, and their cached services.
        clearMap(cn.aldevia.component.ComponentServiceFactory.class, "mComponentServiceMap");
        clearMap(cn.aldevia.tools.helper.qrscan.QrCodeParserHandler.class, "mHandlerMap");
        setStatic(cn.aldevia.push.PushDelegate.class, "sPushProcessors", null);
        setStatic(cn.aldevia.lib.android.core.XRouter.class, "sRoutePathInterceptor", null);
        setStatic(cn.aldevia.smarthome_v2_android.helper.SHNotificationHelper.class, "instance", null);
        // The location helper is a singleton, so its callback lists are emptied instead of the
        // instance being replaced.
        Object location = cn.aldevia.tools.helper.location.LocationHelper.getInstance();
        for (String callbacks : new String[] {"callbackList", "locationGeoCallbacks", "locationGeoOnceCallbacks"}) {
            clearCollection(location, callbacks);
        }
        clearMap(cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils.class, "INSTANCES");
        // Models that send no request while one of its kind waits for an answer (lost when a test ends first).
        cn.aldevia.mine.manager.IdentifyManager.getInstance().clearCache();
        cn.aldevia.house.HouseModel.getInstance().clearCache();
        // The JD SDK's signed-in token.
        com.jd.smartcloudmobilesdk.authorize.AuthorizeManager.registerAccessToken("");
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // setAccessible lets non-public fields be read and written.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            // A null target reads or writes a static field.
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clearMap(Class<?> type, String name) {
        try {
            Object map = field(type, name).get(null);
            // A null map is left as it is.
            if (map != null) {
                ((Map<?, ?>) map).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clearCollection(Object owner, String name) {
        try {
            ((java.util.Collection<?>) field(owner.getClass(), name).get(owner)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void call(Class<?> type, String name) {
        try {
            // Only no-argument methods are found; invoking with a null target calls a static
            // method.
            Method m = type.getDeclaredMethod(name);
            m.setAccessible(true);
            m.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
