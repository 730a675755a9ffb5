package com.aldevia.smartcloud.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.aldevia.application.main.view.MainActivity;
import cn.aldevia.testing.AppDriver;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudTests;
import com.google.gson.JsonObject;
import com.jd.smartcloudmobilesdk.flutter.FlutterSceneActivity;
import com.jd.smartcloudmobilesdk.flutter.JDFlutterFragment;
import com.jd.smartcloudmobilesdk.flutter.JDSmartMethodChannel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import localcloud.store.JdStore;

/** Jobs 84-87 and 95: the smart-cloud home, houses, rooms, the home's weather and its scenes page. */
@RunWith(RobolectricTestRunner.class)
public class SmartCloudHomeJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Job 84: the home shows the JD house with its rooms, devices and scenes; a scene runs. */
    @Test
    public void homeShowsTheHouseAndRunsAScene() {
        SmartCloudHomeFragment home = openHome();
        View root = home.requireView();
        app.await("the rooms", () -> AppDriver.findText(root, "卧室") != null);
        app.await("the devices", () -> AppDriver.findText(root, "空气净化器") != null);
        app.await("the scenes", () -> AppDriver.findText(root, "回家模式") != null);

        AppDriver.clickText(root, "回家模式");
        assertEquals(home.getString(R.string.dialog_smart_cloud_home_scene_execute_success), SmartCloudTests.awaitToast(app));
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            assertEquals("1", jd.devices.stream().filter(d -> d.name.equals("客厅灯")).findFirst().get()
                    .streams.get("power").get("value").getAsString());
        }
    }

    /** Job 85: a new house from the house manager, and a code that invites a member to it. */
    @Test
    public void createHouseAndInviteAMember() {
        SmartCloudHomeFragment home = openHome();
        AppDriver.click(home, R.id.tv_home_name_multi_style);
        clickPopup(R.id.ll_house_manager);
        SmartCloudHousesManagerActivity manager = app.next(SmartCloudHousesManagerActivity.class);
        app.await("the houses", () -> AppDriver.findText(manager.getWindow().getDecorView(), "我的家") != null);

        AppDriver.click(manager, R.id.toolbar_right_item);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("新家");
        AppDriver.click(dialog, R.id.confirm);
        SmartCloudHousesDetailActivity detail = app.next(SmartCloudHousesDetailActivity.class);
        JdStore.House created = house("新家");
        assertNotNull(created);
        assertEquals("jd-uid-1", created.owner().uid);

        app.await("the members", () -> AppDriver.findText(detail.getWindow().getDecorView(), "京东用户") != null);
        AppDriver.clickText(detail.getWindow().getDecorView(), detail.getString(R.string.text_smart_cloud_home_detail_add_member));
        SmartCloudShareHouseActivity share = app.next(SmartCloudShareHouseActivity.class);
        JdStore jd = SmartCloudTests.jd();
        app.await("the invitation", () -> {
            synchronized (jd) {
                return jd.grants.values().stream().anyMatch(g -> g.houseId == created.id && g.kind.equals("house"));
            }
        });
        assertTrue(share.findViewById(R.id.iv_qrcode).getVisibility() == View.VISIBLE);
    }

    /** Job 85: scanning a friend's invitation joins his house. */
    @Test
    public void scanningAnInvitationJoinsTheHouse() {
        openHome();
        JdStore jd = SmartCloudTests.jd();
        JdStore.House friends = house("朋友的家");
        String token;
        synchronized (jd) {
            token = jd.grant("house", "jd-uid-2", friends.id).token;
        }
        JsonObject data = new JsonObject();
        data.addProperty("houseName", friends.name);
        data.addProperty("token", token);
        JsonObject code = new JsonObject();
        code.addProperty("jdShareType", 1);
        code.add("data", data);

        QrCodeParserHandler.parserQrCodes(code.toString());
        AppDriver.idle();
        AppDriver.clickInDialog(RuntimeEnvironment.getApplication().getString(R.string.confirm));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_smart_cloud_join_house_success), SmartCloudTests.awaitToast(app));
        synchronized (jd) {
            assertEquals(JdStore.USER, friends.member("jd-uid-1").role);
        }
    }

    /** Job 86: a new room from the room manager, with a device moved into it. */
    @Test
    public void addARoomWithADevice() {
        SmartCloudHomeFragment home = openHome();
        AppDriver.click(home, R.id.iv_device_tab_more);
        clickPopup(R.id.ll_room_manager);
        SmartCloudRoomManagerActivity rooms = app.next(SmartCloudRoomManagerActivity.class);
        app.await("the rooms", () -> AppDriver.findText(rooms.getWindow().getDecorView(), "卧室") != null);

        AppDriver.click(rooms, R.id.cl_add_room_button);
        SmartCloudEditRoomActivity edit = app.next(SmartCloudEditRoomActivity.class);
        View root = edit.getWindow().getDecorView();
        app.await("the devices", () -> AppDriver.findText(root, "空气净化器") != null);
        AppDriver.type(edit, R.id.et_room_name, "书房");
        AppDriver.clickText(root, "空气净化器");
        AppDriver.click(edit, R.id.toolbar_right_item);

        assertEquals(edit.getString(R.string.dialog_smart_cloud_edit_room_add_room_success), SmartCloudTests.awaitToast(app));
        JdStore.House h = house("我的家");
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            JdStore.Room study = h.rooms.stream().filter(r -> r.name.equals("书房")).findFirst().orElse(null);
            assertNotNull(study);
            assertEquals(study.id, jd.devices.stream().filter(d -> d.name.equals("空气净化器")).findFirst().get().roomId);
        }
    }

    /** Job 87: the house's weather is set up for a district, and the home then shows it. */
    @Test
    public void setUpTheHomeWeather() {
        SmartCloudHomeFragment home = openHome();
        AppDriver.click(home, R.id.tv_home_name_multi_style);
        clickPopup(R.id.ll_house_manager);
        SmartCloudHousesManagerActivity manager = app.next(SmartCloudHousesManagerActivity.class);
        app.await("the houses", () -> AppDriver.findText(manager.getWindow().getDecorView(), "我的家") != null);
        AppDriver.clickText(manager.getWindow().getDecorView(), "我的家");
        SmartCloudHousesDetailActivity detail = app.next(SmartCloudHousesDetailActivity.class);
        AppDriver.click(detail, R.id.item_home_weather);

        SmartCloudHomeWeatherConfigActivity config = app.next(SmartCloudHomeWeatherConfigActivity.class);
        AppDriver.clickText(config.getWindow().getDecorView(), config.getString(R.string.toolbar_title_temp));
        AppDriver.click(config, R.id.cl_city_select);
        app.await("the provinces", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广东省") != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.clickText(picker, "广东省");
        AppDriver.clickText(picker, "深圳市");
        AppDriver.clickText(picker, "南山区");
        AppDriver.click(config, R.id.toolbar_right_text);

        assertEquals(config.getString(R.string.toast_smart_cloud_home_weather_config_setting_success), SmartCloudTests.awaitToast(app));
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            JsonObject weather = house("我的家").weather;
            assertEquals("440305", weather.get("cityCode").getAsString());
            assertEquals(1, weather.get("tempIsShow").getAsInt());
        }
    }

    /**
     * Job 95, the reachable part: the scenes page (a Flutter page; Flutter is an engine stand-in and
     * runs no Dart) opens, and the channel its Dart code calls answers the current house and closes it.
     */
    @Test
    public void scenesPageAsksForTheHouse() throws Exception {
        SmartCloudHomeFragment home = openHome();
        AppDriver.click(home, R.id.cl_scene_manage);
        FlutterSceneActivity scenes = app.next(FlutterSceneActivity.class);
        AppDriver.fragment(scenes, JDFlutterFragment.class);

        Object[] answer = new Object[1];
        dartCalls("getHouseId", answer);
        assertEquals(String.valueOf(house("我的家").id), answer[0]);
        dartCalls("toNativePop", answer);
        assertTrue(scenes.isFinishing());
    }

    private SmartCloudHomeFragment openHome() {
        MainActivity main = SmartCloudTests.loginAuthorized(app, JdStore.DEMO_PIN);
        SmartCloudHomeFragment home = SmartCloudTests.openHome(app, main);
        app.await("the house name", () -> "我的家".contentEquals(
                ((TextView) home.requireView().findViewById(R.id.tv_home_name_multi_style)).getText()));
        return home;
    }

    private static void clickPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        AppDriver.click(popup.getContentView(), id);
    }

    /** A call that the Flutter page's Dart code makes on the app's channel. */
    private static void dartCalls(String method, Object[] answer) throws Exception {
        Field handler = MethodChannel.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((MethodChannel.MethodCallHandler) handler.get(JDSmartMethodChannel.Companion.getMethodChannel()))
                .onMethodCall(new MethodCall(method, null), result -> answer[0] = result);
    }

    private static JdStore.House house(String name) {
        JdStore jd = SmartCloudTests.jd();
        synchronized (jd) {
            return jd.houses.stream().filter(h -> h.name.equals(name)).findFirst().orElse(null);
        }
    }
}
