/*
 * Wraps a layout whose root view is itself a RecyclerView, so bind does no id lookup. It casts the
 * root and stores that single object as both rootView and rvDeviceCategory.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class LayoutSmartCloudSubBaseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDeviceCategory;

  private LayoutSmartCloudSubBaseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDeviceCategory) {
    this.rootView = rootView;
    this.rvDeviceCategory = rvDeviceCategory;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartCloudSubBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartCloudSubBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout parameters; when attachToParent is true
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_smart_cloud_sub_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCloudSubBaseBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this check is what keeps a null root out of the
    // binding; casting null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot() and rvDeviceCategory return the same instance, and a root of any other type throws
    // ClassCastException.
    RecyclerView rvDeviceCategory = (RecyclerView) rootView;

    return new LayoutSmartCloudSubBaseBinding((RecyclerView) rootView, rvDeviceCategory);
  }
}
