/*
 * Binds one address list row: a LinearLayout root with a choice icon and an address TextView. The
 * inflate overloads hand the inflated root to bind. bind looks up both children in a fixed order
 * and only constructs the binding when both are present, so its fields are never null.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class SlidingTabLayoutRvItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvAddress;

  private SlidingTabLayoutRvItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabLayoutRvItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabLayoutRvItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it can be returned as is. It is attached to parent only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sliding_tab_layout_rv_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabLayoutRvItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both views are missing the message names iv_choose.
      // tv_address is only reported when the icon was found.
      id = R.id.iv_choose;
      ImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new SlidingTabLayoutRvItemAddressBinding((LinearLayout) rootView, ivChoose, tvAddress);
    }
    // id is whichever lookup broke out of the block, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
