/*
 * Marker type for scene conditions, Serializable so XGConditions lists can be serialized.
 */
package cn.aldevia.home.sdk.module.scene.model;

import java.io.Serializable;

public interface XGCondition extends Serializable {
}
