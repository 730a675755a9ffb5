/*
 * Binds the fragment_setting layout, whose root is a LinearLayoutCompat, to an object holding a
 * CommonIconButton, a RecyclerView and a toolbar. inflate creates the tree and passes the root to
 * bind, which finds the three children by id and constructs the object, or throws a
 * NullPointerException naming the first id it does not find.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayoutCompat type. bind casts the given view to that
   * class, so another root class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonIconButton btnLogout;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonIconButton btnLogout, @NonNull RecyclerView rvSetting,
      @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.rvSetting = rvSetting;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater set LayoutParams while keeping the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_logout, rv_setting, top_toolbar. If both rv_setting and top_toolbar are
    // absent, only rv_setting is reported.
    missingId: {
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

      return new FragmentSettingBinding((LinearLayoutCompat) rootView, btnLogout, rvSetting,
          topToolbar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
