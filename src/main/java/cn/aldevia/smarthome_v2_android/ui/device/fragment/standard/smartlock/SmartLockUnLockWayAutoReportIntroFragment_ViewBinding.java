/*
 * Binds the toolbar field and a click listener on the next button that calls onViewClicked. Unbind
 * clears the field and removes the listener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnLockWayAutoReportIntroFragment_ViewBinding implements Unbinder {
  private SmartLockUnLockWayAutoReportIntroFragment target;

  /**
   * Kept so that unbind can remove the click listener from the next button.
   */
  private View view17ea;

  @UiThread
  public SmartLockUnLockWayAutoReportIntroFragment_ViewBinding(
      final SmartLockUnLockWayAutoReportIntroFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view17ea = view;
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
    // rapid taps open the wait fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockUnLockWayAutoReportIntroFragment target = this.target;
    // A second unbind throws. The listener is cleared before the view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSmartHome = null;

    view17ea.setOnClickListener(null);
    view17ea = null;
  }
}
