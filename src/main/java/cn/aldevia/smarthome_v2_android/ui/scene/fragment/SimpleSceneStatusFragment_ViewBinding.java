/*
 * Binds the toolbar and the two checkboxes of the scene status layout into the fragment. Clicks on
 * the toolbar's left and right items and on the open and close rows all go to the single
 * onViewClicked handler, which tells them apart by view id. unbind clears the fields and detaches
 * every listener.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SimpleSceneStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding was already released.
   */
  private SimpleSceneStatusFragment target;

  /**
   * The four clicked views are kept only so unbind can detach their listeners.
   */
  private View viewToolbarLeftItem;

  private View viewToolbarRightItem;

  private View viewTvOpen;

  private View viewTvClose;

  public SimpleSceneStatusFragment_ViewBinding(final SimpleSceneStatusFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has another type; the string names the
    // field or method for that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mCbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'mCbOpen'", CheckBox.class);
    target.mCbClose = Utils.findRequiredViewAsType(source, R.id.cb_close, "field 'mCbClose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    viewToolbarLeftItem = view;
    // Debounced: a tap arriving while an earlier one is still pending is dropped, and this holds
    // across all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right toolbar item is the save action in onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    viewToolbarRightItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks are bound to the tv_open and tv_close views, not to the checkboxes; onViewClicked
    // sets the checkboxes itself.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleSceneStatusFragment target = this.target;
    // Calling unbind a second time fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbOpen = null;
    target.mCbClose = null;

    // Each listener is removed before its view is dropped, so the views no longer reach the
    // fragment.
    viewToolbarLeftItem.setOnClickListener(null);
    viewToolbarLeftItem = null;
    viewToolbarRightItem.setOnClickListener(null);
    viewToolbarRightItem = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
