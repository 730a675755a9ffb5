/*
 * Attaches a click listener to the toolbar left item of GatewayOfflineFragment that calls
 * onViewClicked, and removes that listener on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class GatewayOfflineFragment_ViewBinding implements Unbinder {
  private GatewayOfflineFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view7216;

  public GatewayOfflineFragment_ViewBinding(final GatewayOfflineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7216.setOnClickListener(null);
    view7216 = null;
  }
}
