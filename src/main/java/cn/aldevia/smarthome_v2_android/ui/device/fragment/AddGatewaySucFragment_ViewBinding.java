/*
 * Butter Knife click binding for AddGatewaySucFragment. Each of the three views found in source
 * gets a DebouncingOnClickListener that forwards to onViewClicked, and the views are kept in
 * fields only so that unbind can detach their listeners. No fields of the fragment are assigned,
 * and target is cleared on unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class AddGatewaySucFragment_ViewBinding implements Unbinder {
  private AddGatewaySucFragment target;

  private View toolbarLeftItemView;
  private View btnAddDeviceView;
  private View tvSkipView;

  public AddGatewaySucFragment_ViewBinding(final AddGatewaySucFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so all three ids must exist in the fragment's
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is reset, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'onViewClicked'");
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from keeping a path back to the fragment once the
    // binding is released.
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
