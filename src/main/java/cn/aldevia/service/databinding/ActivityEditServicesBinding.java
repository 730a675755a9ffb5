/*
 * Binds the activity_edit_services layout to seven typed fields: three RecyclerViews, three
 * TextViews and a toolbar. It looks up the same view IDs as the business edit-services binding but
 * inflates a different layout resource, so each class checks only its own layout. bind either
 * returns an instance with every view found or throws.
 */
package cn.aldevia.service.databinding;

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
import cn.aldevia.service.R;

public final class ActivityEditServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllServices;

  @NonNull
  public final RecyclerView rvMyServices;

  @NonNull
  public final RecyclerView rvRecentServices;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvServiceTypeAll;

  @NonNull
  public final TextView tvServiceTypeMy;

  @NonNull
  public final TextView tvServiceTypeRecent;

  /**
   * Reachable only from bind. All eight arguments are non-null by then, because each lookup was
   * checked and the root is the non-null view bind was given.
   */
  private ActivityEditServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllServices, @NonNull RecyclerView rvMyServices,
      @NonNull RecyclerView rvRecentServices, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvServiceTypeAll, @NonNull TextView tvServiceTypeMy,
      @NonNull TextView tvServiceTypeRecent) {
    this.rootView = rootView;
    this.rvAllServices = rvAllServices;
    this.rvMyServices = rvMyServices;
    this.rvRecentServices = rvRecentServices;
    this.topToolbar = topToolbar;
    this.tvServiceTypeAll = tvServiceTypeAll;
    this.tvServiceTypeMy = tvServiceTypeMy;
    this.tvServiceTypeRecent = tvServiceTypeRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_services, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException. A false flag
    // leaves any given parent unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A lookup that returns a view of a different class than declared throws ClassCastException
      // on assignment instead of breaking out as missing.
      id = R.id.rv_all_services;
      RecyclerView rvAllServices = rootView.findViewById(id);
      if (rvAllServices == null) {
        break missingId;
      }

      id = R.id.rv_my_services;
      RecyclerView rvMyServices = rootView.findViewById(id);
      if (rvMyServices == null) {
        break missingId;
      }

      id = R.id.rv_recent_services;
      RecyclerView rvRecentServices = rootView.findViewById(id);
      if (rvRecentServices == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_service_type_all;
      TextView tvServiceTypeAll = rootView.findViewById(id);
      if (tvServiceTypeAll == null) {
        break missingId;
      }

      id = R.id.tv_service_type_my;
      TextView tvServiceTypeMy = rootView.findViewById(id);
      if (tvServiceTypeMy == null) {
        break missingId;
      }

      id = R.id.tv_service_type_recent;
      TextView tvServiceTypeRecent = rootView.findViewById(id);
      if (tvServiceTypeRecent == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all seven lookups succeed. A wrong
      // root type therefore surfaces as a ClassCastException, not as a missing-view message.
      return new ActivityEditServicesBinding((ConstraintLayout) rootView, rvAllServices,
          rvMyServices, rvRecentServices, topToolbar, tvServiceTypeAll, tvServiceTypeMy,
          tvServiceTypeRecent);
    }
    // id still holds the ID whose lookup returned null. For example, a miss on rv_recent_services
    // after the first two succeed gives a message ending in id/rv_recent_services.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
