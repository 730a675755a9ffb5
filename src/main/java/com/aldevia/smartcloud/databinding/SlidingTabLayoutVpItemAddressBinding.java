/*
 * Binds the address pager page layout: a LinearLayout root around a required RecyclerView named
 * rv_address. Both inflate overloads funnel into bind, which resolves the list before
 * constructing, so rvAddress is never null in a returned binding.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class SlidingTabLayoutVpItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAddress;

  private SlidingTabLayoutVpItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabLayoutVpItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabLayoutVpItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only affects layout parameters, because the false flag keeps the page
    // detached. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.sliding_tab_layout_vp_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabLayoutVpItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole tree under the root. If rv_address is absent, control
      // skips to the exception that names that id.
      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the supplied root is not a LinearLayout.
      return new SlidingTabLayoutVpItemAddressBinding((LinearLayout) rootView, rvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
