/*
 * Binds the layout_top_title_new layout: a ConstraintLayout root with two ImageViews, four
 * TextViews and one plain View, all exposed as public final fields. Callers get an instance from
 * inflate, which loads the layout and defers to bind, or call bind on a tree they already have.
 * bind resolves the seven children one after another in a fixed order and builds the binding only
 * once every lookup succeeds; otherwise it throws NullPointerException with the resource name of
 * the first missing id.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

public final class LayoutTopTitleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomePageNewMessage;

  @NonNull
  public final ImageView ivHomePageNewScan;

  @NonNull
  public final TextView tvHomePageNewHouseAddress;

  @NonNull
  public final TextView tvHomePageNewHouseName;

  @NonNull
  public final TextView tvHomePageNewIdentity;

  @NonNull
  public final TextView tvHomePageNewProjectName;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this id is accepted; only
   * its presence is checked.
   */
  @NonNull
  public final View vHomePageNewTouch;

  private LayoutTopTitleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomePageNewMessage, @NonNull ImageView ivHomePageNewScan,
      @NonNull TextView tvHomePageNewHouseAddress, @NonNull TextView tvHomePageNewHouseName,
      @NonNull TextView tvHomePageNewIdentity, @NonNull TextView tvHomePageNewProjectName,
      @NonNull View vHomePageNewTouch) {
    this.rootView = rootView;
    this.ivHomePageNewMessage = ivHomePageNewMessage;
    this.ivHomePageNewScan = ivHomePageNewScan;
    this.tvHomePageNewHouseAddress = tvHomePageNewHouseAddress;
    this.tvHomePageNewHouseName = tvHomePageNewHouseName;
    this.tvHomePageNewIdentity = tvHomePageNewIdentity;
    this.tvHomePageNewProjectName = tvHomePageNewProjectName;
    this.vHomePageNewTouch = vHomePageNewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is attached at most once, by the next step; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_top_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleNewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the order below, message icon first and touch view last,
    // decides which name is reported when several views are missing.
    int id;
    missingId: {
      id = R.id.iv_home_page_new_message;
      // The generic result is cast to ImageView at assignment, so a view of another class under
      // this id throws ClassCastException before the null check.
      ImageView ivHomePageNewMessage = rootView.findViewById(id);
      if (ivHomePageNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_home_page_new_scan;
      ImageView ivHomePageNewScan = rootView.findViewById(id);
      if (ivHomePageNewScan == null) {
        break missingId;
      }

      id = R.id.tv_home_page_new_house_address;
      TextView tvHomePageNewHouseAddress = rootView.findViewById(id);
      if (tvHomePageNewHouseAddress == null) {
        break missingId;
      }

      id = R.id.tv_home_page_new_house_name;
      TextView tvHomePageNewHouseName = rootView.findViewById(id);
      if (tvHomePageNewHouseName == null) {
        break missingId;
      }

      id = R.id.tv_home_page_new_identity;
      TextView tvHomePageNewIdentity = rootView.findViewById(id);
      if (tvHomePageNewIdentity == null) {
        break missingId;
      }

      id = R.id.tv_home_page_new_project_name;
      TextView tvHomePageNewProjectName = rootView.findViewById(id);
      if (tvHomePageNewProjectName == null) {
        break missingId;
      }

      id = R.id.v_home_page_new_touch;
      // Any View subclass satisfies this lookup, so only an absent id can fail here.
      View vHomePageNewTouch = rootView.findViewById(id);
      if (vHomePageNewTouch == null) {
        break missingId;
      }

      // The root is cast unchecked after all seven lookups, so a non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-id error.
      return new LayoutTopTitleNewBinding((ConstraintLayout) rootView, ivHomePageNewMessage,
          ivHomePageNewScan, tvHomePageNewHouseAddress, tvHomePageNewHouseName, tvHomePageNewIdentity,
          tvHomePageNewProjectName, vHomePageNewTouch);
    }
    // A tree lacking only v_home_page_new_touch passes the first six checks, breaks with id at
    // R.id.v_home_page_new_touch, and reports a name ending in id/v_home_page_new_touch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
