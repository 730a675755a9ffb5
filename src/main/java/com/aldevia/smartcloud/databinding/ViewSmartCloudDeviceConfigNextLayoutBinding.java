/*
 * Binds the device-config next layout. Its ConstraintLayout root wraps one required
 * AppCompatTextView stored as btnSmartCloudNext. Both inflate overloads inflate the layout
 * detached and pass the root to bind. bind looks the view up once and either returns a complete
 * binding or throws a NullPointerException naming the missing id.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ViewSmartCloudDeviceConfigNextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSmartCloudNext;

  private ViewSmartCloudDeviceConfigNextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSmartCloudNext) {
    this.rootView = rootView;
    this.btnSmartCloudNext = btnSmartCloudNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartCloudDeviceConfigNextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartCloudDeviceConfigNextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root instead of parent, so bind always
    // casts the right view. Attaching is handled afterwards only on request, and a null parent
    // there throws.
    View root = inflater.inflate(R.layout.view_smart_cloud_device_config_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartCloudDeviceConfigNextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field type is AppCompatTextView, so the view found under this id must be that type or
      // a subclass. A null result, meaning the id is absent, leads to the error path.
      id = R.id.btn_smart_cloud_next;
      AppCompatTextView btnSmartCloudNext = rootView.findViewById(id);
      if (btnSmartCloudNext == null) {
        break missingId;
      }

      // The root is cast here, and a non-ConstraintLayout root throws ClassCastException even
      // though the child was found.
      return new ViewSmartCloudDeviceConfigNextLayoutBinding((ConstraintLayout) rootView,
          btnSmartCloudNext);
    }
    // Reached only when the single lookup above returned null, so the message always names
    // btn_smart_cloud_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
