/*
 * Wraps the fragment_ali_detail_light layout so its five required child views can be used as typed
 * fields. inflate creates the view tree, optionally adds it to a parent, then passes the root to
 * bind. bind looks up each child by ID and either constructs the binding or throws naming the
 * first ID not found.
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

public final class FragmentAliDetailLightBinding implements ViewBinding {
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
   * Private; instances come only from bind, after each of the five lookups returned a view.
   */
  private FragmentAliDetailLightBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAliDetailLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The root then gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliDetailLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the root, not the parent, is
    // what gets bound. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_ali_detail_light, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliDetailLightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break from anywhere in this block skips the constructor call and lands on the error path,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_light_changed_off;
      ImageView ivLightChangedOff = rootView.findViewById(id);
      if (ivLightChangedOff == null) {
        break missingId;
      }

      id = R.id.iv_light_changed_on;
      ImageView ivLightChangedOn = rootView.findViewById(id);
      if (ivLightChangedOn == null) {
        break missingId;
      }

      id = R.id.iv_light_img;
      ImageView ivLightImg = rootView.findViewById(id);
      if (ivLightImg == null) {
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentAliDetailLightBinding((ConstraintLayout) rootView, ivLightChangedOff,
          ivLightChangedOn, ivLightImg, layoutEmptyView, toolbarSmartHome);
    }
    // For example, if iv_light_img is missing, id holds that ID when the break fires. The message
    // ends with the resource name resolved from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
