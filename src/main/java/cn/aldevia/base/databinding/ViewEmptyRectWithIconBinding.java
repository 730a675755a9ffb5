/*
 * Gives typed access to the children of an empty-state view whose root is a FrameLayout. Those
 * children are two ConstraintLayouts, four ImageViews (an empty icon, a center icon and two
 * decorations) and one text view. The inflate overloads build the tree and pass its root to bind.
 * bind finds all seven children by id before calling the private constructor, so a binding never
 * exists with some fields unset. The root and clViewEmptyRectContainer are separate views, which
 * matters when choosing which one to show, hide or measure.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class ViewEmptyRectWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clViewCenter;

  @NonNull
  public final ConstraintLayout clViewEmptyRectContainer;

  @NonNull
  public final ImageView ivViewCenterIcon;

  @NonNull
  public final ImageView ivViewEmptyIcon;

  @NonNull
  public final ImageView ivViewLeftDecoration;

  @NonNull
  public final ImageView ivViewRightDecoration;

  @NonNull
  public final TextView tvViewEmptyText;

  private ViewEmptyRectWithIconBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clViewCenter, @NonNull ConstraintLayout clViewEmptyRectContainer,
      @NonNull ImageView ivViewCenterIcon, @NonNull ImageView ivViewEmptyIcon,
      @NonNull ImageView ivViewLeftDecoration, @NonNull ImageView ivViewRightDecoration,
      @NonNull TextView tvViewEmptyText) {
    this.rootView = rootView;
    this.clViewCenter = clViewCenter;
    this.clViewEmptyRectContainer = clViewEmptyRectContainer;
    this.ivViewCenterIcon = ivViewCenterIcon;
    this.ivViewEmptyIcon = ivViewEmptyIcon;
    this.ivViewLeftDecoration = ivViewLeftDecoration;
    this.ivViewRightDecoration = ivViewRightDecoration;
    this.tvViewEmptyText = tvViewEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the FrameLayout, not either ConstraintLayout, so callers adding this view to a
    // hierarchy must use getRoot().
    return rootView;
  }

  @NonNull
  public static ViewEmptyRectWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyRectWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent type without attaching.
    // A true flag with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_empty_rect_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyRectWithIconBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // findViewById searches the root and all its descendants, so the lookups succeed however
    // deeply the children are nested. Their order decides only which missing id gets reported
    // first.
    missingId: {
      id = R.id.cl_view_center;
      ConstraintLayout clViewCenter = rootView.findViewById(id);
      if (clViewCenter == null) {
        break missingId;
      }

      id = R.id.cl_view_empty_rect_container;
      ConstraintLayout clViewEmptyRectContainer = rootView.findViewById(id);
      if (clViewEmptyRectContainer == null) {
        break missingId;
      }

      id = R.id.iv_view_center_icon;
      ImageView ivViewCenterIcon = rootView.findViewById(id);
      if (ivViewCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_empty_icon;
      ImageView ivViewEmptyIcon = rootView.findViewById(id);
      if (ivViewEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_left_decoration;
      ImageView ivViewLeftDecoration = rootView.findViewById(id);
      if (ivViewLeftDecoration == null) {
        break missingId;
      }

      id = R.id.iv_view_right_decoration;
      ImageView ivViewRightDecoration = rootView.findViewById(id);
      if (ivViewRightDecoration == null) {
        break missingId;
      }

      id = R.id.tv_view_empty_text;
      TextView tvViewEmptyText = rootView.findViewById(id);
      if (tvViewEmptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout, even when
      // all seven children exist.
      return new ViewEmptyRectWithIconBinding((FrameLayout) rootView, clViewCenter,
          clViewEmptyRectContainer, ivViewCenterIcon, ivViewEmptyIcon, ivViewLeftDecoration,
          ivViewRightDecoration, tvViewEmptyText);
    }
    // For example, if both ConstraintLayouts and iv_view_center_icon are found but
    // iv_view_empty_icon is missing, id holds R.id.iv_view_empty_icon. The message then gives that
    // resource name, and the three later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
