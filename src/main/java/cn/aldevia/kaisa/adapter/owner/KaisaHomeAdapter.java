/*
 * Maps symbolic resource keys and config flags to this app's drawables, colors and bundled JSON
 * file names for the owner home screen. Resource keys it does not list are passed on to
 * OwnerHomeAdapter. It also hides scene-switch categories from scene conditions. Each lookup is a
 * plain string switch with no shared state.
 */
package cn.aldevia.kaisa.adapter.owner;

import cn.aldevia.kaisa.R;
import cn.aldevia.smarthome_v2_android.contacts.OwnerHomeAdapter;

public class KaisaHomeAdapter extends OwnerHomeAdapter {
    @Override
    public int getResourceId(String resId) {
        // Zero is only a placeholder, since every branch below assigns id and unmatched keys take
        // the parent's answer. For example, "RES_IMG_BG_NO_HOME" shares the home background
        // drawable with the top banner key.
        int id = 0;
        switch (resId) {
            case "RES_IMG_BG_HOME_PAGE_TOP":
            case "RES_IMG_BG_NO_HOME":
                id = R.drawable.img_home_background;
                break;
            case "RES_ICON_TAB_INDICATOR_HOME_MAIN":
                id = R.drawable.shape_tab_indicatior_primary_corner;
                break;
            case "RES_IMG_HOME_NO_MEMBERS":
                id = R.drawable.img_home_no_members;
                break;
            case "RES_COLOR_TAB_BACKGROUND_HOME_MAIN":
            case "RES_COLOR_HOME_BACKGROUND":
                id = R.color.colorTransparent;
                break;
            case "RES_COLOR_TAB_TINT_ICON_HOME_MAIN":
            case "RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN":
                id = R.color.colorPrimary;
                break;
            case "RES_COLOR_TAB_TEXT_HOME_MAIN":
                id = R.color.color_333333;
                break;
            case "RES_COLOR_WARM_COLOR":
                id = R.color.color_FF7351;
                break;
            case "RES_COLOR_COOL_COLOR":
                id = R.color.color_2869FD;
                break;
            default:
                id = super.getResourceId(resId);
                break;
        }
        return id;
    }

    @Override
    public String getProductConfigJsonFileName(String jsonFlag) {
        // A null jsonFlag throws NullPointerException from the string switch, and an unknown flag
        // falls through to the empty-string return below.
        switch (jsonFlag) {
            case "JSON_CONFIG_CATEGORY":
                return "xlink_estate_category.json";
            case "JSON_CONFIG_PRODUCT":
                return "xlink_estate_formal_product.json";
            case "JSON_CONFIG_RULE":
                return "xlink_estate_rules.json";
            default:
                break;
        }
        // An empty string means no product config file is mapped for the flag; unlike
        // getResourceId, there is no fallback to the parent here.
        return "";
    }
    @Override
    public boolean isDisallowShowOnSceneConditions(String productId, String categoryId) {
        // productId is ignored, and only an exact whole-string match of "scene_switch" hides the
        // condition. A null categoryId gives false.
        return "scene_switch".equals(categoryId);
    }

}
