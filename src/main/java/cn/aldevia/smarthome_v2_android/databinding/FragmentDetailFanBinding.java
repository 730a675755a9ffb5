/*
 * Binds the fragment_detail_fan layout under a ConstraintLayout root. It exposes four image views,
 * a RecyclerView, an empty-state view and the toolbar. The inflate overloads create the tree
 * detached and pass it to bind. bind looks up seven ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding carries no null fields.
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

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailFanBinding implements ViewBinding {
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

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * The RecyclerView is only located by bind; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rvFanController;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Private constructor. The four ImageView parameters are positional, so reordering them here or
   * in bind would silently swap fields.
   */
  private FragmentDetailFanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFanBlade, @NonNull ImageView ivFanChangedOff,
      @NonNull ImageView ivFanChangedOn, @NonNull ImageView ivFanImage,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvFanController,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.ivFanBlade = ivFanBlade;
    this.ivFanChangedOff = ivFanChangedOff;
    this.ivFanChangedOn = ivFanChangedOn;
    this.ivFanImage = ivFanImage;
    this.layoutEmptyView = layoutEmptyView;
    this.rvFanController = rvFanController;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root; parent, when given, supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_detail_fan, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_fan_controller;
      RecyclerView rvFanController = rootView.findViewById(id);
      if (rvFanController == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDetailFanBinding((ConstraintLayout) rootView, ivFanBlade, ivFanChangedOff,
          ivFanChangedOn, ivFanImage, layoutEmptyView, rvFanController, toolbarSmartHome);
    }
    // For example, if only toolbar_smart_home is missing, the six earlier checks pass and the
    // message names toolbar_smart_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
