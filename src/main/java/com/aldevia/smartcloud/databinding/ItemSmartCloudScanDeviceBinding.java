/*
 * Binds the scan device item layout, whose single exposed child is the text view looked up as
 * tv_device_mac. Both inflate overloads inflate the layout and defer to bind. bind returns the
 * binding if that view is found and throws naming its id if not.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ItemSmartCloudScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceMac;

  private ItemSmartCloudScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceMac) {
    this.rootView = rootView;
    this.tvDeviceMac = tvDeviceMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only shapes the root's layout parameters
    // until addView runs.
    View root = inflater.inflate(R.layout.item_smart_cloud_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudScanDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single guarded lookup, any missing-view failure here names tv_device_mac.
    missingId: {
      id = R.id.tv_device_mac;
      TextView tvDeviceMac = rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; getRoot returns the same object.
      return new ItemSmartCloudScanDeviceBinding((ConstraintLayout) rootView, tvDeviceMac);
    }
    // Converts the id into its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
