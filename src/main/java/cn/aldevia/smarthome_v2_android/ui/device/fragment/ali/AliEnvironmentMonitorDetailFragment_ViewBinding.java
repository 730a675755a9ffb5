/*
 * Wires the environment monitor fragment's view fields to views found in the inflated layout,
 * after the base class binding has run. Both power images route clicks to onViewClicked through
 * debouncing listeners. unbind undoes this in reverse order: it clears the fields, detaches the
 * listeners, then calls the base unbind. A second unbind throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AliEnvironmentMonitorDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private AliEnvironmentMonitorDetailFragment target;

  private View viewOff;
  private View viewOn;

  @UiThread
  public AliEnvironmentMonitorDetailFragment_ViewBinding(
      final AliEnvironmentMonitorDetailFragment target, View source) {
    // The base binding runs first, so inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredView variants throw if the id is absent from the layout, naming the field in the
    // message.
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_device_off, "field 'mIvDeviceOff' and method 'onViewClicked'");
    target.mIvDeviceOff = Utils.castView(view, R.id.iv_device_off, "field 'mIvDeviceOff'", ImageView.class);
    // Kept so unbind can detach the listener even after the fragment field is cleared.
    viewOff = view;
    // A DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
    // double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_on, "field 'mIvDeviceOn' and method 'onViewClicked'");
    target.mIvDeviceOn = Utils.castView(view, R.id.iv_device_on, "field 'mIvDeviceOn'", ImageView.class);
    viewOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDeviceState = Utils.findRequiredViewAsType(source, R.id.rv_device_state, "field 'mRvDeviceState'", RecyclerView.class);
    target.mRvDeviceController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvDeviceController'", RecyclerView.class);
    target.mClDeviceState = Utils.findRequiredViewAsType(source, R.id.cl_device_state, "field 'mClDeviceState'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AliEnvironmentMonitorDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDeviceIcon = null;
    target.mIvDeviceOff = null;
    target.mIvDeviceOn = null;
    target.mRvDeviceState = null;
    target.mRvDeviceController = null;
    target.mClDeviceState = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment.
    viewOff.setOnClickListener(null);
    viewOff = null;
    viewOn.setOnClickListener(null);
    viewOn = null;

    // The base unbind runs last, mirroring the constructor's order.
    super.unbind();
  }
}
