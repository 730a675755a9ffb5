/*
 * Gives typed access to the layout item_smart_lock_sound_setting_level: a ConstraintLayout root
 * with a CheckBox and a TextView. The inflate overloads create the tree and hand its root to bind.
 * bind finds both children by id and either returns a binding holding all three views or throws a
 * NullPointerException naming the first one absent.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSmartLockSoundSettingLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox; if the view under this id is of another class, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ivSmartLockSoundSettingLevelIcon;

  @NonNull
  public final TextView tvSmartLockSoundSettingLevelName;

  private ItemSmartLockSoundSettingLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivSmartLockSoundSettingLevelIcon,
      @NonNull TextView tvSmartLockSoundSettingLevelName) {
    this.rootView = rootView;
    this.ivSmartLockSoundSettingLevelIcon = ivSmartLockSoundSettingLevelIcon;
    this.tvSmartLockSoundSettingLevelName = tvSmartLockSoundSettingLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLockSoundSettingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLockSoundSettingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent were passed to inflate and were true, inflate would return the parent;
    // inflating unattached and calling addView keeps root as this item's own view.
    View root = inflater.inflate(R.layout.item_smart_lock_sound_setting_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLockSoundSettingLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_smart_lock_sound_setting_level_icon;
      CheckBox ivSmartLockSoundSettingLevelIcon = rootView.findViewById(id);
      if (ivSmartLockSoundSettingLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_sound_setting_level_name;
      TextView tvSmartLockSoundSettingLevelName = rootView.findViewById(id);
      if (tvSmartLockSoundSettingLevelName == null) {
        break missingId;
      }

      return new ItemSmartLockSoundSettingLevelBinding((ConstraintLayout) rootView,
          ivSmartLockSoundSettingLevelIcon, tvSmartLockSoundSettingLevelName);
    }
    // id is the one set just before the failing lookup, so with the icon found and the name
    // missing, the message names tv_smart_lock_sound_setting_level_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
