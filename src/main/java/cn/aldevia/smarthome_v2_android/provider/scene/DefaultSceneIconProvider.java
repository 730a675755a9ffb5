/*
 * Supplies the fixed set of scene icons for scene pickers, each pairing a localized name with a
 * drawable. Only createConfigItems does any work; both the tap handler and the result handler
 * return false for every input.
 */
package cn.aldevia.smarthome_v2_android.provider.scene;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultSceneIconProvider implements ISceneIconProvider {

    @Override
    public List<SceneIcon> createConfigItems(Map<String, Object> objectMap) {
        // Each row is {string resource, drawable resource}, and the row order is the order of the
        // icons in the returned list, starting with the get-up icon.
        int[][] config = new int[][]{
                {R.string.scene_icon_name_get_up, R.drawable.ic_manual_scene_wake},
                {R.string.scene_icon_name_sleep, R.drawable.ic_manual_scene_sleep},
                {R.string.scene_icon_name__back_home, R.drawable.ic_manual_scene_back},
                {R.string.scene_icon_name_leave_home, R.drawable.ic_manual_scene_leave},
                {R.string.scene_icon_name_leisure, R.drawable.ic_manual_leisure},
                {R.string.scene_icon_name_fit, R.drawable.ic_manual_fit},
                {R.string.scene_icon_name_sport, R.drawable.ic_manual_sport},
                {R.string.scene_icon_name_walk, R.drawable.ic_manual_walk},
                {R.string.scene_icon_name_turn_light_on, R.drawable.ic_manual_light_on},
                {R.string.scene_icon_name_turn_light_off, R.drawable.ic_manual_light_off},
                {R.string.scene_icon_name_music, R.drawable.ic_manual_music},
                {R.string.scene_icon_name_shower, R.drawable.ic_manual_shower},
                {R.string.scene_icon_name_eat, R.drawable.ic_manual_rice},
                {R.string.scene_icon_name_birthday, R.drawable.ic_manual_birthday},
                {R.string.scene_icon_name_business, R.drawable.ic_manual_business},
        };
        List<SceneIcon> sceneIconList = new ArrayList<>();
        // The bound of 15 equals the table's row count, so adding or removing a row means changing
        // it too; otherwise rows are skipped or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 15; i++) {
            // Names are resolved through CommonUtil.getString on each call, so every call builds a
            // fresh list with the current localized text.
            sceneIconList.add(new SceneIcon(CommonUtil.getString(config[i][0]), config[i][1]));
        }
        return sceneIconList;
    }

    @Override
    public boolean handleConfigItem(Context context, Fragment fragment, SceneIcon config, Map<String, Object> objectMap) {
        return false;
    }

    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data) {
        return false;
    }

}
