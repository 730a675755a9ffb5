/*
 * Gives typed access to the views of the fragment_smart_lock_sound_setting_level layout: an
 * empty-state view, a RecyclerView and a toolbar. Callers go through inflate, which inflates the
 * layout and calls bind, or call bind on an existing root. bind either returns a binding with all
 * three views or throws with the name of the first one absent.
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
 * Immutable after construction; each field keeps the view found at bind time.
 */
public final class FragmentSmartLockSoundSettingLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvSmartLockSoundSettingLevel;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentSmartLockSoundSettingLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvSmartLockSoundSettingLevel,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvSmartLockSoundSettingLevel = rvSmartLockSoundSettingLevel;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartLockSoundSettingLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartLockSoundSettingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching, if asked for, is done below so the returned value
    // stays the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_smart_lock_sound_setting_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartLockSoundSettingLevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checked in the order empty view, list, toolbar; if the list and the toolbar are both absent,
    // the message names rv_smart_lock_sound_setting_level.
    missingId: {
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_smart_lock_sound_setting_level;
      RecyclerView rvSmartLockSoundSettingLevel = rootView.findViewById(id);
      if (rvSmartLockSoundSettingLevel == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentSmartLockSoundSettingLevelBinding((ConstraintLayout) rootView,
          layoutEmptyView, rvSmartLockSoundSettingLevel, toolbarSmartHome);
    }
    // id still holds the value of the lookup that broke out, and is turned back into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
