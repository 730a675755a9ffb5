/*
 * Attaches FloatTriggerNewFragment's annotated view fields to views found under the given root
 * view. It also routes clicks on the condition label and both toolbar items to onViewClicked.
 * unbind nulls those fields and removes the listeners.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.CustomSeekBar;

public class FloatTriggerNewFragment_ViewBinding implements Unbinder {
  private FloatTriggerNewFragment target;

  /**
   * Views with click listeners are kept so unbind can detach them.
   */
  private View tvConditionView;

  private View toolbarLeftItemView;

  private View toolbarRightItemView;

  public FloatTriggerNewFragment_ViewBinding(final FloatTriggerNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field or method name appears in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvTipFirst = Utils.findRequiredViewAsType(source, R.id.tv_tip_first, "field 'mTvTipFirst'", TextView.class);
    target.mTvTipSecond = Utils.findRequiredViewAsType(source, R.id.tv_tip_second, "field 'mTvTipSecond'", TextView.class);
    // tv_condition is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    tvConditionView = view;
    // The debouncing listener ignores repeated clicks that arrive too close together before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbValue = Utils.findRequiredViewAsType(source, R.id.sb_value, "field 'mSbValue'", CustomSeekBar.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    toolbarLeftItemView = view;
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
    FloatTriggerNewFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTipFirst = null;
    target.mTvTipSecond = null;
    target.mTvCondition = null;
    target.mSbValue = null;
    target.mTvExplain = null;

    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
    toolbarLeftItemView.setOnClickListener(null);
    toolbarLeftItemView = null;
    toolbarRightItemView.setOnClickListener(null);
    toolbarRightItemView = null;
  }
}
