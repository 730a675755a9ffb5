/*
 * Binds a layout holding one RecyclerView under a ConstraintLayout root. bind looks up
 * rv_air_detector and either returns the binding or throws a NullPointerException naming that id.
 * The binding sets no adapter or layout manager; that stays with the caller.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutAirDetectorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAirDetector;

  private LayoutAirDetectorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAirDetector) {
    this.rootView = rootView;
    this.rvAirDetector = rvAirDetector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirDetectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirDetectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_air_detector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirDetectorDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_air_detector;
      // The RecyclerView is found anywhere below the root, not only as a direct child.
      RecyclerView rvAirDetector = rootView.findViewById(id);
      if (rvAirDetector == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutAirDetectorDetailBinding((ConstraintLayout) rootView, rvAirDetector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
