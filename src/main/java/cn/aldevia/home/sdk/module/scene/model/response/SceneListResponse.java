/*
 * Result holder for a scene list query; when unset, list is null and count is 0.
 */
package cn.aldevia.home.sdk.module.scene.model.response;

import cn.aldevia.home.sdk.module.scene.model.XGScene;

import java.util.List;

public class SceneListResponse {
    public List<XGScene> list;
    public int count;
}
