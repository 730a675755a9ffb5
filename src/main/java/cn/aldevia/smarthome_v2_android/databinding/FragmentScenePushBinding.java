/*
 * Inflates R.layout.fragment_scene_push and exposes an EditText, a TextView and a CustomerToolBar
 * from it as final fields. inflate builds the tree and delegates to bind, which performs the id
 * lookups and creates the instance only when none of them comes back null.
 */
package cn.aldevia.smarthome_v2_android.databinding;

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
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentScenePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView text1;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  /**
   * Private, so instances come only from bind with all three views present.
   */
  private FragmentScenePushBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView text1, @NonNull CustomerToolBar toolbarSmartHome) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.text1 = text1;
    this.toolbarSmartHome = toolbarSmartHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. The root is added
    // to parent just below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_scene_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenePushBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // text1 here is the app's own R.id constant from the imported R, not android.R.id.text1.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      return new FragmentScenePushBinding((ConstraintLayout) rootView, etInput, text1,
          toolbarSmartHome);
    }
    // Reports the first failed lookup in the order et_input, text1, toolbar_smart_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
