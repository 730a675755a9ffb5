/*
 * Attaches FloorHeatDetailFragment's annotated fields to layout views by id after the parent
 * binding has run. Clicks on the child-lock label and both temperature buttons go to onViewClicked
 * through debouncing listeners. Every view here is required, so a missing id throws during
 * construction. unbind undoes all of this once; a second call throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment_ViewBinding;
import cn.aldevia.smarthome_v2_android.utils.widgets.ArcProgressView;

public class FloorHeatDetailFragment_ViewBinding extends BaseFunctionPanelDeviceDetailFragment_ViewBinding {
  private FloorHeatDetailFragment target;

  /**
   * These clickable views are kept so unbind can detach their listeners.
   */
  private View childLockViewRef;
  private View tempReduceViewRef;
  private View tempAddViewRef;

  public FloorHeatDetailFragment_ViewBinding(final FloorHeatDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mArcTemperature = Utils.findRequiredViewAsType(source, R.id.arc_temperature, "field 'mArcTemperature'", ArcProgressView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mtvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mtvTempUnit'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode_state, "field 'mTvMode'", TextView.class);
    target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
    View view;
    // Each clickable view is looked up once and serves both as the field value and as the click
    // source; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_child_lock, "field 'mTvChildLock' and method 'onViewClicked'");
    target.mTvChildLock = Utils.castView(view, R.id.tv_child_lock, "field 'mTvChildLock'", TextView.class);
    childLockViewRef = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so fast taps
    // on +/- do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'mIvTempReduce' and method 'onViewClicked'");
    target.mIvTempReduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'mIvTempReduce'", ImageView.class);
    tempReduceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "field 'mIvTempAdd' and method 'onViewClicked'");
    target.mIvTempAdd = Utils.castView(view, R.id.iv_temp_add, "field 'mIvTempAdd'", ImageView.class);
    tempAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FloorHeatDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of clearing twice.
    this.target = null;

    target.mArcTemperature = null;
    target.mTvTemp = null;
    target.mtvTempUnit = null;
    target.mTvMode = null;
    target.mRvBottomController = null;
    target.mTvChildLock = null;
    target.mIvTempReduce = null;
    target.mIvTempAdd = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    childLockViewRef.setOnClickListener(null);
    childLockViewRef = null;
    tempReduceViewRef.setOnClickListener(null);
    tempReduceViewRef = null;
    tempAddViewRef.setOnClickListener(null);
    tempAddViewRef = null;

    // Parent bindings are cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
