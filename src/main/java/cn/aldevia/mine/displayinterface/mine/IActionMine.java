/*
 * Requests the mine page's view makes: guest check, item taps with position, personal page, data
 * reload.
 */
package cn.aldevia.mine.displayinterface.mine;

import cn.aldevia.component.display.IPageAction;
import cn.aldevia.mine.minepage.model.MineItem;

public interface IActionMine extends IPageAction {
    boolean isGuestVisitor();
    void processSettingItem(MineItem item, int position);
    void openPersonalPage();
    void refreshData();
}
