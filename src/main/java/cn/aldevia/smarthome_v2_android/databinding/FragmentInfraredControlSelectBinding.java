/*
 * Binds the fragment_infrared_control_select layout, made up of an EditText, an IndexableLayout
 * from the indexablerv library, a CommonEmptyView, a RecyclerView and the toolbar, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the five views in order.
 * It then either builds the binding or throws a NullPointerException naming the first ID it could
 * not find. The fields are final and set once in the constructor, so a binding keeps pointing at
 * the views found when bind ran.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentInfraredControlSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInfraredControlSelect;

  @NonNull
  public final IndexableLayout indexInfraredControlSelect;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvInfraredControlSearchResult;

  @NonNull
  public final CustomerToolBar topToolbar;

  private FragmentInfraredControlSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInfraredControlSelect,
      @NonNull IndexableLayout indexInfraredControlSelect,
      @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvInfraredControlSearchResult, @NonNull CustomerToolBar topToolbar) {
    this.rootView = rootView;
    this.etInfraredControlSelect = etInfraredControlSelect;
    this.indexInfraredControlSelect = indexInfraredControlSelect;
    this.layoutEmptyView = layoutEmptyView;
    this.rvInfraredControlSearchResult = rvInfraredControlSearchResult;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfraredControlSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfraredControlSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout params.
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_infrared_control_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfraredControlSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one path to the error below. id records which
    // lookup was running when the break happened.
    missingId: {
      id = R.id.et_infrared_control_select;
      EditText etInfraredControlSelect = rootView.findViewById(id);
      if (etInfraredControlSelect == null) {
        break missingId;
      }

      id = R.id.index_infrared_control_select;
      // findViewById is generic, so the result is cast to the type of this variable. If a view
      // with this ID has another type, this line throws ClassCastException rather than breaking to
      // the missing-view error.
      IndexableLayout indexInfraredControlSelect = rootView.findViewById(id);
      if (indexInfraredControlSelect == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_infrared_control_search_result;
      RecyclerView rvInfraredControlSearchResult = rootView.findViewById(id);
      if (rvInfraredControlSearchResult == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // This line is reached only when all five views were found; the root itself must still be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentInfraredControlSelectBinding((ConstraintLayout) rootView,
          etInfraredControlSelect, indexInfraredControlSelect, layoutEmptyView,
          rvInfraredControlSearchResult, topToolbar);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
