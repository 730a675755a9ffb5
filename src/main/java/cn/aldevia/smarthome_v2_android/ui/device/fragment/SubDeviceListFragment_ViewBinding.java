/*
 * Looks up the four views by ID in the inflated layout and assigns them to the fragment's fields.
 * unbind nulls those fields and detaches the fragment; findRequiredViewAsType fails if an ID is
 * missing or its view has a different type.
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

public class SubDeviceListFragment_ViewBinding implements Unbinder {
  private SubDeviceListFragment target;

  public SubDeviceListFragment_ViewBinding(SubDeviceListFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_add_sub_device, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mRvSubDevice = Utils.findRequiredViewAsType(source, R.id.rv_add_sub_device, "field 'mRvSubDevice'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    SubDeviceListFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mSrlRefresh = null;
    target.mRvSubDevice = null;
    target.mEmptyView = null;
  }
}
