/*
 * Binds the item_community_activity layout: a ConstraintLayout root holding a CommonIconButton, an
 * ImageView and three TextViews, exposed as public final fields. The inflate overloads build the
 * tree from the layout resource and pass it to bind, and bind can also be called directly on a
 * view inflated elsewhere. bind looks up the five children in a fixed order and builds the binding
 * only when all are found; otherwise it throws, naming the first missing id.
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

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.park.R;

public final class ItemCommunityActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton cibItemCommunityActivity;

  @NonNull
  public final ImageView ivItemCommunityActivity;

  @NonNull
  public final TextView tvItemCommunityActivityApplicant;

  @NonNull
  public final TextView tvItemCommunityActivityContent;

  @NonNull
  public final TextView tvItemCommunityActivityTitle;

  private ItemCommunityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton cibItemCommunityActivity,
      @NonNull ImageView ivItemCommunityActivity,
      @NonNull TextView tvItemCommunityActivityApplicant,
      @NonNull TextView tvItemCommunityActivityContent,
      @NonNull TextView tvItemCommunityActivityTitle) {
    this.rootView = rootView;
    this.cibItemCommunityActivity = cibItemCommunityActivity;
    this.ivItemCommunityActivity = ivItemCommunityActivity;
    this.tvItemCommunityActivityApplicant = tvItemCommunityActivityApplicant;
    this.tvItemCommunityActivityContent = tvItemCommunityActivityContent;
    this.tvItemCommunityActivityTitle = tvItemCommunityActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation, so they take effect only once something that supplies params adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added at most once, by the next step; parent must
    // be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_community_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves it at the first missing
    // view; the order below decides which name is reported when several are missing.
    int id;
    missingId: {
      id = R.id.cib_item_community_activity;
      // The generic findViewById result is cast to CommonIconButton at this assignment, so a view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      CommonIconButton cibItemCommunityActivity = rootView.findViewById(id);
      if (cibItemCommunityActivity == null) {
        break missingId;
      }

      id = R.id.iv_item_community_activity;
      ImageView ivItemCommunityActivity = rootView.findViewById(id);
      if (ivItemCommunityActivity == null) {
        break missingId;
      }

      id = R.id.tv_item_community_activity_applicant;
      TextView tvItemCommunityActivityApplicant = rootView.findViewById(id);
      if (tvItemCommunityActivityApplicant == null) {
        break missingId;
      }

      id = R.id.tv_item_community_activity_content;
      TextView tvItemCommunityActivityContent = rootView.findViewById(id);
      if (tvItemCommunityActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_item_community_activity_title;
      TextView tvItemCommunityActivityTitle = rootView.findViewById(id);
      if (tvItemCommunityActivityTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new ItemCommunityActivityBinding((ConstraintLayout) rootView, cibItemCommunityActivity,
          ivItemCommunityActivity, tvItemCommunityActivityApplicant, tvItemCommunityActivityContent,
          tvItemCommunityActivityTitle);
    }
    // getResourceName turns the int id into its full resource name; a missing title view gives a
    // message ending in id/tv_item_community_activity_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
