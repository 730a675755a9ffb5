/*
 * Gives typed access to a row layout's selection image and name text, so callers use final fields
 * instead of repeated lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind finds each required child once and builds the instance. It can also be called on a view
 * inflated elsewhere, and it throws if any child is absent.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemIdentityChooseBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvIdentityName;

  private ItemIdentityChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvIdentityName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvIdentityName = tvIdentityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached and attachment is done by hand afterwards. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_identity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentityChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_identity_name;
      TextView tvIdentityName = rootView.findViewById(id);
      if (tvIdentityName == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new ItemIdentityChooseBinding((ConstraintLayout) rootView, ivSelect, tvIdentityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
