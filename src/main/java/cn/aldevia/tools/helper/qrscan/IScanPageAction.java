/*
 * Contract for a scan page's title, right-item text, picture-scan switch, left and right item
 * clicks, and release.
 */
package cn.aldevia.tools.helper.qrscan;

import android.app.Activity;

public interface IScanPageAction {
    void release();

    boolean isEnableScanPicture();

    String getTitle();

    String getRightItemText();

    boolean handleLeftItemClickEvent(Activity activity);

    boolean handleRightItemClickEvent(Activity activity);
}
