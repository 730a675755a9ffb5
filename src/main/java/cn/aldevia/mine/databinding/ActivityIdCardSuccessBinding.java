/*
 * Binds one layout of nine views, a CommonIconButton, a nested ConstraintLayout, an ImageView, a
 * RecyclerView, a CustomerToolBar and three TextViews, to final fields of one object. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind resolves every
 * child by ID, in a fixed order, before building the object. The first ID that cannot be found
 * ends the lookups with an exception carrying that ID's resource name. getRoot returns the
 * outermost ConstraintLayout, which is distinct from the clHouse field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class ActivityIdCardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnComplete;

  /**
   * A second ConstraintLayout found by ID inside the root; it is a different view from rootView,
   * which is kept privately and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clHouse;

  @NonNull
  public final ImageView ivIdentifyResult;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvHouseListTips;

  @NonNull
  public final TextView tvIdentifyResult;

  @NonNull
  public final TextView tvIdentifyResultContent;

  /**
   * Arguments are positional and several share a type, such as the three TextViews. Swapping two
   * of them at the call in bind would still compile but would point the fields at the wrong views.
   */
  private ActivityIdCardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnComplete, @NonNull ConstraintLayout clHouse,
      @NonNull ImageView ivIdentifyResult, @NonNull RecyclerView rvHouse,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvHouseListTips,
      @NonNull TextView tvIdentifyResult, @NonNull TextView tvIdentifyResultContent) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clHouse = clHouse;
    this.ivIdentifyResult = ivIdentifyResult;
    this.rvHouse = rvHouse;
    this.topToolbar = topToolbar;
    this.tvHouseListTips = tvHouseListTips;
    this.tvIdentifyResult = tvIdentifyResult;
    this.tvIdentifyResultContent = tvIdentifyResultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so the same bind call runs whether or
    // not the root ends up in parent.
    View root = inflater.inflate(R.layout.activity_id_card_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup and read only after a break. That lets the single throw
    // below report whichever of the eight IDs was missing first.
    missingId: {
      id = R.id.btn_complete;
      CommonIconButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cl_house;
      ConstraintLayout clHouse = rootView.findViewById(id);
      if (clHouse == null) {
        break missingId;
      }

      id = R.id.iv_identify_result;
      ImageView ivIdentifyResult = rootView.findViewById(id);
      if (ivIdentifyResult == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view with this ID of an unrelated type would fail with
      // ClassCastException on assignment instead of reaching the null check.
      id = R.id.rv_house;
      RecyclerView rvHouse = rootView.findViewById(id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_house_list_tips;
      TextView tvHouseListTips = rootView.findViewById(id);
      if (tvHouseListTips == null) {
        break missingId;
      }

      id = R.id.tv_identify_result;
      TextView tvIdentifyResult = rootView.findViewById(id);
      if (tvIdentifyResult == null) {
        break missingId;
      }

      id = R.id.tv_identify_result_content;
      TextView tvIdentifyResultContent = rootView.findViewById(id);
      if (tvIdentifyResultContent == null) {
        break missingId;
      }

      // Runs only after all eight lookups returned non-null views, so every public field of the
      // new object is set.
      return new ActivityIdCardSuccessBinding((ConstraintLayout) rootView, btnComplete, clHouse,
          ivIdentifyResult, rvHouse, topToolbar, tvHouseListTips, tvIdentifyResult,
          tvIdentifyResultContent);
    }
    // For example, if tv_house_list_tips is absent the sixth lookup breaks, and the resource name
    // of R.id.tv_house_list_tips goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
