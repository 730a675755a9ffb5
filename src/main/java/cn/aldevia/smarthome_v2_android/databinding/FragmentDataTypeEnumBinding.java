/*
 * Gives typed access to the fragment_data_type_enum layout's recycler view, toolbar and tv_explain
 * text view under a ConstraintLayout root. The inflate overloads build the tree and delegate to
 * bind. bind resolves the three IDs in turn and either returns the wrapper or throws naming the
 * first absent ID.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public final class FragmentDataTypeEnumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDataTypeContent;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvExplain;

  private FragmentDataTypeEnumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDataTypeContent, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.rvDataTypeContent = rvDataTypeContent;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTypeEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTypeEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the view is attached by addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_type_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataTypeEnumBinding bind(@NonNull View rootView) {
    int id;
    // With rv_data_type_content missing, the break happens at the first check and id is
    // R.id.rv_data_type_content; neither the toolbar nor tv_explain is looked up.
    missingId: {
      id = R.id.rv_data_type_content;
      RecyclerView rvDataTypeContent = rootView.findViewById(id);
      if (rvDataTypeContent == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      return new FragmentDataTypeEnumBinding((ConstraintLayout) rootView, rvDataTypeContent,
          toolbarSmartHome, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException with a message rather than a null result, so
    // callers never receive a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
