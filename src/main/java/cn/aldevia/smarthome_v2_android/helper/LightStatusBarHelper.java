/*
 * Switches an activity's status bar between dark icons and text (isLight true) and the light
 * default. setLightStatusBar picks a route from the lower-cased Build.BRAND. Two brand strings go
 * to vendor routes that set non-public window flags through reflection, and all other brands use
 * the standard system UI visibility flags. The reflective routes catch every exception and do not
 * rethrow it.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class LightStatusBarHelper {

    public static void setLightStatusBar(Activity activity, boolean isLight) {
        String manufacturer = Build.BRAND.toLowerCase();
        switch (manufacturer) {
            case "xiaomi":
                setMIUILightStatusBar(activity, isLight);
                break;
            case "flyme":
                setFlymeLightStatusBar(activity, isLight);
                break;
            default:
                setAndroidNativeLightStatusBar(activity, isLight);
                break;
        }
    }


    /**
     * 设置小米状态栏颜色为黑色字体图标。
     */
    private static void setMIUILightStatusBar(Activity activity, boolean isLight) {
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            // The vendor LayoutParams class exposes the dark-mode bit as a static field.
            // setExtraFlags(value, mask) writes only the bits in the mask, so passing the bit sets
            // it and passing 0 with the same mask clears it.
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, isLight ? darkModeFlag : 0, darkModeFlag);
            // When enabling, it also draws the system bar background, removes status bar
            // translucency and sets the platform light-status-bar flag, so both mechanisms ask for
            // dark icons. Disabling leaves these platform flags as they are.
            if (isLight) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置魅族状态栏颜色为黑色字体图标。
     */
    private static boolean setFlymeLightStatusBar(Activity activity, boolean isLight) {
        // Returns true only when both hidden fields were found and the changed attributes were
        // applied back to the window.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null). The per-window flag word is
                // read from the current attributes, the bit is set or cleared, and the word is
                // written back through setAttributes so the window takes the change.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                if (isLight) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(params, value);
                activity.getWindow().setAttributes(params);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    /**
     * 设置原生Android状态栏的字体图标颜色。
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean isLight) {
        View decor = activity.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons. Both branches keep
        // LAYOUT_FULLSCREEN so content stays laid out under the status bar. Each call replaces any
        // visibility flags set earlier rather than adding to them.
        if(isLight) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        else{
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


}
