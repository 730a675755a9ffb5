/*
 * Binds NetworkConfigFragment's annotated fields to views in the given source and routes clicks on
 * the Next, set-Wi-Fi and get-name views to onViewClicked. The constructor performs all lookups,
 * failing if a required view is missing, and keeps the clickable views so unbind can detach their
 * listeners. unbind clears the fragment's fields and listeners and may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class NetworkConfigFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state marks a binding already released.
   */
  private NetworkConfigFragment target;

  private View mBtnNextStepView;

  private View mBtnSetWifiView;

  private View mTvGetWifiNameView;

  public NetworkConfigFragment_ViewBinding(final NetworkConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolbar'", CustomerToolBar.class);
    target.mEtWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'mEtWifiName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The Next button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onViewClicked'");
    target.mBtnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'", CommonIconButton.class);
    mBtnNextStepView = view;
    // Debouncing listeners drop rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClConfig = Utils.findRequiredViewAsType(source, R.id.cl_config, "field 'mClConfig'", ConstraintLayout.class);
    target.mClSetWifi = Utils.findRequiredViewAsType(source, R.id.cl_set_wifi, "field 'mClSetWifi'", ConstraintLayout.class);
    target.layoutDevicePairing = Utils.findRequiredView(source, R.id.layout_device_pairing, "field 'layoutDevicePairing'");
    // This view and the get-name view only get listeners, so they are kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_set_wifi, "method 'onViewClicked'");
    mBtnSetWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_wifi_name, "method 'onViewClicked'");
    mTvGetWifiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkConfigFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolbar = null;
    target.mEtWifiName = null;
    target.mEtPassword = null;
    target.mBtnNextStep = null;
    target.mClConfig = null;
    target.mClSetWifi = null;
    target.layoutDevicePairing = null;

    // Removing listeners stops the views from calling the released fragment.
    mBtnNextStepView.setOnClickListener(null);
    mBtnNextStepView = null;
    mBtnSetWifiView.setOnClickListener(null);
    mBtnSetWifiView = null;
    mTvGetWifiNameView.setOnClickListener(null);
    mTvGetWifiNameView = null;
  }
}
