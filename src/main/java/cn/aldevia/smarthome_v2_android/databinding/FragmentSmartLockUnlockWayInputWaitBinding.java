/*
 * Holds typed references to the views of the fragment_smart_lock_unlock_way_input_wait layout: a
 * next button, an image, the toolbar, and top and center tip texts under a ConstraintLayout root.
 * Its field names and ids match the intro binding, but it inflates its own layout. bind looks each
 * id up only inside the given root, so the same ids in the two layouts never clash. Both inflate
 * methods finish in bind, which calls the private constructor only once all five views are found.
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

public final class FragmentSmartLockUnlockWayInputWaitBinding implements ViewBinding {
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

  private FragmentSmartLockUnlockWayInputWaitBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSmartLockUnlockWayInputWaitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputWaitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params. If attachToParent is
    // true, addView attaches the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_smart_lock_unlock_way_input_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockUnlockWayInputWaitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out with id still holding that view's id, skipping the remaining
    // lookups and the constructor. For example, a missing iv_intro is reported after btn_next
    // passes, and toolbar_smart_home, tv_center_tips and tv_top_tips are not checked.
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

      // Requires the layout's root element to be a ConstraintLayout; the cast fails with
      // ClassCastException otherwise.
      return new FragmentSmartLockUnlockWayInputWaitBinding((ConstraintLayout) rootView, btnNext,
          ivIntro, toolbarSmartHome, tvCenterTips, tvTopTips);
    }
    // Converts the failed id into its full resource name so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
