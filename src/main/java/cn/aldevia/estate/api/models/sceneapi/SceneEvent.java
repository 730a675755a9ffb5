package cn.aldevia.estate.api.models.sceneapi;

/**
 * 事件触发
 */
public class SceneEvent {
}
