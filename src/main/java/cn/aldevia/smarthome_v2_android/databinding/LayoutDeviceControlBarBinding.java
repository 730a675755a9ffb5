/*
 * Binds the views of the control bar layout. inflate builds the tree from
 * R.layout.layout_device_control_bar and passes its root to bind. bind finds three ImageViews and
 * the sbTemp SeekBar by id and stores them in final fields. A failed lookup makes bind throw
 * instead of returning, so a returned binding always holds every view.
 * LayoutDeviceFloorHeatBinding reuses bind on an included copy of this layout.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * A view binding class for the layout {@code layout_device_control_bar.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivControlBarBg;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final ImageView ivTempReduce;

  @NonNull
  public final SeekBar sbTemp;

  private LayoutDeviceControlBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivControlBarBg, @NonNull ImageView ivTempAdd,
      @NonNull ImageView ivTempReduce, @NonNull SeekBar sbTemp) {
    this.rootView = rootView;
    this.ivControlBarBg = ivControlBarBg;
    this.ivTempAdd = ivTempAdd;
    this.ivTempReduce = ivTempReduce;
    this.sbTemp = sbTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_device_control_bar, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceControlBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id not found; the
    // lookups run in this fixed order.
    missingId: {
      id = R.id.iv_control_bar_bg;
      ImageView ivControlBarBg = rootView.findViewById(id);
      if (ivControlBarBg == null) {
        break missingId;
      }

      id = R.id.iv_temp_add;
      ImageView ivTempAdd = rootView.findViewById(id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp_reduce;
      ImageView ivTempReduce = rootView.findViewById(id);
      if (ivTempReduce == null) {
        break missingId;
      }

      id = R.id.sb_temp;
      SeekBar sbTemp = rootView.findViewById(id);
      if (sbTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children are present.
      return new LayoutDeviceControlBarBinding((ConstraintLayout) rootView, ivControlBarBg,
          ivTempAdd, ivTempReduce, sbTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
