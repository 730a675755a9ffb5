/*
 * Supplies this app's resource IDs and product config file names to the owner home screen,
 * answering only the keys it lists and falling back to the parent for any other resource key.
 */
package cn.aldevia.easyhome.component.adapter.owner;

import cn.aldevia.easyhome.R;
import cn.aldevia.smarthome_v2_android.contacts.OwnerHomeAdapter;

public class KaisaHomeAdapter extends OwnerHomeAdapter {
    @Override
    public int getResourceId(String key) {
        // Stacked cases share one resource, e.g. both the top-of-page and no-home backgrounds map
        // to img_home_background; a null key throws NullPointerException in the switch.
        switch (key) {
            case "RES_IMG_HOME_NO_MEMBERS":
                return R.drawable.img_home_no_members;
            case "RES_COLOR_HOME_BACKGROUND":
            case "RES_COLOR_TAB_BACKGROUND_HOME_MAIN":
                return R.color.colorTransparent;
            case "RES_COLOR_COOL_COLOR":
                return R.color.color_2869FD;
            case "RES_COLOR_WARM_COLOR":
                return R.color.color_FF7351;
            case "RES_COLOR_TAB_TEXT_HOME_MAIN":
                return R.color.color_333333;
            case "RES_ICON_TAB_INDICATOR_HOME_MAIN":
                return R.drawable.shape_tab_indicatior_primary_corner;
            case "RES_IMG_BG_HOME_PAGE_TOP":
            case "RES_IMG_BG_NO_HOME":
                return R.drawable.img_home_background;
            case "RES_COLOR_TAB_TINT_ICON_HOME_MAIN":
            case "RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN":
                return R.color.colorPrimary;
            default:
                break;
        }
        // Keys not listed above keep the parent's resource.
        return super.getResourceId(key);
    }

    @Override
    public String getProductConfigJsonFileName(String key) {
        // Only the three listed keys yield a file name; any other key gets an empty string rather
        // than the parent's answer.
        switch (key) {
            case "JSON_CONFIG_PRODUCT":
                return "xlink_estate_formal_product.json";
            case "JSON_CONFIG_RULE":
                return "xlink_estate_rules.json";
            case "JSON_CONFIG_CATEGORY":
                return "xlink_estate_category.json";
            default:
        }
        return "";
    }

    @Override
    public boolean isDisallowShowOnSceneConditions(String productId, String categoryId) {
        // Only the "scene_switch" category is hidden from scene conditions; the product is ignored.
        return "scene_switch".equals(categoryId);
    }
}
