/*
 * Binds the gateway-add screen's views to TuyaAddGatewayFragment. The constructor looks up each
 * required view in the given root and stores it in the fragment's fields. It also attaches
 * debounced click listeners to the retry button and the toolbar's left item, and both forward to
 * the fragment's onViewClicked. unbind reverses all of this once by clearing the fields and the
 * listeners, so construction must come first, and a second unbind throws.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class TuyaAddGatewayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private TuyaAddGatewayFragment target;

  /**
   * Kept so unbind can detach the retry button's listener after the fragment fields are cleared.
   */
  private View view17ee;

  private View view1c30;

  public TuyaAddGatewayFragment_ViewBinding(final TuyaAddGatewayFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mIvPairing = Utils.findRequiredViewAsType(source, R.id.iv_pairing, "field 'mIvPairing'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'mTvAddFailed'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // then cast to CommonIconButton.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", CommonIconButton.class);
    view17ee = view;
    // Debounced so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view1c30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaAddGatewayFragment target = this.target;
    // Clearing target before touching the fields makes any later unbind fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvPairing = null;
    target.mIvIcon = null;
    target.mIvDeviceIcon = null;
    target.mTvCountDown = null;
    target.mTvText = null;
    target.mTvAddFailed = null;
    target.mBtnRetry = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    view17ee.setOnClickListener(null);
    view17ee = null;
    view1c30.setOnClickListener(null);
    view1c30 = null;
  }
}
