/*
 * Binds the fan detail layout, a blade image, a BubbleAnimationView, a Space guide and eight text
 * views showing fan states, to final fields under a ConstraintLayout root. Inflation runs through
 * the three-argument inflate, which inflates without attaching, adds the root to the parent on
 * request, and then calls bind. bind checks all eleven children in declared order and either
 * builds the binding or throws, naming the first child it could not find.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.BubbleAnimationView;

public final class LayoutFanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFanBlade;

  /**
   * Typed as BubbleAnimationView rather than ImageView, so the view under iv_fan_image must be
   * that widget class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BubbleAnimationView ivFanImage;

  /**
   * A Space draws nothing, but it is held here like the other children and bind requires it to be
   * present just the same.
   */
  @NonNull
  public final Space spFanGuideView;

  @NonNull
  public final TextView tvChildLock;

  @NonNull
  public final TextView tvCountDownState;

  @NonNull
  public final TextView tvFilterScreenState;

  @NonNull
  public final TextView tvModeState;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWindState;

  private LayoutFanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFanBlade, @NonNull BubbleAnimationView ivFanImage,
      @NonNull Space spFanGuideView, @NonNull TextView tvChildLock,
      @NonNull TextView tvCountDownState, @NonNull TextView tvFilterScreenState,
      @NonNull TextView tvModeState, @NonNull TextView tvResetState, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit, @NonNull TextView tvWindState) {
    this.rootView = rootView;
    this.ivFanBlade = ivFanBlade;
    this.ivFanImage = ivFanImage;
    this.spFanGuideView = spFanGuideView;
    this.tvChildLock = tvChildLock;
    this.tvCountDownState = tvCountDownState;
    this.tvFilterScreenState = tvFilterScreenState;
    this.tvModeState = tvModeState;
    this.tvResetState = tvResetState;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWindState = tvWindState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // layout attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fan_detail, parent, false);
    // Attachment happens after inflation and before bind, so bind always receives the layout's own
    // root whether or not it was added to parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFanDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order from iv_fan_blade to tv_wind_state. A null from any findViewById
    // leaves id on that lookup and jumps past the return, so when two views are missing only the
    // earlier one is reported, for example tv_temp before tv_temp_unit.
    missingId: {
      id = R.id.iv_fan_blade;
      ImageView ivFanBlade = rootView.findViewById(id);
      if (ivFanBlade == null) {
        break missingId;
      }

      id = R.id.iv_fan_image;
      BubbleAnimationView ivFanImage = rootView.findViewById(id);
      if (ivFanImage == null) {
        break missingId;
      }

      id = R.id.sp_fan_guide_view;
      Space spFanGuideView = rootView.findViewById(id);
      if (spFanGuideView == null) {
        break missingId;
      }

      id = R.id.tv_child_lock;
      TextView tvChildLock = rootView.findViewById(id);
      if (tvChildLock == null) {
        break missingId;
      }

      id = R.id.tv_count_down_state;
      TextView tvCountDownState = rootView.findViewById(id);
      if (tvCountDownState == null) {
        break missingId;
      }

      id = R.id.tv_filter_screen_state;
      TextView tvFilterScreenState = rootView.findViewById(id);
      if (tvFilterScreenState == null) {
        break missingId;
      }

      id = R.id.tv_mode_state;
      TextView tvModeState = rootView.findViewById(id);
      if (tvModeState == null) {
        break missingId;
      }

      id = R.id.tv_reset_state;
      TextView tvResetState = rootView.findViewById(id);
      if (tvResetState == null) {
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

      id = R.id.tv_wind_state;
      TextView tvWindState = rootView.findViewById(id);
      if (tvWindState == null) {
        break missingId;
      }

      return new LayoutFanDetailBinding((ConstraintLayout) rootView, ivFanBlade, ivFanImage,
          spFanGuideView, tvChildLock, tvCountDownState, tvFilterScreenState, tvModeState,
          tvResetState, tvTemp, tvTempUnit, tvWindState);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
