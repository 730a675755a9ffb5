/*
 * Holds the nine child views of the layout item_smart_lock_temporary_password_card, so code
 * filling the card can reach each one without searching. The children are two ImageViews, a Space,
 * five TextViews and a plain View inside a ConstraintLayout. Both inflate overloads produce the
 * tree and call bind, which checks the children one at a time in declaration order and builds the
 * binding only when every one is found. The instance holds the same view objects as the tree, so
 * changes made through a field show on screen directly.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSmartLockTemporaryPasswordCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSmartLockTemporaryPasswordDelete;

  @NonNull
  public final ImageView ivSmartLockTemporaryPasswordValidState;

  /**
   * A Space draws nothing, but it is bound like the others, so it must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final Space spSmartLockTemporaryPasswordStartLine;

  @NonNull
  public final TextView tvSmartLockPasswordValidState;

  @NonNull
  public final TextView tvSmartLockTemporaryPasswordExpiredDate;

  @NonNull
  public final TextView tvSmartLockTemporaryPasswordName;

  @NonNull
  public final TextView tvSmartLockTemporaryPasswordType;

  @NonNull
  public final TextView tvSmartLockTemporaryPasswordValue;

  /**
   * Typed only as View, so a view of any class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View vSmartLockTemporaryPasswordBottom;

  private ItemSmartLockTemporaryPasswordCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSmartLockTemporaryPasswordDelete,
      @NonNull ImageView ivSmartLockTemporaryPasswordValidState,
      @NonNull Space spSmartLockTemporaryPasswordStartLine,
      @NonNull TextView tvSmartLockPasswordValidState,
      @NonNull TextView tvSmartLockTemporaryPasswordExpiredDate,
      @NonNull TextView tvSmartLockTemporaryPasswordName,
      @NonNull TextView tvSmartLockTemporaryPasswordType,
      @NonNull TextView tvSmartLockTemporaryPasswordValue,
      @NonNull View vSmartLockTemporaryPasswordBottom) {
    this.rootView = rootView;
    this.ivSmartLockTemporaryPasswordDelete = ivSmartLockTemporaryPasswordDelete;
    this.ivSmartLockTemporaryPasswordValidState = ivSmartLockTemporaryPasswordValidState;
    this.spSmartLockTemporaryPasswordStartLine = spSmartLockTemporaryPasswordStartLine;
    this.tvSmartLockPasswordValidState = tvSmartLockPasswordValidState;
    this.tvSmartLockTemporaryPasswordExpiredDate = tvSmartLockTemporaryPasswordExpiredDate;
    this.tvSmartLockTemporaryPasswordName = tvSmartLockTemporaryPasswordName;
    this.tvSmartLockTemporaryPasswordType = tvSmartLockTemporaryPasswordType;
    this.tvSmartLockTemporaryPasswordValue = tvSmartLockTemporaryPasswordValue;
    this.vSmartLockTemporaryPasswordBottom = vSmartLockTemporaryPasswordBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLockTemporaryPasswordCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither added to a parent nor given
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLockTemporaryPasswordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the card itself rather than the parent. addView
    // below performs the attach, and it throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_smart_lock_temporary_password_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLockTemporaryPasswordCardBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in field order, and the first null leaves the block with id still set to
    // that view, so later ids are never looked up. For instance, a layout lacking
    // sp_smart_lock_temporary_password_start_line stops after two successful lookups and reports
    // that id.
    missingId: {
      id = R.id.iv_smart_lock_temporary_password_delete;
      ImageView ivSmartLockTemporaryPasswordDelete = rootView.findViewById(id);
      if (ivSmartLockTemporaryPasswordDelete == null) {
        break missingId;
      }

      id = R.id.iv_smart_lock_temporary_password_valid_state;
      ImageView ivSmartLockTemporaryPasswordValidState = rootView.findViewById(id);
      if (ivSmartLockTemporaryPasswordValidState == null) {
        break missingId;
      }

      id = R.id.sp_smart_lock_temporary_password_start_line;
      Space spSmartLockTemporaryPasswordStartLine = rootView.findViewById(id);
      if (spSmartLockTemporaryPasswordStartLine == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_password_valid_state;
      TextView tvSmartLockPasswordValidState = rootView.findViewById(id);
      if (tvSmartLockPasswordValidState == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_temporary_password_expired_date;
      TextView tvSmartLockTemporaryPasswordExpiredDate = rootView.findViewById(id);
      if (tvSmartLockTemporaryPasswordExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_temporary_password_name;
      TextView tvSmartLockTemporaryPasswordName = rootView.findViewById(id);
      if (tvSmartLockTemporaryPasswordName == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_temporary_password_type;
      TextView tvSmartLockTemporaryPasswordType = rootView.findViewById(id);
      if (tvSmartLockTemporaryPasswordType == null) {
        break missingId;
      }

      id = R.id.tv_smart_lock_temporary_password_value;
      TextView tvSmartLockTemporaryPasswordValue = rootView.findViewById(id);
      if (tvSmartLockTemporaryPasswordValue == null) {
        break missingId;
      }

      id = R.id.v_smart_lock_temporary_password_bottom;
      View vSmartLockTemporaryPasswordBottom = rootView.findViewById(id);
      if (vSmartLockTemporaryPasswordBottom == null) {
        break missingId;
      }

      // Seven arguments are TextViews or ImageViews next to others of the same type, so a swapped
      // pair would compile; the order has to follow the constructor.
      return new ItemSmartLockTemporaryPasswordCardBinding((ConstraintLayout) rootView,
          ivSmartLockTemporaryPasswordDelete, ivSmartLockTemporaryPasswordValidState,
          spSmartLockTemporaryPasswordStartLine, tvSmartLockPasswordValidState,
          tvSmartLockTemporaryPasswordExpiredDate, tvSmartLockTemporaryPasswordName,
          tvSmartLockTemporaryPasswordType, tvSmartLockTemporaryPasswordValue,
          vSmartLockTemporaryPasswordBottom);
    }
    // getResourceName turns the int id into a readable name ending in the id's entry name; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
