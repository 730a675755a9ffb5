/*
 * Binds the fragment_detail_curtain layout under a ConstraintLayout root. It exposes three image
 * views, a plain background view, an empty-state view and the toolbar as final fields. Inflation
 * always goes through bind, which checks six ids in declaration order. bind throws a
 * NullPointerException naming the first id not found, so a returned binding never holds a null
 * view.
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

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurtainControlClose;

  @NonNull
  public final ImageView ivCurtainControlOpen;

  @NonNull
  public final ImageView ivCurtainImage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Typed as a plain View, so any widget class may carry this id in the layout without breaking
   * the binding.
   */
  @NonNull
  public final View vCurtainControlBg;

  /**
   * Private: bind is the only place that builds the holder, after all six lookups have passed.
   */
  private FragmentDetailCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurtainControlClose, @NonNull ImageView ivCurtainControlOpen,
      @NonNull ImageView ivCurtainImage, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull View vCurtainControlBg) {
    this.rootView = rootView;
    this.ivCurtainControlClose = ivCurtainControlClose;
    this.ivCurtainControlOpen = ivCurtainControlOpen;
    this.ivCurtainImage = ivCurtainImage;
    this.layoutEmptyView = layoutEmptyView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.vCurtainControlBg = vCurtainControlBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the parent, if given, only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_detail_curtain, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCurtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.v_curtain_control_bg;
      View vCurtainControlBg = rootView.findViewById(id);
      if (vCurtainControlBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDetailCurtainBinding((ConstraintLayout) rootView, ivCurtainControlClose,
          ivCurtainControlOpen, ivCurtainImage, layoutEmptyView, toolbarSmartHome, vCurtainControlBg
          );
    }
    // Example: if iv_curtain_image is absent, the two lookups before it succeed, id is left at
    // R.id.iv_curtain_image, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
