/*
 * Binds each CompareType to the shared item_custom row, showing only its text.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.scene.model.CompareType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompareAdapter extends BaseQuickAdapter<CompareType, BaseViewHolder> {
    public CompareAdapter(List<CompareType> data) {
        super(R.layout.item_custom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareType item) {
        // Rows get no click handling here; whatever getText returns is shown unchanged.
        helper.setText(R.id.tv_custom, item.getText());
    }
}
