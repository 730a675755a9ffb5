/*
 * Wraps the item_band_setting layout, holding one ImageView and one TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the two children by ID
 * and either returns a binding with both set or throws a NullPointerException naming the missing
 * ID.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.service.R;

/**
 * 手环设置列表Item
 *
 */
public final class ItemBandSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBandListSettingAvatar;

  @NonNull
  public final TextView tvItemBandListSettingName;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ItemBandSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBandListSettingAvatar,
      @NonNull TextView tvItemBandListSettingName) {
    this.rootView = rootView;
    this.ivItemBandListSettingAvatar = ivItemBandListSettingAvatar;
    this.tvItemBandListSettingName = tvItemBandListSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_band_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The avatar is checked before the name; if both are missing, only the avatar ID appears in
    // the message.
    missingId: {
      id = R.id.iv_item_band_list_setting_avatar;
      ImageView ivItemBandListSettingAvatar = rootView.findViewById(id);
      if (ivItemBandListSettingAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_band_list_setting_name;
      TextView tvItemBandListSettingName = rootView.findViewById(id);
      if (tvItemBandListSettingName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemBandSettingBinding((ConstraintLayout) rootView, ivItemBandListSettingAvatar,
          tvItemBandListSettingName);
    }
    // getResourceName gives the package:type/name text of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
