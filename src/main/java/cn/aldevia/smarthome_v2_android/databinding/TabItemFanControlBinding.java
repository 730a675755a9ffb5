/*
 * Binds tab_item_fan_control, a ConstraintLayout with an icon under iv_item and a background view
 * under v_fan_control_bg. inflate turns the resource into a tree and delegates to bind, which
 * checks both ids in that order and either returns the filled binding or throws with the missing
 * id's name.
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

import cn.aldevia.smarthome_v2_android.R;

public final class TabItemFanControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Typed as a plain View, so callers get View members such as background and visibility without a
   * cast.
   */
  @NonNull
  public final View vFanControlBg;

  private TabItemFanControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull View vFanControlBg) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.vFanControlBg = vFanControlBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemFanControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemFanControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_fan_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemFanControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = (ImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.v_fan_control_bg;
      // No cast here, so the lookup succeeds for any view class under v_fan_control_bg.
      View vFanControlBg = rootView.findViewById(id);
      if (vFanControlBg == null) {
        break missingId;
      }

      return new TabItemFanControlBinding((ConstraintLayout) rootView, ivItem, vFanControlBg);
    }
    // For example, if iv_item resolves but v_fan_control_bg does not, id holds v_fan_control_bg's
    // id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
