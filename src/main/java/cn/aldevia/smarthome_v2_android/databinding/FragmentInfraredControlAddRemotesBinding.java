/*
 * Binds the fragment_infrared_control_add_remotes layout, which has a RecyclerView and a toolbar
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds both
 * views in that order and throws a NullPointerException with the first missing ID instead of
 * returning a partial binding.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentInfraredControlAddRemotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfraredControlRemoteCategories;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentInfraredControlAddRemotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInfraredControlRemoteCategories, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.rvInfraredControlRemoteCategories = rvInfraredControlRemoteCategories;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfraredControlAddRemotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfraredControlAddRemotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_infrared_control_add_remotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfraredControlAddRemotesBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked first, so if both views are missing, the error names
    // rv_infrared_control_remote_categories, not top_toolbar.
    missingId: {
      id = R.id.rv_infrared_control_remote_categories;
      RecyclerView rvInfraredControlRemoteCategories = rootView.findViewById(id);
      if (rvInfraredControlRemoteCategories == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed; the cast then requires the root to
      // be a ConstraintLayout.
      return new FragmentInfraredControlAddRemotesBinding((ConstraintLayout) rootView,
          rvInfraredControlRemoteCategories, topToolbar);
    }
    // The failed ID is resolved to its resource name so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
