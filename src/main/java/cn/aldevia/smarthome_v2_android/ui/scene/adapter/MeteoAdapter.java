/*
 * Binds each Meteorology entry to the shared item_custom row, showing only its value.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.Meteorology;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeteoAdapter extends BaseQuickAdapter<Meteorology, BaseViewHolder> {
    public MeteoAdapter(List<Meteorology> data) {
        super(R.layout.item_custom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Meteorology item) {
        // Rows get no click handling here; whatever getValue returns is shown unchanged.
        helper.setText(R.id.tv_custom, item.getValue());
    }

}
