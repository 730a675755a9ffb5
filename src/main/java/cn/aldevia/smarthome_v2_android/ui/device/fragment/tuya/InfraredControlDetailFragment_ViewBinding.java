/*
 * Binds the detail fragment's five views by resource id and routes clicks on the add button to
 * onViewClicked, then undoes all of it in unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class InfraredControlDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private InfraredControlDetailFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's own field has
   * been cleared.
   */
  private View cibAddView;

  public InfraredControlDetailFragment_ViewBinding(final InfraredControlDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // the view has the wrong type, so the layout and these ids must stay in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'toolBar'", CustomerToolBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_infrared_control_tip, "field 'tvTip'", TextView.class);
    target.rvVirtualDevices = Utils.findRequiredViewAsType(source, R.id.rv_infrared_control_virtual_devices, "field 'rvVirtualDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cib_infrared_control, "field 'cibAdd' and method 'onViewClicked'");
    target.cibAdd = Utils.castView(view, R.id.cib_infrared_control, "field 'cibAdd'", CommonIconButton.class);
    cibAddView = view;
    // A debounced listener, so rapid repeat taps do not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    InfraredControlDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTip = null;
    target.rvVirtualDevices = null;
    target.cibAdd = null;
    target.emptyView = null;

    cibAddView.setOnClickListener(null);
    cibAddView = null;
  }
}
