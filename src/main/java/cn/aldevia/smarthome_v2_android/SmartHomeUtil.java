/*
 * Static helpers that read the application-wide SmartHomeConfig to resolve drawable ids by name
 * and to apply its style switches to views.
 */
package cn.aldevia.smarthome_v2_android;

import android.os.Build;
import android.widget.ImageView;

public class SmartHomeUtil {

    /**
     * Delegates to the config adapter's getResourceId, so the result depends on the adapter set in
     * the config.
     */
    public static int getDrawableResId(String name) {
        return SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().getResourceId(name);
    }
    public static void checkDeviceSimulatedIconWithClearTint(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // setImageTintList exists only from API 21, hence the version check; a null tint list lets
        // a simulated icon keep its own colours.
        if (SmartHomeApplication.getSmartHomeConfig().getStyleResourceConfig().isDeviceCardUsingSimulatedIcon()&&android.os.Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(null);
        }
    }

    /**
     * 判断是否是固定首页模式 (不显示切换)
     */
    public static boolean isHomeTabModeFixed(){
        return SmartHomeApplication.getSmartHomeConfig().getStyleResourceConfig().isHomeTabModeFixed();
    }
}
