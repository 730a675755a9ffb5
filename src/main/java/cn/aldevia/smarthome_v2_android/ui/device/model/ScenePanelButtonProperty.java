/*
 * Holds the mutable data of one scene panel button and is filled only by setters. Both names start
 * null and the scene flag starts false.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

/**
 * One button of a scene panel: its property name, shown name and whether a scene is bound to it.
 */
public class ScenePanelButtonProperty {
    private String propertyName;
    private String buttonName;
    /**
     * Read through isHasAssociateScene and written through setHasAssociateScene.
     */
    private boolean hasAssociateScene;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public boolean isHasAssociateScene() {
        return hasAssociateScene;
    }

    public void setHasAssociateScene(boolean hasAssociateScene) {
        this.hasAssociateScene = hasAssociateScene;
    }
}
