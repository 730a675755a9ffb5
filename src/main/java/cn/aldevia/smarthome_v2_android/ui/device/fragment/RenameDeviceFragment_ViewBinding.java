/*
 * Binds the device-name field and the toolbar of RenameDeviceFragment from its layout. It fails
 * with a message naming the field if either view is absent. unbind clears both fields, and a
 * second call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class RenameDeviceFragment_ViewBinding implements Unbinder {
  private RenameDeviceFragment target;

  public RenameDeviceFragment_ViewBinding(RenameDeviceFragment target, View source) {
    this.target = target;

    target.mEtDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'mEtDeviceName'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
  }

  @Override
  public void unbind() {
    RenameDeviceFragment target = this.target;
    // A second unbind finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDeviceName = null;
    target.mToolbar = null;
  }
}
