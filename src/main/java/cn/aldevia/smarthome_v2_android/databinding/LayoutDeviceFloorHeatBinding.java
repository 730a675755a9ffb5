/*
 * Binds the floor heat layout, which nests an included control bar. bind finds the include's root
 * by R.id.layout_control_bar and delegates to LayoutDeviceControlBarBinding.bind, storing the
 * nested binding instead of a raw view. The other lookups are two ImageViews, a VerticalSeekBar
 * and a TextView. As elsewhere, either every view is found or a NullPointerException names the
 * missing id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.VerticalSeekBar;

/**
 * A view binding class for the layout {@code layout_device_floor_heat.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceFloorHeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceOff;

  @NonNull
  public final ImageView ivDeviceOn;

  /**
   * Nested binding for the included bar. Its views are reached as layoutControlBar.sbTemp and so
   * on, and its root is the view with id layout_control_bar.
   */
  @NonNull
  public final LayoutDeviceControlBarBinding layoutControlBar;

  @NonNull
  public final VerticalSeekBar sbTemShow;

  @NonNull
  public final TextView tvHeatTemp;

  private LayoutDeviceFloorHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceOff, @NonNull ImageView ivDeviceOn,
      @NonNull LayoutDeviceControlBarBinding layoutControlBar,
      @NonNull VerticalSeekBar sbTemShow, @NonNull TextView tvHeatTemp) {
    this.rootView = rootView;
    this.ivDeviceOff = ivDeviceOff;
    this.ivDeviceOn = ivDeviceOn;
    this.layoutControlBar = layoutControlBar;
    this.sbTemShow = sbTemShow;
    this.tvHeatTemp = tvHeatTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFloorHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFloorHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_device_floor_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFloorHeatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device_off;
      ImageView ivDeviceOff = rootView.findViewById(id);
      if (ivDeviceOff == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = rootView.findViewById(id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.layout_control_bar;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children come from the nested binding.
      View layoutControlBar = rootView.findViewById(id);
      if (layoutControlBar == null) {
        break missingId;
      }
      // The nested bind may itself throw, naming a missing control bar child such as sb_temp, and
      // it requires the include root to be a ConstraintLayout. It runs before sb_tem_show is
      // checked, so a control bar problem is reported first.
      LayoutDeviceControlBarBinding binding_layoutControlBar = LayoutDeviceControlBarBinding.bind(layoutControlBar);

      id = R.id.sb_tem_show;
      VerticalSeekBar sbTemShow = rootView.findViewById(id);
      if (sbTemShow == null) {
        break missingId;
      }

      id = R.id.tv_heat_temp;
      TextView tvHeatTemp = rootView.findViewById(id);
      if (tvHeatTemp == null) {
        break missingId;
      }

      return new LayoutDeviceFloorHeatBinding((ConstraintLayout) rootView, ivDeviceOff, ivDeviceOn,
          binding_layoutControlBar, sbTemShow, tvHeatTemp);
    }
    // Reached only for lookups in this method; failures inside the nested bind throw from that
    // call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
