/*
 * Binds the item_business_setting layout to typed references for an icon, a trailing next image,
 * name and remark labels and a divider. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves each child by id in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id. Because the fields are
 * final and assigned only there, a binding never has an unset view.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemBusinessSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSettingIcon;

  @NonNull
  public final ImageView ivItemSettingNext;

  @NonNull
  public final TextView tvItemSettingName;

  @NonNull
  public final TextView tvItemSettingRemark;

  /**
   * Held as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View vItemSettingDivider;

  private ItemBusinessSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSettingIcon, @NonNull ImageView ivItemSettingNext,
      @NonNull TextView tvItemSettingName, @NonNull TextView tvItemSettingRemark,
      @NonNull View vItemSettingDivider) {
    this.rootView = rootView;
    this.ivItemSettingIcon = ivItemSettingIcon;
    this.ivItemSettingNext = ivItemSettingNext;
    this.tvItemSettingName = tvItemSettingName;
    this.tvItemSettingRemark = tvItemSettingRemark;
    this.vItemSettingDivider = vItemSettingDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so bind always gets the item root. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The five lookups stop at the first null. If the name and remark labels are both absent, only
    // the name's id reaches the exception.
    missingId: {
      id = R.id.iv_item_setting_icon;
      ImageView ivItemSettingIcon = rootView.findViewById(id);
      if (ivItemSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_setting_next;
      ImageView ivItemSettingNext = rootView.findViewById(id);
      if (ivItemSettingNext == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_name;
      TextView tvItemSettingName = rootView.findViewById(id);
      if (tvItemSettingName == null) {
        break missingId;
      }

      id = R.id.tv_item_setting_remark;
      TextView tvItemSettingRemark = rootView.findViewById(id);
      if (tvItemSettingRemark == null) {
        break missingId;
      }

      id = R.id.v_item_setting_divider;
      View vItemSettingDivider = rootView.findViewById(id);
      if (vItemSettingDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view whose top-level type differs fails
      // with ClassCastException.
      return new ItemBusinessSettingBinding((ConstraintLayout) rootView, ivItemSettingIcon,
          ivItemSettingNext, tvItemSettingName, tvItemSettingRemark, vItemSettingDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the readable name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
