/*
 * Gives typed access to the five views of the item_member_header layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and throws, naming the first one that is missing. Otherwise it stores the root and children
 * through the private constructor, and getRoot then hands back the root for callers to place.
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

import cn.aldevia.smarthome_v2_android.R;

public final class ItemMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivSetRemark;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemark;

  private ItemMemberHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvater,
      @NonNull ImageView ivSetRemark, @NonNull TextView tvIdentify, @NonNull TextView tvNickname,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.ivSetRemark = ivSetRemark;
    this.tvIdentify = tvIdentify;
    this.tvNickname = tvNickname;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the layout's root layout parameters are inflated
    // without a container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added afterwards only when attachToParent is
    // true, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the missing view; if iv_avater is found but iv_set_remark is not, the exception names
    // iv_set_remark and the last three are never searched.
    missingId: {
      id = R.id.iv_avater;
      ImageView ivAvater = rootView.findViewById(id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_set_remark;
      ImageView ivSetRemark = rootView.findViewById(id);
      if (ivSetRemark == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = rootView.findViewById(id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemMemberHeaderBinding((ConstraintLayout) rootView, ivAvater, ivSetRemark,
          tvIdentify, tvNickname, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
