/*
 * Wraps the fragment_owner_house_match layout in an object that holds direct references to its
 * root and six child views. inflate builds the view tree from the layout, optionally attaches it
 * to a parent, and hands the root to bind. bind looks up each child by id in a fixed order and
 * either passes all of them to the private constructor or stops at the first one not found and
 * throws a NullPointerException naming that id. After construction the object only holds these
 * references and does no further work.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentOwnerHouseMatchBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the incoming view to ConstraintLayout, so a layout
   * whose top element is another class fails with a ClassCastException before any binding is
   * returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnOwnerHouseMatchNext;

  @NonNull
  public final ConstraintLayout clOwnerHouseMatchResult;

  @NonNull
  public final ImageView ivOwnerHouseMatchIcon;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvOwnerHouseMatchResult;

  @NonNull
  public final TextView tvOwnerHouseMatchTipTitle;

  private FragmentOwnerHouseMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnOwnerHouseMatchNext,
      @NonNull ConstraintLayout clOwnerHouseMatchResult, @NonNull ImageView ivOwnerHouseMatchIcon,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvOwnerHouseMatchResult,
      @NonNull TextView tvOwnerHouseMatchTipTitle) {
    this.rootView = rootView;
    this.btnOwnerHouseMatchNext = btnOwnerHouseMatchNext;
    this.clOwnerHouseMatchResult = clOwnerHouseMatchResult;
    this.ivOwnerHouseMatchIcon = ivOwnerHouseMatchIcon;
    this.topToolbar = topToolbar;
    this.tvOwnerHouseMatchResult = tvOwnerHouseMatchResult;
    this.tvOwnerHouseMatchTipTitle = tvOwnerHouseMatchTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerHouseMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerHouseMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can create fitting LayoutParams for the root,
    // while attaching is left to the step below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_owner_house_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerHouseMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves it holding the id
    // that failed. If tv_owner_house_match_result is absent, the four lookups before it succeed,
    // the fifth breaks, and the exception names that id.
    missingId: {
      id = R.id.btn_owner_house_match_next;
      CommonIconButton btnOwnerHouseMatchNext = rootView.findViewById(id);
      if (btnOwnerHouseMatchNext == null) {
        break missingId;
      }

      id = R.id.cl_owner_house_match_result;
      ConstraintLayout clOwnerHouseMatchResult = rootView.findViewById(id);
      if (clOwnerHouseMatchResult == null) {
        break missingId;
      }

      id = R.id.iv_owner_house_match_icon;
      ImageView ivOwnerHouseMatchIcon = rootView.findViewById(id);
      if (ivOwnerHouseMatchIcon == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_owner_house_match_result;
      TextView tvOwnerHouseMatchResult = rootView.findViewById(id);
      if (tvOwnerHouseMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_owner_house_match_tip_title;
      TextView tvOwnerHouseMatchTipTitle = rootView.findViewById(id);
      if (tvOwnerHouseMatchTipTitle == null) {
        break missingId;
      }

      return new FragmentOwnerHouseMatchBinding((ConstraintLayout) rootView,
          btnOwnerHouseMatchNext, clOwnerHouseMatchResult, ivOwnerHouseMatchIcon, topToolbar,
          tvOwnerHouseMatchResult, tvOwnerHouseMatchTipTitle);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
