/*
 * Binds the curtain fragment's toolbar, empty view and image fields, and wires the open, close and
 * suspend buttons to onViewClick through debouncing click listeners. It implements Unbinder
 * directly with no parent binding, so it binds only these views. unbind clears the fields and
 * listeners; a second call throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AliCurtainDetailFragment_ViewBinding implements Unbinder {
  private AliCurtainDetailFragment target;

  private View view6487;

  private View view6486;

  private View view6488;

  public AliCurtainDetailFragment_ViewBinding(final AliCurtainDetailFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar and empty view are bound here so the fragment can hand them to its base class
    // through getToolbarView and getEmptyView.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_curtain_image, "field 'mIvImage'", ImageView.class);
    // The three control buttons get no field, only a listener and a reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_curtain_control_open, "method 'onViewClick'");
    view6487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_curtain_control_close, "method 'onViewClick'");
    view6486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_curtain_control_suspend, "method 'onViewClick'");
    view6488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliCurtainDetailFragment target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mIvImage = null;

    // Detaching the listeners releases the views' references to the fragment.
    view6487.setOnClickListener(null);
    view6487 = null;
    view6486.setOnClickListener(null);
    view6486 = null;
    view6488.setOnClickListener(null);
    view6488 = null;
  }
}
