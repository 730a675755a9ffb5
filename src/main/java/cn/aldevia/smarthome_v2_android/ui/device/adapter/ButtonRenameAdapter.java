/*
 * Editable list of button names: each row shows a button title and an EditText whose text is
 * written back into the bound ButtonRename item, after which the optional OnTextChangeListener is
 * notified. The EditText carries two tags: the keyed tag points at the item currently bound, and
 * the plain tag holds the title it was last set up for. Together they let filters and the single
 * TextWatcher be installed only when needed.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.ButtonRename;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ButtonRenameAdapter extends BaseQuickAdapter<ButtonRename, BaseViewHolder> {
    private OnTextChangeListener onTextChangeListener;

    public ButtonRenameAdapter() {
        super(R.layout.item_button_rename);
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonRename item) {
        EditText editText = helper.getView(R.id.et_button_name);
        // This is read before the keyed tag is overwritten below; a non-null value means this
        // EditText was bound before and already has its watcher.
        boolean hasWatcher = editText.getTag(R.id.et_button_name) != null;
        editText.setTag(R.id.et_button_name, item);
        // The keyed tag is updated before setText, so the watcher fired by setText writes the
        // item's own name into the new item rather than into the previous one.
        helper.setText(R.id.tv_title, item.getButtonTitle()).setText(R.id.et_button_name, item.getButtonName());

        // The same title reference as at the last setup means the filters are already in place, so
        // setup is skipped.
        if (editText.getTag() == item.getButtonTitle()) {
            return;
        }
        // A rebound holder keeps its single watcher, which writes to the item currently bound.
        editText.setTag(item.getButtonTitle());
        //名称过滤+6位限制
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops rejected input entirely, while returning null
                // keeps the source text as typed.
                if (!InputVerifyUtil.matchesTextNumberPunctuationBlank(source)) {
                    return "";
                }
                return null;
            }
        };
        // LengthFilter caps the field at 6 characters; for example, pasting 8 accepted characters
        // into an empty field keeps the first 6.
        editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(6)});
        if (hasWatcher) {
            return;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //修改
                ((ButtonRename) editText.getTag(R.id.et_button_name)).setButtonName(s.toString());
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged();
                }
            }
        });

    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChanged();
    }
}
