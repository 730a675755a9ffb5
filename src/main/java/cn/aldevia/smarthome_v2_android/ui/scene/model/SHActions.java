/*
 * Groups a scene's actions into three lists: device actions, scene enable actions and scene exec
 * actions. Each list starts as an empty ArrayList. The getters return the live list, so adding
 * through a getter changes this object. The setters can replace a list, including with null, and
 * isEmpty treats null and empty alike.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SHActions implements Serializable {

    private List<SHDeviceAction> deviceActions = new ArrayList<>();
    private List<SHSceneEnableAction> sceneActions = new ArrayList<>();
    private List<SHSceneExecAction> sceneExecActions = new ArrayList<>();

    public List<SHDeviceAction> getDeviceActions() {
        return deviceActions;
    }

    public void setDeviceActions(List<SHDeviceAction> deviceActions) {
        this.deviceActions = deviceActions;
    }

    public List<SHSceneEnableAction> getSceneActions() {
        return sceneActions;
    }

    public void setSceneActions(List<SHSceneEnableAction> sceneActions) {
        this.sceneActions = sceneActions;
    }

    public List<SHSceneExecAction> getSceneExecActions() {
        return sceneExecActions;
    }

    public void setSceneExecActions(List<SHSceneExecAction> sceneExecActions) {
        this.sceneExecActions = sceneExecActions;
    }

    /**
     * True only when all three lists are null or empty. For example, all three null gives true,
     * while one device action with the other two empty gives false.
     */
    public boolean isEmpty() {
        return (deviceActions == null || deviceActions.isEmpty())
                && (sceneActions == null || sceneActions.isEmpty())
                && (sceneExecActions == null || sceneExecActions.isEmpty());
    }
}
