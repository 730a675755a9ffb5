/*
 * Binds the customer_toolbar layout: a ConstraintLayout root plus nine child views found by ID.
 * inflate creates the tree and passes it to bind. bind looks up each child in a fixed order inside
 * a labeled block and leaves the block at the first one that is absent. It then throws a
 * NullPointerException naming that ID. When all nine are present, the binding holds final
 * references to them. llMain is the root itself, not a child.
 */
package cn.aldevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.R;

public final class CustomerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView toolbarCenterText;

  @NonNull
  public final ImageView toolbarLeftImage;

  @NonNull
  public final ConstraintLayout toolbarLeftItem;

  @NonNull
  public final TextView toolbarLeftText;

  @NonNull
  public final ProgressBar toolbarLoadingProgress;

  @NonNull
  public final ImageView toolbarRightImage;

  @NonNull
  public final ImageView toolbarRightImageMinor;

  @NonNull
  public final ConstraintLayout toolbarRightItem;

  @NonNull
  public final TextView toolbarRightText;

  private CustomerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMain, @NonNull TextView toolbarCenterText,
      @NonNull ImageView toolbarLeftImage, @NonNull ConstraintLayout toolbarLeftItem,
      @NonNull TextView toolbarLeftText, @NonNull ProgressBar toolbarLoadingProgress,
      @NonNull ImageView toolbarRightImage, @NonNull ImageView toolbarRightImageMinor,
      @NonNull ConstraintLayout toolbarRightItem, @NonNull TextView toolbarRightText) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.toolbarCenterText = toolbarCenterText;
    this.toolbarLeftImage = toolbarLeftImage;
    this.toolbarLeftItem = toolbarLeftItem;
    this.toolbarLeftText = toolbarLeftText;
    this.toolbarLoadingProgress = toolbarLoadingProgress;
    this.toolbarRightImage = toolbarRightImage;
    this.toolbarRightImageMinor = toolbarRightImageMinor;
    this.toolbarRightItem = toolbarRightItem;
    this.toolbarRightText = toolbarRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against. The caller
    // supplies layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps attaching under this method's own flag. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it is the first ID in this order that
    // was not found, which the code after the block reports.
    int id;
    missingId: {
      // There is no null check before this cast, so a null rootView only fails at the first
      // findViewById call.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.toolbar_center_text;
      // findViewById searches rootView and all its descendants. If a view with this ID exists but
      // is of another class, the assignment throws ClassCastException instead of breaking.
      TextView toolbarCenterText = rootView.findViewById(id);
      if (toolbarCenterText == null) {
        break missingId;
      }

      id = R.id.toolbar_left_image;
      ImageView toolbarLeftImage = rootView.findViewById(id);
      if (toolbarLeftImage == null) {
        break missingId;
      }

      id = R.id.toolbar_left_item;
      ConstraintLayout toolbarLeftItem = rootView.findViewById(id);
      if (toolbarLeftItem == null) {
        break missingId;
      }

      id = R.id.toolbar_left_text;
      TextView toolbarLeftText = rootView.findViewById(id);
      if (toolbarLeftText == null) {
        break missingId;
      }

      id = R.id.toolbar_loading_progress;
      ProgressBar toolbarLoadingProgress = rootView.findViewById(id);
      if (toolbarLoadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar_right_image;
      ImageView toolbarRightImage = rootView.findViewById(id);
      if (toolbarRightImage == null) {
        break missingId;
      }

      id = R.id.toolbar_right_image_minor;
      ImageView toolbarRightImageMinor = rootView.findViewById(id);
      if (toolbarRightImageMinor == null) {
        break missingId;
      }

      id = R.id.toolbar_right_item;
      ConstraintLayout toolbarRightItem = rootView.findViewById(id);
      if (toolbarRightItem == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = rootView.findViewById(id);
      if (toolbarRightText == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null views, so every @NonNull
      // field is actually non-null.
      return new CustomerToolbarBinding((ConstraintLayout) rootView, llMain, toolbarCenterText,
          toolbarLeftImage, toolbarLeftItem, toolbarLeftText, toolbarLoadingProgress,
          toolbarRightImage, toolbarRightImageMinor, toolbarRightItem, toolbarRightText);
    }
    // Example: if toolbar_center_text and toolbar_left_image exist but toolbar_left_item does not,
    // id is R.id.toolbar_left_item here. The message then ends with the package-qualified name
    // such as "<package>:id/toolbar_left_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
