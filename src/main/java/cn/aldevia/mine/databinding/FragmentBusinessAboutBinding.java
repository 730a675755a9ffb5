/*
 * Holds typed references to the root and the four required children of the fragment_business_about
 * layout. It has the same shape as the about binding but is tied to its own layout resource.
 * inflate hands its root to bind. bind searches the tree by id and throws on the first child it
 * cannot find; otherwise it builds the instance through the private constructor, so no field is
 * ever null.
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

public final class FragmentBusinessAboutBinding implements ViewBinding {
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

  private FragmentBusinessAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAboutLogo, @NonNull RecyclerView rvAbout,
      @NonNull CustomerToolBar topToolbar, @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.rvAbout = rvAbout;
    this.topToolbar = topToolbar;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference bind received; nothing is looked up again.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params without attaching. addView
    // then attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_business_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four lookups run in field order, so a layout lacking both rv_about and
      // tv_about_version reports rv_about.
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

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBusinessAboutBinding((ConstraintLayout) rootView, ivAboutLogo, rvAbout,
          topToolbar, tvAboutVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
