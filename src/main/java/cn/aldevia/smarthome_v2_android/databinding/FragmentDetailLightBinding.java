/*
 * Gives typed access to five views of the R.layout.fragment_detail_light layout. Either inflate
 * overload produces a root and calls bind. bind resolves three image views, the empty view and the
 * toolbar in alphabetical id order. It throws a NullPointerException naming the first id not
 * found, so any binding it returns carries all five views.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDetailLightBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so that getRoot can return it without another lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLightChangedOff;

  @NonNull
  public final ImageView ivLightChangedOn;

  @NonNull
  public final ImageView ivLightImg;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Private. bind is its only caller, and it calls it only once every lookup has succeeded.
   */
  private FragmentDetailLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLightChangedOff, @NonNull ImageView ivLightChangedOn,
      @NonNull ImageView ivLightImg, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.ivLightChangedOff = ivLightChangedOff;
    this.ivLightChangedOn = ivLightChangedOn;
    this.ivLightImg = ivLightImg;
    this.layoutEmptyView = layoutEmptyView;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root, not parent, because attachToRoot is false.
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_detail_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error below.
    int id;
    // iv_light_changed_off and iv_light_changed_on are looked up before iv_light_img because "c"
    // sorts before "i". If ivLightChangedOn and ivLightImg are both missing, the error names
    // iv_light_changed_on.
    missingId: {
      id = R.id.iv_light_changed_off;
      // findViewById also matches rootView itself and searches its whole subtree. A view of
      // another class under this id makes the cast throw ClassCastException instead of reaching
      // the null check.
      ImageView ivLightChangedOff = (ImageView) rootView.findViewById(id);
      if (ivLightChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_light_changed_on;
      ImageView ivLightChangedOn = (ImageView) rootView.findViewById(id);
      if (ivLightChangedOn == null) {
        break missingId;
      }

      id = R.id.iv_light_img;
      ImageView ivLightImg = (ImageView) rootView.findViewById(id);
      if (ivLightImg == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = (CommonEmptyView) rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = (CustomerToolBar) rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all five views are found, so a root that is
      // not a ConstraintLayout fails at this point.
      return new FragmentDetailLightBinding((ConstraintLayout) rootView, ivLightChangedOff,
          ivLightChangedOn, ivLightImg, layoutEmptyView, toolbarSmartHome);
    }
    // Each step sets id just before its lookup and the break leaves it unchanged, so id still
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
