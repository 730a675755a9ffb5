/*
 * Binds FanDetailFragment's views. The constructor looks up each required view in the inflated
 * source, casts it and stores it in the fragment's fields. It also routes clicks on the child-lock
 * text to onViewClicked through a debouncing listener. unbind reverses this: it nulls every field,
 * removes that click listener, then lets the base binding clear its own views. The base
 * constructor runs first, so its views are bound before these.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment_ViewBinding;
import cn.aldevia.smarthome_v2_android.utils.widgets.BubbleAnimationView;

public class FanDetailFragment_ViewBinding extends BaseFunctionPanelDeviceDetailFragment_ViewBinding {
  private FanDetailFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's field has been
   * cleared.
   */
  private View childLockView;

  public FanDetailFragment_ViewBinding(final FanDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mIvFanImage = Utils.findRequiredViewAsType(source, R.id.iv_fan_image, "field 'mIvFanImage'", BubbleAnimationView.class);
    target.mIvFanBlade = Utils.findRequiredViewAsType(source, R.id.iv_fan_blade, "field 'mIvFanBlade'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTvTempUnit'", TextView.class);
    target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
    View view;
    // One view backs both the mTvChildLock field and the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_child_lock, "field 'mTvChildLock' and method 'onViewClicked'");
    target.mTvChildLock = Utils.castView(view, R.id.tv_child_lock, "field 'mTvChildLock'", TextView.class);
    childLockView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so one tap produces one
    // child-lock toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCountDownState = Utils.findRequiredViewAsType(source, R.id.tv_count_down_state, "field 'mTvCountDownState'", TextView.class);
    target.mTvFilterScreenState = Utils.findRequiredViewAsType(source, R.id.tv_filter_screen_state, "field 'mTvFilterScreenState'", TextView.class);
    target.mTvResetState = Utils.findRequiredViewAsType(source, R.id.tv_reset_state, "field 'mTvResetState'", TextView.class);
    target.mTvModeState = Utils.findRequiredViewAsType(source, R.id.tv_mode_state, "field 'mTvModeState'", TextView.class);
    target.mTvWindState = Utils.findRequiredViewAsType(source, R.id.tv_wind_state, "field 'mTvWindState'", TextView.class);
  }

  @Override
  public void unbind() {
    FanDetailFragment target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvFanImage = null;
    target.mIvFanBlade = null;
    target.mTvTemp = null;
    target.mTvTempUnit = null;
    target.mRvBottomController = null;
    target.mTvChildLock = null;
    target.mTvCountDownState = null;
    target.mTvFilterScreenState = null;
    target.mTvResetState = null;
    target.mTvModeState = null;
    target.mTvWindState = null;

    childLockView.setOnClickListener(null);
    childLockView = null;

    super.unbind();
  }
}
