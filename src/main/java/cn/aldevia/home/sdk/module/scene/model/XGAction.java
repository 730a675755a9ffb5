/*
 * Common marker type for scene actions, Serializable so scenes holding them can be serialized.
 */
package cn.aldevia.home.sdk.module.scene.model;

import java.io.Serializable;

public interface XGAction extends Serializable {
}
