/*
 * Fills the four @BindView fields of ExitSubDeviceFragment from the inflated view by id and clears
 * them again on unbind. Each lookup fails if the id is missing from the layout or the view is not
 * of the field's type.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class ExitSubDeviceFragment_ViewBinding implements Unbinder {
  private ExitSubDeviceFragment target;

  public ExitSubDeviceFragment_ViewBinding(ExitSubDeviceFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_add_sub_device, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mRvSubDevice = Utils.findRequiredViewAsType(source, R.id.rv_add_sub_device, "field 'mRvSubDevice'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    ExitSubDeviceFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mToolBar = null;
    target.mSrlRefresh = null;
    target.mRvSubDevice = null;
    target.mEmptyView = null;
  }
}
