/*
 * Binds a FloorHeatDetailFragment to its view tree. The constructor fills six view fields with
 * required lookups and routes clicks on the power-on, power-off, minus and plus images to
 * onViewClicked. unbind detaches all of this and can run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

public class FloorHeatDetailFragment_ViewBinding implements Unbinder {
  private FloorHeatDetailFragment target;

  /**
   * Holds the power-on image so unbind can detach its listener.
   */
  private View view2131362607;

  /**
   * Holds the power-off image so unbind can detach its listener.
   */
  private View view2131362606;

  /**
   * Holds the minus image so unbind can detach its listener.
   */
  private View view2131362645;

  /**
   * Holds the plus image so unbind can detach its listener.
   */
  private View view2131362643;

  public FloorHeatDetailFragment_ViewBinding(final FloorHeatDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description when the id is missing or the view has another
    // type. For example, sb_tem_show must be a VerticalSeekBar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.mTvHeatTemp = Utils.findRequiredViewAsType(source, R.id.tv_heat_temp, "field 'mTvHeatTemp'", TextView.class);
    target.mSbTempShow = Utils.findRequiredViewAsType(source, R.id.sb_tem_show, "field 'mSbTempShow'", VerticalSeekBar.class);
    target.mSbTem = Utils.findRequiredViewAsType(source, R.id.sb_temp, "field 'mSbTem'", SeekBar.class);
    target.mGpControl = Utils.findRequiredViewAsType(source, R.id.gp_control_sb, "field 'mGpControl'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_device_on, "method 'onViewClicked'");
    view2131362607 = view;
    // Debounced: a click that comes right after another is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_off, "method 'onViewClicked'");
    view2131362606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four images share one handler and pass themselves in, so onViewClicked branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_temp_reduce, "method 'onViewClicked'");
    view2131362645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temp_add, "method 'onViewClicked'");
    view2131362643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FloorHeatDetailFragment target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEmptyView = null;
    target.mTvHeatTemp = null;
    target.mSbTempShow = null;
    target.mSbTem = null;
    target.mGpControl = null;

    // Listeners are detached before the references are dropped, so the images no longer call into
    // the fragment.
    view2131362607.setOnClickListener(null);
    view2131362607 = null;
    view2131362606.setOnClickListener(null);
    view2131362606 = null;
    view2131362645.setOnClickListener(null);
    view2131362645 = null;
    view2131362643.setOnClickListener(null);
    view2131362643 = null;
  }
}
