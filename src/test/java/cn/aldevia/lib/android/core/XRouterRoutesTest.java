/*
 * Reads the router's registered routes by reflection and navigates to every path through XRouter.
 * Providers and fragments must come back as instances of the route's destination, and each
 * activity route must start its destination class. The routes are copied out of the internal
 * Warehouse map before the loop, so the loop walks a fixed list.
 */
package cn.aldevia.lib.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.aldevia.testing.AppDriver;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Every path the app registers with the router leads to its provider, fragment or activity. */
@RunWith(RobolectricTestRunner.class)
public class XRouterRoutesTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void everyRegisteredPathLeadsToItsClass() throws ReflectiveOperationException {
        List<RouteMeta> routes = registeredRoutes();
        // Requiring more than 15 routes keeps the test from passing on an empty or nearly empty
        // map.
        assertTrue(routes.size() > 15);
        Application context = RuntimeEnvironment.getApplication();
        for (RouteMeta route : routes) {
            switch (route.getType()) {
                case PROVIDER:
                case FRAGMENT:
                    // Providers and fragments are built without a context, and the returned object
                    // is checked against the route's destination class.
                    Object target = XRouter.build(route.getPath()).navigation();
                    assertTrue(route.getPath(), route.getDestination().isInstance(target));
                    break;
                case ACTIVITY:
                    // Activity routes need a context. idle lets the start complete before the
                    // shadow's next started intent is read.
                    XRouter.build(route.getPath()).navigation(context);
                    AppDriver.idle();
                    Intent started = shadowOf(context).getNextStartedActivity();
                    assertNotNull(route.getPath(), started);
                    assertEquals(route.getPath(), route.getDestination().getName(), started.getComponent().getClassName());
                    break;
                default:
                    // Any other route type fails the test, so a new kind of route needs its own
                    // case here.
                    throw new AssertionError(route.getPath() + " has type " + route.getType());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<RouteMeta> registeredRoutes() throws ReflectiveOperationException {
        // Warehouse.routes is a private static map keyed by path, so get(null) reads the static
        // field.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return new ArrayList<>(((Map<String, RouteMeta>) field.get(null)).values());
    }
}
