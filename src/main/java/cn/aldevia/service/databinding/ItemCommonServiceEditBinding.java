/*
 * Wraps a list item view whose root is a ConstraintLayout and exposes its icon, status image and
 * name text as final fields. Both inflate methods build the tree from
 * R.layout.item_common_service_edit and pass its root to bind. bind looks up each child by ID and
 * throws if any is absent, so a returned binding never holds a null view. bind can also be called
 * on a view inflated elsewhere.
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

public final class ItemCommonServiceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final ImageView ivServiceStatus;

  @NonNull
  public final TextView tvServiceName;

  private ItemCommonServiceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clService, @NonNull ImageView ivServiceIcon,
      @NonNull ImageView ivServiceStatus, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.clService = clService;
    this.ivServiceIcon = ivServiceIcon;
    this.ivServiceStatus = ivServiceStatus;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonServiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonServiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, and false makes it
    // return the item root rather than parent; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_service_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonServiceEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clService = (ConstraintLayout) rootView;

      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = rootView.findViewById(id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_service_status;
      ImageView ivServiceStatus = rootView.findViewById(id);
      if (ivServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemCommonServiceEditBinding((ConstraintLayout) rootView, clService, ivServiceIcon,
          ivServiceStatus, tvServiceName);
    }
    // Example: if the icon is found but the status image is not, id still holds
    // R.id.iv_service_status when the block is left, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
