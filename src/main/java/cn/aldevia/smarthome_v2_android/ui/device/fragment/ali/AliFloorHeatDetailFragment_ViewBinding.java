/*
 * Connects AliFloorHeatDetailFragment to its inflated layout. The constructor finds each view by
 * id in source, assigns the fragment's six view fields, and routes clicks on the power on/off and
 * temperature add/reduce views to onViewClicked. unbind undoes this by nulling the fields and
 * detaching the listeners, and it can run only once per binding.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

public class AliFloorHeatDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AliFloorHeatDetailFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewOn;

  private View viewOff;

  private View viewTempReduce;

  private View viewTempAdd;

  public AliFloorHeatDetailFragment_ViewBinding(final AliFloorHeatDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the AsType variants also cast to
    // the field's type; the string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mTvHeatTemp = Utils.findRequiredViewAsType(source, R.id.tv_heat_temp, "field 'mTvHeatTemp'", TextView.class);
    target.mSbTempShow = Utils.findRequiredViewAsType(source, R.id.sb_tem_show, "field 'mSbTempShow'", VerticalSeekBar.class);
    target.mSbTem = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTem'", SeekBar.class);
    target.mGpControl = Utils.findRequiredViewAsType(source, R.id.gp_control_sb, "field 'mGpControl'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
    viewOn = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
    viewOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reduce and add share the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "method 'onViewClicked'");
    viewTempReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
    viewTempAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliFloorHeatDetailFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mTvHeatTemp = null;
    target.mSbTempShow = null;
    target.mSbTem = null;
    target.mGpControl = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewOn.setOnClickListener(null);
    viewOn = null;
    viewOff.setOnClickListener(null);
    viewOff = null;
    viewTempReduce.setOnClickListener(null);
    viewTempReduce = null;
    viewTempAdd.setOnClickListener(null);
    viewTempAdd = null;
  }
}
