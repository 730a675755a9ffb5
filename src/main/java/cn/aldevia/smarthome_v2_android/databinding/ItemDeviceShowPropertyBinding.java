/*
 * Binds the item_device_show_property layout, a ConstraintLayout root with a Guideline and three
 * TextViews, to typed final fields. The inflate overloads inflate that layout and delegate to
 * bind, which searches the root for each child in declaration order and throws on the first absent
 * id, so an instance only exists when all four were found.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemDeviceShowPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private ItemDeviceShowPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvName, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceShowPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceShowPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it; attaching is left
    // to addView, and a true attachToParent with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_device_show_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceShowPropertyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // If tv_unit is absent, the block is left with id set to R.id.tv_unit and the tv_value lookup
    // never runs, so the message reports tv_unit by name.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDeviceShowPropertyBinding((ConstraintLayout) rootView, guideLine, tvName,
          tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
