/*
 * Binds the light layout's three ImageViews to typed fields. inflate builds the tree from
 * R.layout.layout_device_light, and bind looks up iv_light_changed_off, iv_light_changed_on and
 * iv_light_img in that order. bind returns a binding only when all three exist; otherwise it
 * throws with the missing id's name.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

/**
 * A view binding class for the layout {@code layout_device_light.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceLightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLightChangedOff;

  @NonNull
  public final ImageView ivLightChangedOn;

  @NonNull
  public final ImageView ivLightImg;

  private LayoutDeviceLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLightChangedOff, @NonNull ImageView ivLightChangedOn,
      @NonNull ImageView ivLightImg) {
    this.rootView = rootView;
    this.ivLightChangedOff = ivLightChangedOff;
    this.ivLightChangedOn = ivLightChangedOn;
    this.ivLightImg = ivLightImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a null parent
    // means no layout params are generated for the root.
    View root = inflater.inflate(R.layout.layout_device_light, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceLightBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break can report it.
    missingId: {
      id = R.id.iv_light_changed_off;
      ImageView ivLightChangedOff = rootView.findViewById(id);
      if (ivLightChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_light_changed_on;
      ImageView ivLightChangedOn = rootView.findViewById(id);
      if (ivLightChangedOn == null) {
        break missingId;
      }

      id = R.id.iv_light_img;
      ImageView ivLightImg = rootView.findViewById(id);
      if (ivLightImg == null) {
        break missingId;
      }

      // Throws ClassCastException instead of building a binding if the root is not a
      // ConstraintLayout.
      return new LayoutDeviceLightBinding((ConstraintLayout) rootView, ivLightChangedOff,
          ivLightChangedOn, ivLightImg);
    }
    // For example, a tree missing iv_light_img reports iv_light_img, since the two earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
