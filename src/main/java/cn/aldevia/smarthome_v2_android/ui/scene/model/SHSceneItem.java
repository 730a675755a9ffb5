/*
 * List entry for a sectioned adapter: either a header carrying a title string or a row wrapping
 * one SHScene.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SHSceneItem extends SectionEntity<SHScene> {

    public SHSceneItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SHSceneItem(SHScene t) {
        super(t);
    }
}
