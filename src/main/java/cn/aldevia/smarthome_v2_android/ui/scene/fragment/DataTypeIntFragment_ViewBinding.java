/*
 * Binds the integer scene fragment's six views to its fields. Taps on the condition label and the
 * two toolbar items go to its onViewClicked, each through a debouncing listener. Views are found
 * in the inflated source, and a missing id or wrong type fails at lookup with the description
 * string naming the field or method. unbind is valid once after construction: it clears the
 * target, nulls the six fields and removes the three listeners kept in view7294, view7216 and
 * view7223.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.CustomSeekBar;

public class DataTypeIntFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private DataTypeIntFragment target;

  private View view7294;

  private View view7216;

  private View view7223;

  @UiThread
  public DataTypeIntFragment_ViewBinding(final DataTypeIntFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mTvTipFirst = Utils.findRequiredViewAsType(source, R.id.tv_tip_first, "field 'mTvTipFirst'", TextView.class);
    target.mTvTipSecond = Utils.findRequiredViewAsType(source, R.id.tv_tip_second, "field 'mTvTipSecond'", TextView.class);
    // Looked up once as a plain View because it serves both as the mTvCondition field and as a
    // click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view7294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is bound only as a field; the fragment attaches its progress listener itself.
    target.mSbValue = Utils.findRequiredViewAsType(source, R.id.sb_value, "field 'mSbValue'", CustomSeekBar.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view7216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view7223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTypeIntFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // released views.
    this.target = null;

    target.mToolBar = null;
    target.mTvTipFirst = null;
    target.mTvTipSecond = null;
    target.mTvCondition = null;
    target.mSbValue = null;
    target.mTvExplain = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    view7294.setOnClickListener(null);
    view7294 = null;
    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
