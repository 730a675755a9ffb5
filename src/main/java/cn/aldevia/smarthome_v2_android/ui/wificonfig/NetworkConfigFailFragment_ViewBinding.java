/*
 * Connects the fail fragment's fields to views in its layout and sends retry clicks to
 * onViewClicked. The constructor looks up each view by id and fails if one is missing or has the
 * wrong type. Later, unbind clears every field and the click listener, and calling it a second
 * time throws.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class NetworkConfigFailFragment_ViewBinding implements Unbinder {
  private NetworkConfigFailFragment target;

  /**
   * Keeps the retry view so unbind can detach its listener after the target's fields are cleared.
   */
  private View view17ee;

  @UiThread
  public NetworkConfigFailFragment_ViewBinding(final NetworkConfigFailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mTopToolbar'", CustomerToolBar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAddFailed = Utils.findRequiredViewAsType(source, R.id.tv_add_failed, "field 'mTvAddFailed'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    // The retry view is looked up once and used for both the field and the listener, so its type
    // is checked in a separate cast.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_retry, "field 'mBtnNext'", CommonIconButton.class);
    view17ee = view;
    // The debouncing listener ignores taps that come too quickly after an earlier one, so fast
    // repeat taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkConfigFailFragment target = this.target;
    // After the first unbind, target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolbar = null;
    target.mIvIcon = null;
    target.mTvAddFailed = null;
    target.mTvText = null;
    target.mBtnNext = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view17ee.setOnClickListener(null);
    view17ee = null;
  }
}
