/*
 * Gives typed access to the views of the item_member_list layout, whose root is a
 * SlidingMenuLayout. The inflate overloads inflate the layout and pass it to bind. bind finds six
 * children by id in a fixed order and throws, naming the first absent one. The smlMenu field is
 * not looked up but is the root itself, so smlMenu and getRoot return the same object.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final SlidingMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHomeManagerAvatar;

  @NonNull
  public final ImageView ivMore;

  /**
   * Same instance as rootView; bind assigns it from the cast root rather than from a lookup, so no
   * id check guards it.
   */
  @NonNull
  public final SlidingMenuLayout smlMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHomeIdentify;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvName;

  private ItemMemberListBinding(@NonNull SlidingMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivHomeManagerAvatar,
      @NonNull ImageView ivMore, @NonNull SlidingMenuLayout smlMenu, @NonNull TextView tvDelete,
      @NonNull TextView tvHomeIdentify, @NonNull TextView tvIdentify, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHomeManagerAvatar = ivHomeManagerAvatar;
    this.ivMore = ivMore;
    this.smlMenu = smlMenu;
    this.tvDelete = tvDelete;
    this.tvHomeIdentify = tvHomeIdentify;
    this.tvIdentify = tvIdentify;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SlidingMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens below via addView only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out here with id still holding that view's id; with cl_content and
    // iv_home_manager_avatar present but iv_more absent, id is R.id.iv_more and the later lookups
    // are skipped.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_home_manager_avatar;
      ImageView ivHomeManagerAvatar = rootView.findViewById(id);
      if (ivHomeManagerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The root needs no id lookup, but this cast throws ClassCastException if the bound view is
      // not a SlidingMenuLayout, before tv_delete is even searched.
      SlidingMenuLayout smlMenu = (SlidingMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_home_identify;
      TextView tvHomeIdentify = rootView.findViewById(id);
      if (tvHomeIdentify == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = rootView.findViewById(id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMemberListBinding((SlidingMenuLayout) rootView, clContent, ivHomeManagerAvatar,
          ivMore, smlMenu, tvDelete, tvHomeIdentify, tvIdentify, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
