/*
 * Holds the views of one row in a transfer-power list: a CheckBox, an avatar ImageView and a name
 * TextView under a ConstraintLayout root. Callers either inflate the layout, optionally attaching
 * it, or pass an existing view to bind. Both paths end in bind's id lookups, so a binding is built
 * only when all three children exist.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemTransferPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a CheckBox, not an ImageView, whatever its prefix suggests, so its checked state
   * is read and set on it directly.
   */
  @NonNull
  public final CheckBox ivPick;

  @NonNull
  public final ImageView ivTransferPowerAvatar;

  @NonNull
  public final TextView tvName;

  private ItemTransferPowerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivPick,
      @NonNull ImageView ivTransferPowerAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPick = ivPick;
    this.ivTransferPowerAvatar = ivTransferPowerAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transfer_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferPowerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_pick;
      // findViewById searches the whole subtree from rootView, so these children may sit at any
      // depth.
      CheckBox ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.iv_transfer_power_avatar;
      ImageView ivTransferPowerAvatar = rootView.findViewById(id);
      if (ivTransferPowerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes only after every child is found. A root that is not a ConstraintLayout
      // passes all the lookups and fails here with ClassCastException.
      return new ItemTransferPowerBinding((ConstraintLayout) rootView, ivPick,
          ivTransferPowerAvatar, tvName);
    }
    // For example, if iv_pick and iv_transfer_power_avatar are found but tv_name is not, id equals
    // R.id.tv_name here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
