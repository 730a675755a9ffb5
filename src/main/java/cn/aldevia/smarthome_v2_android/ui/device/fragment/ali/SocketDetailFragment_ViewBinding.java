/*
 * Connects the socket panel's layout to its fragment, using the same view ids as the light panel.
 * The constructor finds the required toolbar, empty view and image, and stores them in the
 * fragment's fields. It also attaches debouncing listeners to the on and off images, and both
 * listeners call onViewClick. unbind clears those fields and detaches both listeners.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SocketDetailFragment_ViewBinding implements Unbinder {
  private SocketDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener from the on image.
   */
  private View view7289;

  /**
   * Kept so that unbind can detach the click listener from the off image.
   */
  private View view7288;

  public SocketDetailFragment_ViewBinding(final SocketDetailFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_light_img, "field 'mIvImage'", ImageView.class);
    view7289 = Utils.findRequiredView(source, R.id.iv_light_changed_on, "method 'onViewClick'");
    view7289.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7288 = Utils.findRequiredView(source, R.id.iv_light_changed_off, "method 'onViewClick'");
    view7288.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocketDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mIvImage = null;

    view7289.setOnClickListener(null);
    view7289 = null;
    view7288.setOnClickListener(null);
    view7288 = null;
  }
}
