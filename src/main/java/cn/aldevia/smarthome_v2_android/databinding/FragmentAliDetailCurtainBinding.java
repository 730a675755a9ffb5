/*
 * Gives typed access to the views of the fragment_ali_detail_curtain layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds seven required child views
 * by ID and calls the private constructor only once all of them are found. A caller therefore gets
 * either a complete binding whose fields are all set, or an exception that names the first missing
 * view. getRoot hands back the same ConstraintLayout that bind received.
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

public final class FragmentAliDetailCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurtainControlClose;

  @NonNull
  public final ImageView ivCurtainControlOpen;

  @NonNull
  public final ImageView ivCurtainControlSuspend;

  @NonNull
  public final ImageView ivCurtainImage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final View vCurtainControlBg;

  /**
   * Private, so bind is the only way to get an instance. bind reaches this call only after every
   * lookup returned non-null, which is what backs the NonNull marks on the public fields.
   */
  private FragmentAliDetailCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCurtainControlClose, @NonNull ImageView ivCurtainControlOpen,
      @NonNull ImageView ivCurtainControlSuspend, @NonNull ImageView ivCurtainImage,
      @NonNull CommonEmptyView layoutEmptyView, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull View vCurtainControlBg) {
    this.rootView = rootView;
    this.ivCurtainControlClose = ivCurtainControlClose;
    this.ivCurtainControlOpen = ivCurtainControlOpen;
    this.ivCurtainControlSuspend = ivCurtainControlSuspend;
    this.ivCurtainImage = ivCurtainImage;
    this.layoutEmptyView = layoutEmptyView;
    this.toolbarSmartHome = toolbarSmartHome;
    this.vCurtainControlBg = vCurtainControlBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliDetailCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is built without layout params from a container. Its own
    // layout_ attributes are dropped, and the caller has to add the root to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliDetailCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. A
    // non-null parent still supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.fragment_ali_detail_curtain, parent, false);
    // If attachToParent is true, parent must not be null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliDetailCurtainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still set. That
    // way the single throw below serves all seven lookups.
    missingId: {
      id = R.id.iv_curtain_control_close;
      ImageView ivCurtainControlClose = rootView.findViewById(id);
      if (ivCurtainControlClose == null) {
        break missingId;
      }

      id = R.id.iv_curtain_control_open;
      ImageView ivCurtainControlOpen = rootView.findViewById(id);
      if (ivCurtainControlOpen == null) {
        break missingId;
      }

      id = R.id.iv_curtain_control_suspend;
      ImageView ivCurtainControlSuspend = rootView.findViewById(id);
      if (ivCurtainControlSuspend == null) {
        break missingId;
      }

      id = R.id.iv_curtain_image;
      ImageView ivCurtainImage = rootView.findViewById(id);
      if (ivCurtainImage == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.v_curtain_control_bg;
      View vCurtainControlBg = rootView.findViewById(id);
      if (vCurtainControlBg == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new FragmentAliDetailCurtainBinding((ConstraintLayout) rootView, ivCurtainControlClose,
          ivCurtainControlOpen, ivCurtainControlSuspend, ivCurtainImage, layoutEmptyView,
          toolbarSmartHome, vCurtainControlBg);
    }
    // Only reached through a break, so id is the first ID whose lookup gave null. getResourceName
    // turns it into a package:id/name string for the message, for example ending in
    // id/iv_curtain_image when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
