/*
 * Attaches LampLumColorTempFragment's four annotated view fields to views found under the root
 * view and sends both toolbar items' clicks to onViewClicked. unbind nulls the fields and detaches
 * the listeners; calling it a second time throws IllegalStateException.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class LampLumColorTempFragment_ViewBinding implements Unbinder {
  private LampLumColorTempFragment target;

  /**
   * The toolbar views are kept so unbind can remove their click listeners.
   */
  private View toolbarLeftItemView;

  private View toolbarRightItemView;

  public LampLumColorTempFragment_ViewBinding(final LampLumColorTempFragment target, View source) {
    this.target = target;

    View view;
    // Throws if a required view is missing or has the wrong type, naming the field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mSbLum = Utils.findRequiredViewAsType(source, R.id.sb_lum, "field 'mSbLum'", SeekBar.class);
    target.mSbColorTemp = Utils.findRequiredViewAsType(source, R.id.sb_color_temp, "field 'mSbColorTemp'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
    // Debounced listener that drops repeated clicks arriving too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    toolbarRightItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LampLumColorTempFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNotice = null;
    target.mSbLum = null;
    target.mSbColorTemp = null;

    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
    toolbarRightItemView.setOnClickListener(null);
    toolbarRightItemView = null;
  }
}
