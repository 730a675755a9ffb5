/*
 * Holds typed references to the views of the fragment_smart_lock_unlock_way_input_intro layout: a
 * next button, an intro image, the toolbar, and top and center tip texts under a ConstraintLayout
 * root. Both inflate methods end in bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the five ids in order and calls the private constructor only after all
 * are found, so no field is ever null. The root stays private behind getRoot.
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
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentSmartLockUnlockWayInputIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnNext;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvCenterTips;

  @NonNull
  public final TextView tvTopTips;

  private FragmentSmartLockUnlockWayInputIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnNext, @NonNull ImageView ivIntro,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvCenterTips,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIntro = ivIntro;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvCenterTips = tvCenterTips;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params. When attachToParent is true
    // the root is added below, so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.fragment_smart_lock_unlock_way_input_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break here jumps past the return with id holding the first id that was not found. If
    // tv_center_tips is missing, btn_next, iv_intro and toolbar_smart_home pass, tv_top_tips is
    // never checked, and the error names tv_center_tips.
    missingId: {
      id = R.id.btn_next;
      CommonIconButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = rootView.findViewById(id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_center_tips;
      TextView tvCenterTips = rootView.findViewById(id);
      if (tvCenterTips == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new FragmentSmartLockUnlockWayInputIntroBinding((ConstraintLayout) rootView, btnNext,
          ivIntro, toolbarSmartHome, tvCenterTips, tvTopTips);
    }
    // Reached only when a lookup failed; the resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
