/*
 * Binds WifiPairFragment to its inflated layout: the SSID and password inputs, the eye icon and
 * the next button are stored in the fragment's fields. Clicks on the eye icon, the next button and
 * the toolbar's left item all go to the fragment's single onViewClicked(View), which tells them
 * apart by the view passed in. The constructor must run before any of those fields are read.
 * unbind() clears the fields and detaches the three listeners, and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public class WifiPairFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared, which is what the
   * second-call guard checks.
   */
  private WifiPairFragment target;

  private View ivEyeView;

  private View btnNextView;

  private View toolbarLeftItemView;

  public WifiPairFragment_ViewBinding(final WifiPairFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEtSsid'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The description string is used only in the error thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", CommonIconButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar item has no field on the fragment, so this view is kept here only so unbind()
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiPairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSsid = null;
    target.mEtPassword = null;
    target.mIvEye = null;
    target.mBtnNext = null;

    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
  }
}
