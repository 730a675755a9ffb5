/*
 * Binds item_expandable_level_1, whose whole layout is one TextView, so the root and the building
 * label are the same object. Both inflate overloads reach bind. bind checks for null and casts,
 * with no child lookups by id.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

import java.util.Objects;

public final class ItemExpandableLevel1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHouseBuilding;

  private ItemExpandableLevel1Binding(@NonNull TextView rootView,
      @NonNull TextView tvHouseBuilding) {
    this.rootView = rootView;
    this.tvHouseBuilding = tvHouseBuilding;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent makes addView run on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_expandable_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableLevel1Binding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView", before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException. Otherwise both fields hold the same
    // view.
    TextView tvHouseBuilding = (TextView) rootView;

    return new ItemExpandableLevel1Binding((TextView) rootView, tvHouseBuilding);
  }
}
