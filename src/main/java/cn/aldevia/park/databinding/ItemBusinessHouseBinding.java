/*
 * Wraps the item_business_house layout so callers reach its root and two child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an already inflated view straight to bind. bind resolves each required
 * child by id and either returns a filled binding or throws, so a returned instance never holds a
 * null field.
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

public final class ItemBusinessHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvHouseName;

  private ItemBusinessHouseBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBusinessHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; the add happens
    // below when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_business_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHouseBinding bind(@NonNull View rootView) {
    // clContainer is the root itself, cast before any lookup, so a root that is not a
    // ConstraintLayout fails here with ClassCastException rather than with the missing-id message.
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

      return new ItemBusinessHouseBinding((ConstraintLayout) rootView, clContainer, ivSelect,
          tvHouseName);
    }
    // id was set before each lookup, so it names the first missing view; with iv_select present
    // and tv_house_name absent, the message ends in id/tv_house_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
