package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Wires AliAirConditionDetailFragment to its layout. It finds eleven views and stores them in the
 * fragment's fields, and gives seven views debouncing click listeners that all call the fragment's
 * onViewClicked(View). The constructor needs the fragment's inflated root as source and throws if
 * any required id is missing from it. unbind() reverses both steps; a second call throws.
 */
public class AliAirConditionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); the guard there uses that to detect a repeated call.
   */
  private AliAirConditionDetailFragment target;

  /**
   * These seven views are kept only so unbind() can detach their listeners; six of them have no
   * field on the fragment.
   */
  private View tempReduceView;

  private View tempAddView;

  private View deviceOnView;

  private View deviceOffView;

  private View modeView;

  private View windSpeedView;

  private View closeView;

  public AliAirConditionDetailFragment_ViewBinding(final AliAirConditionDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    // Stored as a plain View with no cast, because the fragment's field is typed View.
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mControlPart = Utils.findRequiredViewAsType(source, R.id.cl_control_part, "field 'mControlPart'", ConstraintLayout.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mIvModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'mIvModeIcon'", ImageView.class);
    target.mIvWindIcon = Utils.findRequiredViewAsType(source, R.id.iv_wind_icon, "field 'mIvWindIcon'", ImageView.class);
    // The reduce button is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "field 'mIvTempReduce' and method 'onViewClicked'");
    target.mIvTempReduce = Utils.castView(view, R.id.iv_temp_reduce, "field 'mIvTempReduce'", ImageView.class);
    tempReduceView = view;
    // A debouncing listener drops a tap that arrives right after another one, so fast repeated
    // taps do not send duplicate device commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbTemp = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTemp'", SeekBar.class);
    target.mControlPanel = Utils.findRequiredViewAsType(source, R.id.fl_control_panel, "field 'mControlPanel'", FrameLayout.class);
    target.mTvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'mTvControl'", TextView.class);
    target.mRvControl = Utils.findRequiredViewAsType(source, R.id.rv_control, "field 'mRvControl'", RecyclerView.class);
    // The add button and the five views after it are click targets only; the fragment holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
    tempAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
    deviceOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
    deviceOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "method 'onViewClicked'");
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_speed, "method 'onViewClicked'");
    windSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliAirConditionDetailFragment target = this.target;
    // A second call would find the saved views already null; failing here gives a clear message
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard still trips on a retry even if a later step throws.
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mControlPart = null;
    target.mTvTemp = null;
    target.mIvModeIcon = null;
    target.mIvWindIcon = null;
    target.mIvTempReduce = null;
    target.mSbTemp = null;
    target.mControlPanel = null;
    target.mTvControl = null;
    target.mRvControl = null;

    // Detaching each listener removes its captured reference to the fragment, so these views no
    // longer keep it reachable.
    tempReduceView.setOnClickListener(null);
    tempReduceView = null;
    tempAddView.setOnClickListener(null);
    tempAddView = null;
    deviceOnView.setOnClickListener(null);
    deviceOnView = null;
    deviceOffView.setOnClickListener(null);
    deviceOffView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    windSpeedView.setOnClickListener(null);
    windSpeedView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
