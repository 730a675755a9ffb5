/*
 * Looks up the icon view and the add-device button for WithoutGatewayFragment. The icon is stored
 * in the fragment, and button taps go to its no-argument onViewClicked(). unbind() clears the icon
 * field and the button listener, and throws if it is called a second time.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

public class WithoutGatewayFragment_ViewBinding implements Unbinder {
  private WithoutGatewayFragment target;

  private View btnAddDeviceView;

  public WithoutGatewayFragment_ViewBinding(final WithoutGatewayFragment target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'onViewClicked'");
    btnAddDeviceView = view;
    // The clicked view passed to doClick is dropped because the fragment's handler takes no
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithoutGatewayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;

    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;
  }
}
