/*
 * Butter Knife view binding for AddDeviceFragment. The constructor first lets the
 * AbsAddDeviceFragment binding bind its own views, then finds the five annotated views in source
 * and assigns them to the fragment's fields. unbind clears those fields before delegating to the
 * superclass, and it may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AddDeviceFragment_ViewBinding extends AbsAddDeviceFragment_ViewBinding {
  private AddDeviceFragment target;

  public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the field types must stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvAddDeviceTip = Utils.findRequiredViewAsType(source, R.id.tv_add_device_tip, "field 'mTvAddDeviceTip'", TextView.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    AddDeviceFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvAddDeviceTip = null;
    target.mRvSort = null;
    target.mRvCategory = null;
    target.mEmptyView = null;

    // The superclass bindings are released after this class's own, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
