/*
 * Connects the light panel's layout to its fragment. The constructor looks up each required view
 * in the inflated layout and stores it in the fragment's fields. It also puts a debouncing click
 * listener on the on image and on the off image, and both listeners call onViewClick. unbind
 * undoes this: it clears the fields and detaches both listeners, so the fragment no longer refers
 * to any view.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class LightDetailFragment_ViewBinding implements Unbinder {
  private LightDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener from the on image.
   */
  private View view7289;

  /**
   * Kept so that unbind can detach the click listener from the off image.
   */
  private View view7288;

  public LightDetailFragment_ViewBinding(final LightDetailFragment target, View source) {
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
    LightDetailFragment target = this.target;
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
