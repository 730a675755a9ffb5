/*
 * View binding for the activity_business_change_house layout, holding its ConstraintLayout root, a
 * RecyclerView and a CustomerToolBar. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child by ID and either builds the binding or throws with the name of
 * the first missing ID.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.park.R;

public final class ActivityBusinessChangeHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  private ActivityBusinessChangeHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHouse, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.rvHouse = rvHouse;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessChangeHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessChangeHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout root itself.
    // Adding the root afterwards keeps that true. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_business_change_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessChangeHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      return new ActivityBusinessChangeHouseBinding((ConstraintLayout) rootView, rvHouse, topToolbar
      );
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view. For example, rv_house is checked before top_toolbar, so if both are absent the message
    // names rv_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
