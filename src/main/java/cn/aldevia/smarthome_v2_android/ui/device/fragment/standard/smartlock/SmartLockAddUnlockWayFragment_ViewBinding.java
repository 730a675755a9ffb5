/*
 * Connects the fragment's toolbar and list fields to the views of an inflated layout and clears
 * them again. The constructor looks each view up by id and casts it, failing when one is absent or
 * of the wrong type. unbind nulls both fields; a second call throws because the target is cleared
 * on the first.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockAddUnlockWayFragment_ViewBinding implements Unbinder {
  private SmartLockAddUnlockWayFragment target;

  public SmartLockAddUnlockWayFragment_ViewBinding(SmartLockAddUnlockWayFragment target,
      View source) {
    this.target = target;

    target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartLockAddUnlockWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSmartHome = null;
    target.rvMember = null;
  }
}
