/*
 * Binds the infrared fan remote layout, which exposes no child views, only its ConstraintLayout
 * root. The inflate overloads inflate and optionally attach the layout, then bind wraps the root
 * directly without any lookups.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

import java.util.Objects;

public final class LayoutInfraredControlRemoteFanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutInfraredControlRemoteFanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfraredControlRemoteFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredControlRemoteFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_infrared_control_remote_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredControlRemoteFanBinding bind(@NonNull View rootView) {
    // Because no child is looked up, this null check is the only validation: a null root throws
    // NullPointerException with the message rootView instead of producing a binding around null.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutInfraredControlRemoteFanBinding((ConstraintLayout) rootView);
  }
}
