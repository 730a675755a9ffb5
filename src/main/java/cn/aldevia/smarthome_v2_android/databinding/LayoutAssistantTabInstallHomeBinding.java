/*
 * Binds layout_assistant_tab_install_home, whose root is itself the only view, a TextView. bind
 * does no lookups: it casts the root and stores it twice, so getRoot and tvTab return the same
 * object.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class LayoutAssistantTabInstallHomeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private LayoutAssistantTabInstallHomeBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistantTabInstallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistantTabInstallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added by hand when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_assistant_tab_install_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistantTabInstallHomeBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, and casting null succeeds in Java. Without this
    // check, a null root would yield a binding with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the tab text, so the layout's root must be a TextView or this
    // cast throws ClassCastException.
    TextView tvTab = (TextView) rootView;

    return new LayoutAssistantTabInstallHomeBinding((TextView) rootView, tvTab);
  }
}
