/*
 * Wires a float-entry scene fragment's views to its fields and routes clicks to its single
 * onViewClicked handler, then undoes both. The constructor looks up each required view in the
 * inflated source and assigns it to the fragment. For the three clickable views (the condition
 * label and the two toolbar items) it stores the view in a field and attaches a debouncing
 * listener. unbind must follow the constructor and works only once: it clears the target first,
 * then nulls the fragment's view fields and detaches every listener.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class DataTypeFloatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private DataTypeFloatFragment target;

  private View view7294;

  private View view7216;

  private View view7223;

  @UiThread
  public DataTypeFloatFragment_ViewBinding(final DataTypeFloatFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mTvTipFirst = Utils.findRequiredViewAsType(source, R.id.tv_tip_first, "field 'mTvTipFirst'", TextView.class);
    // The condition label is both a field and a click source, so it is looked up once as a plain
    // View, then cast for the field and kept in view7294 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
    target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view7294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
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
    DataTypeFloatFragment target = this.target;
    // A second unbind fails here, because the first call nulled target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvTipFirst = null;
    target.mTvCondition = null;
    target.mEtValue = null;
    target.mTvExplain = null;

    view7294.setOnClickListener(null);
    view7294 = null;
    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
