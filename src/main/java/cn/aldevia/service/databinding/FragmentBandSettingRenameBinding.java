/*
 * Binds the fragment_band_setting_rename layout to an EditText, a toolbar and a TextView. inflate
 * creates the tree, and bind finds each view by id, throwing with the id's name on the first one
 * that is absent.
 */
package cn.aldevia.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

public final class FragmentBandSettingRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBandSettingRename;

  @NonNull
  public final CustomerToolBar toolbar;

  @NonNull
  public final TextView tvBandSettingRename;

  /**
   * Private, so a binding is built only after bind has found all three children. The fields are
   * final and public so callers can use them directly.
   */
  private FragmentBandSettingRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBandSettingRename, @NonNull CustomerToolBar toolbar,
      @NonNull TextView tvBandSettingRename) {
    this.rootView = rootView;
    this.etBandSettingRename = etBandSettingRename;
    this.toolbar = toolbar;
    this.tvBandSettingRename = tvBandSettingRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBandSettingRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBandSettingRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root rather than the parent, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_band_setting_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBandSettingRenameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run et_band_setting_rename, then toolbar, then tv_band_setting_rename. If only the
    // last is missing, its check is reached with id set to R.id.tv_band_setting_rename, and that
    // is the name in the message.
    missingId: {
      id = R.id.et_band_setting_rename;
      EditText etBandSettingRename = rootView.findViewById(id);
      if (etBandSettingRename == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomerToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_band_setting_rename;
      TextView tvBandSettingRename = rootView.findViewById(id);
      if (tvBandSettingRename == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. A different root type fails with
      // ClassCastException even after all lookups succeed.
      return new FragmentBandSettingRenameBinding((ConstraintLayout) rootView, etBandSettingRename,
          toolbar, tvBandSettingRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
