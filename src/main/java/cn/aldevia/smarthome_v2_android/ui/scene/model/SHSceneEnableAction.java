/*
 * Scene action carrying an enable flag that defaults to false; it passes "scene_enable" to
 * SHSceneConstraint.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

public class SHSceneEnableAction extends SHSceneConstraint {
    private boolean enable;

    public SHSceneEnableAction() {
        super("scene_enable");
    }
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
