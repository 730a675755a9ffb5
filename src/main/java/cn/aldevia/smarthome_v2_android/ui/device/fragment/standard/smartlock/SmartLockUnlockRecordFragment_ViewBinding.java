/*
 * Looks up the four views of SmartLockUnlockRecordFragment by id in the root view and assigns them
 * to its fields: the toolbar, the refresh layout, the list and the empty view. Unbind sets each
 * field back to null so the fragment stops holding those views.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnlockRecordFragment_ViewBinding implements Unbinder {
  private SmartLockUnlockRecordFragment target;

  public SmartLockUnlockRecordFragment_ViewBinding(SmartLockUnlockRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
    target.srlUnlockRecord = Utils.findRequiredViewAsType(source, R.id.srl_smart_lock_unlock_record, "field 'srlUnlockRecord'", SwipeRefreshLayout.class);
    target.rvUnlockRecord = Utils.findRequiredViewAsType(source, R.id.rv_smart_lock_unlock_record, "field 'rvUnlockRecord'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    SmartLockUnlockRecordFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.srlUnlockRecord = null;
    target.rvUnlockRecord = null;
    target.emptyView = null;
  }
}
