/*
 * Connects both toolbar items of AbsAddDeviceFragment to its onViewClicked through debounced click
 * listeners; unbind detaches them again.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class AbsAddDeviceFragment_ViewBinding implements Unbinder {
  private AbsAddDeviceFragment target;

  private View view7216;

  private View view7223;

  /**
   * Both views are required, and findRequiredView fails when the layout lacks either id.
   */
  public AbsAddDeviceFragment_ViewBinding(final AbsAddDeviceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
