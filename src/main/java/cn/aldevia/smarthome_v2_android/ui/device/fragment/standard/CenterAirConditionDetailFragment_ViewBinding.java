/*
 * Connects the detail fragment's view fields to views found by id in the given root view. It
 * routes clicks on the reduce, add and child-lock views to the fragment's onViewClicked through
 * debouncing listeners. unbind reverses this: it clears the fields and removes those listeners,
 * and can run only once per binding.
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

public class CenterAirConditionDetailFragment_ViewBinding extends BaseFunctionPanelDeviceDetailFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call fails fast.
   */
  private CenterAirConditionDetailFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can detach those listeners.
   */
  private View reduceClickView;
  private View addClickView;
  private View childLockClickView;

  public CenterAirConditionDetailFragment_ViewBinding(CenterAirConditionDetailFragment target,
      View source) {
    // The superclass binds its own fields first, before this class binds the fields it adds.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // in that error.
    target.mVStateContainer = Utils.findRequiredView(source, R.id.cl_device_state, "field 'mVStateContainer'");
    target.mVTempController = Utils.findRequiredView(source, R.id.cl_temp_controller, "field 'mVTempController'");
    target.mArcTemperature = Utils.findRequiredViewAsType(source, R.id.arc_temperature, "field 'mArcTemperature'", ArcProgressView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTvTempUnit'", TextView.class);
    target.mTvModeState = Utils.findRequiredViewAsType(source, R.id.tv_mode_state, "field 'mTvModeState'", TextView.class);
    target.mTvWindState = Utils.findRequiredViewAsType(source, R.id.tv_wind_state, "field 'mTvWindState'", TextView.class);
    target.mTvWindVerticalState = Utils.findRequiredViewAsType(source, R.id.tv_wind_vertical_state, "field 'mTvWindVerticalState'", TextView.class);
    target.mTvWindHorizontalState = Utils.findRequiredViewAsType(source, R.id.tv_wind_horizontal_state, "field 'mTvWindHorizontalState'", TextView.class);
    target.mTvCountDownState = Utils.findRequiredViewAsType(source, R.id.tv_count_down_state, "field 'mTvCountDownState'", TextView.class);
    // One lookup serves both the field and the click listener, and castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'mIvTempReduce' and method 'onViewClicked'");
    target.mIvTempReduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'mIvTempReduce'", ImageView.class);
    reduceClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a burst of taps sends one
    // temperature step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "field 'mIvTempAdd' and method 'onViewClicked'");
    target.mIvTempAdd = Utils.castView(view, R.id.iv_temp_add, "field 'mIvTempAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_lock, "field 'mTvChildLock' and method 'onViewClicked'");
    target.mTvChildLock = Utils.castView(view, R.id.tv_child_lock, "field 'mTvChildLock'", TextView.class);
    childLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView gets only a field binding and no listener.
    target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterAirConditionDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding its views once they are torn down.
    target.mVStateContainer = null;
    target.mVTempController = null;
    target.mArcTemperature = null;
    target.mTvTemp = null;
    target.mTvTempUnit = null;
    target.mTvModeState = null;
    target.mTvWindState = null;
    target.mTvWindVerticalState = null;
    target.mTvWindHorizontalState = null;
    target.mTvCountDownState = null;
    target.mIvTempReduce = null;
    target.mIvTempAdd = null;
    target.mTvChildLock = null;
    target.mRvBottomController = null;

    // Detaching listeners drops the views' references back to the fragment.
    reduceClickView.setOnClickListener(null);
    reduceClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    childLockClickView.setOnClickListener(null);
    childLockClickView = null;

    // The superclass unbinds its own fields last, after this class has cleared the fields it
    // added.
    super.unbind();
  }
}
