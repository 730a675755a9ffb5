/*
 * Typed marker for providers that supply SceneIcon items through IConfigProvider.
 */
package cn.aldevia.smarthome_v2_android.provider.scene;

import cn.aldevia.base.provider.IConfigProvider;

public interface ISceneIconProvider extends IConfigProvider<SceneIcon> {
}
