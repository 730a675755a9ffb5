/*
 * Connects DeviceDetailBelongFragment to its layout. It finds the toolbar, list, invite button,
 * tip and empty view by id, and routes clicks on the invite button and both toolbar items to
 * onViewClicked through debouncing listeners. unbind reverses this and may be called only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class DeviceDetailBelongFragment_ViewBinding implements Unbinder {
  private DeviceDetailBelongFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View view1db2;

  private View view1c30;

  private View view1c37;

  public DeviceDetailBelongFragment_ViewBinding(final DeviceDetailBelongFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when an id is missing from the layout, so every id listed here
    // must exist in it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The invite button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.view_share_device, "field 'mInviteMember' and method 'onViewClicked'");
    target.mInviteMember = Utils.castView(view, R.id.view_share_device, "field 'mInviteMember'", CommonIconButton.class);
    view1db2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_belong_tip, "field 'mTvTip'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view1c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view1c37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailBelongFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mInviteMember = null;
    target.mTvTip = null;
    target.mEmptyView = null;

    // Clearing the listeners stops clicks from reaching the fragment after its fields were nulled.
    view1db2.setOnClickListener(null);
    view1db2 = null;
    view1c30.setOnClickListener(null);
    view1c30 = null;
    view1c37.setOnClickListener(null);
    view1c37 = null;
  }
}
