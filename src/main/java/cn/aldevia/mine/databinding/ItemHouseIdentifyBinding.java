/*
 * Binds the item_house_identify layout to typed references for its cancel button, result icon,
 * result and unpass-reason labels, house name, owner name and divider. Unlike
 * item_business_house_identify it has no barrier or certificate label, and it adds a divider. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the seven children
 * by id in order and builds the binding only if all are found, otherwise it throws naming the
 * first absent one.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemHouseIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHouseIdentifyCancel;

  @NonNull
  public final ImageView ivItemHouseIdentifyResult;

  @NonNull
  public final TextView tvHouseIdentifyResult;

  @NonNull
  public final TextView tvHouseIdentifyUnpassReason;

  @NonNull
  public final TextView tvItemHouseIdentifyHouseName;

  @NonNull
  public final TextView tvItemHouseIdentifyOwnerName;

  /**
   * Typed as plain View, so only View methods are available on the divider.
   */
  @NonNull
  public final View vItemHouseIdentifyDivider;

  private ItemHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHouseIdentifyCancel, @NonNull ImageView ivItemHouseIdentifyResult,
      @NonNull TextView tvHouseIdentifyResult, @NonNull TextView tvHouseIdentifyUnpassReason,
      @NonNull TextView tvItemHouseIdentifyHouseName,
      @NonNull TextView tvItemHouseIdentifyOwnerName, @NonNull View vItemHouseIdentifyDivider) {
    this.rootView = rootView;
    this.btnHouseIdentifyCancel = btnHouseIdentifyCancel;
    this.ivItemHouseIdentifyResult = ivItemHouseIdentifyResult;
    this.tvHouseIdentifyResult = tvHouseIdentifyResult;
    this.tvHouseIdentifyUnpassReason = tvHouseIdentifyUnpassReason;
    this.tvItemHouseIdentifyHouseName = tvItemHouseIdentifyHouseName;
    this.tvItemHouseIdentifyOwnerName = tvItemHouseIdentifyOwnerName;
    this.vItemHouseIdentifyDivider = vItemHouseIdentifyDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind always receives the item root. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_house_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseIdentifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The first null lookup ends the block. If the unpass-reason label and the divider are both
    // missing, the exception names only the unpass reason.
    missingId: {
      id = R.id.btn_house_identify_cancel;
      Button btnHouseIdentifyCancel = rootView.findViewById(id);
      if (btnHouseIdentifyCancel == null) {
        break missingId;
      }

      id = R.id.iv_item_house_identify_result;
      ImageView ivItemHouseIdentifyResult = rootView.findViewById(id);
      if (ivItemHouseIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tv_house_identify_result;
      TextView tvHouseIdentifyResult = rootView.findViewById(id);
      if (tvHouseIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tv_house_identify_unpass_reason;
      TextView tvHouseIdentifyUnpassReason = rootView.findViewById(id);
      if (tvHouseIdentifyUnpassReason == null) {
        break missingId;
      }

      id = R.id.tv_item_house_identify_house_name;
      TextView tvItemHouseIdentifyHouseName = rootView.findViewById(id);
      if (tvItemHouseIdentifyHouseName == null) {
        break missingId;
      }

      id = R.id.tv_item_house_identify_owner_name;
      TextView tvItemHouseIdentifyOwnerName = rootView.findViewById(id);
      if (tvItemHouseIdentifyOwnerName == null) {
        break missingId;
      }

      id = R.id.v_item_house_identify_divider;
      View vItemHouseIdentifyDivider = rootView.findViewById(id);
      if (vItemHouseIdentifyDivider == null) {
        break missingId;
      }

      // The cast limits bind to views whose top-level type is ConstraintLayout. Any other root
      // throws ClassCastException.
      return new ItemHouseIdentifyBinding((ConstraintLayout) rootView, btnHouseIdentifyCancel,
          ivItemHouseIdentifyResult, tvHouseIdentifyResult, tvHouseIdentifyUnpassReason,
          tvItemHouseIdentifyHouseName, tvItemHouseIdentifyOwnerName, vItemHouseIdentifyDivider);
    }
    // getResourceName turns the id left by the failed lookup into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
