/*
 * Binds the fragment_band_list_setting layout to a RecyclerView and a toolbar. inflate creates the
 * views, and bind finds both by id and throws if either is missing.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class FragmentBandListSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBandListSetting;

  @NonNull
  public final CustomerToolBar toolbar;

  /**
   * Only bind calls this, so both child fields are set once from successful lookups and never
   * reassigned.
   */
  private FragmentBandListSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBandListSetting, @NonNull CustomerToolBar toolbar) {
    this.rootView = rootView;
    this.rvBandListSetting = rvBandListSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBandListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when attachToParent is true, which
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_band_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandListSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_band_list_setting;
      RecyclerView rvBandListSetting = rootView.findViewById(id);
      if (rvBandListSetting == null) {
        break missingId;
      }

      // Several layouts here use the toolbar id. findViewById searches only below this root, so
      // matching ids in other inflated layouts do not interfere.
      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBandListSettingBinding((ConstraintLayout) rootView, rvBandListSetting,
          toolbar);
    }
    // If the root lacks rv_band_list_setting, id still holds that id here and the message names
    // it. The toolbar is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
