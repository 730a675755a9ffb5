/*
 * Supplies the layouts and binding for an indexed list. Title rows show the index title, and
 * content rows show the text that a subclass returns from getContent. After the parent creates a
 * title row, this class gives it a fixed background color.
 */
package cn.aldevia.base.widgets.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import me.yokeyword.indexablerv.IndexableEntity;

public abstract class AbsDefaultIndexAdapter<E extends IndexableEntity> extends BaseIndexableAdapter<E> {

    public AbsDefaultIndexAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.layout_index_title;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_index_content;
    }

    @Override
    protected void convertTitle(BaseViewHolder holder, String title) {
        holder.setText(R.id.tv_index_title, title);
    }

    @Override
    protected void convertContent(BaseViewHolder holder, E entity) {
        holder.setText(R.id.tv_index_content, getContent(entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The parent builds and inflates the holder first, so the background is set on the
        // finished title view before it is returned.
        RecyclerView.ViewHolder viewHolder = super.onCreateTitleViewHolder(parent);
        int color = CommonUtil.getColor(R.color.color_F5F5F5);
        viewHolder.itemView.setBackgroundColor(color);
        return viewHolder;
    }

    public abstract String getContent(E entity);
}
