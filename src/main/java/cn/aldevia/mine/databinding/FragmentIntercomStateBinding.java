/*
 * Holds typed references to a Switch and a toolbar in the intercom-state layout. inflate builds
 * the layout and passes its root to bind, which looks up both views by id and throws, naming the
 * id, if either is missing. getRoot returns the root ConstraintLayout.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public final class FragmentIntercomStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchIntercomState;

  @NonNull
  public final CustomerToolBar topToolbar;

  /**
   * Private so that bind, which has already checked both views for null, is the only caller.
   */
  private FragmentIntercomStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchIntercomState, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.switchIntercomState = switchIntercomState;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntercomStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntercomStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent is used only for layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_intercom_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntercomStateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a null result is reported under the right name.
    int id;
    // If the switch is found but top_toolbar is not, the break leaves id at R.id.top_toolbar and
    // the throw below names it.
    missingId: {
      id = R.id.switch_intercom_state;
      Switch switchIntercomState = rootView.findViewById(id);
      if (switchIntercomState == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentIntercomStateBinding((ConstraintLayout) rootView, switchIntercomState,
          topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
