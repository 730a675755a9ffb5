/*
 * Pairs a scene kind with its list of SceneModel scripts. Gson reads the kind's numeric code
 * through SceneModelTypeAdapter instead of its default enum handling.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 场景描述bean
 */

public class SceneModelRsp implements Serializable {

    /**
     * 当 type=1 时，表示手动场景描述
     * 当 type=2 时，表示条件场景描述
     * 当 type=3 时，表示语音个人场景描述
     */


    @JsonAdapter(SceneModelTypeAdapter.class)
    private SceneModelType type;

    /**
     * Null rather than empty when the scripts key is absent.
     */
    private List<SceneModel> scripts;

    public SceneModelType getType() {
        return type;
    }

    public void setType(SceneModelType type) {
        this.type = type;
    }

    public List<SceneModel> getScripts() {
        return scripts;
    }

    public void setScripts(List<SceneModel> scripts) {
        this.scripts = scripts;
    }
}
