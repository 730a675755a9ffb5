/*
 * Binds the emergency button layout, exposing its empty view, its RippleSpreadView and its toolbar
 * as typed, non-null fields. The inflate methods create the tree and pass it to bind, which finds
 * the three views in a fixed order and throws a NullPointerException naming the first one absent.
 * The result holds direct references, so it stays tied to the tree it was bound to.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.RippleSpreadView;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentEmergencyButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RippleSpreadView rippleSpread;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentEmergencyButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RippleSpreadView rippleSpread,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rippleSpread = rippleSpread;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; a given parent only supplies
    // layout params, and attaching, which then needs a non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_emergency_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyButtonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup records its id first, so the exception after this block names whichever view was
    // missing first, in the order empty view, ripple view, toolbar.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      // This id is spelled rippleSpread in camel case, unlike the snake-case ids around it, so the
      // R field reference must keep that exact spelling.
      id = R.id.rippleSpread;
      RippleSpreadView rippleSpread = rootView.findViewById(id);
      if (rippleSpread == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragmentEmergencyButtonBinding((ConstraintLayout) rootView, layoutEmptyView,
          rippleSpread, toolbarSmartHome);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
