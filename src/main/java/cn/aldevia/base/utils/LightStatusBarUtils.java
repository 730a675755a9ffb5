/*
 * Switches the status bar between dark and light icons by toggling one system UI flag on the
 * window's decor view.
 */
package cn.aldevia.base.utils;

import android.app.Activity;
import android.view.View;

public class LightStatusBarUtils {

    private LightStatusBarUtils() {
    }

    /**
     * Dark status bar icons and text when darkText is true, light ones otherwise.
     */
    public static void setLightStatusBar(Activity activity, boolean darkText) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first so that the other system UI flags already set are kept.
        // Only the light status bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
