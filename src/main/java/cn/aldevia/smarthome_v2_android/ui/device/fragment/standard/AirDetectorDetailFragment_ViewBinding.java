/*
 * Binds the air detector's RecyclerView with ButterKnife after the superclass binds its own views.
 * unbind clears this field first and then calls the superclass unbind. Calling unbind twice throws
 * IllegalStateException, because the first call clears the target.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AirDetectorDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private AirDetectorDetailFragment target;

  public AirDetectorDetailFragment_ViewBinding(AirDetectorDetailFragment target, View source) {
    // The superclass binds its views from the same source before this field is looked up.
    super(target, source);
    this.target = target;

    target.mRvAirDetector = Utils.findRequiredViewAsType(source, R.id.rv_air_detector, "field 'mRvAirDetector'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AirDetectorDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAirDetector = null;

    // Runs after this class's field is cleared, so the superclass's check and clearing still
    // apply.
    super.unbind();
  }
}
