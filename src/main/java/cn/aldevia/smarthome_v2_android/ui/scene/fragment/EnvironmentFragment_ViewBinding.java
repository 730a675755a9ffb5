package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.TempHumSensorView;

/**
 * Connects the city label, the slider and the toolbar to EnvironmentFragment; unbind releases
 * them.
 */
public class EnvironmentFragment_ViewBinding implements Unbinder {

  private EnvironmentFragment target;
  private View view7290;
  private View view7216;
  private View view7223;

  public EnvironmentFragment_ViewBinding(final EnvironmentFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mTempHum = Utils.findRequiredViewAsType(source, R.id.view_temp_hum, "field 'mTempHum'", TempHumSensorView.class);
    target.mTvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city_title, "field 'mTvSelectCity'", TextView.class);
    // The city label is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view7290 = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap cannot open two dialogs or save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    EnvironmentFragment target = this.target;
    // Unbinding twice throws, so a repeated teardown shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTempHum = null;
    target.mTvSelectCity = null;
    target.mTvCity = null;

    // Listeners are removed first so the anonymous classes no longer keep the fragment alive.
    view7290.setOnClickListener(null);
    view7290 = null;
    view7216.setOnClickListener(null);
    view7216 = null;
    view7223.setOnClickListener(null);
    view7223 = null;
  }
}
