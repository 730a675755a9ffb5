/*
 * Binds the way-name RecyclerView and the toolbar into the fragment's fields with ButterKnife. The
 * constructor looks up both views by id, and unbind sets them to null. A second unbind throws
 * because the target reference is cleared on the first.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AbsEditWayNameFragment_ViewBinding implements Unbinder {
  private AbsEditWayNameFragment target;

  public AbsEditWayNameFragment_ViewBinding(AbsEditWayNameFragment target, View source) {
    this.target = target;

    target.mRvWayName = Utils.findRequiredViewAsType(source, R.id.rv_way_name, "field 'mRvWayName'", RecyclerView.class);
    target.mToolbarSmartHome = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbarSmartHome'", CustomerToolBar.class);
  }

  @Override
  public void unbind() {
    AbsEditWayNameFragment target = this.target;
    // Guards against a second unbind; the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references after unbinding.
    target.mRvWayName = null;
    target.mToolbarSmartHome = null;
  }
}
