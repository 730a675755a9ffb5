/*
 * Binds the fragment's toolbar, two text rows, two check boxes, explanation text and divider from
 * the inflated layout into its fields. It also routes clicks on both text rows and both toolbar
 * items to the fragment's single onViewClicked through debouncing listeners. The constructor does
 * all the wiring, and unbind reverses it exactly once. The view1606-style fields exist only so
 * unbind can detach the listeners it attached.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class DataTypeBooleanFragment_ViewBinding implements Unbinder {
  private DataTypeBooleanFragment target;

  private View view1606;

  private View view1603;

  private View view1f80;

  private View view1f85;

  public DataTypeBooleanFragment_ViewBinding(final DataTypeBooleanFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    // tv_first is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for unbind. findRequiredView fails with the quoted description if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'mTvFirst' and method 'onViewClicked'");
    target.mTvFirst = Utils.castView(view, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    view1606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'mTvSecond' and method 'onViewClicked'");
    target.mTvSecond = Utils.castView(view, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    view1603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbFirst = Utils.findRequiredViewAsType(source, R.id.cb_first, "field 'mCbFirst'", CheckBox.class);
    target.mCbSecond = Utils.findRequiredViewAsType(source, R.id.cb_second, "field 'mCbSecond'", CheckBox.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    // The divider is kept as a plain View, so no type check is made on it.
    target.mVDivider = Utils.findRequiredView(source, R.id.view, "field 'mVDivider'");
    // The toolbar items only deliver clicks; no fragment field receives them, only the local
    // reference unbind needs.
    view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view1f80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view1f85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataTypeBooleanFragment target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mCbFirst = null;
    target.mCbSecond = null;
    target.mTvExplain = null;
    target.mVDivider = null;

    // Removing the listeners stops the retained views from calling back into a fragment whose
    // fields are now null.
    view1606.setOnClickListener(null);
    view1606 = null;
    view1603.setOnClickListener(null);
    view1603 = null;
    view1f80.setOnClickListener(null);
    view1f80 = null;
    view1f85.setOnClickListener(null);
    view1f85 = null;
  }
}
