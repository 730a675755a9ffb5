/*
 * Wraps the fragment_infrared_control_detail layout in an object that exposes its ConstraintLayout
 * root and six required views: a CommonIconButton, an ImageView, a CommonEmptyView, a
 * RecyclerView, the toolbar and a TextView. inflate produces the view hierarchy, adds it to a
 * parent when asked, and passes it to bind. bind resolves each view by ID in a fixed order. The
 * first lookup that returns null aborts with a NullPointerException naming that ID, so no instance
 * exists with a missing view.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInfraredControlDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibInfraredControl;

  @NonNull
  public final ImageView ivInfraredControlImage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvInfraredControlVirtualDevices;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvInfraredControlTip;

  /**
   * The parameters are in the same order as the lookups in bind; adding a view means updating both
   * places and the constructor call.
   */
  private FragmentInfraredControlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibInfraredControl, @NonNull ImageView ivInfraredControlImage,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvInfraredControlVirtualDevices, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvInfraredControlTip) {
    this.rootView = rootView;
    this.cibInfraredControl = cibInfraredControl;
    this.ivInfraredControlImage = ivInfraredControlImage;
    this.layoutEmptyView = layoutEmptyView;
    this.rvInfraredControlVirtualDevices = rvInfraredControlVirtualDevices;
    this.topToolbar = topToolbar;
    this.tvInfraredControlTip = tvInfraredControlTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was handed to bind, which is the same view the caller inflated or
    // supplied.
    return rootView;
  }

  @NonNull
  public static FragmentInfraredControlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfraredControlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag below; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_infrared_control_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfraredControlDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each findViewById, a break leaves it pointing at the view that
    // failed. For example, if only rv_infrared_control_virtual_devices is absent, the first three
    // lookups succeed and the error names that RecyclerView.
    missingId: {
      id = R.id.cib_infrared_control;
      CommonIconButton cibInfraredControl = rootView.findViewById(id);
      if (cibInfraredControl == null) {
        break missingId;
      }

      id = R.id.iv_infrared_control_image;
      ImageView ivInfraredControlImage = rootView.findViewById(id);
      if (ivInfraredControlImage == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so an ID such as
      // layout_empty_view or top_toolbar, which other layouts also use, resolves to the view
      // inside this tree.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_infrared_control_virtual_devices;
      RecyclerView rvInfraredControlVirtualDevices = rootView.findViewById(id);
      if (rvInfraredControlVirtualDevices == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_infrared_control_tip;
      TextView tvInfraredControlTip = rootView.findViewById(id);
      if (tvInfraredControlTip == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // even when all six views are present.
      return new FragmentInfraredControlDetailBinding((ConstraintLayout) rootView, cibInfraredControl,
          ivInfraredControlImage, layoutEmptyView, rvInfraredControlVirtualDevices, topToolbar,
          tvInfraredControlTip);
    }
    // The message carries the full resource name of the missing ID, taken from the view's own
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
