/*
 * Binds the fragment_meteorology layout to its root ConstraintLayout, the toolbar and four text
 * views. bind checks the five children in a fixed order and builds the binding only when all are
 * present. Both inflate overloads route through it. A missing child produces a
 * NullPointerException naming that child's resource ID.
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

public final class FragmentMeteorologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several layouts here use the same toolbar_smart_home ID; each binding resolves it only within
   * its own root.
   */
  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSelectCityTitle;

  @NonNull
  public final TextView tvSetStatus;

  @NonNull
  public final TextView tvStatus;

  private FragmentMeteorologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCity,
      @NonNull TextView tvSelectCityTitle, @NonNull TextView tvSetStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCity = tvCity;
    this.tvSelectCityTitle = tvSelectCityTitle;
    this.tvSetStatus = tvSetStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeteorologyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no parent-derived layout params; the caller must add it to
    // a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeteorologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meteorology, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeteorologyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Locals declared inside the block go out of scope after it, so only id survives to build the
    // error message.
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

      id = R.id.tv_set_status;
      TextView tvSetStatus = rootView.findViewById(id);
      if (tvSetStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Constructed only here, after all five checks pass. A root that is not a ConstraintLayout
      // throws ClassCastException on the cast.
      return new FragmentMeteorologyBinding((ConstraintLayout) rootView, toolbarSmartHome, tvCity,
          tvSelectCityTitle, tvSetStatus, tvStatus);
    }
    // getResourceName gives the package:type/entry form, for instance ending in id/tv_status when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
