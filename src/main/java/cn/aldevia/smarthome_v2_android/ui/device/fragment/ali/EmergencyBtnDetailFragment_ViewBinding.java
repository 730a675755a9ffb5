/*
 * Binds the emergency fragment's toolbar, empty view and ripple view from the source view, and
 * clears them in unbind. There are no click listeners, so unbind only sets the fields to null.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.RippleSpreadView;
import cn.aldevia.smarthome_v2_android.R;

public class EmergencyBtnDetailFragment_ViewBinding implements Unbinder {
  private EmergencyBtnDetailFragment target;

  public EmergencyBtnDetailFragment_ViewBinding(EmergencyBtnDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not of the given type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mRsEmergencyBtn = Utils.findRequiredViewAsType(source, R.id.rippleSpread, "field 'mRsEmergencyBtn'", RippleSpreadView.class);
  }

  @Override
  public void unbind() {
    EmergencyBtnDetailFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mRsEmergencyBtn = null;
  }
}
