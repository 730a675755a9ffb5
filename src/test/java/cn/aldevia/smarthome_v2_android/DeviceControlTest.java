/*
 * Each test opens one device from the smart-home tab, acts on its detail page, then polls the
 * local cloud's HomeStore until that device's data point holds the expected value. Where the page
 * reflects the change, the test waits for that as well. Devices are found by their SN (LCLT0001
 * and so on), so a test checks what the app sent rather than only what it shows. The door-sensor
 * test works the other way: it writes a value into the store and pushes the change, and the page
 * must follow.
 */
package cn.aldevia.smarthome_v2_android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.ui.device.DeviceDetailActivity;
import cn.aldevia.testing.AppDriver;

import com.google.gson.JsonObject;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A device's detail page controls it over the cloud link, and shows what the device reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceControlTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppDriver, and every
     * helper below reads the cloud and waits through it.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void lightTurnsOn() {
        Activity detail = openDevice("客厅灯");
        SmartHomeUi.tapText(app, detail, R.id.tv_item_name, "开关");

        awaitValue("LCLT0001", "PowerSwitch", "true");
        TextView desc = detail.findViewById(R.id.tv_property_desc);
        // The text is read only after the view turns visible, not straight after the tap, so it
        // holds the values the device reported.
        app.await("the brightness shown", () -> desc.getVisibility() == View.VISIBLE);
        assertEquals("Color temperature 4000K  Brightness 80%", desc.getText().toString());
    }

    @Test
    public void curtainOpens() {
        Activity detail = openDevice("客厅窗帘");
        SmartHomeUi.tapText(app, detail, R.id.tv_item_name, "开关/停止");
        SmartHomeUi.tapInPopup(app, "打开");

        // Both the operation value and the final position must reach the store before the page's
        // opening text is checked.
        awaitValue("LCCT0001", "CurtainOperation", "1");
        awaitValue("LCCT0001", "CurtainPosition", "100");
        SmartHomeUi.awaitText(app, detail, detail.getString(R.string.device_opening));
    }

    @Test
    public void airConditionerTurnsOnAndWarmsUp() {
        Activity detail = openDevice("卧室空调");
        SmartHomeUi.tapText(app, detail, R.id.tv_item_name, "开关");
        awaitValue("LCAC0001", "PowerSwitch", "true");

        View add = detail.findViewById(R.id.iv_temp_add);
        // The click waits until the button is enabled, which follows the power-on awaited above.
        app.await("the warmer button", add::isEnabled);
        add.performClick();
        // The store keeps the target temperature as the text "27.0", while the page shows "27", so
        // the two checks compare different strings.
        awaitValue("LCAC0001", "TargetTemperature", "27.0");
        TextView temp = detail.findViewById(R.id.tv_temp);
        app.await("27 degrees shown", () -> "27".contentEquals(temp.getText()));
    }

    @Test
    public void socketTurnsOn() {
        Activity detail = openDevice("床头插座");
        View on = detail.findViewById(R.id.iv_light_changed_on);
        app.await("the power button", () -> on.getVisibility() == View.VISIBLE);
        on.performClick();

        awaitValue("LCSK0001", "PowerSwitch", "true");
        // Once the socket is on, this button is hidden and laid out as GONE.
        app.await("the power button to turn it off", () -> on.getVisibility() == View.GONE);
    }

    @Test
    public void switchTurnsItsFirstWayOn() {
        Activity detail = openDevice("卧室开关");
        AppDriver.click(detail, R.id.btn_switch_three_left);

        awaitValue("LCSW0001", "PowerSwitch_1", "true");
        // Only the first way may change, so PowerSwitch_2 read right after must still be "false".
        assertEquals("false", value("LCSW0001", "PowerSwitch_2"));
        View left = detail.findViewById(R.id.btn_switch_three_left);
        app.await("the first way shown on", left::isSelected);
    }

    @Test
    public void doorSensorShowsWhatItReports() {
        Activity detail = openDevice("门磁");
        SmartHomeUi.awaitText(app, detail, detail.getString(R.string.door_close));

        HomeStore store = app.cloud().store().home;
        HomeStore.Device sensor = store.findDevice("door_sensor", "LCDS0001", null);
        JsonObject open = new JsonObject();
        open.addProperty("ContactState", true);
        // The store is changed directly, as the device would change it, and notifyChanged is given
        // exactly the data points setByName returned, so the page can learn of them over the cloud
        // link.
        List<HomeStore.DataPoint> changed = store.setByName(sensor, open);
        store.notifyChanged(sensor, changed);

        SmartHomeUi.awaitText(app, detail, detail.getString(R.string.door_open));
    }

    /** Taps the device's card on the smart-home tab and returns its detail page. */
    private Activity openDevice(String name) {
        Activity main = SmartHomeUi.openSmartHome(app).requireActivity();
        SmartHomeUi.tapText(app, main, name);
        return app.next(DeviceDetailActivity.class);
    }

    /**
     * Looks the device up by SN alone, with the other two keys null, and reads one field of
     * store.values(d) as a string.
     */
    private String value(String sn, String field) {
        HomeStore store = app.cloud().store().home;
        HomeStore.Device d = store.findDevice(null, sn, null);
        return store.values(d).get(field).getAsString();
    }

    private void awaitValue(String sn, String field, String expected) {
        // The description names the field, SN and value, e.g. "PowerSwitch of LCLT0001 = true", so
        // a timeout says which value never arrived.
        app.await(field + " of " + sn + " = " + expected, () -> expected.equals(value(sn, field)));
    }
}
