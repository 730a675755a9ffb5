/*
 * Gives typed access to the icon, name and value views of the item_more_setting layout. inflate
 * produces the detached layout, adds it to parent only when asked, and calls bind. bind searches
 * for the three views by id in that order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it wraps the ConstraintLayout root and its children.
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

public final class ItemMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSettingValue;

  private ItemMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingIcon, @NonNull TextView tvSettingName,
      @NonNull TextView tvSettingValue) {
    this.rootView = rootView;
    this.ivSettingIcon = ivSettingIcon;
    this.tvSettingName = tvSettingName;
    this.tvSettingValue = tvSettingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run icon, name, value; a null breaks out with id on the failed view, so a layout
    // missing both text views reports only tv_setting_name.
    missingId: {
      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = rootView.findViewById(id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tv_setting_value;
      TextView tvSettingValue = rootView.findViewById(id);
      if (tvSettingValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all three children exist.
      return new ItemMoreSettingBinding((ConstraintLayout) rootView, ivSettingIcon, tvSettingName,
          tvSettingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
