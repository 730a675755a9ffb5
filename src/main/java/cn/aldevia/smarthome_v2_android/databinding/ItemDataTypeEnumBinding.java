/*
 * Binds the item_data_type_enum layout, a ConstraintLayout root holding a CheckBox and a TextView.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds both
 * children by ID, checking the CheckBox first, and throws naming the first one absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemDataTypeEnumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemDataTypeEnum;

  @NonNull
  public final TextView tvItemDataTypeEnum;

  private ItemDataTypeEnumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemDataTypeEnum, @NonNull TextView tvItemDataTypeEnum) {
    this.rootView = rootView;
    this.cbItemDataTypeEnum = cbItemDataTypeEnum;
    this.tvItemDataTypeEnum = tvItemDataTypeEnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataTypeEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataTypeEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the parent supply layout
    // params while keeping the attach optional. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_data_type_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataTypeEnumBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only the CheckBox ID is reported, since the block breaks at the
    // first null.
    missingId: {
      id = R.id.cb_item_data_type_enum;
      CheckBox cbItemDataTypeEnum = rootView.findViewById(id);
      if (cbItemDataTypeEnum == null) {
        break missingId;
      }

      id = R.id.tv_item_data_type_enum;
      TextView tvItemDataTypeEnum = rootView.findViewById(id);
      if (tvItemDataTypeEnum == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemDataTypeEnumBinding((ConstraintLayout) rootView, cbItemDataTypeEnum,
          tvItemDataTypeEnum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
