/*
 * Pairs a display name with an int resource id. Only the id has a getter, so the name is stored
 * but never read in this class.
 */
package cn.aldevia.smarthome_v2_android.provider.scene;

/**
 * An icon a manual scene can show, with its name.
 */
public class SceneIcon {
    private String name;
    private int iconRes;

    public SceneIcon(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
