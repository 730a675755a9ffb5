/*
 * Binds SmartSwitchDetailFragment's views after the base binding: the toolbar, the empty view, the
 * three gang buttons and the control RecyclerView. It routes clicks on all three buttons to
 * onViewClicked and keeps those button views so unbind can detach their listeners. unbind clears
 * the fields, then the listeners, then the base bindings. It can run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class SmartSwitchDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private SmartSwitchDetailFragment target;

  /**
   * Kept separately so the listeners can still be removed after the target's button fields have
   * been set to null.
   */
  private View btnThreeLeftView;
  private View btnThreeMiddleView;
  private View btnThreeRightView;

  public SmartSwitchDetailFragment_ViewBinding(final SmartSwitchDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_switch_three_left, "field 'mBtnThreeLeft' and method 'onViewClicked'");
    target.mBtnThreeLeft = Utils.castView(view, R.id.btn_switch_three_left, "field 'mBtnThreeLeft'", Button.class);
    btnThreeLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap toggles a
    // gang once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_three_middle, "field 'mBtnThreeMiddle' and method 'onViewClicked'");
    target.mBtnThreeMiddle = Utils.castView(view, R.id.btn_switch_three_middle, "field 'mBtnThreeMiddle'", Button.class);
    btnThreeMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_three_right, "field 'mBtnThreeRight' and method 'onViewClicked'");
    target.mBtnThreeRight = Utils.castView(view, R.id.btn_switch_three_right, "field 'mBtnThreeRight'", Button.class);
    btnThreeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDeviceController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvDeviceController'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartSwitchDetailFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mBtnThreeLeft = null;
    target.mBtnThreeMiddle = null;
    target.mBtnThreeRight = null;
    target.mRvDeviceController = null;

    // Detaching the listeners stops these buttons from calling back into the fragment after
    // unbinding.
    btnThreeLeftView.setOnClickListener(null);
    btnThreeLeftView = null;
    btnThreeMiddleView.setOnClickListener(null);
    btnThreeMiddleView = null;
    btnThreeRightView.setOnClickListener(null);
    btnThreeRightView = null;

    super.unbind();
  }
}
