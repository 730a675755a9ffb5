/*
 * Connects InfraredRemoteTvDetailFragment's eight direction, channel and volume ImageViews to the
 * layout and wires each one to the fragment's onViewClicked. The constructor lets the base binding
 * attach its views first. Then, for every button, it finds the view by id, casts it to ImageView
 * into the fragment field, keeps the raw view in a private field and installs a debounced
 * listener. unbind reverses this in one pass: it refuses a second call, nulls the fragment's
 * fields, strips each stored view's listener, and finally delegates to the base unbind.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment_ViewBinding;

public class InfraredRemoteTvDetailFragment_ViewBinding extends BaseDefaultNativeDetailFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private InfraredRemoteTvDetailFragment target;

  /**
   * The eight View fields hold the same objects as the fragment's button fields. They are kept
   * here so unbind can still reach the views after it has nulled the fragment's references.
   */
  private View view1984;

  private View view1985;

  private View view1986;

  private View view1983;

  private View view1981;

  private View view1980;

  private View view198a;

  private View view1989;

  public InfraredRemoteTvDetailFragment_ViewBinding(
      final InfraredRemoteTvDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the layout lacks the id, so
    // a layout missing any of these buttons fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_direction_left, "field 'ivDirectionLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.ivDirectionLeft = Utils.castView(view, R.id.iv_infrared_control_remote_tv_direction_left, "field 'ivDirectionLeft'", ImageView.class);
    view1984 = view;
    // DebouncingOnClickListener filters clicks arriving in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view; the fragment tells the
        // buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_direction_right, "field 'ivDirectionRight' and method 'onViewClicked'");
    target.ivDirectionRight = Utils.castView(view, R.id.iv_infrared_control_remote_tv_direction_right, "field 'ivDirectionRight'", ImageView.class);
    view1985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_direction_up, "field 'ivDirectionUp' and method 'onViewClicked'");
    target.ivDirectionUp = Utils.castView(view, R.id.iv_infrared_control_remote_tv_direction_up, "field 'ivDirectionUp'", ImageView.class);
    view1986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_direction_down, "field 'ivDirectionDown' and method 'onViewClicked'");
    target.ivDirectionDown = Utils.castView(view, R.id.iv_infrared_control_remote_tv_direction_down, "field 'ivDirectionDown'", ImageView.class);
    view1983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_channel_up, "field 'ivChannelUp' and method 'onViewClicked'");
    target.ivChannelUp = Utils.castView(view, R.id.iv_infrared_control_remote_tv_channel_up, "field 'ivChannelUp'", ImageView.class);
    view1981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_channel_down, "field 'ivChannelDown' and method 'onViewClicked'");
    target.ivChannelDown = Utils.castView(view, R.id.iv_infrared_control_remote_tv_channel_down, "field 'ivChannelDown'", ImageView.class);
    view1980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_volume_up, "field 'ivVolumeUp' and method 'onViewClicked'");
    target.ivVolumeUp = Utils.castView(view, R.id.iv_infrared_control_remote_tv_volume_up, "field 'ivVolumeUp'", ImageView.class);
    view198a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_infrared_control_remote_tv_volume_down, "field 'ivVolumeDown' and method 'onViewClicked'");
    target.ivVolumeDown = Utils.castView(view, R.id.iv_infrared_control_remote_tv_volume_down, "field 'ivVolumeDown'", ImageView.class);
    view1989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredRemoteTvDetailFragment target = this.target;
    // Calling unbind twice fails here instead of reaching the already-nulled view fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the click listeners are removed afterwards through
    // this class's own copies of the views.
    target.ivDirectionLeft = null;
    target.ivDirectionRight = null;
    target.ivDirectionUp = null;
    target.ivDirectionDown = null;
    target.ivChannelUp = null;
    target.ivChannelDown = null;
    target.ivVolumeUp = null;
    target.ivVolumeDown = null;

    // Removing each listener drops the reference to the fragment that the view held through its
    // anonymous listener.
    view1984.setOnClickListener(null);
    view1984 = null;
    view1985.setOnClickListener(null);
    view1985 = null;
    view1986.setOnClickListener(null);
    view1986 = null;
    view1983.setOnClickListener(null);
    view1983 = null;
    view1981.setOnClickListener(null);
    view1981 = null;
    view1980.setOnClickListener(null);
    view1980 = null;
    view198a.setOnClickListener(null);
    view198a = null;
    view1989.setOnClickListener(null);
    view1989 = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
