/*
 * Binds the item_business_house_identify layout to typed references for its state barrier, cancel
 * button, result icon, result and unpass-reason labels, certificate id, house name and owner name.
 * Each inflate overload inflates the layout and passes the root to bind. bind resolves every child
 * by id in a fixed order and builds the binding through the private constructor. A caller holding
 * an already inflated item root can call bind on its own, and gets either a binding with every
 * field set or a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

public final class ItemBusinessHouseIdentifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierHouseIdentifyState;

  @NonNull
  public final Button btnHouseIdentifyCancel;

  @NonNull
  public final ImageView ivItemHouseIdentifyResult;

  @NonNull
  public final TextView tvHouseIdentifyResult;

  @NonNull
  public final TextView tvHouseIdentifyUnpassReason;

  @NonNull
  public final TextView tvItemHouseIdentifyCertificateId;

  @NonNull
  public final TextView tvItemHouseIdentifyHouseName;

  @NonNull
  public final TextView tvItemHouseIdentifyOwnerName;

  private ItemBusinessHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHouseIdentifyState, @NonNull Button btnHouseIdentifyCancel,
      @NonNull ImageView ivItemHouseIdentifyResult, @NonNull TextView tvHouseIdentifyResult,
      @NonNull TextView tvHouseIdentifyUnpassReason,
      @NonNull TextView tvItemHouseIdentifyCertificateId,
      @NonNull TextView tvItemHouseIdentifyHouseName,
      @NonNull TextView tvItemHouseIdentifyOwnerName) {
    this.rootView = rootView;
    this.barrierHouseIdentifyState = barrierHouseIdentifyState;
    this.btnHouseIdentifyCancel = btnHouseIdentifyCancel;
    this.ivItemHouseIdentifyResult = ivItemHouseIdentifyResult;
    this.tvHouseIdentifyResult = tvHouseIdentifyResult;
    this.tvHouseIdentifyUnpassReason = tvHouseIdentifyUnpassReason;
    this.tvItemHouseIdentifyCertificateId = tvItemHouseIdentifyCertificateId;
    this.tvItemHouseIdentifyHouseName = tvItemHouseIdentifyHouseName;
    this.tvItemHouseIdentifyOwnerName = tvItemHouseIdentifyOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off in the inflater call, so the returned view is the item root
    // itself. A true flag then adds the root to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_business_house_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHouseIdentifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The eight checks run from the barrier to the owner name, and the first null lookup ends the
    // block. A layout missing both the cancel button and the owner name therefore reports only the
    // button's id.
    missingId: {
      id = R.id.barrier_house_identify_state;
      Barrier barrierHouseIdentifyState = rootView.findViewById(id);
      if (barrierHouseIdentifyState == null) {
        break missingId;
      }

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

      id = R.id.tv_item_house_identify_certificate_id;
      TextView tvItemHouseIdentifyCertificateId = rootView.findViewById(id);
      if (tvItemHouseIdentifyCertificateId == null) {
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

      // Casting the root means bind accepts only a view whose top-level type is ConstraintLayout.
      // Any other root throws ClassCastException after all the child lookups have succeeded.
      return new ItemBusinessHouseIdentifyBinding((ConstraintLayout) rootView,
          barrierHouseIdentifyState, btnHouseIdentifyCancel, ivItemHouseIdentifyResult,
          tvHouseIdentifyResult, tvHouseIdentifyUnpassReason, tvItemHouseIdentifyCertificateId,
          tvItemHouseIdentifyHouseName, tvItemHouseIdentifyOwnerName);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name, so
    // the exception message points at the exact view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
