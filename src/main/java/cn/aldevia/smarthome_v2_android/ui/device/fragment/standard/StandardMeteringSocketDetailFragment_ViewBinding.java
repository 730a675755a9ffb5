/*
 * Binds the metering socket fragment's image and status-list fields, and sends taps on its on and
 * off views to onViewClick through debouncing listeners, on top of the base binding. unbind nulls
 * those fields, detaches both listeners and then runs the base unbind. A second call to unbind
 * throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class StandardMeteringSocketDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private StandardMeteringSocketDetailFragment target;

  private View ivDeviceOffView;

  private View ivDeviceOnView;

  public StandardMeteringSocketDetailFragment_ViewBinding(
      StandardMeteringSocketDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_metering_socket_img, "field 'ivImage'", ImageView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_metering_socket_status, "field 'rvStatus'", RecyclerView.class);
    // The on and off views have no fields in the fragment; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClick'");
    ivDeviceOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClick'");
    ivDeviceOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StandardMeteringSocketDetailFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rvStatus = null;

    ivDeviceOffView.setOnClickListener(null);
    ivDeviceOffView = null;
    ivDeviceOnView.setOnClickListener(null);
    ivDeviceOnView = null;

    // The base bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}
