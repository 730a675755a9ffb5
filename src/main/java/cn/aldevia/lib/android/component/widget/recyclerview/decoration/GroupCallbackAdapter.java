/*
 * Gives GroupCallback fixed default styling, so subclasses only need to implement getGroupId and
 * getGroupText. Sizes are kept in dp or sp and converted to pixels with the current display
 * metrics on every call, and every group gets the same values.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Color;

public abstract class GroupCallbackAdapter implements GroupCallback {

    /**
     * Parsed once when the class loads and shared by all groups.
     */
    private static final int GROUP_TEXT_COLOR = Color.parseColor("#333333");

    private static final float GROUP_TEXT_SIZE = 10;

    private static final float GROUP_HEIGHT = 30;

    private static final float GROUP_TEXT_LEFT_MARGIN = 0;

    private static final int GROUP_BACKGROUND_COLOR = Color.parseColor("#F7F7F7");

    private static final Location GROUP_TEXT_LOCATION = Location.CENTER;

    @Override
    public int getGroupTextColor(Context context, long groupId) {
        return GROUP_TEXT_COLOR;
    }

    @Override
    public int getGroupTextSize(Context context, long groupId) {
        // For example, 10sp at a scaledDensity of 3.0 gives 30.5, which is cast to 30.
        return sp2px(context, GROUP_TEXT_SIZE);
    }

    @Override
    public int getGroupBackGroundColor(Context context, long groupId) {
        return GROUP_BACKGROUND_COLOR;
    }

    @Override
    public int getGroupHeight(Context context, long groupId) {
        return dp2px(context, GROUP_HEIGHT);
    }

    @Override
    public int getGroupTextLeftMargin(Context context, long groupId) {
        return dp2px(context, GROUP_TEXT_LEFT_MARGIN);
    }

    @Override
    public Location getGroupTextLocation(long groupId) {
        return GROUP_TEXT_LOCATION;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 30dp at density
     * 2.75 gives 82.5 + 0.5 = 83.0, so 83 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so text sizes follow that setting while
        // dp2px results do not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public int getGroupTextBottomMargin(Context context, long groupId) {
        return 0;
    }

}
