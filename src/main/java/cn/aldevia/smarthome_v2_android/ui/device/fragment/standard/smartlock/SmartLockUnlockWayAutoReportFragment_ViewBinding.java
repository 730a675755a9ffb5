/*
 * Looks up the toolbar, title, input and submit views of SmartLockUnlockWayAutoReportFragment by
 * id and assigns them to its fields, and sends submit clicks to onViewClicked. Unbind clears the
 * fields and removes the click listener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class SmartLockUnlockWayAutoReportFragment_ViewBinding implements Unbinder {
  private SmartLockUnlockWayAutoReportFragment target;

  /**
   * Kept separately from target.btnSubmit so unbind can still remove the listener after the
   * target's fields are set to null.
   */
  private View btnSubmitView;

  public SmartLockUnlockWayAutoReportFragment_ViewBinding(
      final SmartLockUnlockWayAutoReportFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so an
    // error message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", CommonIconButton.class);
    btnSubmitView = view;
    // The debouncing listener ignores clicks that come in quick succession, so rapid taps open
    // only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmartLockUnlockWayAutoReportFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSmartHome = null;
    target.tvTitle = null;
    target.etInput = null;
    target.btnSubmit = null;

    // Removing the listener stops a later click on this view from reaching the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
