/*
 * Maps string resource keys used by the mine module's pages to this module's layout and drawable
 * resource ids, and gives one tint colour for every key. Callers pass a key constant and get back
 * an R id, or 0 when the key has no mapping, so a new page or icon needs a case here before its
 * key resolves.
 */
package cn.aldevia.mine.adapter;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.mine.R;

public class OwnerMineAdapter extends BaseConfigAdapter implements MineAdapterContract {

    @Override
    public int getResourceId(String key) {
        // A switch on a String compares with equals, so keys must match exactly, case included; a
        // null key throws NullPointerException before any case is tried.
        switch (key) {
            case "RES_IMG_NO_IDENTIFY_HOUSE": {
                return R.drawable.img_no_identity_house;
            }
            case "RES_DRAWABLE_BG_COMMON_BUTTOM": {
                return R.drawable.selector_btn_common;
            }
            case "LAYOUT_PAGE_MINE": {
                return R.layout.fragment_mine;
            }

            case "LAYOUT_ITEM_HOUSE_IDENTIFY": {
                return R.layout.item_house_identify;
            }

            case "LAYOUT_ITEM_MINE": {
                return R.layout.item_mine;
            }

            case "LAYOUT_PAGE_SELECT_HOUSE": {
                return R.layout.fragment_select_house;
            }

            case "LAYOUT_PAGE_PERSONAL": {
                return R.layout.activity_personal;
            }

            case "LAYOUT_PAGE_EDIT_NICKNAME": {
                return R.layout.activity_edit_nickname;
            }

            case "LAYOUT_PAGE_ABOUT": {
                return R.layout.fragment_about;
            }

            case "LAYOUT_PAGE_SETTING": {
                return R.layout.fragment_setting;
            }

            case "LAYOUT_ITEM_SETTING": {
                return R.layout.item_setting;
            }

            case "RES_ICON_MINE_SETTING": {
                return R.drawable.icon_me_setting;
            }

            case "RES_ICON_RIGHT_ARROW": {
                return R.drawable.icon_right_normal;
            }

            case "RES_ICON_MINE_HOME": {
                return R.drawable.icon_me_house_certification;
            }
            case "RES_ICON_MINE_IDENTIFY": {
                return R.drawable.icon_me_owner_identify;
            }

            case "LAYOUT_PAGE_CHANGE_PASSWORD": {
                return R.layout.fragment_change_pwd;
            }

        }
        // Android never assigns 0 as a resource id, so it marks an unmapped key; loading 0 as a
        // layout or drawable fails, and callers need to check for it.
        return 0;
    }

    @Override
    public int getResourceColorTint(String s) {
        // The key argument is ignored: every request gets the primary colour, resolved through
        // CommonUtil from the colour resource id.
        return CommonUtil.getColor(R.color.colorPrimary);
    }

}
