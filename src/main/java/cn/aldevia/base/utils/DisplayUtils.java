/*
 * Reads sizes from the current resources. dp and sp conversion use the app-wide context from
 * CommonUtil, bar heights come from the platform's named dimensions, and the navigation bar check
 * compares the real display size with the size apps are given.
 */
package cn.aldevia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Sizes of the screen and its system bars, and dp/sp conversion.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dp * CommonUtil.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity also carries the user's font size setting.
        return (int) (sp * CommonUtil.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimensionPixelSize(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimensionPixelSize(context.getResources(), "navigation_bar_height");
    }

    /**
     * True when the real screen is taller or wider than the area given to apps, i.e. a navigation
     * bar takes the rest.
     */
    public static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Either axis counts, so a bar on the side in landscape is found too.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /**
     * Dims the activity's window behind a popup: 1 is no dimming.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole window and runs from 0, transparent, to 1.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private static int getDimensionPixelSize(Resources resources, String name) {
        // Looks the dimension up by name in the android package; gives 0 when the device has no
        // such resource.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
