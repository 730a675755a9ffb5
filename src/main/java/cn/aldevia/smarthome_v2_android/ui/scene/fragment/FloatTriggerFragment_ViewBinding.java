/*
 * Binds the fragment's view fields and wires its three click targets to onViewClicked. unbind
 * undoes this once, clearing the fields and the listeners. The constructor needs the inflated
 * layout, since every lookup is required and fails on a missing id.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.DishScaleView;

public class FloatTriggerFragment_ViewBinding implements Unbinder {
  private FloatTriggerFragment target;

  /**
   * Kept so unbind can detach the listeners set on these views.
   */
  private View view2131296727;

  private View view2131296729;

  private View view2131297601;

  @UiThread
  public FloatTriggerFragment_ViewBinding(final FloatTriggerFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTvTipFirst = Utils.findRequiredViewAsType(source, R.id.tv_tip_first, "field 'mTvTipFirst'", TextView.class);
    // The condition label is both a field and a click target, so it is found once, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view2131297601 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDishScaleView = Utils.findRequiredViewAsType(source, R.id.dish_scale_view, "field 'mDishScaleView'", DishScaleView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view2131296729 = view;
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
    FloatTriggerFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTipFirst = null;
    target.mTvCondition = null;
    target.mDishScaleView = null;
    target.mTvExplain = null;

    // Removing the listeners stops these views from reaching the fragment through them.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
