/*
 * Search adapter that shows each item's getItemContent text in the index content layout. It starts
 * with no data, so a search before setNewData gives an empty result and shows the no-data footer.
 */
package cn.aldevia.base.widgets.adapter;

import android.content.Context;

import cn.aldevia.base.R;
import cn.aldevia.base.interfaces.SearchableEntity;

import com.chad.library.adapter.base.BaseViewHolder;

public class DefaultSearchAdapter<T extends SearchableEntity> extends BaseSearchAdapter<T> {

    public DefaultSearchAdapter(Context context) {
        super(context, R.layout.layout_index_content, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_index_content, item.getItemContent());
    }
}
