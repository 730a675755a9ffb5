/*
 * Minimal id and name pair for a work strategy.
 */
package cn.aldevia.estate.api.models.sceneapi;

public class SceneWorkStrategy {

    public String id;
    public String name;

}
