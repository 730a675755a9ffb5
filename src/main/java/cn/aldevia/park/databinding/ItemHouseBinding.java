/*
 * Wraps the item_house layout: a ConstraintLayout root, also exposed as clContainer, plus an
 * ImageView and a TextView. Callers obtain it through inflate, which inflates and then calls bind,
 * or through bind on an existing tree. bind fails fast with NullPointerException naming the first
 * missing child, so every field of a returned binding is non-null.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

public final class ItemHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvHouseName;

  private ItemHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivSelect,
      @NonNull TextView tvHouseName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSelect = ivSelect;
    this.tvHouseName = tvHouseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params; the root is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseBinding bind(@NonNull View rootView) {
    // clContainer and rootView end up as the same object; this early cast throws
    // ClassCastException before any child lookup when the root is not a ConstraintLayout.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      return new ItemHouseBinding((ConstraintLayout) rootView, clContainer, ivSelect, tvHouseName);
    }
    // If iv_select is absent, the first break leaves id at R.id.iv_select and the message ends in
    // id/iv_select, even if tv_house_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
