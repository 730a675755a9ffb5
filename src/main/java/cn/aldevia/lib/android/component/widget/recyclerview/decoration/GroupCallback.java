/*
 * Supplies group headers for a list: the group each adapter position belongs to, the header text,
 * and per-group styling such as colour, size, margins, placement, background and height, plus
 * whether headers stick.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

public interface GroupCallback {

    long getGroupId(int position);

    int getGroupTextColor(Context context, long groupId);

    int getGroupTextSize(Context context, long groupId);

    int getGroupTextLeftMargin(Context context, long groupId);

    int getGroupTextBottomMargin(Context context, long groupId);

    Location getGroupTextLocation(long groupId);

    int getGroupBackGroundColor(Context context, long groupId);

    int getGroupHeight(Context context, long groupId);

    String getGroupText(int position);

    boolean isSticky();


}
