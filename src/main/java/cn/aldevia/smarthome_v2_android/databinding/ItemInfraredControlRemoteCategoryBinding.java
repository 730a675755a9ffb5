/*
 * Binds the item_infrared_control_remote_category layout: a ConstraintLayout root with an icon
 * ImageView and a name TextView. The inflate overloads inflate the layout and call bind, which
 * finds both children by id, icon first, and builds a binding only when both exist.
 * ItemInfraredControlRemoteDeviceBinding has the same shape for its own layout and ids.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemInfraredControlRemoteCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemInfraredControlRemoteCategoryIcon;

  @NonNull
  public final TextView tvItemInfraredControlRemoteCategoryName;

  private ItemInfraredControlRemoteCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemInfraredControlRemoteCategoryIcon,
      @NonNull TextView tvItemInfraredControlRemoteCategoryName) {
    this.rootView = rootView;
    this.ivItemInfraredControlRemoteCategoryIcon = ivItemInfraredControlRemoteCategoryIcon;
    this.tvItemInfraredControlRemoteCategoryName = tvItemInfraredControlRemoteCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfraredControlRemoteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is not attached and
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfraredControlRemoteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_infrared_control_remote_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfraredControlRemoteCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // When the icon is missing the block is left at once, so the name lookup never runs and id
    // still holds the icon's id.
    missingId: {
      id = R.id.iv_item_infrared_control_remote_category_icon;
      ImageView ivItemInfraredControlRemoteCategoryIcon = rootView.findViewById(id);
      if (ivItemInfraredControlRemoteCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_infrared_control_remote_category_name;
      TextView tvItemInfraredControlRemoteCategoryName = rootView.findViewById(id);
      if (tvItemInfraredControlRemoteCategoryName == null) {
        break missingId;
      }

      return new ItemInfraredControlRemoteCategoryBinding((ConstraintLayout) rootView,
          ivItemInfraredControlRemoteCategoryIcon, tvItemInfraredControlRemoteCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the full resource name, for
    // example one ending in iv_item_infrared_control_remote_category_icon when the icon is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
