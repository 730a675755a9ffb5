/*
 * Binds the air-conditioner fragment's annotated fields and click targets to views found in
 * source, extending the base class binding so that the parent's views are bound as well. All six
 * clickable views call onViewClicked through ButterKnife's DebouncingOnClickListener, which drops
 * repeated clicks that arrive in quick succession. unbind reverses each step and then delegates to
 * the parent; a second call throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class AliCenterAirConditionDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private AliCenterAirConditionDetailFragment target;

  private View view6619;

  private View view6617;

  private View view6496;

  private View view6495;

  private View view7422;

  private View view7543;

  public AliCenterAirConditionDetailFragment_ViewBinding(
      final AliCenterAirConditionDetailFragment target, View source) {
    // The superclass binds its own views first, before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error message.
    target.mVStateContainer = Utils.findRequiredView(source, R.id.cl_device_state, "field 'mVStateContainer'");
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mIvModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'mIvModeIcon'", ImageView.class);
    target.mIvWindIcon = Utils.findRequiredViewAsType(source, R.id.iv_wind_icon, "field 'mIvWindIcon'", ImageView.class);
    // iv_temp_reduce is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'mIvTempReduce' and method 'onViewClicked'");
    target.mIvTempReduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'mIvTempReduce'", ImageView.class);
    // These view references are kept only so unbind can detach their listeners.
    view6619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbTemp = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTemp'", SeekBar.class);
    // The remaining clickable views have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
    view6617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
    view6496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
    view6495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "method 'onViewClicked'");
    view7422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_speed, "method 'onViewClicked'");
    view7543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliCenterAirConditionDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVStateContainer = null;
    target.mTvTemp = null;
    target.mIvModeIcon = null;
    target.mIvWindIcon = null;
    target.mIvTempReduce = null;
    target.mSbTemp = null;

    // Removing listeners stops the views from holding references to the fragment.
    view6619.setOnClickListener(null);
    view6619 = null;
    view6617.setOnClickListener(null);
    view6617 = null;
    view6496.setOnClickListener(null);
    view6496 = null;
    view6495.setOnClickListener(null);
    view6495 = null;
    view7422.setOnClickListener(null);
    view7422 = null;
    view7543.setOnClickListener(null);
    view7543 = null;

    // The parent's bindings are released after this class's own cleanup.
    super.unbind();
  }
}
