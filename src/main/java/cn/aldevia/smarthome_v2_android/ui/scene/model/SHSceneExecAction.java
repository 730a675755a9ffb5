/*
 * Scene action with no fields of its own; it only passes "scene" to SHSceneConstraint.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

public class SHSceneExecAction extends SHSceneConstraint {
    public SHSceneExecAction() {
        super("scene");
    }
}
