/*
 * Binds the item_device_authorize layout: an icon ImageView, a CheckBox held in ivPick, and name
 * and relation TextViews, under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and return bind's result. bind resolves the four children by ID in order and throws naming the
 * first absent one, so any binding it returns has every field non-null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemDeviceAuthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Because this field is typed as a CheckBox, the view with ID iv_pick must be a CheckBox or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox ivPick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  private ItemDeviceAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CheckBox ivPick, @NonNull TextView tvName,
      @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPick = ivPick;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params. It is added in
    // the next step when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID under lookup out of the block. For example, a layout with iv_icon and
    // iv_pick but no tv_name breaks at the third check, and the message names tv_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      CheckBox ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      return new ItemDeviceAuthorizeBinding((ConstraintLayout) rootView, ivIcon, ivPick, tvName,
          tvRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
