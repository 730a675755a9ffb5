/*
 * Connects TuyaAddQrCodeDeviceFragment to its layout. The constructor looks up each required view,
 * assigns it to the matching fragment field, and hooks a debounced click on the toolbar's left
 * item to onViewClicked. The retry button is bound as a field only and gets no listener. unbind
 * must follow construction and may run once; it nulls every field and removes the listener.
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

public class TuyaAddQrCodeDeviceFragment_ViewBinding implements Unbinder {
  private TuyaAddQrCodeDeviceFragment target;

  /**
   * Held so the listener can be detached in unbind after the fragment reference is gone.
   */
  private View view1c30;

  public TuyaAddQrCodeDeviceFragment_ViewBinding(final TuyaAddQrCodeDeviceFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mIvPairing = Utils.findRequiredViewAsType(source, R.id.iv_pairing, "field 'mIvPairing'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'mTvAddFailed'", TextView.class);
    // Looked up as a typed field only; the fragment drives its visibility, not clicks.
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", CommonIconButton.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view1c30 = view;
    // Debounced so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaAddQrCodeDeviceFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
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

    view1c30.setOnClickListener(null);
    view1c30 = null;
  }
}
