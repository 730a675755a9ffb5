/*
 * Puts plain text on the system clipboard under the label "text", replacing the current clip.
 * Nothing happens when the clipboard service is unavailable.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class XClipboardUtils {

    private XClipboardUtils() {
    }

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) XUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
