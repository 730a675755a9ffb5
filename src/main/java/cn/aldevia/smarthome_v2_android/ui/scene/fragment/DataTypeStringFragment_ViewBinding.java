/*
 * Binds the string scene fragment's toolbar, text field and explanation label, and sends taps on
 * the two toolbar items to its onViewClicked through debouncing listeners. unbind runs once after
 * construction: it clears the target so a repeat call throws, nulls the three fields and detaches
 * both listeners held in view7216 and view7223.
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

public class DataTypeStringFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private DataTypeStringFragment target;

  private View view7216;

  private View view7223;

  @UiThread
  public DataTypeStringFragment_ViewBinding(final DataTypeStringFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolBar'", CustomerToolBar.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    // The toolbar items are bound for clicks only, so the found view is kept here for unbind but
    // not stored on the fragment.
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
    DataTypeStringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtValue = null;
    target.mTvExplain = null;

    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
