/*
 * Single-method callback that receives the list adapter and the position of an item to delete.
 */
package cn.aldevia.park.common.interfaces;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemDeleteListener {
    void onItemDeleteClick(BaseQuickAdapter adapter, int position);
}
