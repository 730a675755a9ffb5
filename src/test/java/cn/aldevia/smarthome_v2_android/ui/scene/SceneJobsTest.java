/*
 * Scene tests seed scenes straight into the demo home's scenes map with lightScene. They open
 * scene management through openSceneManage and choose the manual or automation list with sceneList
 * and its first row with firstRow. Editing happens in SceneActivity, whose pages stack as
 * fragments read with top. Each test ends by reading the home's scenes, scene logs or the light's
 * data points from the local cloud store. openSceneManage waits for the light's thing model first,
 * because the action pages are built from it.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.clickText;
import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.demoHome;
import static cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.SmartHomeSteps;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.AutoSceneFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.SceneListNewFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.SceneManageFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.TimerFragment;
import cn.aldevia.testing.AppDriver;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localcloud.store.HomeStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scenes of the smart-home tab, against the local cloud. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {

    /**
     * Key of the light in the store's devices map, and the thing_id written into seeded and
     * expected actions.
     */
    private static final int LIGHT = 100000004;

    @Rule
    public final AppDriver app = new AppDriver();

    /** The manual scene list shows the home's scene, and running it switches the light on. */
    @Test
    public void runManualScene() {
        HomeStore.Home home = demoHome();
        // Seeded before the tab opens, so the app's first scene load already includes it.
        home.scenes.put("s1", lightScene("s1", 2, "回家", 1));

        FragmentLauncherActivity manage = openSceneManage();
        View row = firstRow(sceneList(manage, SceneActivity.TYPE_MANUAL));
        assertEquals("回家", AppDriver.text(row, R.id.tv_scene_name));
        AppDriver.click(row, R.id.btn_scene_execute);

        assertEquals(manage.getString(R.string.scene_execute_success), app.awaitToast());
        // Running the scene must set the light's first data point to 1 and add exactly one scene
        // log.
        assertEquals(1, AppDriver.cloud().store().home.devices.get(LIGHT).dataPoints.get(0).value[0]);
        assertEquals(1, home.sceneLogs.size());
    }

    /** Switching an automation off in the list disables it on the server. */
    @Test
    public void switchAutomationOff() {
        HomeStore.Home home = demoHome();
        home.scenes.put("a1", lightScene("a1", 1, "夜灯", 1));

        FragmentLauncherActivity manage = openSceneManage();
        View row = firstRow(sceneList(manage, SceneActivity.TYPE_AUTO));
        AppDriver.click(row, R.id.switch_scene);

        // The switch's effect is checked only in the stored JSON, where status must drop to 0.
        app.await("the scene switched off", () -> home.scenes.get("a1").get("status").getAsInt() == 0);
    }

    /** A new manual scene that switches the light on is saved to the home. */
    @Test
    public void createManualScene() {
        SceneActivity page = openNewScene(SceneActivity.TYPE_MANUAL);
        addLightOnAction(page);
        AppDriver.type(top(page), R.id.et_scene_name, "回家");
        AppDriver.click(top(page), R.id.toolbar_right_item);

        HomeStore.Home home = demoHome();
        // Waits for exactly one scene, so the only value in the map is the new one.
        app.await("the new scene on the server", () -> home.scenes.size() == 1);
        JsonObject scene = home.scenes.values().iterator().next();
        assertEquals("回家", scene.get("name").getAsString());
        assertEquals(SceneActivity.TYPE_MANUAL, scene.get("type").getAsInt());
        // The first entry of actions.list must target LIGHT, with thing_id stored as a string, and
        // carry PowerSwitch true.
        JsonObject action = scene.getAsJsonObject("actions").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(String.valueOf(LIGHT), action.get("thing_id").getAsString());
        assertTrue(action.getAsJsonObject("input").get("PowerSwitch").getAsBoolean());
        app.await("the page closed", page::isFinishing);
    }

    /** Renaming a scene from the list saves the new name. */
    @Test
    public void renameScene() {
        HomeStore.Home home = demoHome();
        home.scenes.put("s1", lightScene("s1", 2, "回家", 1));

        FragmentLauncherActivity manage = openSceneManage();
        // Clicking a row opens SceneActivity with AutoSceneFragment, whose name field is filled
        // from the seeded scene.
        firstRow(sceneList(manage, SceneActivity.TYPE_MANUAL)).performClick();
        SceneActivity page = app.next(SceneActivity.class);
        AppDriver.fragment(page, AutoSceneFragment.class);
        assertEquals("回家", AppDriver.text(top(page).requireView(), R.id.et_scene_name));
        AppDriver.type(top(page), R.id.et_scene_name, "离家");
        AppDriver.click(top(page), R.id.toolbar_right_item);

        app.await("the new name on the server", () -> "离家".equals(home.scenes.get("s1").get("name").getAsString()));
    }

    /** Saving an automation with two weather triggers keeps one condition in each of them. */
    @Test
    public void savedWeatherTriggersKeepTheirOwnCondition() {
        HomeStore.Home home = demoHome();
        JsonObject automation = lightScene("a1", SceneActivity.TYPE_AUTO, "夜灯", 1);
        JsonArray triggers = new JsonArray();
        // One device attribute trigger on the light, then two weather_update triggers with a
        // single condition each (temperature and humidity above 30).
        triggers.add(JsonParser.parseString("{\"type\":\"tml\",\"event\":\"device_attribute_sync_event\",\"thing_id\":\""
                + LIGHT + "\",\"product_id\":\"smart_light\",\"extra\":{\"condition\":[{\"field\":\"PowerSwitch\","
                + "\"compare_type\":\"==\",\"compare_value\":\"true\"}]}}"));
        for (String field : new String[] {"temperature", "humidity"}) {
            triggers.add(JsonParser.parseString("{\"type\":\"tml\",\"event\":\"weather_update\",\"thing_id\":\"1_2_3\","
                    + "\"extra\":{\"condition\":[{\"field\":\"" + field + "\",\"compare_type\":\">\",\"compare_value\":\"30\"}]}}"));
        }
        automation.add("triggers", triggers);
        home.scenes.put("a1", automation);

        FragmentLauncherActivity manage = openSceneManage();
        firstRow(sceneList(manage, SceneActivity.TYPE_AUTO)).performClick();
        SceneActivity page = app.next(SceneActivity.class);
        AppDriver.fragment(page, AutoSceneFragment.class);
        AppDriver.type(top(page), R.id.et_scene_name, "热天");
        AppDriver.click(top(page), R.id.toolbar_right_item);

        app.await("the new name on the server", () -> "热天".equals(home.scenes.get("a1").get("name").getAsString()));
        int weatherTriggers = 0;
        // Counts the weather_update triggers after the save, and each must still hold exactly one
        // condition; the trigger's JSON is the failure message.
        for (JsonElement trigger : home.scenes.get("a1").getAsJsonArray("triggers")) {
            if ("weather_update".equals(trigger.getAsJsonObject().get("event").getAsString())) {
                weatherTriggers++;
                assertEquals(trigger.toString(), 1, trigger.getAsJsonObject().getAsJsonObject("extra").getAsJsonArray("condition").size());
            }
        }
        assertEquals(2, weatherTriggers);
    }

    /** A scene is saved only with a name and at least one action. */
    @Test
    public void sceneNeedsNameAndAction() {
        SceneActivity page = openNewScene(SceneActivity.TYPE_MANUAL);
        // The first save, with no name, gets the name toast; the second, named but with no action,
        // gets the action toast, and the store stays empty.
        AppDriver.click(top(page), R.id.toolbar_right_item);
        assertEquals(page.getString(R.string.scene_name_not_empty), app.awaitToast());

        AppDriver.type(top(page), R.id.et_scene_name, "回家");
        AppDriver.click(top(page), R.id.toolbar_right_item);
        assertEquals(page.getString(R.string.please_add_action_condition), app.awaitToast());
        assertTrue(demoHome().scenes.isEmpty());
    }

    /** An automation triggered at 07:30 that switches the light on. */
    @Test
    public void createTimedAutomation() {
        SceneActivity page = openNewScene(SceneActivity.TYPE_AUTO);
        AppDriver.click(top(page), R.id.toolbar_right_item);
        assertEquals(page.getString(R.string.scene_name_not_empty), app.awaitToast());

        // The add-trigger text is searched only inside the condition list, and choosing the time
        // option pushes a TimerFragment.
        clickText(top(page).requireView().findViewById(R.id.recycler_view_condition), page.getString(R.string.add_trigger_condition));
        clickText(top(page), page.getString(R.string.time));
        TimerFragment timer = (TimerFragment) top(page);
        ((WheelView) timer.requireView().findViewById(R.id.start_hour_wheel)).setCurrentItem(7);
        ((WheelView) timer.requireView().findViewById(R.id.start_min_wheel)).setCurrentItem(30);
        AppDriver.click(timer, R.id.toolbar_right_item);
        assertTrue(top(page) instanceof AutoSceneFragment);

        addLightOnAction(page);
        AppDriver.type(top(page), R.id.et_scene_name, "起床");
        AppDriver.click(top(page), R.id.toolbar_right_item);

        HomeStore.Home home = demoHome();
        app.await("the automation on the server", () -> home.scenes.size() == 1);
        JsonObject scene = home.scenes.values().iterator().next();
        assertEquals(SceneActivity.TYPE_AUTO, scene.get("type").getAsInt());
        JsonObject trigger = scene.getAsJsonArray("triggers").get(0).getAsJsonObject();
        assertEquals("timer", trigger.get("type").getAsString());
        // Only checks that "7" and "30" appear somewhere in the trigger's JSON text, not how the
        // time is encoded.
        assertTrue(trigger.toString(), trigger.toString().contains("7") && trigger.toString().contains("30"));
        assertFalse(scene.getAsJsonObject("actions").getAsJsonArray("list").isEmpty());
    }

    /** An automation's action runs a manual scene, picked from the home's manual scenes. */
    @Test
    public void automationRunsAManualScene() {
        HomeStore.Home home = demoHome();
        home.scenes.put("s1", lightScene("s1", SceneActivity.TYPE_MANUAL, "回家", 1));
        FragmentLauncherActivity manage = openSceneManage();
        // the scene picker lists the scenes the app has loaded: the user sees "回家" in the list first
        SmartHomeSteps.awaitText(app, sceneList(manage, SceneActivity.TYPE_MANUAL).requireView(), "回家");
        AppDriver.click(sceneList(manage, SceneActivity.TYPE_AUTO), R.id.fab_add);
        SceneActivity page = app.next(SceneActivity.class);
        AppDriver.fragment(page, AutoSceneFragment.class);
        clickText(top(page).requireView().findViewById(R.id.recycler_view_condition), page.getString(R.string.add_trigger_condition));
        clickText(top(page), page.getString(R.string.time));
        // Saves the timer page with the wheels left as they are; this test only needs some
        // trigger.
        AppDriver.click(top(page), R.id.toolbar_right_item);
        clickText(top(page).requireView().findViewById(R.id.recycler_view_action), page.getString(R.string.add_perform_the_action));
        clickText(top(page), page.getString(R.string.execute_scene_action));
        clickText(top(page), "回家");
        // Saves the picked scene as the action; the second right-item click, after the name, saves
        // the automation.
        AppDriver.click(top(page), R.id.toolbar_right_item);
        AppDriver.type(top(page), R.id.et_scene_name, "起床");
        AppDriver.click(top(page), R.id.toolbar_right_item);

        app.await("the automation on the server", () -> home.scenes.size() == 2);
        // The automation is whichever scene's id is not s1.
        JsonObject automation = home.scenes.values().stream().filter(s -> !"s1".equals(s.get("id").getAsString())).findFirst().get();
        JsonObject action = automation.getAsJsonObject("actions").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("scene", action.get("type").getAsString());
        assertEquals("s1", action.get("scene_id").getAsString());
    }

    /** Adds the action "living-room light on" through the action pages. */
    private static void addLightOnAction(SceneActivity page) {
        // Goes through the add-action text, device action, 客厅灯, 开关 and 开, then two toolbar saves,
        // after which the editor must be back on AutoSceneFragment.
        clickText(top(page).requireView().findViewById(R.id.recycler_view_action), page.getString(R.string.add_perform_the_action));
        clickText(top(page), page.getString(R.string.execute_device_action));
        clickText(top(page), "客厅灯");
        clickText(top(page), "开关");
        clickText(top(page), "开");
        AppDriver.click(top(page), R.id.toolbar_right_item);
        AppDriver.click(top(page), R.id.toolbar_right_item);
        assertTrue(top(page) instanceof AutoSceneFragment);
    }

    /**
     * Opens scene management and taps the add button of the list of the given type.
     */
    private SceneActivity openNewScene(int type) {
        FragmentLauncherActivity manage = openSceneManage();
        AppDriver.click(sceneList(manage, type), R.id.fab_add);
        SceneActivity page = app.next(SceneActivity.class);
        AppDriver.fragment(page, AutoSceneFragment.class);
        return page;
    }

    private FragmentLauncherActivity openSceneManage() {
        Fragment homeTab = SmartHomeSteps.openSmartHomeTab(app);
        // the scenes' actions are built from the light's model, which the app loads after the device list
        String light = AppDriver.cloud().store().home.devices.get(LIGHT).productId;
        // The model cache is keyed by the light's productId, read from the store.
        app.await("the light's model", () -> ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(light) != null);
        AppDriver.click(homeTab, R.id.cl_scene_manage);
        FragmentLauncherActivity page = app.next(FragmentLauncherActivity.class);
        AppDriver.fragment(page, SceneManageFragment.class);
        return page;
    }

    private static SceneListNewFragment sceneList(FragmentLauncherActivity manage, int type) {
        // SceneManageFragment holds one SceneListNewFragment per type, told apart by the
        // KEY_SCENE_TYPE argument; none matching raises an AssertionError.
        for (Fragment f : AppDriver.fragment(manage, SceneManageFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof SceneListNewFragment && f.requireArguments().getInt("KEY_SCENE_TYPE") == type) {
                return (SceneListNewFragment) f;
            }
        }
        throw new AssertionError("no scene list of type " + type);
    }

    private View firstRow(SceneListNewFragment list) {
        // A list whose user-visible hint is false is brought forward by clicking the scene_auto
        // tab text on its parent fragment.
        if (!list.getUserVisibleHint()) {
            clickText(list.requireParentFragment(), list.getString(R.string.scene_auto));
        }
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        // Waits for a bound child row with a scene name, then returns child 0, which is the first
        // laid-out row of the unscrolled list.
        app.await("the scene in the list", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_scene_name) != null);
        return rows.getChildAt(0);
    }

    /** A scene as the app saves it: the living-room light switched on. */
    private static JsonObject lightScene(String id, int type, String name, int status) {
        // Base JSON with one batch action that sets PowerSwitch true on LIGHT and one timer
        // trigger.
        JsonObject scene = JsonParser.parseString("{\"actions\":{\"exec\":\"batch\",\"list\":[{\"type\":\"invoke_service\",\"thing_id\":\""
                + LIGHT + "\",\"product_id\":\"smart_light\",\"service\":\"device_attribute_set_service\",\"input\":{\"PowerSwitch\":true}}]},"
                + "\"triggers\":[{\"type\":\"timer\",\"parms\":{\"cron\":\"0 30 7 ? * *\"}}]}").getAsJsonObject();
        if (type == SceneActivity.TYPE_MANUAL) {
            // Manual scenes are seeded without triggers; other types keep the timer trigger.
            scene.remove("triggers");
        }
        scene.addProperty("id", id);
        scene.addProperty("type", type);
        scene.addProperty("name", name);
        scene.addProperty("status", status);
        return scene;
    }
}
