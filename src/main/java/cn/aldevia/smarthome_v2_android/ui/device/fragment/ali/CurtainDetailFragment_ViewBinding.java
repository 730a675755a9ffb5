/*
 * Binds the curtain fragment's toolbar, empty view and image, and routes both control buttons to
 * onViewClick. The two button views are kept in fields so that unbind can remove their listeners.
 * DebouncingOnClickListener drops rapid repeat clicks. unbind clears everything and may run only
 * once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class CurtainDetailFragment_ViewBinding implements Unbinder {
  private CurtainDetailFragment target;

  private View view2131427987;

  private View view2131427986;

  public CurtainDetailFragment_ViewBinding(final CurtainDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and names the field or
    // method in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_curtain_image, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_curtain_control_open, "method 'onViewClick'");
    view2131427987 = view;
    // Both buttons share onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_curtain_control_close, "method 'onViewClick'");
    view2131427986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurtainDetailFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mIvImage = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131427987.setOnClickListener(null);
    view2131427987 = null;
    view2131427986.setOnClickListener(null);
    view2131427986 = null;
  }
}
