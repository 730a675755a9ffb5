/*
 * Binds the fresh layout's four ImageViews and the rvFanController RecyclerView. inflate creates
 * the tree from R.layout.layout_device_fresh and passes its root to bind. bind resolves the five
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The returned binding's fields never change, so it stays tied to the one view tree it was built
 * from.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * A view binding class for the layout {@code layout_device_fresh.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceFreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFanBlade;

  @NonNull
  public final ImageView ivFanChangedOff;

  @NonNull
  public final ImageView ivFanChangedOn;

  @NonNull
  public final ImageView ivFanImage;

  /**
   * Only the view is held; setting its layout manager and adapter is left to callers.
   */
  @NonNull
  public final RecyclerView rvFanController;

  private LayoutDeviceFreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFanBlade, @NonNull ImageView ivFanChangedOff,
      @NonNull ImageView ivFanChangedOn, @NonNull ImageView ivFanImage,
      @NonNull RecyclerView rvFanController) {
    this.rootView = rootView;
    this.ivFanBlade = ivFanBlade;
    this.ivFanChangedOff = ivFanChangedOff;
    this.ivFanChangedOn = ivFanChangedOn;
    this.ivFanImage = ivFanImage;
    this.rvFanController = rvFanController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.layout_device_fresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceFreshBinding bind(@NonNull View rootView) {
    int id;
    // Break target for any failed lookup; a full pass reaches the return and never runs the code
    // after the block.
    missingId: {
      id = R.id.iv_fan_blade;
      ImageView ivFanBlade = rootView.findViewById(id);
      if (ivFanBlade == null) {
        break missingId;
      }

      id = R.id.iv_fan_changed_off;
      ImageView ivFanChangedOff = rootView.findViewById(id);
      if (ivFanChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_fan_changed_on;
      ImageView ivFanChangedOn = rootView.findViewById(id);
      if (ivFanChangedOn == null) {
        break missingId;
      }

      id = R.id.iv_fan_image;
      ImageView ivFanImage = rootView.findViewById(id);
      if (ivFanImage == null) {
        break missingId;
      }

      // Last lookup: if only rv_fan_controller is absent, the four ImageViews are found first and
      // the message names rv_fan_controller.
      id = R.id.rv_fan_controller;
      RecyclerView rvFanController = rootView.findViewById(id);
      if (rvFanController == null) {
        break missingId;
      }

      return new LayoutDeviceFreshBinding((ConstraintLayout) rootView, ivFanBlade,
          ivFanChangedOff, ivFanChangedOn, ivFanImage, rvFanController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
