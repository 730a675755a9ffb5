/*
 * Ties the devices-message layout to a binding object that keeps only the layout's
 * ConstraintLayout root and no child views. The inflate overloads inflate the layout and pass the
 * root to bind, which here checks only that the root is non-null and casts it.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudDevicesMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSmartCloudDevicesMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudDevicesMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudDevicesMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_devices_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudDevicesMessageBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but this explicit check still throws with the message
    // "rootView" when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so the only other failure is a ClassCastException if the root
    // is not a ConstraintLayout.
    return new FragmentSmartCloudDevicesMessageBinding((ConstraintLayout) rootView);
  }
}
