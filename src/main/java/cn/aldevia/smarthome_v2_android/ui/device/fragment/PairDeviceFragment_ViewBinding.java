/*
 * Connects PairDeviceFragment's annotated view fields and click handler to its inflated layout.
 * The constructor looks up each required view by id and fails with a message naming the field when
 * one is absent. It also attaches debounced click listeners on the retry button and the toolbar's
 * left item, both of which forward to onViewClicked. unbind reverses all of this, and a second
 * call throws.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class PairDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PairDeviceFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewToolbarLeftItem;

  private View viewBtnRetry;

  public PairDeviceFragment_ViewBinding(final PairDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mIvPairing = Utils.findRequiredViewAsType(source, R.id.iv_pairing, "field 'mIvPairing'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvDeviceIcon'", ImageView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'mTvAddFailed'", TextView.class);
    // The retry button is both a bound field and a click source, so it is found once and then cast
    // to CommonIconButton.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", CommonIconButton.class);
    viewBtnRetry = view;
    // The debouncing listener drops a second click that lands before the first has been handled,
    // so one tap sends one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar's left item gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    viewToolbarLeftItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairDeviceFragment target = this.target;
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

    // Removing the listeners stops the released views from calling back into the fragment.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewToolbarLeftItem.setOnClickListener(null);
    viewToolbarLeftItem = null;
  }
}
