/*
 * Connects the indexable list adapter to BaseViewHolder. Subclasses name a title layout and a
 * content layout, and each one is inflated into a BaseViewHolder. Binding is passed to
 * convertTitle or convertContent with the holder already cast. The inflater comes from the context
 * given at construction.
 */
package cn.aldevia.base.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableEntity;

public abstract class BaseIndexableAdapter<E extends IndexableEntity> extends IndexableAdapter<E> {

    protected LayoutInflater mLayoutInflater;

    public BaseIndexableAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Because attachToRoot is false, the root takes its layout params from the parent but is
        // not added to it; RecyclerView adds the view later.
        View view = mLayoutInflater.inflate(getTitleLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(getContentLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast holds because both create methods return a BaseViewHolder, and a subclass that
        // overrides them must keep doing so.
        convertTitle((BaseViewHolder) holder, indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, E entity) {
        convertContent((BaseViewHolder) holder, entity);
    }

    protected abstract int getTitleLayoutId();

    protected abstract int getContentLayoutId();

    protected abstract void convertTitle(BaseViewHolder holder, String indexTitle);

    protected abstract void convertContent(BaseViewHolder holder, E entity);

}
