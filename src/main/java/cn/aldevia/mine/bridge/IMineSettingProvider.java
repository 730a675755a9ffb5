/*
 * Config provider whose items are MineItem entries, adding no methods.
 */
package cn.aldevia.mine.bridge;

import cn.aldevia.base.provider.IConfigProvider;
import cn.aldevia.mine.minepage.model.MineItem;

public interface IMineSettingProvider extends IConfigProvider<MineItem> {
}
