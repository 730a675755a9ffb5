/*
 * Binds the environment layout, exposing its toolbar, the city and city-title text views and a
 * TempHumSensorView as typed fields. Both inflate methods build the tree and pass it to bind,
 * which finds the four views by id in a fixed order. If any is absent, bind throws a
 * NullPointerException with the resource name of the first one missing. bind can also wrap a tree
 * inflated elsewhere, provided its root is a ConstraintLayout.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.utils.widgets.TempHumSensorView;

public final class FragmentEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSelectCityTitle;

  @NonNull
  public final TempHumSensorView viewTempHum;

  private FragmentEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCity,
      @NonNull TextView tvSelectCityTitle, @NonNull TempHumSensorView viewTempHum) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCity = tvCity;
    this.tvSelectCityTitle = tvSelectCityTitle;
    this.viewTempHum = viewTempHum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the new root; a given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_environment, parent, false);
    // Attaching is done by hand, so a true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups go toolbar, tv_city, tv_select_city_title, view_temp_hum; if, say, tv_city is
    // missing, the toolbar has already been found, id holds tv_city, and the block is left before
    // the last two lookups.
    missingId: {
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_select_city_title;
      TextView tvSelectCityTitle = rootView.findViewById(id);
      if (tvSelectCityTitle == null) {
        break missingId;
      }

      id = R.id.view_temp_hum;
      TempHumSensorView viewTempHum = rootView.findViewById(id);
      if (viewTempHum == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout for this cast to work.
      return new FragmentEnvironmentBinding((ConstraintLayout) rootView, toolbarSmartHome, tvCity,
          tvSelectCityTitle, viewTempHum);
    }
    // Resolves the id left in id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
