/*
 * Holds direct references to the curtain layout's views so callers need no findViewById of their
 * own. inflate creates the tree from R.layout.layout_device_curtain and hands the root to bind.
 * bind checks four child ids in order and builds the binding only when all are found.
 * vCurtainControlBg is typed as a plain View, so only View methods are available on it without a
 * cast.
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
 * A view binding class for the layout {@code layout_device_curtain.xml}.
 *
 * @see #getRoot() the view at the top of this file, which is usually the bound view
 */
public final class LayoutDeviceCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurtainControlClose;

  @NonNull
  public final ImageView ivCurtainControlOpen;

  @NonNull
  public final ImageView ivCurtainImage;

  @NonNull
  public final View vCurtainControlBg;

  /**
   * The constructor is private, so bind is the only path that creates a binding, and it passes
   * only non-null views.
   */
  private LayoutDeviceCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurtainControlClose, @NonNull ImageView ivCurtainControlOpen,
      @NonNull ImageView ivCurtainImage, @NonNull View vCurtainControlBg) {
    this.rootView = rootView;
    this.ivCurtainControlClose = ivCurtainControlClose;
    this.ivCurtainControlOpen = ivCurtainControlOpen;
    this.ivCurtainImage = ivCurtainImage;
    this.vCurtainControlBg = vCurtainControlBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching happens below, so the returned View is the
    // layout root and not parent.
    View root = inflater.inflate(R.layout.layout_device_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceCurtainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any break skips the return and falls through to
    // the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_curtain_control_close;
      ImageView ivCurtainControlClose = rootView.findViewById(id);
      if (ivCurtainControlClose == null) {
        break missingId;
      }

      id = R.id.iv_curtain_control_open;
      ImageView ivCurtainControlOpen = rootView.findViewById(id);
      if (ivCurtainControlOpen == null) {
        break missingId;
      }

      id = R.id.iv_curtain_image;
      ImageView ivCurtainImage = rootView.findViewById(id);
      if (ivCurtainImage == null) {
        break missingId;
      }

      id = R.id.v_curtain_control_bg;
      View vCurtainControlBg = rootView.findViewById(id);
      if (vCurtainControlBg == null) {
        break missingId;
      }

      return new LayoutDeviceCurtainBinding((ConstraintLayout) rootView, ivCurtainControlClose,
          ivCurtainControlOpen, ivCurtainImage, vCurtainControlBg);
    }
    // For example, if iv_curtain_image is absent, id equals R.id.iv_curtain_image here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
