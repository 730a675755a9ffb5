/*
 * Robolectric tests for the H5 page opened from the services tab. openPayment logs in, waits for a
 * current house and the Payment service, taps it and returns the H5PageActivity's DWebView.
 * callBridge then invokes the object registered as "_dsbridge" by reflection, as page script
 * would. The tests read the synchronous answer it returns, or the JavaScript the bridge later
 * evaluates into the shadow web view. One test reads the app EventBus's private listeners map to
 * check that closing the pages unregisters the bridge's listeners.
 */
package cn.aldevia.tools.helper.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.component.service.IServicePageFragmentService;
import cn.aldevia.house.HouseBean;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.events.EventBus;
import cn.aldevia.tools.events.EventBusUtils;

import localcloud.store.CloudStore;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;

/** An H5 service of the services tab opens in the H5 page, whose JS bridge answers the page. */
@RunWith(RobolectricTestRunner.class)
public class H5PageActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void h5ServiceOpensAndItsPageReadsTheUser() throws Exception {
        DWebView web = openPayment();
        // The loaded URL must contain the service's path, which ties the page to the Payment
        // service picked on the tab.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/h5/services/svc-payment"));

        // The synchronous answer only reports code 0; the user data is delivered later by
        // evaluating script for the "_dscbstub" callback cb1, hence the idle before reading the
        // last evaluated JavaScript.
        String answer = callBridge(web, "getUserInfo", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
        AppDriver.idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("window['cb1']"));
        // The expected id is that of the demo phone's user in the fake cloud, the account
        // loginToMain signs in.
        String userId = String.valueOf(AppDriver.cloud().store().findUser(CloudStore.CORP_ID, CloudStore.DEMO_PHONE, null).id);
        assertTrue(js, js.contains("\"userId\":\"" + userId + "\""));
    }

    /** A page opens the app's own main page, but not a page of another part of the app. */
    @Test
    public void pageOpensOnlyTheAppsOwnActivities() throws Exception {
        DWebView web = openPayment();

        // An activity of another module is refused with success false in cb1, while MainActivity
        // gets success true in cb2; each check reads only the latest evaluated script, so idle
        // runs after every call.
        callBridge(web, "startActivity", "{\"data\":{\"className\":\"cn.aldevia.mine.house.view.HouseIdentifyListActivity\",\"params\":\"\"},\"_dscbstub\":\"cb1\"}");
        AppDriver.idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("\"success\":false"));
        callBridge(web, "startActivity", "{\"data\":{\"className\":\"" + MainActivity.class.getName() + "\",\"params\":\"\"},\"_dscbstub\":\"cb2\"}");
        AppDriver.idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript().contains("\"success\":true"));
    }

    /** Leaving the page lets go of its bridge: none of its Bluetooth event listeners stays behind. */
    @Test
    public void closedPageLeavesNoBridgeListening() throws Exception {
        openPayment();
        Field field = EventBus.class.getDeclaredField("listeners");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, List<?>> listeners = (Map<String, List<?>>) field.get(EventBusUtils.getInstance());
        // At least one ON_BLE_SCAN listener exists before closing, so the later all-empty check
        // cannot pass by chance.
        assertFalse(listeners.get("ON_BLE_SCAN").isEmpty());

        app.closeAll();
        // Every event's list must be empty, not only ON_BLE_SCAN's; the map's text becomes the
        // failure message.
        assertTrue(listeners.toString(), listeners.values().stream().allMatch(List::isEmpty));
    }

    /** Logs in and opens the services tab's Payment service in the H5 page. */
    private DWebView openPayment() throws Exception {
        MainActivity main = app.loginToMain();
        // The services tab needs a current house before its services appear.
        app.await("the current house", () -> HouseBean.getCurrentHouseBean() != null);
        Fragment services = AppDriver.tab(main, IServicePageFragmentService.class);
        app.await("the services", () -> AppDriver.findText(services.requireView(), "Payment") != null);
        AppDriver.clickText(services.requireView(), "Payment");
        return app.next(H5PageActivity.class).getWebView();
    }

    /** What the page's script does: window._dsbridge.call(method, args). */
    private static String callBridge(DWebView web, String method, String args) throws ReflectiveOperationException {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // call takes the bridge method's name and its JSON arguments as strings and returns the
        // synchronous answer as a string.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }
}
