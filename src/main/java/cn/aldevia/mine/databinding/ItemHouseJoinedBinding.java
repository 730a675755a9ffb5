/*
 * Binds item_house_joined, a ConstraintLayout root holding one house-name TextView. inflate builds
 * the layout without letting the inflater attach it and adds it to the parent only when asked.
 * bind looks up tv_house_name and throws a NullPointerException naming that id if it is absent.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemHouseJoinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHouseName;

  private ItemHouseJoinedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHouseName) {
    this.rootView = rootView;
    this.tvHouseName = tvHouseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_house_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseJoinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // With a single lookup, the block either reaches the constructor or exits with id still equal
    // to R.id.tv_house_name.
    missingId: {
      id = R.id.tv_house_name;
      TextView tvHouseName = rootView.findViewById(id);
      if (tvHouseName == null) {
        break missingId;
      }

      // The root cast means this binding fits only a view whose top-level type is
      // ConstraintLayout. Any other root throws ClassCastException.
      return new ItemHouseJoinedBinding((ConstraintLayout) rootView, tvHouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
