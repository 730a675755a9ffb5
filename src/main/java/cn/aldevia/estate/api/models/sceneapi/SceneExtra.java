/*
 * Wraps only the list of extra field comparisons under the condition key.
 */
package cn.aldevia.estate.api.models.sceneapi;

import java.util.List;

public class SceneExtra {
    public List<SceneExtraCondition> condition;
}
