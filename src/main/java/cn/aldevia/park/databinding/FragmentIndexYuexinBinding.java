/*
 * Holds typed references to the views of the fragment_index_yuexin layout, so callers can reach
 * them without repeated lookups. Callers either call an inflate overload, which builds the view
 * tree and passes its root to bind, or call bind directly on an existing root. bind looks up every
 * required id and wraps the three included sub-layouts in their own binding types. Only after all
 * of that succeeds does it call the private constructor. Every field is final and set once, so an
 * instance reflects exactly the one tree it was built from.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

/**
 * Every public field is non-null on a constructed instance, because bind throws before reaching
 * the constructor if any id is missing.
 */
public final class FragmentIndexYuexinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerIndexActivity;

  @NonNull
  public final Banner bannerIndexAd;

  @NonNull
  public final Space barrierIndexEntranceBottom;

  @NonNull
  public final ConstraintLayout clIndexDiscoveryContainer;

  @NonNull
  public final ConstraintLayout clIndexHeaderNewsContainer;

  @NonNull
  public final ConstraintLayout clIndexStickContainer;

  @NonNull
  public final Group groupIndexCommunityActivity;

  @NonNull
  public final Group groupIndexLife;

  @NonNull
  public final ImageView ivIndexHeaderNews;

  @NonNull
  public final ImageView ivIndexHeaderNewsMore;

  @NonNull
  public final ImageView ivIndexYuexinTop;

  @NonNull
  public final LayoutNetworkErrorBinding layoutIndexNetworkError;

  @NonNull
  public final LayoutTopTitleNewBinding layoutIndexTop;

  @NonNull
  public final LayoutTopTitleNewBinding layoutIndexTopStick;

  @NonNull
  public final NestedScrollView nsvHomePageNew;

  @NonNull
  public final MaterialRefreshLayout refreshIndexHome;

  @NonNull
  public final RecyclerView rvIndexLife;

  @NonNull
  public final RecyclerView rvPageNewBannerCommonServices;

  @NonNull
  public final TextView tvIndexBottomSlogan;

  @NonNull
  public final TextView tvIndexCommunityActivity;

  @NonNull
  public final TextView tvIndexCommunityActivityMore;

  @NonNull
  public final TextView tvIndexFirstNews;

  @NonNull
  public final TextView tvIndexLife;

  @NonNull
  public final TextView tvIndexSecondNews;

  @NonNull
  public final View vHomepageNewPlaceholder;

  @NonNull
  public final View vIndexHeaderDivider;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the parameter order must match the call at the end of bind.
   */
  private FragmentIndexYuexinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerIndexActivity, @NonNull Banner bannerIndexAd,
      @NonNull Space barrierIndexEntranceBottom, @NonNull ConstraintLayout clIndexDiscoveryContainer,
      @NonNull ConstraintLayout clIndexHeaderNewsContainer,
      @NonNull ConstraintLayout clIndexStickContainer,
      @NonNull Group groupIndexCommunityActivity, @NonNull Group groupIndexLife,
      @NonNull ImageView ivIndexHeaderNews, @NonNull ImageView ivIndexHeaderNewsMore,
      @NonNull ImageView ivIndexYuexinTop,
      @NonNull LayoutNetworkErrorBinding layoutIndexNetworkError,
      @NonNull LayoutTopTitleNewBinding layoutIndexTop,
      @NonNull LayoutTopTitleNewBinding layoutIndexTopStick,
      @NonNull NestedScrollView nsvHomePageNew,
      @NonNull MaterialRefreshLayout refreshIndexHome, @NonNull RecyclerView rvIndexLife,
      @NonNull RecyclerView rvPageNewBannerCommonServices, @NonNull TextView tvIndexBottomSlogan,
      @NonNull TextView tvIndexCommunityActivity,
      @NonNull TextView tvIndexCommunityActivityMore, @NonNull TextView tvIndexFirstNews,
      @NonNull TextView tvIndexLife, @NonNull TextView tvIndexSecondNews,
      @NonNull View vHomepageNewPlaceholder, @NonNull View vIndexHeaderDivider) {
    this.rootView = rootView;
    this.bannerIndexActivity = bannerIndexActivity;
    this.bannerIndexAd = bannerIndexAd;
    this.barrierIndexEntranceBottom = barrierIndexEntranceBottom;
    this.clIndexDiscoveryContainer = clIndexDiscoveryContainer;
    this.clIndexHeaderNewsContainer = clIndexHeaderNewsContainer;
    this.clIndexStickContainer = clIndexStickContainer;
    this.groupIndexCommunityActivity = groupIndexCommunityActivity;
    this.groupIndexLife = groupIndexLife;
    this.ivIndexHeaderNews = ivIndexHeaderNews;
    this.ivIndexHeaderNewsMore = ivIndexHeaderNewsMore;
    this.ivIndexYuexinTop = ivIndexYuexinTop;
    this.layoutIndexNetworkError = layoutIndexNetworkError;
    this.layoutIndexTop = layoutIndexTop;
    this.layoutIndexTopStick = layoutIndexTopStick;
    this.nsvHomePageNew = nsvHomePageNew;
    this.refreshIndexHome = refreshIndexHome;
    this.rvIndexLife = rvIndexLife;
    this.rvPageNewBannerCommonServices = rvPageNewBannerCommonServices;
    this.tvIndexBottomSlogan = tvIndexBottomSlogan;
    this.tvIndexCommunityActivity = tvIndexCommunityActivity;
    this.tvIndexCommunityActivityMore = tvIndexCommunityActivityMore;
    this.tvIndexFirstNews = tvIndexFirstNews;
    this.tvIndexLife = tvIndexLife;
    this.tvIndexSecondNews = tvIndexSecondNews;
    this.vHomepageNewPlaceholder = vHomepageNewPlaceholder;
    this.vIndexHeaderDivider = vIndexHeaderDivider;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, so a fragment can return it
   * directly as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container until someone attaches it.
   */
  @NonNull
  public static FragmentIndexYuexinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentIndexYuexinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is false
    // so that inflate returns the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_index_yuexin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in a fixed order and stops at the first one that is absent, so the error names
   * only that id. For example, if both banner_index_ad and tv_index_life are missing, the message
   * names banner_index_ad.
   */
  @NonNull
  public static FragmentIndexYuexinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the failing lookup.
    missingId: {
      id = R.id.banner_index_activity;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth in the tree.
      Banner bannerIndexActivity = rootView.findViewById(id);
      if (bannerIndexActivity == null) {
        break missingId;
      }

      id = R.id.banner_index_ad;
      Banner bannerIndexAd = rootView.findViewById(id);
      if (bannerIndexAd == null) {
        break missingId;
      }

      id = R.id.barrier_index_entrance_bottom;
      Space barrierIndexEntranceBottom = rootView.findViewById(id);
      if (barrierIndexEntranceBottom == null) {
        break missingId;
      }

      id = R.id.cl_index_discovery_container;
      ConstraintLayout clIndexDiscoveryContainer = rootView.findViewById(id);
      if (clIndexDiscoveryContainer == null) {
        break missingId;
      }

      id = R.id.cl_index_header_news_container;
      ConstraintLayout clIndexHeaderNewsContainer = rootView.findViewById(id);
      if (clIndexHeaderNewsContainer == null) {
        break missingId;
      }

      id = R.id.cl_index_stick_container;
      ConstraintLayout clIndexStickContainer = rootView.findViewById(id);
      if (clIndexStickContainer == null) {
        break missingId;
      }

      id = R.id.group_index_community_activity;
      Group groupIndexCommunityActivity = rootView.findViewById(id);
      if (groupIndexCommunityActivity == null) {
        break missingId;
      }

      id = R.id.group_index_life;
      Group groupIndexLife = rootView.findViewById(id);
      if (groupIndexLife == null) {
        break missingId;
      }

      id = R.id.iv_index_header_news;
      ImageView ivIndexHeaderNews = rootView.findViewById(id);
      if (ivIndexHeaderNews == null) {
        break missingId;
      }

      id = R.id.iv_index_header_news_more;
      ImageView ivIndexHeaderNewsMore = rootView.findViewById(id);
      if (ivIndexHeaderNewsMore == null) {
        break missingId;
      }

      id = R.id.iv_index_yuexin_top;
      ImageView ivIndexYuexinTop = rootView.findViewById(id);
      if (ivIndexYuexinTop == null) {
        break missingId;
      }

      id = R.id.layout_index_network_error;
      View layoutIndexNetworkError = rootView.findViewById(id);
      if (layoutIndexNetworkError == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's own bind, which builds the typed
      // object stored in the field.
      LayoutNetworkErrorBinding binding_layoutIndexNetworkError = LayoutNetworkErrorBinding.bind(layoutIndexNetworkError);

      id = R.id.layout_index_top;
      View layoutIndexTop = rootView.findViewById(id);
      if (layoutIndexTop == null) {
        break missingId;
      }
      LayoutTopTitleNewBinding binding_layoutIndexTop = LayoutTopTitleNewBinding.bind(layoutIndexTop);

      id = R.id.layout_index_top_stick;
      View layoutIndexTopStick = rootView.findViewById(id);
      if (layoutIndexTopStick == null) {
        break missingId;
      }
      // The same binding type is built a second time, here over the other included view, giving an
      // independent object.
      LayoutTopTitleNewBinding binding_layoutIndexTopStick = LayoutTopTitleNewBinding.bind(layoutIndexTopStick);

      id = R.id.nsv_home_page_new;
      NestedScrollView nsvHomePageNew = rootView.findViewById(id);
      if (nsvHomePageNew == null) {
        break missingId;
      }

      id = R.id.refresh_index_home;
      MaterialRefreshLayout refreshIndexHome = rootView.findViewById(id);
      if (refreshIndexHome == null) {
        break missingId;
      }

      id = R.id.rv_index_life;
      RecyclerView rvIndexLife = rootView.findViewById(id);
      if (rvIndexLife == null) {
        break missingId;
      }

      id = R.id.rv_page_new_banner_common_services;
      RecyclerView rvPageNewBannerCommonServices = rootView.findViewById(id);
      if (rvPageNewBannerCommonServices == null) {
        break missingId;
      }

      id = R.id.tv_index_bottom_slogan;
      TextView tvIndexBottomSlogan = rootView.findViewById(id);
      if (tvIndexBottomSlogan == null) {
        break missingId;
      }

      id = R.id.tv_index_community_activity;
      TextView tvIndexCommunityActivity = rootView.findViewById(id);
      if (tvIndexCommunityActivity == null) {
        break missingId;
      }

      id = R.id.tv_index_community_activity_more;
      TextView tvIndexCommunityActivityMore = rootView.findViewById(id);
      if (tvIndexCommunityActivityMore == null) {
        break missingId;
      }

      id = R.id.tv_index_first_news;
      TextView tvIndexFirstNews = rootView.findViewById(id);
      if (tvIndexFirstNews == null) {
        break missingId;
      }

      id = R.id.tv_index_life;
      TextView tvIndexLife = rootView.findViewById(id);
      if (tvIndexLife == null) {
        break missingId;
      }

      id = R.id.tv_index_second_news;
      TextView tvIndexSecondNews = rootView.findViewById(id);
      if (tvIndexSecondNews == null) {
        break missingId;
      }

      id = R.id.v_homepage_new_placeholder;
      View vHomepageNewPlaceholder = rootView.findViewById(id);
      if (vHomepageNewPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_index_header_divider;
      View vIndexHeaderDivider = rootView.findViewById(id);
      if (vIndexHeaderDivider == null) {
        break missingId;
      }

      // Arguments are passed by position, and many neighbours share a type (several TextViews in a
      // row, two LayoutTopTitleNewBinding values). A swapped pair would still compile but would
      // wire fields to the wrong widgets.
      return new FragmentIndexYuexinBinding((ConstraintLayout) rootView, bannerIndexActivity,
          bannerIndexAd, barrierIndexEntranceBottom, clIndexDiscoveryContainer,
          clIndexHeaderNewsContainer, clIndexStickContainer, groupIndexCommunityActivity,
          groupIndexLife, ivIndexHeaderNews, ivIndexHeaderNewsMore, ivIndexYuexinTop,
          binding_layoutIndexNetworkError, binding_layoutIndexTop, binding_layoutIndexTopStick,
          nsvHomePageNew, refreshIndexHome, rvIndexLife, rvPageNewBannerCommonServices,
          tvIndexBottomSlogan, tvIndexCommunityActivity, tvIndexCommunityActivityMore,
          tvIndexFirstNews, tvIndexLife, tvIndexSecondNews, vHomepageNewPlaceholder,
          vIndexHeaderDivider);
    }
    // getResourceName turns the numeric id into its full name, such as
    // cn.aldevia.park:id/banner_index_ad, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
