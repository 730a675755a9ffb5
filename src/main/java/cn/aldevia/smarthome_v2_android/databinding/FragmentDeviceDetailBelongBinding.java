/*
 * Binds five views of the R.layout.fragment_device_detail_belong layout: an empty view, a
 * RecyclerView, the toolbar, a tip text view and a CommonIconButton. inflate builds the tree and
 * hands its root to bind. bind returns a binding only when all five ids resolve. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentDeviceDetailBelongBinding implements ViewBinding {
  /**
   * The object given to bind, returned as is by getRoot; it is cast to ConstraintLayout only after
   * the five lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  /**
   * The binding only finds the RecyclerView and sets no adapter or layout manager on it, so the
   * holder of the binding must supply both before it can lay out items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvDeviceDetailBelongTip;

  @NonNull
  public final CommonIconButton viewShareDevice;

  /**
   * Private, so every instance comes from bind and holds five views already checked for null.
   */
  private FragmentDeviceDetailBelongBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvDeviceDetailBelongTip,
      @NonNull CommonIconButton viewShareDevice) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvDeviceDetailBelongTip = tvDeviceDetailBelongTip;
    this.viewShareDevice = viewShareDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailBelongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the root stays unattached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailBelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false, and parent serves
    // only for layout params. A true attachToParent therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_device_detail_belong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailBelongBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run alphabetically by id. If recycler_view is missing, only layout_empty_view has
    // been found when the break happens, so the message names recycler_view even if
    // view_share_device is also absent.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_belong_tip;
      TextView tvDeviceDetailBelongTip = (TextView) rootView.findViewById(id);
      if (tvDeviceDetailBelongTip == null) {
        break missingId;
      }

      id = R.id.view_share_device;
      CommonIconButton viewShareDevice = (CommonIconButton) rootView.findViewById(id);
      if (viewShareDevice == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. A root that is not a ConstraintLayout
      // throws ClassCastException here, after all five finds.
      return new FragmentDeviceDetailBelongBinding((ConstraintLayout) rootView, layoutEmptyView,
          recyclerView, toolbarSmartHome, tvDeviceDetailBelongTip, viewShareDevice);
    }
    // id holds the last id tried, the one whose lookup returned null, because the break leaves it
    // as that step set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
