/*
 * Supplies the same fifteen scene names as the default provider, but with numbered icon drawables
 * and in a different order. Only createConfigItems builds anything; both handlers return false for
 * every input.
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

public class SimpleSceneIconProvider implements ISceneIconProvider {

    @Override
    public List<SceneIcon> createConfigItems(Map<String, Object> objectMap) {
        // Drawables run from icon_scene_1 to icon_scene_15 down the table, so each icon number is
        // the row position plus one; leisure and music sit third and fourth here, unlike in the
        // default table.
        int[][] config = new int[][]{
                {R.string.scene_icon_name_get_up, R.drawable.icon_scene_1},
                {R.string.scene_icon_name_sleep, R.drawable.icon_scene_2},
                {R.string.scene_icon_name_leisure, R.drawable.icon_scene_3},
                {R.string.scene_icon_name_music, R.drawable.icon_scene_4},
                {R.string.scene_icon_name__back_home, R.drawable.icon_scene_5},
                {R.string.scene_icon_name_leave_home, R.drawable.icon_scene_6},
                {R.string.scene_icon_name_sport, R.drawable.icon_scene_7},
                {R.string.scene_icon_name_walk, R.drawable.icon_scene_8},
                {R.string.scene_icon_name_fit, R.drawable.icon_scene_9},
                {R.string.scene_icon_name_turn_light_on, R.drawable.icon_scene_10},
                {R.string.scene_icon_name_turn_light_off, R.drawable.icon_scene_11},
                {R.string.scene_icon_name_shower, R.drawable.icon_scene_12},
                {R.string.scene_icon_name_eat, R.drawable.icon_scene_13},
                {R.string.scene_icon_name_birthday, R.drawable.icon_scene_14},
                {R.string.scene_icon_name_business, R.drawable.icon_scene_15},
        };

        List<SceneIcon> sceneIconList = new ArrayList<>();
        // The loop bound must stay equal to the table's 15 rows; a shorter table would throw
        // ArrayIndexOutOfBoundsException and a longer one would lose its last rows.
        for (int i = 0; i < 15; i++) {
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
