/*
 * Connects MeteorologyNewFragment to its layout: it looks up the toolbar and settings list into
 * the fragment's fields and routes clicks on both toolbar items to onViewClicked through
 * debouncing listeners. unbind clears those fields, detaches the two listeners and may run only
 * once.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class MeteorologyNewFragment_ViewBinding implements Unbinder {
  private MeteorologyNewFragment target;

  /**
   * Clickable toolbar views, kept only so unbind can remove their listeners.
   */
  private View view2131231391;

  private View view2131231392;

  @UiThread
  public MeteorologyNewFragment_ViewBinding(final MeteorologyNewFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    // The settings list has no click binding here; its row taps go through the adapter.
    target.mRvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'mRvSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteorologyNewFragment target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvSetting = null;

    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
  }
}
