/*
 * Binds the activity_service_business_change_house layout to typed fields for a Guideline, a
 * RecyclerView and a toolbar. inflate builds the tree and hands it to bind, which requires all
 * three by ID and throws on the first one missing.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class ActivityServiceBusinessChangeHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View, so bind finds and checks it like any other child.
   */
  @NonNull
  public final Guideline footer;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityServiceBusinessChangeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline footer, @NonNull RecyclerView rvHouse,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.rvHouse = rvHouse;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBusinessChangeHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBusinessChangeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_business_change_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBusinessChangeHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // footer is checked first, so a layout missing it reports footer even if rv_house and
      // top_toolbar are also absent.
      id = R.id.footer;
      Guideline footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv_house;
      RecyclerView rvHouse = rootView.findViewById(id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityServiceBusinessChangeHouseBinding((ConstraintLayout) rootView, footer,
          rvHouse, topToolbar);
    }
    // getResourceName converts the failed id to package:type/entry form. For example, the message
    // ends in id/rv_house when only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
