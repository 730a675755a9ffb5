/*
 * Binds the fragment's light image and its two on/off buttons from the inflated layout, and sends
 * clicks on either button to the fragment's onViewClick through debouncing listeners. The
 * constructor sets these bindings up after the base class has made its own. unbind undoes them and
 * may run only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.zensun;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class LightDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  private LightDetailFragment target;

  /**
   * Keeps the "on" button so unbind can detach its listener. view199b below does the same for the
   * "off" button.
   */
  private View view199c;

  private View view199b;

  public LightDetailFragment_ViewBinding(final LightDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_light_img, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_light_changed_on, "method 'onViewClick'");
    view199c = view;
    // Both buttons share one handler. The fragment tells them apart by the clicked view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_changed_off, "method 'onViewClick'");
    view199b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LightDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mIvImage = null;
    
    view199c.setOnClickListener(null);
    view199c = null;
    view199b.setOnClickListener(null);
    view199b = null;

    // The base bindings are released after this class's own, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
