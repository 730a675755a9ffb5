/*
 * Binds the fragment_lamp_lum_color_temp layout to four typed views under a root ConstraintLayout:
 * two SeekBars, the toolbar and a notice text. The inflate overloads create the view tree, and
 * bind validates it. bind looks up each ID in order and fails fast on the first absent view, so
 * the resulting binding always holds non-null references.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentLampLumColorTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no range, progress or listener on either SeekBar; it only holds the
   * references.
   */
  @NonNull
  public final SeekBar sbColorTemp;

  @NonNull
  public final SeekBar sbLum;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvNotice;

  private FragmentLampLumColorTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbColorTemp, @NonNull SeekBar sbLum,
      @NonNull CustomerToolBar toolbarSmartHome, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.sbColorTemp = sbColorTemp;
    this.sbLum = sbLum;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which a fragment can return as
    // its content view.
    return rootView;
  }

  @NonNull
  public static FragmentLampLumColorTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampLumColorTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lamp_lum_color_temp, parent, false);
    // The separate addView step lets the inflater apply parent-derived layout params while leaving
    // attachment to the caller's flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampLumColorTempBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Lookup order follows field order. When several views are absent, sb_color_temp is reported
      // first, then sb_lum, and so on.
      id = R.id.sb_color_temp;
      SeekBar sbColorTemp = rootView.findViewById(id);
      if (sbColorTemp == null) {
        break missingId;
      }

      id = R.id.sb_lum;
      SeekBar sbLum = rootView.findViewById(id);
      if (sbLum == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new FragmentLampLumColorTempBinding((ConstraintLayout) rootView, sbColorTemp, sbLum,
          toolbarSmartHome, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
