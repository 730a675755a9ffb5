/*
 * Wires the fan fragment's view fields to views in the inflated layout, and routes clicks on both
 * power images to onViewClick through debouncing listeners. It implements Unbinder directly, so
 * there is no base binding to chain to. unbind clears the fields and detaches the listeners, and a
 * second call throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AliFanDetailFragment_ViewBinding implements Unbinder {
  private AliFanDetailFragment target;

  private View viewOn;
  private View viewOff;

  @UiThread
  public AliFanDetailFragment_ViewBinding(final AliFanDetailFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    // The empty view is looked up without a cast, since the field is declared as a plain View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mIvFanBlade = Utils.findRequiredViewAsType(source, R.id.iv_fan_blade, "field 'mIvFanBlade'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTvTempUnit'", TextView.class);
    target.mRvController = Utils.findRequiredViewAsType(source, R.id.rv_fan_controller, "field 'mRvController'", RecyclerView.class);
    View view;
    // This image is bound for its click only; the fragment has no field for it, so the reference
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fan_changed_on, "method 'onViewClick'");
    viewOn = view;
    // A DebouncingOnClickListener drops further clicks in quick succession, so repeated taps do
    // not queue several power commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan_changed_off, "method 'onViewClick'");
    viewOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliFanDetailFragment target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEmptyView = null;
    target.mIvFanBlade = null;
    target.mTvTemp = null;
    target.mTvTempUnit = null;
    target.mRvController = null;

    // Removing the listeners stops the power images from holding a reference to the fragment after
    // unbinding.
    viewOn.setOnClickListener(null);
    viewOn = null;
    viewOff.setOnClickListener(null);
    viewOff = null;
  }
}
