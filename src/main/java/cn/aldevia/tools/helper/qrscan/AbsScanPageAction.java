/*
 * Base for scan-page actions: putScanPageAction stores an action in a static map under a random
 * string key and returns that key, so code holding only the string can fetch the action with
 * getScanPageAction, and release removes the entry. Entries are held through SoftReference, so a
 * lookup can return null once the action has been collected. Every hook returns a neutral false or
 * null default for subclasses to override.
 */
package cn.aldevia.tools.helper.qrscan;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class AbsScanPageAction implements IScanPageAction {
    private static Map<String, SoftReference<AbsScanPageAction>> sScanPageActionMap = new HashMap<>();

    private String unionId;

    public static String putScanPageAction(AbsScanPageAction scanPageAction) {
        if (scanPageAction != null) {
            // The key is the decimal text of a random double in [0, 1); it is stored on the action
            // so that release can remove its own entry.
            String unionId = String.valueOf(new Random().nextDouble());
            scanPageAction.setUnionId(unionId);

            sScanPageActionMap.put(unionId, new SoftReference<>(scanPageAction));

            return unionId;
        }

        return null;
    }

    public static AbsScanPageAction getScanPageAction(String unionId) {
        SoftReference<AbsScanPageAction> absScanPageActionSoftReference = sScanPageActionMap.get(unionId);
        return absScanPageActionSoftReference != null ? absScanPageActionSoftReference.get() : null;
    }

    protected void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public void release() {
        sScanPageActionMap.remove(unionId);
    }

    public boolean interruptScanResult(String result) {
        return false;
    }

    @Override
    public boolean isEnableScanPicture() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getRightItemText() {
        return null;
    }

    @Override
    public boolean handleLeftItemClickEvent(Activity activity) {
        return false;
    }

    @Override
    public boolean handleRightItemClickEvent(Activity activity) {
        return false;
    }
}
