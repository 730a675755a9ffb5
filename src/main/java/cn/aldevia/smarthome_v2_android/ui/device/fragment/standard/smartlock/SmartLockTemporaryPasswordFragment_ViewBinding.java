/*
 * Binds the temporary password fragment's toolbar, swipe refresh layout, list and empty view from
 * the layout, and clears the same four fields on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockTemporaryPasswordFragment_ViewBinding implements Unbinder {
  private SmartLockTemporaryPasswordFragment target;

  @UiThread
  public SmartLockTemporaryPasswordFragment_ViewBinding(
      SmartLockTemporaryPasswordFragment target, View source) {
    this.target = target;

    // Each required lookup throws an error naming the field when the id is absent or the view has
    // another type, so all four ids must stay in the layout.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    target.srlTemporaryPassword = Utils.findRequiredViewAsType(source, R.id.srl_smart_lock_temporary_password, "field 'srlTemporaryPassword'", SwipeRefreshLayout.class);
    target.rvPassword = Utils.findRequiredViewAsType(source, R.id.rv_smart_lock_temporary_password, "field 'rvPassword'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockTemporaryPasswordFragment target = this.target;
    // A second unbind throws because target is already null. Nulling the fields releases the views
    // the fragment held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.srlTemporaryPassword = null;
    target.rvPassword = null;
    target.emptyView = null;
  }
}
