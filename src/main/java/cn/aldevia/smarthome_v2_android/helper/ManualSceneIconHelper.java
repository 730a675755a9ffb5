/*
 * Builds, once per process, the list of scene icon resource ids supplied by the configured scene
 * icon provider. The ids are kept both as an index-to-resource map and as an ordered list.
 * getMSPIcon turns a stored index, given as text or as an int, into a drawable resource id.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.text.TextUtils;
import android.util.SparseArray;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.provider.scene.ISceneIconProvider;
import cn.aldevia.smarthome_v2_android.provider.scene.SceneIcon;

import java.util.ArrayList;
import java.util.List;

public class ManualSceneIconHelper {
    private static final String TAG = "ManualSceneIconHelper";

    private final SparseArray<Integer> mManualScenePickIcon;
    private final List<Integer> mManualIcons;

    private ManualSceneIconHelper() {
        mManualScenePickIcon = new SparseArray<>();
        mManualIcons = new ArrayList<>();
        // With no provider, or a null list from it, both collections stay empty, and getMSPIcon
        // then returns the launcher icon for any index.
        ISceneIconProvider sceneIconProvider = SmartHomeApplication.getSmartHomeConfig().getSceneIconProvider();
        if (sceneIconProvider != null) {
            List<SceneIcon> sceneIcons = sceneIconProvider.createConfigItems(null);
            if (sceneIcons != null) {
                for (int i = 0; i < sceneIcons.size(); i++) {
                    mManualScenePickIcon.put(i, Integer.valueOf(sceneIcons.get(i).getIconRes()));
                    mManualIcons.add(Integer.valueOf(sceneIcons.get(i).getIconRes()));
                }
            }
        }
    }

    public static ManualSceneIconHelper getInstance() {
        return Singleton.INSTANCE;
    }

    public int getMSPIcon(String icon) {
        // Empty or null text maps to index 0. Non-numeric text makes parseInt throw
        // NumberFormatException.
        return getMSPIcon(Integer.parseInt(TextUtils.isEmpty(icon)?"0":icon));
    }

    public int getMSPIcon(int icon) {
        if (mManualScenePickIcon.size()<=0){
            return R.mipmap.ic_launcher;
        }
        // An index of -1 selects the first icon. For an index with no entry, SparseArray.get
        // returns null, and unboxing that null to int throws NullPointerException.
        if (icon==-1) {
            return mManualScenePickIcon.get(0);
        }
        return mManualScenePickIcon.get(icon);
    }

    public List<Integer> getSceneIcons(){return mManualIcons;}

    private static class Singleton {
        private final static ManualSceneIconHelper INSTANCE = new ManualSceneIconHelper();
    }

}
