/*
 * Binds the fragment_business_setting layout's ConstraintLayout root to its three required
 * children: a logout button, a RecyclerView and a toolbar. inflate passes the inflated root to
 * bind, which checks each id in order. The final, immutable instance is built only when all three
 * are found.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentBusinessSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnLogout;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentBusinessSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnLogout, @NonNull RecyclerView rvSetting,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rvSetting = rvSetting;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_business_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With btn_logout present but rv_setting missing, the break leaves id at rv_setting, which
      // the message then names.
      id = R.id.btn_logout;
      CommonIconButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = rootView.findViewById(id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Only reached with all three views non-null; the root must be a ConstraintLayout.
      return new FragmentBusinessSettingBinding((ConstraintLayout) rootView, btnLogout, rvSetting,
          topToolbar);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
