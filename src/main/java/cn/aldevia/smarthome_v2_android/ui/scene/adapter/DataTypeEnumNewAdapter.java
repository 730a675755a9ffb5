/*
 * Lists SceneConditionAction choices with a check box each and keeps a single selected index. A
 * click stores the row position and rebinds everything. Each bind compares the row's getCurValue,
 * as a string, with the value of the item at the selected index, so every row sharing that value
 * shows as checked.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DataTypeEnumNewAdapter extends BaseQuickAdapter<SceneConditionAction, BaseViewHolder> {

    /**
     * Index into the data of the selected choice; -1 means none unless the constructor passes
     * another value.
     */
    private int checkIndex = -1;

    public DataTypeEnumNewAdapter(int checkIndex) {
        super(R.layout.item_data_type_enum);
        this.checkIndex = checkIndex;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataTypeEnumNewAdapter.this.checkIndex = position;

                // A full rebind is needed so rows checked under the previous index clear.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        CheckBox cb = holder.getView(R.id.cb_item_data_type_enum);
        // The two-state drawable is set once per holder, not on every bind.
        cb.setButtonDrawable(StyleHelper.createTwoStateIconDrawable());

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneConditionAction item) {
        TextView tvItem = helper.getView(R.id.tv_item_data_type_enum);
        CheckBox cbItem = helper.getView(R.id.cb_item_data_type_enum);
        // Read on each bind from the current data, so it follows changes to the item at
        // checkIndex.
        String value = String.valueOf(getCheckValue());

        if (item != null) {
            tvItem.setText(String.valueOf(item.getCurState()));
            cbItem.setChecked(StringUtil.equals(value, String.valueOf(item.getCurValue())));
        } else {
            // A null item shows empty text and an unchecked box.
            tvItem.setText("");
            cbItem.setChecked(false);
        }
    }

    private Object getCheckValue() {
        SceneConditionAction item = getItem(checkIndex);
        return item != null ? item.getCurValue() : null;
    }
}
