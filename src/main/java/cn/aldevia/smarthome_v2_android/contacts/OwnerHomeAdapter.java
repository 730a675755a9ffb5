/*
 * Maps string keys and product categories to this app's own resources and screens, so shared UI
 * code can look them up through SmartHomeAdapterContract without referring to R or to fragment
 * classes directly. The three JSON config file names are set once by the constructor, and only
 * getProductConfigJsonFileName reads them; it throws when the requested name was never set or is
 * empty. The remaining methods are fixed rules: a category is hidden only when its id is null, and
 * device deletion and scene conditions are never restricted.
 */
package cn.aldevia.smarthome_v2_android.contacts;

import android.text.TextUtils;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.ali.AliScenePanelNewDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.ali.SocketDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.ali.TempHumSensorDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.AirDetectorDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.CenterAirConditionDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.CurtainOneWayDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.CurtainTwoWayNewDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.FanDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.FloorHeatDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.GatewayDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.InfraredSensorDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.LightDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.OneStatusSensorDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.SmartSwitchDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.StandardCurtainDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.StandardMeteringSocketDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.StandardSmartLockDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.InfraredControlDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya.TuyaDoorBellDetailFragment;

/**
 * describe OwnerHome的适应器，用以切换UI
 */
public class OwnerHomeAdapter extends BaseConfigAdapter implements SmartHomeAdapterContract {

    //产品分类json文件
    private String categoryFileName = null;
    //产品json文件名称
    private String productFileName = null;
    //场景规则inputName配置
    private String ruleFileName = null;


    /**
     * Leaves all three file names null, so on an instance built this way every call to
     * getProductConfigJsonFileName throws.
     */
    public OwnerHomeAdapter() {}

    /**
     * Any argument may be null or empty; such a name counts as not provided, and looking it up
     * throws instead of returning a blank name.
     */
    public OwnerHomeAdapter(String categoryFileName, String productFileName, String ruleFileName){
        this.categoryFileName = categoryFileName;
        this.productFileName = productFileName;
        this.ruleFileName = ruleFileName;
    }
    @Override
    public int getResourceId(String key) {
        // A null key throws NullPointerException from the String switch, and an unknown key falls
        // to the default of 0. Android never uses 0 as a resource id, so callers can test for it.
        switch (key) {
            case "RES_IMG_HOME_LOAD_FAILED":
                return R.drawable.img_common_error;
            case "RES_ICON_HOME_QUIT":
                return R.drawable.icon_quit_nor;
            case "RES_ICON_HOME_TRANSFER":
                return R.drawable.icon_transfer_nor;
            case "RES_IMG_BG_NO_HOME":
                return R.drawable.ic_no_house_bg;
            case "RES_IMG_ROOM_EMPTY_BACKGROUND":
                return R.drawable.img_bg_room;
            case "RES_IMG_HOME_NO_ROOM_DEVICE":
                return R.drawable.img_no_device;
            case "RES_ICON_HOME_NO_DEVICE_PERMISSION":
                return R.drawable.img_permissions_nor;
            case "RES_ICON_HOUSE_ROLE_OWNER":
                return R.drawable.icon_owner_small;
            case "RES_ICON_HOUSE_ROLE_RELATIVE":
                return R.drawable.icon_family_samll;
            case "RES_ICON_HOUSE_ROLE_TENANT":
                return R.drawable.icon_tenants_small;
            case "RES_ICON_ROUND_SELECTED":
                return R.drawable.ic_round_selected;
            case "RES_ICON_SCENE_ENABLED_ACTION":
                return R.drawable.icon_scene_enable;
            case "RES_ICON_SCENE_EXECUTE_ACTION":
                return R.drawable.ic_scene_action;
            // Reuses the same drawable as RES_ICON_ROUND_SELECTED, so changing that image changes
            // both the selected mark and the scene success mark.
            case "RES_ICON_SCENE_EXECUTE_SUCCESS":
                return R.drawable.ic_round_selected;
            case "RES_ICON_SCENE_PUSH":
                return R.drawable.ic_mesagge_push;
            case "RES_ICON_SCENE_TRIGGER_DEIVCE":
                return R.drawable.icon_device_action;
            case "RES_ICON_SCENE_ACTION_DEVICE":
                return R.drawable.icon_device_action;
            case "RES_ICON_SCENE_TRIGGER_TIME":
                return R.drawable.ic_condition_time;
            case "RES_ICON_SCENE_TRIGGER_WEATHER_METE":
                return R.drawable.ic_weather_mete;
            // These four empty-state keys share one image; to give a screen its own picture,
            // change only its case.
            case "RES_IMG_HOME_NO_AVAILABLE_DEVICE":
                return R.drawable.img_common_empty;
            case "RES_IMG_HOME_NO_MORE_SCENE":
                return R.drawable.img_common_empty;
            case "RES_IMG_HOME_NO_ROOM":
                return R.drawable.img_common_empty;
            case "RES_IMG_HOME_NO_SCENE":
                return R.drawable.img_common_empty;
            case "RES_COLOR_HOME_SCENE_TINT":
                return R.color.color_333333;
            // The three tab keys fall through to a single colour, so text, selected text and icon
            // tint change together.
            case "RES_COLOR_TAB_TEXT_HOME_MAIN":
            case "RES_COLOR_TAB_SELECTED_TEXT_HOME_MAIN":
            case "RES_COLOR_TAB_TINT_ICON_HOME_MAIN":
                return R.color.color_FFFFFF;
            case "RES_COLOR_TAB_BACKGROUND_HOME_MAIN":
                return R.color.color_40000000;
            case "RES_COLOR_TAB_INDICATOR_HOME_MAIN":
                return R.color.color_FFFFFF;
            case "RES_ICON_TAB_INDICATOR_HOME_MAIN":
                return R.drawable.shape_tab_indicatior_white_corner;
            case "RES_ICON_TAB_INDICATOR_MESSAGE_CENTER":
                return R.drawable.shape_tab_indicatior_primary_corner;
            case "RES_IMG_BG_HOME_PAGE_TOP":
                return R.drawable.home_top_bg;
            case "RES_COLOR_FILTER_DEVICE_TEXT":
                return R.color.color_FFFFFF;
            case "RES_COLOR_COOL_COLOR":
                return R.color.color_ED5574;
            case "RES_COLOR_WARM_COLOR":
                return R.color.color_9B0E2B;
            // The limit icons reuse the matching trigger icons for time, device and weather.
            case "RES_ICON_SCENE_LIMIT_TIME":
                return R.drawable.ic_condition_time;
            case "RES_ICON_SCENE_LIMIT_DEVICE":
                return R.drawable.icon_device_action;
            case "RES_ICON_SCENE_LIMIT_WEATHER_METE":
                return R.drawable.ic_weather_mete;
            case "RES_ICON_LOADING":
                return R.drawable.ic_loading;
            // Also reached for keys that differ only in case, because matching is exact.
            default:
                return 0;
        }
    }

