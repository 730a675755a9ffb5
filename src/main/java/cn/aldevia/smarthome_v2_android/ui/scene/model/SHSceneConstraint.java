/*
 * Base for scene actions that point at another scene. Each subclass passes its fixed type key to
 * the constructor, and the target scene id and a display description are filled in afterwards
 * through setters.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;

/**
 * Scene action that works on another scene, identified by its id; the type key ("scene_enable" or
 * "scene") is the action type sent to the server.
 */
public abstract class SHSceneConstraint implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Set once per instance by the subclass constructor and final, so an action cannot change its
     * kind.
     */
    private final String type;
    private String sceneId;
    private String description;

    protected SHSceneConstraint(String type) {
        this.type = type;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
