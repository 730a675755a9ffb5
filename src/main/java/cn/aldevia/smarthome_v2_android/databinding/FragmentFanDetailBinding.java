/*
 * Binds the fan detail layout, exposing two image views, an empty view, a controller RecyclerView,
 * the toolbar and two temperature text views as typed, non-null fields. Callers inflate through
 * either inflate method or pass an existing tree to bind, and both routes end in bind. bind looks
 * up the seven views by id in a fixed order and passes them to the private constructor. If any
 * lookup returns null, it throws a NullPointerException with the resource name of the first
 * missing view. The binding keeps these references for as long as it is held.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentFanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFanBlade;

  @NonNull
  public final ImageView ivFanImage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvFanController;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  private FragmentFanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFanBlade, @NonNull ImageView ivFanImage,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView rvFanController,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.ivFanBlade = ivFanBlade;
    this.ivFanImage = ivFanImage;
    this.layoutEmptyView = layoutEmptyView;
    this.rvFanController = rvFanController;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root instead of the parent; the parent,
    // when present, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fan_detail, parent, false);
    // The attach is done here by hand, so attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Seven lookups run in order; for example, if tv_temp is missing, the first five views are
    // found, id is set to R.id.tv_temp, that lookup returns null, and the block is left with id
    // still naming tv_temp, so tv_temp_unit is never looked up.
    missingId: {
      id = R.id.iv_fan_blade;
      ImageView ivFanBlade = rootView.findViewById(id);
      if (ivFanBlade == null) {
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

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = rootView.findViewById(id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead.
      return new FragmentFanDetailBinding((ConstraintLayout) rootView, ivFanBlade, ivFanImage,
          layoutEmptyView, rvFanController, toolbarSmartHome, tvTemp, tvTempUnit);
    }
    // getResourceName gives the full package:type/entry name for the id left in id, which is what
    // the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