    @Override
    public Class getDevicePageByCategoryId(ProductConfig productConfig) {
        // productConfig must be non-null, and a null category id throws NullPointerException from
        // the switch. Older ids and their "standard_" forms often lead to the same fragment, for
        // example both "socket" and "standard_smart_socket" give SocketDetailFragment.
        switch (productConfig.getCategoryId()) {
            case "socket":
                return SocketDetailFragment.class;
            case "scene_switch":
                return AliScenePanelNewDetailFragment.class;
            case "standard_smart_scene_panel":
                return AliScenePanelNewDetailFragment.class;
            case "standard_smart_air_condition":
                return CenterAirConditionDetailFragment.class;
            case "air_condition":
                return CenterAirConditionDetailFragment.class;
            case "standard_smart_curtain":
                return StandardCurtainDetailFragment.class;
            case "curtain":
                // Curtains choose their page by model tag. A curtain config tagged "curtain2"
                // opens CurtainTwoWayNewDetailFragment, and any other curtain opens
                // CurtainOneWayDetailFragment.
                if (ProductConfigHelper.getInstance().isProductConfigHasModelTag(productConfig, "curtain2")) {
                    return CurtainTwoWayNewDetailFragment.class;
                } else {
                    return CurtainOneWayDetailFragment.class;
                }
            case "gateway":
                return GatewayDetailFragment.class;
            case "standard_smart_gateway":
                return GatewayDetailFragment.class;
            case "standard_metering_socket":
                return StandardMeteringSocketDetailFragment.class;
            case "standard_smart_socket":
                return SocketDetailFragment.class;
            case "air_sensor":
                return TempHumSensorDetailFragment.class;
            case "visual_door_bell":
                return TuyaDoorBellDetailFragment.class;
            case "smart_switch":
                return SmartSwitchDetailFragment.class;
            case "smart_lock":
                return StandardSmartLockDetailFragment.class;
            case "smart_light":
                return LightDetailFragment.class;
            case "infrared":
                return InfraredControlDetailFragment.class;
            case "infrared_sensor":
                return InfraredSensorDetailFragment.class;
            // These five sensors report a single status, so they share one detail page.
            case "gas_sensor":
            case "door_sensor":
            case "emergency_button":
            case "water_sensor":
            case "smoke_sensor":
                return OneStatusSensorDetailFragment.class;
            case "floor_heating_controller":
                return FloorHeatDetailFragment.class;
            case "air_detector":
                return AirDetectorDetailFragment.class;
            case "fresh_air_panel":
                return FanDetailFragment.class;
            // Any category not listed returns null, so callers must handle the case where no
            // native detail page exists.
            default:return null;
        }
    }

    @Override
    public String getProductConfigJsonFileName(String name) {
        // A null name throws NullPointerException. Each known name returns its stored file only
        // when that file is non-empty. Otherwise it breaks out to the throw below. For example,
        // with a category name set and a null product name, "JSON_CONFIG_CATEGORY" returns the
        // category name but "JSON_CONFIG_PRODUCT" throws.
        switch (name) {
            case "JSON_CONFIG_PRODUCT":
                if(!TextUtils.isEmpty(productFileName)){
                    return productFileName;
                }
                break;
            case "JSON_CONFIG_RULE":
                if(!TextUtils.isEmpty(ruleFileName)){
                    return ruleFileName;
                }
                break;
            case "JSON_CONFIG_CATEGORY":
                if(!TextUtils.isEmpty(categoryFileName)){
                    return categoryFileName;
                }
                break;
            default:
                break;
        }
        // Reached both for unknown names and for known names whose file was left null or empty.
        throw new RuntimeException("should override the method [getProductConfigJsonFileName()] to provide product config json file");
    }

    @Override
    public boolean isDisallowShowOnProductCategory(String categoryId) {
        // Only a null id is hidden; an empty string still shows.
        return categoryId == null;
    }

    @Override
    public boolean isDisallowDeleteProductDevice(String categoryId) {
        // Returns false for every category, including null.
        return false;
    }

    /**
     * No device is ever hidden from scene conditions here.
     */
    @Override
    public boolean isDisallowShowOnSceneConditions(String productId, String categoryId) {
        // Neither argument is read, so null inputs are accepted.
        return false;
    }
}
