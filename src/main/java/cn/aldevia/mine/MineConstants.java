/*
 * Shared constants for the mine module: two permission request codes plus string keys for intent
 * extras, layouts, resources, the nickname and the current city.
 */
package cn.aldevia.mine;

public class MineConstants {

    /**
     * The values are 256 and 16, two distinct single bits, so the two requests cannot be confused
     * with each other.
     */
    public static final int REQUEST_PICK_PERMISSIONS = 1 << 8;
    public static final int REQUEST_CAPTURE_PERMISSIONS = 1 << 4;

    /**
     * The value of each string key equals its constant's name, so a key seen at runtime names the
     * constant that holds it.
     */
    public static final String NICK_NAME = "NICK_NAME";

    // intent key
    public static final String KEY_HOME_ID = "KEY_HOME_ID";  // String
    public static final String KEY_HOUSE_ID = "KEY_HOUSE_ID";  // String
    public static final String KEY_PROJECT_NAME = "KEY_PROJECT_NAME";
    public static final String KEY_HOUSE_NAME = "KEY_HOUSE_NAME";

    /**
     * The three install keys follow the same rule, with the value equal to the name.
     */
    public static final String KEY_INSTALL_STATUS = "KEY_INSTALL_STATUS";
    public static final String KEY_HOUSE_INSTALL_STATUS_TIP = "KEY_HOUSE_INSTALL_STATUS_TIP";
    public static final String KEY_INSTALL_HOUSE = "KEY_INSTALL_HOUSE";

    // source
    // layout
    public static final String LAYOUT_ITEM_MINE = "LAYOUT_ITEM_MINE";
    /**
     * The layout and resource entries are plain strings, not generated Android resource ids.
     */
    public static final String LAYOUT_ITEM_HOUSE_IDENTIFY = "LAYOUT_ITEM_HOUSE_IDENTIFY";
    public static final String LAYOUT_ITEM_SETTING = "LAYOUT_ITEM_SETTING";
    public static final String LAYOUT_PAGE_MINE = "LAYOUT_PAGE_MINE";
    public static final String LAYOUT_PAGE_PERSONAL = "LAYOUT_PAGE_PERSONAL";
    public static final String LAYOUT_PAGE_CHANGE_PASSWORD = "LAYOUT_PAGE_CHANGE_PASSWORD";
    public static final String LAYOUT_PAGE_EDIT_NICKNAME = "LAYOUT_PAGE_EDIT_NICKNAME";
    public static final String LAYOUT_PAGE_SETTING = "LAYOUT_PAGE_SETTING";
    public static final String LAYOUT_PAGE_ABOUT = "LAYOUT_PAGE_ABOUT";
    public static final String LAYOUT_PAGE_HOUSE_IDENTIFY_LIST = "LAYOUT_PAGE_HOUSE_IDENTIFY_LIST";
    public static final String LAYOUT_PAGE_SELECT_HOUSE = "LAYOUT_PAGE_SELECT_HOUSE";

    // res
    public static final String RES_ICON_MINE_IDENTIFY = "RES_ICON_MINE_IDENTIFY";
    public static final String RES_ICON_MINE_SETTING = "RES_ICON_MINE_SETTING";
    public static final String RES_ICON_MINE_HOME = "RES_ICON_MINE_HOME";
    public static final String RES_ICON_RIGHT_ARROW = "RES_ICON_RIGHT_ARROW";
    public static final String RES_IMG_NO_IDENTIFY_HOUSE = "RES_IMG_NO_IDENTIFY_HOUSE";
    public static final String RES_IMG_NO_IDENTIFY_HOUSE_RECORD = "RES_IMG_NO_IDENTIFY_HOUSE_RECORD";
    public static final String RES_DRAWABLE_BG_COMMON_BUTTOM = "RES_DRAWABLE_BG_COMMON_BUTTOM";

    /**
     * CURRENT_CITY follows the same rule and keeps the file's rule that every string value matches
     * its own constant name.
     */
    public static final String CURRENT_CITY = "CURRENT_CITY";
}
