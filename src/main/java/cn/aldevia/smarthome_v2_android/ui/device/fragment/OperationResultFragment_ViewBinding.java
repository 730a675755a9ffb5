/*
 * Binds the toolbar, result image and two text views of OperationResultFragment by id, failing if
 * an id is missing or of the wrong type. Unbind nulls the four fields so the fragment drops the
 * old views.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class OperationResultFragment_ViewBinding implements Unbinder {
  private OperationResultFragment target;

  public OperationResultFragment_ViewBinding(OperationResultFragment target, View source) {
    this.target = target;

    target.toolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'toolbarSmartHome'", CustomerToolBar.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvResultContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationResultFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSmartHome = null;
    target.ivResult = null;
    target.tvResultTitle = null;
    target.tvResultContent = null;
  }
}
