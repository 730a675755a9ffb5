/*
 * Wraps a list item view with a ConstraintLayout root and exposes its icon and name text. Both
 * inflate methods create the tree from R.layout.item_index_common_service and hand the root to
 * bind. bind resolves each child by ID and throws with the resource name of the first one absent,
 * so callers get either a complete binding or an exception.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

public final class ItemIndexCommonServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvServiceName;

  private ItemIndexCommonServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivServiceIcon, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCommonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCommonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, which bind needs; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_index_common_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCommonServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order, icon then name, so if both are missing only the icon's ID is
    // reported.
    missingId: {
      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = rootView.findViewById(id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after both children were found.
      return new ItemIndexCommonServiceBinding((ConstraintLayout) rootView, ivServiceIcon,
          tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
