/*
 * Wraps the fragment_select_project layout in an object with typed references to its search field,
 * a ConstraintLayout Group, an IndexableLayout, an image, a result RecyclerView, a toolbar, a text
 * view, a plain View and a nested LayoutEmptyBinding. inflate turns the layout into views and
 * calls bind, which looks up nine children by id in order. The view_empty element is not stored as
 * a view; bind hands it to LayoutEmptyBinding.bind and keeps the binding that results. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentSelectProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchProject;

  /**
   * A Group is a ConstraintLayout helper that is itself a View, so it can be found by id with
   * findViewById like the other children.
   */
  @NonNull
  public final Group groupSelectProjectLocation;

  @NonNull
  public final IndexableLayout indexProject;

  @NonNull
  public final ImageView ivInputBg;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvLocation;

  /**
   * Declared as plain View, so bind accepts any view class at v_ver_line.
   */
  @NonNull
  public final View vVerLine;

  /**
   * Holds a binding rather than a view. The included element's root is reached through
   * viewEmpty.getRoot().
   */
  @NonNull
  public final LayoutEmptyBinding viewEmpty;

  private FragmentSelectProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchProject, @NonNull Group groupSelectProjectLocation,
      @NonNull IndexableLayout indexProject, @NonNull ImageView ivInputBg,
      @NonNull RecyclerView rvSearchResult, @NonNull CustomerToolBar topToolbar,
      @NonNull TextView tvLocation, @NonNull View vVerLine, @NonNull LayoutEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.etSearchProject = etSearchProject;
    this.groupSelectProjectLocation = groupSelectProjectLocation;
    this.indexProject = indexProject;
    this.ivInputBg = ivInputBg;
    this.rvSearchResult = rvSearchResult;
    this.topToolbar = topToolbar;
    this.tvLocation = tvLocation;
    this.vVerLine = vVerLine;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done by the addView that follows, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, with view_empty last. A break from any step leaves id
    // naming that step's view.
    missingId: {
      id = R.id.et_search_project;
      EditText etSearchProject = rootView.findViewById(id);
      if (etSearchProject == null) {
        break missingId;
      }

      id = R.id.group_select_project_location;
      Group groupSelectProjectLocation = rootView.findViewById(id);
      if (groupSelectProjectLocation == null) {
        break missingId;
      }

      id = R.id.index_project;
      IndexableLayout indexProject = rootView.findViewById(id);
      if (indexProject == null) {
        break missingId;
      }

      id = R.id.iv_input_bg;
      ImageView ivInputBg = rootView.findViewById(id);
      if (ivInputBg == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.v_ver_line;
      View vVerLine = rootView.findViewById(id);
      if (vVerLine == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as plain View because only LayoutEmptyBinding.bind needs its children. The null
      // check here ensures that call always receives a non-null root.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs after every other lookup has succeeded and before the constructor, so the nested
      // binding is created only when the outer lookups have all passed.
      LayoutEmptyBinding binding_viewEmpty = LayoutEmptyBinding.bind(viewEmpty);

      return new FragmentSelectProjectBinding((ConstraintLayout) rootView, etSearchProject,
          groupSelectProjectLocation, indexProject, ivInputBg, rvSearchResult, topToolbar,
          tvLocation, vVerLine, binding_viewEmpty);
    }
    // id still holds the failed lookup's value. For example, if view_empty is missing, it is that
    // id that is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
