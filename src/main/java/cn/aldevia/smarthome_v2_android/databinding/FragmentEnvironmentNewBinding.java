/*
 * Binds the newer environment layout, giving typed access to a BoxedVerticalSeekBar, a settings
 * RecyclerView and the toolbar. The inflate methods create the view tree and hand it to bind,
 * which looks up the three views in order and throws a NullPointerException naming the first one
 * that is absent. The binding keeps direct references to those views and to the ConstraintLayout
 * root returned by getRoot.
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
import cn.aldevia.smarthome_v2_android.utils.widgets.BoxedVerticalSeekBar;

public final class FragmentEnvironmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxedVerticalSeekBar boxedVerticalSeekBar;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  private FragmentEnvironmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxedVerticalSeekBar boxedVerticalSeekBar, @NonNull RecyclerView rvSetting,
      @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.boxedVerticalSeekBar = boxedVerticalSeekBar;
    this.rvSetting = rvSetting;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent; the parent, if
    // any, is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_environment_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order is seek bar, RecyclerView, toolbar; the first null leaves the block with id still set
    // to that view's id, and later lookups do not run.
    missingId: {
      id = R.id.boxed_vertical_seek_bar;
      BoxedVerticalSeekBar boxedVerticalSeekBar = rootView.findViewById(id);
      if (boxedVerticalSeekBar == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = rootView.findViewById(id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEnvironmentNewBinding((ConstraintLayout) rootView, boxedVerticalSeekBar,
          rvSetting, toolbarSmartHome);
    }
    // Converts the last id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
