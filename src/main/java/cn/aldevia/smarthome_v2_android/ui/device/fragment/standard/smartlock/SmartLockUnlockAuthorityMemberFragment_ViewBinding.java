/*
 * Looks up the toolbar and member list of SmartLockUnlockAuthorityMemberFragment by id in the root
 * view and assigns them to its fields, then clears those fields on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnlockAuthorityMemberFragment_ViewBinding implements Unbinder {
  private SmartLockUnlockAuthorityMemberFragment target;

  public SmartLockUnlockAuthorityMemberFragment_ViewBinding(SmartLockUnlockAuthorityMemberFragment target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view has a different type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolBar'", CustomerToolBar.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartLockUnlockAuthorityMemberFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvMember = null;
  }
}
