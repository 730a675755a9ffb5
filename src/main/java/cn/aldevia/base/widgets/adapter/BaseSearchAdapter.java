/*
 * Shows a list whose items are filtered by a text query against their pinyin and their original
 * text. A full copy of the data is kept apart from the displayed list. The Filter searches that
 * copy in performFiltering and sorts the matches by pinyin, then publishResults swaps them into
 * the displayed list. An empty result adds a no-data footer, which is either one supplied through
 * addNoDataFooter or a default inflated the first time it is needed; a non-empty result removes
 * it.
 */
package cn.aldevia.base.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.aldevia.base.R;
import cn.aldevia.base.interfaces.SearchableEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseSearchAdapter<T extends SearchableEntity> extends BaseQuickAdapter<T, BaseViewHolder> implements Filterable {
    /** 原始完整数据集，主要供Filter过滤使用 */
    private List<T> mOriginalData;
    /** 没有数据时的默认footer */
    private View mFooterView;
    /** Filter reused by refreshSearchResult so queries run in order */
    private Filter mFilter;

    public BaseSearchAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        // A copy of the list passed to super is kept, so the full set stays available to filtering
        // when the displayed list is replaced.
        mOriginalData = data == null ? null : new ArrayList<T>(data);
        // getDefaultNoDataFooter inflates through mLayoutInflater, so the inflater is set here
        // from the given context.
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> filteredList = new ArrayList<>();
                // If no data was ever set, the result has null values, and publishResults treats
                // that as an empty list, so the footer appears.
                if (mOriginalData == null) {
                    return new FilterResults();
                }
                for (T item : mOriginalData) {
                    // 拼音或原文包含过滤条件的数据被保留
                    if (item.getPinyin().contains(constraint.toString()) || item.getOriginal().contains(constraint)) {
                        filteredList.add(item);
                    }
                }
                // 排序
                Collections.sort(filteredList, new Comparator<T>() {
                    @Override
                    public int compare(T o1, T o2) {
                        // This is plain String ordering by char code, so uppercase pinyin sorts
                        // before lowercase.
                        return o1.getPinyin().compareTo(o2.getPinyin());
                    }
                });
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<T> list = results.values == null ? new ArrayList<T>() : (List<T>) results.values;
                replaceData(list);
                if (list.size() == 0) {
                    if (mFooterView == null) {
                        mFooterView = getDefaultNoDataFooter();
                    }
                    // Checking the footer count stops repeated empty results from adding the
                    // footer more than once.
                    if (getFooterLayoutCount() == 0) {
                        addFooterView(mFooterView);
                    }
                } else {
                    removeNoDataFooter();
                }
            }
        };
    }

    @Override
    public void setNewData(List<T> data) {
        // Two separate copies keep the displayed list, which filtering replaces, from sharing
        // storage with the full set. Null data leaves both lists empty.
        mOriginalData = new ArrayList<>();
        List<T> temp = new ArrayList<>();
        if (data != null) {
            mOriginalData.addAll(data);
            temp.addAll(data);
        }
        super.setNewData(temp);
    }

    /**
     * 使用过滤条件，进行列表更新
     * @param text 过滤条件
     */
    public void refreshSearchResult(String text) {
        if (mFilter == null) {
            mFilter = getFilter();
        }
        mFilter.filter(text);
    }

    /**
     * 自定义view没有数据时的footer
     * @param footerView view
     */
    public void addNoDataFooter(View footerView) {
        // Only stores the view; it is shown at the next empty result.
        mFooterView = footerView;
    }

    /**
     * 通过系统xml定义的默认Footer
     * @return 默认footer
     */
    private View getDefaultNoDataFooter() {
        return mLayoutInflater.inflate(R.layout.layout_footer_no_data, null);
    }

    /**
     * 移除自定义/默认 footer
     */
    private void removeNoDataFooter() {
        if (mFooterView != null) {
            removeFooterView(mFooterView);
            // The field is kept so the same footer is shown again after the next empty result.
        }
    }
}
