/*
 * Chooses a dedicated editor fragment for a single integer property in a scene condition or
 * action. It does this only for a smart lock's unlock-type property, and otherwise returns null so
 * the caller keeps its default screen. getHandleSingleIntPropertyFragment checks the device first
 * through isSmartLock, then the property name through isSmartLockSpecieProperty.
 */
package cn.aldevia.smarthome_v2_android.helper.scene;

import android.text.TextUtils;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.DateTypeSmartLockFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeInt;

import java.util.ArrayList;
import java.util.List;

public class SceneConditionActionHandler {
    /**
     * True only for an exact, case-sensitive match against one of the six unlock field names; a
     * null name matches none and gives false.
     */
    private static boolean isSmartLockSpecieProperty(String propertyName) {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("UnlockFingerprint");
        fieldNames.add("UnlockFace");
        fieldNames.add("UnlockPassword");
        fieldNames.add("UnlockCard");
        fieldNames.add("UnlockTemporary");
        fieldNames.add("UnlockKey");

        for (String fieldName : fieldNames) {
            if (TextUtils.equals(fieldName, propertyName)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isSmartLock(SHBaseDevice shBaseDevice) {
        if (shBaseDevice == null) {
            return false;
        }

        // A non-empty category id on the device decides alone, so a device categorised as "light"
        // returns false even if its product config says "smart_lock".
        String categoryId = shBaseDevice.getCategoryId();
        if (!TextUtils.isEmpty(categoryId)) {
            return "smart_lock".equals(categoryId);
        }

        // Reached only when the device has no category id; the product config looked up by product
        // id then supplies the category, and an unknown product gives false.
        String productId = shBaseDevice.getProductId();
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        if (productConfig == null) {
            return false;
        }

        String productConfigCategoryId = productConfig.getCategoryId();
        return "smart_lock".equals(productConfigCategoryId);
    }

    /* 特例设备特殊处理 */
    public static BaseFragment getHandleSingleIntPropertyFragment(DataTypeInt info, String debugInfo) {
        // A null return tells the caller that no special fragment applies.
        if (isSmartLockSpecie(info.getDevice(), info.getFieldName())) {
            return DateTypeSmartLockFragment.newInstance(info, debugInfo);
        }
        return null;
    }

    private static boolean isSmartLockSpecie(SHBaseDevice device, String fieldName) {
        boolean isSmartLock = isSmartLock(device);
        if (!isSmartLock) {
            return false;
        }

        return isSmartLockSpecieProperty(fieldName);
    }
}
