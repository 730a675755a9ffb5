/*
 * Binds the fragment_detail_default_device layout under a ConstraintLayout root. It holds two
 * FrameLayout containers, a NestedScrollView, two plain views, an empty-state view and the
 * toolbar. Callers inflate through either overload, which hands the new tree to bind. bind
 * resolves seven ids in order and either returns a holder with every field non-null or throws a
 * NullPointerException naming the first missing id. The containers are typed as FrameLayout, so
 * their ViewGroup methods are available without casting.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailDefaultDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDetailDeviceBottomContainer;

  @NonNull
  public final FrameLayout flDetailDeviceMainContainer;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final NestedScrollView nslContainer;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * vBottomBlankView and vTopBlankView are typed as plain View, so the layout may use any view
   * class under these ids.
   */
  @NonNull
  public final View vBottomBlankView;

  @NonNull
  public final View vTopBlankView;

  /**
   * Only bind calls this. The two FrameLayout parameters, and likewise the two View parameters,
   * share a type, so their order must match the call in bind or the fields would be silently
   * swapped.
   */
  private FragmentDetailDefaultDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDetailDeviceBottomContainer,
      @NonNull FrameLayout flDetailDeviceMainContainer, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull NestedScrollView nslContainer, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull View vBottomBlankView, @NonNull View vTopBlankView) {
    this.rootView = rootView;
    this.flDetailDeviceBottomContainer = flDetailDeviceBottomContainer;
    this.flDetailDeviceMainContainer = flDetailDeviceMainContainer;
    this.layoutEmptyView = layoutEmptyView;
    this.nslContainer = nslContainer;
    this.toolbarSmartHome = toolbarSmartHome;
    this.vBottomBlankView = vBottomBlankView;
    this.vTopBlankView = vTopBlankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDefaultDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout root bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_detail_default_device, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDefaultDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_detail_device_bottom_container;
      FrameLayout flDetailDeviceBottomContainer = rootView.findViewById(id);
      if (flDetailDeviceBottomContainer == null) {
        break missingId;
      }

      id = R.id.fl_detail_device_main_container;
      FrameLayout flDetailDeviceMainContainer = rootView.findViewById(id);
      if (flDetailDeviceMainContainer == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      // nsl_container must resolve to a NestedScrollView. A different class under this id fails
      // with ClassCastException on assignment, not with the missing-view message.
      id = R.id.nsl_container;
      NestedScrollView nslContainer = rootView.findViewById(id);
      if (nslContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.v_bottom_blank_view;
      View vBottomBlankView = rootView.findViewById(id);
      if (vBottomBlankView == null) {
        break missingId;
      }

      id = R.id.v_top_blank_view;
      View vTopBlankView = rootView.findViewById(id);
      if (vTopBlankView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new FragmentDetailDefaultDeviceBinding((ConstraintLayout) rootView,
          flDetailDeviceBottomContainer, flDetailDeviceMainContainer, layoutEmptyView, nslContainer,
          toolbarSmartHome, vBottomBlankView, vTopBlankView);
    }
    // id names the lookup that failed. For example, with only v_top_blank_view missing, six checks
    // pass and the message reports v_top_blank_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
