/*
 * Binds the add-house-member view. Its ConstraintLayout root holds an icon ImageView and a name
 * TextView. Inflation always passes through bind, which finds both children before constructing.
 * The returned binding therefore has non-null fields, and a missing child throws with its resource
 * name.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

public final class ViewAddHouseMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ViewAddHouseMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddHouseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddHouseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind. Attaching is a separate step
    // taken only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_add_house_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddHouseMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the name, so when both are absent the exception reports
      // iv_icon. tv_name is only reached once the icon exists.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only runs when both children were found. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ViewAddHouseMemberBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    // id still holds the id of the failed lookup, so the message identifies exactly which required
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
