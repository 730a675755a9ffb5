/*
 * Binds each scene to a row that shows only its name; this adapter adds no click or selection
 * handling.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SimpleSceneListNewAdapter extends BaseQuickAdapter<SHScene, BaseViewHolder> {

    public SimpleSceneListNewAdapter() {
        super(R.layout.item_simple_scene_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SHScene item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

    }

}
