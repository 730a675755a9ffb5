/*
 * Action list with exec preset to "batch" for new instances.
 */
package cn.aldevia.estate.api.models.sceneapi;

import java.util.List;

public class SceneActionObject {
    public String exec = "batch";
    public List<SceneAction> list;
}
