/*
 * Ties the device-detail layout to a binding object that keeps its ConstraintLayout root and one
 * required WebView. Both inflate overloads end in bind, and callers may also call bind on a view
 * they already have. bind looks the WebView up under the root and throws if it is absent, so a
 * returned binding never holds a null view.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class FragmentSmartCloudDeviceDetailBinding implements
    ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentSmartCloudDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCloudDeviceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater does not build layout params for the root, so a
    // container that adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCloudDeviceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params from it without
    // attaching, and attaching is left to the flag below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smart_cloud_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCloudDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      // findViewById checks the root and then its descendants, so a WebView at any depth of the
      // layout is found.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSmartCloudDeviceDetailBinding((ConstraintLayout) rootView, webView);
    }
    // Control gets here only through the break, with id still holding the ID that was not found;
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
