/*
 * Collects one layout's sixteen views into final fields: a button, two CardViews, two EditTexts,
 * two ProcessImageViews, a ScrollView, a toolbar and four TextViews. It also holds two included
 * sub-layouts, each wrapped in its own LayoutUploadFailedBinding. inflate builds the tree from the
 * layout resource and hands it to bind. bind resolves the fifteen IDs in a fixed order and wraps
 * the two included layouts as soon as each is found. It constructs the object only after every
 * lookup has succeeded, and throws with the first missing ID otherwise. The front and back fields
 * come in pairs with matching types, so the names alone tell each pair apart.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.R;

public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final CardView cvIdentifyCardBack;

  @NonNull
  public final CardView cvIdentifyCardFront;

  @NonNull
  public final EditText etIdentityId;

  @NonNull
  public final EditText etUserName;

  /**
   * Typed as the custom ProcessImageView; the lookup in bind assigns the found view to this type,
   * so a view of another class under the same ID fails with ClassCastException.
   */
  @NonNull
  public final ProcessImageView ivIdentifyCardBack;

  @NonNull
  public final ProcessImageView ivIdentifyCardFront;

  /**
   * Wraps the included layout found under layout_upload_failed_back; its inner views are reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutUploadFailedBinding layoutUploadFailedBack;

  @NonNull
  public final LayoutUploadFailedBinding layoutUploadFailedFront;

  /**
   * Found by ID like the others; nothing in bind requires it to be the root, and the root itself
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ScrollView svCarIdentify;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvIdentityId;

  @NonNull
  public final TextView tvOtherIdentifyType;

  @NonNull
  public final TextView tvSelectIdentifyCard;

  @NonNull
  public final TextView tvUserName;

  /**
   * Sixteen positional parameters, with several pairs of the same type, such as the two CardViews,
   * two EditTexts, two ProcessImageViews and two nested bindings. Swapping front and back in the
   * call from bind would compile and silently cross the fields.
   */
  private ActivityIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnSubmit, @NonNull CardView cvIdentifyCardBack,
      @NonNull CardView cvIdentifyCardFront, @NonNull EditText etIdentityId,
      @NonNull EditText etUserName, @NonNull ProcessImageView ivIdentifyCardBack,
      @NonNull ProcessImageView ivIdentifyCardFront,
      @NonNull LayoutUploadFailedBinding layoutUploadFailedBack,
      @NonNull LayoutUploadFailedBinding layoutUploadFailedFront, @NonNull ScrollView svCarIdentify,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvIdentityId,
      @NonNull TextView tvOtherIdentifyType, @NonNull TextView tvSelectIdentifyCard,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvIdentifyCardBack = cvIdentifyCardBack;
    this.cvIdentifyCardFront = cvIdentifyCardFront;
    this.etIdentityId = etIdentityId;
    this.etUserName = etUserName;
    this.ivIdentifyCardBack = ivIdentifyCardBack;
    this.ivIdentifyCardFront = ivIdentifyCardFront;
    this.layoutUploadFailedBack = layoutUploadFailedBack;
    this.layoutUploadFailedFront = layoutUploadFailedFront;
    this.svCarIdentify = svCarIdentify;
    this.topToolbar = topToolbar;
    this.tvIdentityId = tvIdentityId;
    this.tvOtherIdentifyType = tvOtherIdentifyType;
    this.tvSelectIdentifyCard = tvSelectIdentifyCard;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that attaching, when asked for, happens only through the explicit
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before searching, so the error path after the block always
    // names the ID that failed. Views are checked in the order listed, and the first miss stops
    // the rest.
    missingId: {
      id = R.id.btn_submit;
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_identify_card_back;
      CardView cvIdentifyCardBack = rootView.findViewById(id);
      if (cvIdentifyCardBack == null) {
        break missingId;
      }

      id = R.id.cv_identify_card_front;
      CardView cvIdentifyCardFront = rootView.findViewById(id);
      if (cvIdentifyCardFront == null) {
        break missingId;
      }

      id = R.id.et_identity_id;
      EditText etIdentityId = rootView.findViewById(id);
      if (etIdentityId == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_identify_card_back;
      ProcessImageView ivIdentifyCardBack = rootView.findViewById(id);
      if (ivIdentifyCardBack == null) {
        break missingId;
      }

      id = R.id.iv_identify_card_front;
      ProcessImageView ivIdentifyCardFront = rootView.findViewById(id);
      if (ivIdentifyCardFront == null) {
        break missingId;
      }

      id = R.id.layout_upload_failed_back;
      // Fetched as a plain View because its children are resolved by the nested binding, not here.
      View layoutUploadFailedBack = rootView.findViewById(id);
      if (layoutUploadFailedBack == null) {
        break missingId;
      }
      // Bound right after the lookup succeeds and before the remaining lookups run. If
      // LayoutUploadFailedBinding.bind itself throws, that exception leaves this method directly
      // instead of going through the missing-ID message below.
      LayoutUploadFailedBinding binding_layoutUploadFailedBack = LayoutUploadFailedBinding.bind(layoutUploadFailedBack);

      id = R.id.layout_upload_failed_front;
      View layoutUploadFailedFront = rootView.findViewById(id);
      if (layoutUploadFailedFront == null) {
        break missingId;
      }
      // Same step for the front copy. The two included layouts have distinct IDs, so each gets its
      // own nested binding over its own subtree.
      LayoutUploadFailedBinding binding_layoutUploadFailedFront = LayoutUploadFailedBinding.bind(layoutUploadFailedFront);

      id = R.id.sv_car_identify;
      ScrollView svCarIdentify = rootView.findViewById(id);
      if (svCarIdentify == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_identity_id;
      TextView tvIdentityId = rootView.findViewById(id);
      if (tvIdentityId == null) {
        break missingId;
      }

      id = R.id.tv_other_identify_type;
      TextView tvOtherIdentifyType = rootView.findViewById(id);
      if (tvOtherIdentifyType == null) {
        break missingId;
      }

      id = R.id.tv_select_identify_card;
      TextView tvSelectIdentifyCard = rootView.findViewById(id);
      if (tvSelectIdentifyCard == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly; the nested
      // bindings are passed, not the raw included views.
      return new ActivityIdentityBinding((ConstraintLayout) rootView, btnSubmit, cvIdentifyCardBack,
          cvIdentifyCardFront, etIdentityId, etUserName, ivIdentifyCardBack, ivIdentifyCardFront,
          binding_layoutUploadFailedBack, binding_layoutUploadFailedFront, svCarIdentify, topToolbar,
          tvIdentityId, tvOtherIdentifyType, tvSelectIdentifyCard, tvUserName);
    }
    // For example, if et_user_name is absent, the first four lookups succeed, the fifth breaks
    // with id equal to R.id.et_user_name, and that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
