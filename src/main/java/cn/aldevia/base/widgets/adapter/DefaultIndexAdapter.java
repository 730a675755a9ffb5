/*
 * Index adapter whose content rows show each entity's getItemContent text, using the default title
 * and content layouts.
 */
package cn.aldevia.base.widgets.adapter;

import android.content.Context;

import cn.aldevia.base.interfaces.IndexSearchEntity;

public class DefaultIndexAdapter<E extends IndexSearchEntity> extends AbsDefaultIndexAdapter<E> {
    public DefaultIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public String getContent(E entity) {
        return entity.getItemContent();
    }
}
