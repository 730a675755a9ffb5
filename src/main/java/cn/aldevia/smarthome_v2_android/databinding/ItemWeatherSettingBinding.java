/*
 * Binds a weather-setting row: a name TextView and a remark TextView inside a ConstraintLayout
 * root. Both inflate overloads end in bind, which requires tv_item_setting_name and
 * tv_item_setting_remark. If either is absent, bind throws a NullPointerException naming the first
 * missing one, so a returned binding always has both fields non-null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemWeatherSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSettingName;

  @NonNull
  public final TextView tvItemSettingRemark;

  private ItemWeatherSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemSettingName, @NonNull TextView tvItemSettingRemark) {
    this.rootView = rootView;
    this.tvItemSettingName = tvItemSettingName;
    this.tvItemSettingRemark = tvItemSettingRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The explicit addView below does so only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weather_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_item_setting_name;
      TextView tvItemSettingName = rootView.findViewById(id);
      if (tvItemSettingName == null) {
        break missingId;
      }

      // This id is checked second, so it is reported only when the name view was found.
      id = R.id.tv_item_setting_remark;
      TextView tvItemSettingRemark = rootView.findViewById(id);
      if (tvItemSettingRemark == null) {
        break missingId;
      }

      // The root is cast only after both children exist. A root of a different type throws
      // ClassCastException.
      return new ItemWeatherSettingBinding((ConstraintLayout) rootView, tvItemSettingName,
          tvItemSettingRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
