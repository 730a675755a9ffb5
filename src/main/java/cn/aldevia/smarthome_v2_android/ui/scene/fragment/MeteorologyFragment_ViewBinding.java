/*
 * Connects MeteorologyFragment to its layout: the constructor looks up the toolbar, status text
 * and city text from the root view, stores them in the fragment's fields, and routes clicks on the
 * status text, city text and both toolbar items to onViewClicked. Each clicked view is also kept
 * in a field so unbind can detach its listener, clear the fragment's fields and drop the fragment
 * reference; unbind may run only once per binding.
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

public class MeteorologyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MeteorologyFragment target;

  /**
   * Views holding a click listener, kept only so unbind can remove it.
   */
  private View view2131296642;

  private View view2131296647;

  private View view2131231391;

  private View view2131231392;

  @UiThread
  public MeteorologyFragment_ViewBinding(final MeteorologyFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view2131296647 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar items have no fragment field; only their listeners are set.
    view2131231391 = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
    view2131231391.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131231392 = Utils.findRequiredView(source, R.id.toolbar_right_item, "method 'onViewClicked'");
    view2131231392.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteorologyFragment target = this.target;
    // Calling unbind twice fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvStatus = null;
    target.mTvCity = null;

    // Detaching the listeners stops a click from reaching a fragment whose views were cleared.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
  }
}
