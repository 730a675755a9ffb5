/*
 * Marker type for scene triggers, Serializable so XGScene's trigger list can be serialized.
 */
package cn.aldevia.home.sdk.module.scene.model;

import java.io.Serializable;

public interface XGTrigger extends Serializable {
}
