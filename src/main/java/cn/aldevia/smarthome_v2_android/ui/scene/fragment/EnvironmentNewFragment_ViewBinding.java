/*
 * Connects EnvironmentNewFragment to its layout: it finds the toolbar, seek bar and setting list
 * and stores them in the fragment's fields, then sends taps on both toolbar items to
 * onViewClicked, which tells them apart by view id. unbind reverses this and must be called only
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
import cn.aldevia.smarthome_v2_android.utils.widgets.BoxedVerticalSeekBar;

public class EnvironmentNewFragment_ViewBinding implements Unbinder {
  private EnvironmentNewFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7216;

  private View view7223;

  @UiThread
  public EnvironmentNewFragment_ViewBinding(final EnvironmentNewFragment target, View source) {
    this.target = target;

    View view;
    // The view must exist and have this type, otherwise binding fails here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.boxed_vertical_seek_bar, "field 'mSeekBar'", BoxedVerticalSeekBar.class);
    target.mRvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'mRvSetting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    // The debouncing listener passes a tap on to the fragment, with the tapped view as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7223 = view;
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
    EnvironmentNewFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it no longer holds the old views.
    target.mToolbar = null;
    target.mSeekBar = null;
    target.mRvSetting = null;

    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
