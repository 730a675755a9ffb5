/*
 * Adapts a MaterialRefreshLayout to the IRefreshOperation interface, so code written against that
 * interface can end a refresh and receive pull-to-refresh callbacks without knowing the layout's
 * own listener type; the wrapped layout comes from getView() of the base class.
 */
package cn.aldevia.park.helper;

import cn.aldevia.base.bridge.refresh.IRefreshOperation;
import cn.aldevia.base.bridge.refresh.OnRefreshOperationListener;
import cn.aldevia.base.bridge.view.AbsBaseViewOperation;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

public class MaterialRefreshView extends AbsBaseViewOperation<MaterialRefreshLayout> implements IRefreshOperation {
    @Override
    public void setRefreshing(boolean isRefresh) {
        // Only false has an effect, finishing the current refresh; passing true changes nothing.
        if (!isRefresh) {
            getView().finishRefresh();
        }
    }

    @Override
    public void setOnRefreshListener(final OnRefreshOperationListener listener) {
        if (listener == null) {
            getView().setMaterialRefreshListener(null);
        } else {
            // The layout's callback is forwarded with this adapter as the argument, not the
            // layout, so listeners only see the IRefreshOperation type; a null listener clears the
            // layout's listener instead.
            getView().setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    listener.onRefresh(MaterialRefreshView.this);
                }
            });
        }
    }

    @Deprecated
    @Override
    public void setEnabledRefresh(boolean isEnabled) {

    }
}
