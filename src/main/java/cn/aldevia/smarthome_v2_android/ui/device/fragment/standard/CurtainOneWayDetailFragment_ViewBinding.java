/*
 * Connects CurtainOneWayDetailFragment's annotated view fields and its click handler to the
 * inflated layout, and undoes this on unbind. The constructor runs the base binding first, then
 * looks up each required view by id. The lookup fails if a view is missing or has another type.
 * The edit-name view gets a debouncing listener that forwards to onViewClick. unbind clears
 * everything once and then hands off to the base class.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseFunctionPanelDeviceDetailFragment_ViewBinding;

public class CurtainOneWayDetailFragment_ViewBinding extends BaseFunctionPanelDeviceDetailFragment_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then throws instead of clearing the fields again.
   */
  private CurtainOneWayDetailFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0b1246;

  @UiThread
  public CurtainOneWayDetailFragment_ViewBinding(final CurtainOneWayDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mIvCurtainLeft = Utils.findRequiredViewAsType(source, R.id.iv_curtain_left, "field 'mIvCurtainLeft'", ImageView.class);
    target.mIvCurtainRight = Utils.findRequiredViewAsType(source, R.id.iv_curtain_right, "field 'mIvCurtainRight'", ImageView.class);
    target.mTvCurtainState = Utils.findRequiredViewAsType(source, R.id.tv_curtain_state, "field 'mTvCurtainState'", TextView.class);
    target.mTvCurtainPosition = Utils.findRequiredViewAsType(source, R.id.tv_curtain_position, "field 'mTvCurtainPosition'", TextView.class);
    target.mRvBottomController = Utils.findRequiredViewAsType(source, R.id.rv_device_controller, "field 'mRvBottomController'", RecyclerView.class);
    view7f0b1246 = Utils.findRequiredView(source, R.id.tv_edit_way_name, "method 'onViewClick'");
    // A debouncing listener drops rapid repeat clicks, so only one name editor is opened per
    // burst.
    view7f0b1246.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurtainOneWayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the IllegalStateException above.
    this.target = null;

    target.mIvCurtainLeft = null;
    target.mIvCurtainRight = null;
    target.mTvCurtainState = null;
    target.mTvCurtainPosition = null;
    target.mRvBottomController = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    view7f0b1246.setOnClickListener(null);
    view7f0b1246 = null;

    super.unbind();
  }
}
