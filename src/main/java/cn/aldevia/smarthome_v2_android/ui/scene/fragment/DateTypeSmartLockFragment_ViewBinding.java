package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Connects the toolbar views and click handlers to DateTypeSmartLockFragment; unbind undoes all of
 * it.
 */
public class DateTypeSmartLockFragment_ViewBinding implements Unbinder {
  private DateTypeSmartLockFragment target;

  private View view7216;
  private View view7223;

  public DateTypeSmartLockFragment_ViewBinding(final DateTypeSmartLockFragment target, View
      source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_item_data_type_enum, "field 'cbCheck'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_data_type_enum, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    // Debouncing drops taps that come too quickly after one another, so a double tap cannot
    // deliver the result twice.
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
  public void unbind() {
    DateTypeSmartLockFragment target = this.target;
    // Calling unbind a second time is an error, not something silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.cbCheck = null;
    target.tvContent = null;

    // Listeners are cleared before the view references are dropped, so no clicks reach a fragment
    // that has been unbound.
    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
