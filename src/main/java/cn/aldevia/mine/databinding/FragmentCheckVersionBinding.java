/*
 * Holds typed references to the four views of the check-version layout: an upgrade button, an
 * empty view, a toolbar and a content TextView. inflate builds the layout and passes its root to
 * bind, which finds the four views by id and returns a binding only when every one is present. A
 * missing view stops the lookups and causes a NullPointerException naming its id.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentCheckVersionBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnUpgrade;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvCheckVersionContent;

  /**
   * Private, so only bind creates instances, after all four lookups have succeeded.
   */
  private FragmentCheckVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnUpgrade, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvCheckVersionContent) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.layoutEmptyView = layoutEmptyView;
    this.topToolbar = topToolbar;
    this.tvCheckVersionContent = tvCheckVersionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left without container layout params.
   */
  @NonNull
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the parent is passed only for layout params and addView
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckVersionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw; for example, if
    // layout_empty_view is missing, btn_upgrade has already been found and the message names
    // layout_empty_view.
    missingId: {
      id = R.id.btn_upgrade;
      CommonIconButton btnUpgrade = rootView.findViewById(id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_version_content;
      TextView tvCheckVersionContent = rootView.findViewById(id);
      if (tvCheckVersionContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentCheckVersionBinding((ConstraintLayout) rootView, btnUpgrade,
          layoutEmptyView, topToolbar, tvCheckVersionContent);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
