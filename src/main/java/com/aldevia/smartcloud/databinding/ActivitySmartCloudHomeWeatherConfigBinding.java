/*
 * Binds the four views of the weather configuration screen's layout, a city-selection
 * ConstraintLayout, a RecyclerView, a toolbar and a city-name TextView, to typed fields. inflate
 * builds R.layout.activity_smart_cloud_home_weather_config and passes the root to bind, which
 * finds each view by id and throws on the first one missing. Callers then reach every view through
 * these fields and the whole tree through getRoot.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

public final class ActivitySmartCloudHomeWeatherConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCitySelect;

  @NonNull
  public final RecyclerView rvWeatherConfig;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCityName;

  private ActivitySmartCloudHomeWeatherConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCitySelect, @NonNull RecyclerView rvWeatherConfig,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.clCitySelect = clCitySelect;
    this.rvWeatherConfig = rvWeatherConfig;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCloudHomeWeatherConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no parent-derived layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCloudHomeWeatherConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters, while false defers
    // attaching to the addView call below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_smart_cloud_home_weather_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCloudHomeWeatherConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Four lookups run in a fixed order; a break exits with id holding the first failed id, so
    // only one missing view is ever reported per call.
    missingId: {
      id = R.id.cl_city_select;
      ConstraintLayout clCitySelect = rootView.findViewById(id);
      if (clCitySelect == null) {
        break missingId;
      }

      id = R.id.rv_weather_config;
      RecyclerView rvWeatherConfig = rootView.findViewById(id);
      if (rvWeatherConfig == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // Both rootView and clCitySelect are ConstraintLayouts; the cast applies only to the layout
      // root and fails with ClassCastException if the root is another type.
      return new ActivitySmartCloudHomeWeatherConfigBinding((ConstraintLayout) rootView,
          clCitySelect, rvWeatherConfig, toolbarSmartHome, tvCityName);
    }
    // The resource name, not the integer id, goes into the message, so a missing cl_city_select is
    // reported by a name ending in id/cl_city_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
