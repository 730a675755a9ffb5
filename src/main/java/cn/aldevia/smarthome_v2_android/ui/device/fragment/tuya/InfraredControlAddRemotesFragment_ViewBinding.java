/*
 * Binds the add-remotes fragment's toolbar and category list by id from the root view, and fails
 * while being built if either id is missing. unbind sets both fields to null; a second call finds
 * the target already cleared and throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class InfraredControlAddRemotesFragment_ViewBinding implements Unbinder {

  private InfraredControlAddRemotesFragment target;

  public InfraredControlAddRemotesFragment_ViewBinding(InfraredControlAddRemotesFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_infrared_control_remote_categories, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfraredControlAddRemotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches a repeated unbind.
    this.target = null;

    target.toolBar = null;
    target.rvCategories = null;
  }
}
