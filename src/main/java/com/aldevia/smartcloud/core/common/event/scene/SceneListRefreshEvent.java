/*
 * Event carrying a list of Scene objects. setSceneList keeps the given list itself, so the list is
 * shared with the code that set it.
 */
package com.aldevia.smartcloud.core.common.event.scene;

import com.aldevia.smartcloud.core.common.bean.Scene;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

import java.util.List;

public class SceneListRefreshEvent extends BaseEvent {

    private List<Scene> sceneList;

    public SceneListRefreshEvent() {
    }

    public List<Scene> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<Scene> sceneList) {
        this.sceneList = sceneList;
    }
}
