/*
 * Methods the mine page view exposes to push user info, setting items, network availability and
 * refresh completion into it, paired with IActionMine.
 */
package cn.aldevia.mine.displayinterface.mine;

import cn.aldevia.component.display.IBaseFragmentPageDisplay;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.user.UserInfo;

import java.util.List;

public interface IDisplayMine extends IBaseFragmentPageDisplay<IActionMine> {
    void setUserInfo(UserInfo userInfo);
    void setMineSettingItems(List<MineItem> list);
    void setNetworkStateChanged(boolean available);
    void onFinishedRefreshData();
}
