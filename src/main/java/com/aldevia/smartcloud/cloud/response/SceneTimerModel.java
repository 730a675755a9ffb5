package com.aldevia.smartcloud.cloud.response;

/**
 * One timer of a scene as the scene list carries it; the app reads none of its fields.
 */
public class SceneTimerModel {
}
