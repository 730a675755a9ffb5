/*
 * Attaches InfraredRemoteAirConditionDetailFragment's temperature arc, temperature text and
 * up/down image buttons to the views in the inflated layout, and detaches them again. The
 * constructor runs the base binding first, then looks up each view by id and writes it into the
 * fragment's fields. The two buttons also get debounced click listeners that forward to the
 * fragment's onViewClicked. unbind must run once after binding: it nulls the fragment's fields,
 * removes the listeners and then lets the base binding clear its own views.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

public class InfraredRemoteAirConditionDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private InfraredRemoteAirConditionDetailFragment target;

  /**
   * Kept so unbind can still remove the up button's click listener after the fragment's field is
   * nulled; view1987 does the same for the down button.
   */
  private View view1988;

  private View view1987;

  public InfraredRemoteAirConditionDetailFragment_ViewBinding(
      final InfraredRemoteAirConditionDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.apProcess = Utils.findRequiredViewAsType(source, R.id.ap_infrared_control_remote_aircondition_temperature, "field 'apProcess'", ArcProgressView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_infrared_control_remote_aircondition_temperature, "field 'tvTemperature'", TextView.class);
    // findRequiredView throws with this description in its message if the layout lacks the id, so
    // each bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_temperature_up, "field 'ivTemperatureUp' and method 'onViewClicked'");
    target.ivTemperatureUp = Utils.castView(view, R.id.iv_infrared_control_remote_tv_temperature_up, "field 'ivTemperatureUp'", ImageView.class);
    view1988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so the fragment must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_temperature_down, "field 'ivTemperatureDown' and method 'onViewClicked'");
    target.ivTemperatureDown = Utils.castView(view, R.id.iv_infrared_control_remote_tv_temperature_down, "field 'ivTemperatureDown'", ImageView.class);
    view1987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredRemoteAirConditionDetailFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apProcess = null;
    target.tvTemperature = null;
    target.ivTemperatureUp = null;
    target.ivTemperatureDown = null;

    view1988.setOnClickListener(null);
    view1988 = null;
    view1987.setOnClickListener(null);
    view1987 = null;

    super.unbind();
  }
}
