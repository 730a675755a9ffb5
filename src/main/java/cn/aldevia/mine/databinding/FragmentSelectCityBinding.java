/*
 * Binds the fragment_select_city layout to a typed object holding a search EditText, an
 * IndexableLayout from the indexablerv library, a search result RecyclerView and four TextViews.
 * inflate creates the tree and calls bind. bind fetches each child with findViewById on the root
 * and constructs the object only if all seven are present. Otherwise it throws a
 * NullPointerException that carries the readable name of the first id it could not find.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.mine.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentSelectCityBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout. Its children are stored
   * separately in the public fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchCity;

  /**
   * Typed as the library's IndexableLayout, so the element with id index_city in the layout must
   * be that class for bind to succeed.
   */
  @NonNull
  public final IndexableLayout indexCity;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationTitle;

  @NonNull
  public final TextView tvRelocation;

  private FragmentSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchCity, @NonNull IndexableLayout indexCity,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvCurrentLocationTitle,
      @NonNull TextView tvRelocation) {
    this.rootView = rootView;
    this.etSearchCity = etSearchCity;
    this.indexCity = indexCity;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvRelocation = tvRelocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached. The caller is responsible for placing it
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    // Attaching happens only after inflation, so the root is added to parent exactly once. A null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the code after this block. Because id was
    // updated just before that lookup, it identifies which view was missing. For example, if
    // tv_cancel is absent, three lookups succeed first.
    missingId: {
      id = R.id.et_search_city;
      EditText etSearchCity = rootView.findViewById(id);
      if (etSearchCity == null) {
        break missingId;
      }

      id = R.id.index_city;
      IndexableLayout indexCity = rootView.findViewById(id);
      if (indexCity == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_location_title;
      TextView tvCurrentLocationTitle = rootView.findViewById(id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      TextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is why every constructor
      // parameter can be marked NonNull.
      return new FragmentSelectCityBinding((ConstraintLayout) rootView, etSearchCity, indexCity,
          rvSearchResult, tvCancel, tvCurrentLocation, tvCurrentLocationTitle, tvRelocation);
    }
    // getResourceName converts the int id into a name such as package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
