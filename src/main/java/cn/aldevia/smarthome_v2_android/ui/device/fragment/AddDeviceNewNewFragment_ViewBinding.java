/*
 * Butter Knife view binding for AddDeviceNewNewFragment. The superclass binding runs first, then
 * the toolbar, tip text, list and empty view are looked up in source and assigned to the fragment.
 * unbind nulls these four fields, then hands off to the superclass, and throws if it is called a
 * second time.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AddDeviceNewNewFragment_ViewBinding extends AbsAddDeviceFragment_ViewBinding {
  private AddDeviceNewNewFragment target;

  public AddDeviceNewNewFragment_ViewBinding(AddDeviceNewNewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_add_device_tip, "field 'tvTip'", TextView.class);
    // This single recycler_view alternates between the category adapter and the product adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    AddDeviceNewNewFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTip = null;
    target.mRecyclerView = null;
    target.emptyView = null;

    // Superclass fields are released last, after this class's own fields.
    super.unbind();
  }
}
