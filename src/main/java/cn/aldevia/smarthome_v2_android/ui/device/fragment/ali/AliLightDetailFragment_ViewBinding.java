/*
 * Connects AliLightDetailFragment to its layout. It finds the toolbar, the empty view and the
 * light image by id, and routes clicks on the on and off views to onViewClick through debouncing
 * listeners. unbind clears those fields and listeners and throws if it is called twice.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AliLightDetailFragment_ViewBinding implements Unbinder {
  private AliLightDetailFragment target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View viewOn;

  private View viewOff;

  public AliLightDetailFragment_ViewBinding(final AliLightDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing from source.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_light_img, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_light_changed_on, "method 'onViewClick'");
    viewOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_changed_off, "method 'onViewClick'");
    viewOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliLightDetailFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mIvImage = null;

    // Detaching the listeners stops further clicks from reaching the released fragment.
    viewOn.setOnClickListener(null);
    viewOn = null;
    viewOff.setOnClickListener(null);
    viewOff = null;
  }
}
