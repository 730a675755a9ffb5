/*
 * Binds the three required views of the fragment_smart_lock_sound_setting layout (an empty-state
 * view, a RecyclerView and a toolbar) to final fields. inflate inflates that layout and hands the
 * root to bind. bind looks each view up by id and either builds the binding or throws naming the
 * first id it could not find.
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

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

/**
 * Fields are non-null because the constructor is reachable only from bind after all three lookups
 * succeed.
 */
public final class FragmentSmartLockSoundSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvSmartLockSoundSetting;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentSmartLockSoundSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvSmartLockSoundSetting,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvSmartLockSoundSetting = rvSmartLockSoundSetting;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root; the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_smart_lock_sound_setting, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockSoundSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside the block is the success path; control falls out of it only through a
    // break.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_smart_lock_sound_setting;
      RecyclerView rvSmartLockSoundSetting = rootView.findViewById(id);
      if (rvSmartLockSoundSetting == null) {
        break missingId;
      }

      // toolbar_smart_home is an app-wide id shared with other layouts; only this root's tree is
      // searched.
      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSmartLockSoundSettingBinding((ConstraintLayout) rootView, layoutEmptyView,
          rvSmartLockSoundSetting, toolbarSmartHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
