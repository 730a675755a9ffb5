/*
 * Binds tab_item_control, a ConstraintLayout holding an icon and a name label, to typed fields.
 * Either inflate overload ends in bind, which looks up iv_item and then tv_item_name and throws a
 * NullPointerException naming the first one that is absent.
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

public final class TabItemControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById searches only rootView and its descendants, so another layout using the same
   * iv_item id does not clash with this one.
   */
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItemName;

  private TabItemControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that calls inflate(inflater, null, false), so the root has no parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = (ImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new TabItemControlBinding((ConstraintLayout) rootView, ivItem, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
