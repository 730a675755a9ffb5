/*
 * Keeps typed references to the root and the four required children of the fragment_about layout,
 * so callers look each view up only once. Both inflate methods pass their inflated root to bind.
 * bind is the only caller of the private constructor, so every instance has passed all four
 * lookups. The fields are final and set once, and the object holds no other state.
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

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvAboutVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAboutLogo,
      @NonNull RecyclerView rvAbout, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.rvAbout = rvAbout;
    this.topToolbar = topToolbar;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a parent only supplies layout params. Attaching happens
    // through addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the logo and the list are absent, only
      // iv_about_logo is named.
      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = rootView.findViewById(id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.rv_about;
      RecyclerView rvAbout = rootView.findViewById(id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = rootView.findViewById(id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, ivAboutLogo, rvAbout,
          topToolbar, tvAboutVersion);
    }
    // Runs only on failure. getResourceName yields a form like package:id/rv_about and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
