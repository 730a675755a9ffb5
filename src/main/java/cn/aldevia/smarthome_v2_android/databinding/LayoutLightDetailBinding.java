/*
 * Binds the light detail layout: a TextView and a SmartLightView under a ConstraintLayout root.
 * inflate creates the tree from R.layout.layout_light_detail and hands it to bind. bind finds both
 * children by ID, tv_property_desc first, and throws a NullPointerException naming whichever one
 * is missing first.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.SmartLightView;

public final class LayoutLightDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPropertyDesc;

  @NonNull
  public final SmartLightView viewSmartLight;

  private LayoutLightDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPropertyDesc, @NonNull SmartLightView viewSmartLight) {
    this.rootView = rootView;
    this.tvPropertyDesc = tvPropertyDesc;
    this.viewSmartLight = viewSmartLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the inflated view. Attaching, when requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_light_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_property_desc;
      TextView tvPropertyDesc = rootView.findViewById(id);
      if (tvPropertyDesc == null) {
        break missingId;
      }

      id = R.id.view_smart_light;
      // The result is cast to SmartLightView on assignment, so a view of another class with this
      // ID throws ClassCastException here.
      SmartLightView viewSmartLight = rootView.findViewById(id);
      if (viewSmartLight == null) {
        break missingId;
      }

      return new LayoutLightDetailBinding((ConstraintLayout) rootView, tvPropertyDesc,
          viewSmartLight);
    }
    // id still holds the ID of the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
